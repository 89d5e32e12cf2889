/*
 * Returns the same Glide request with a drawable transition lasting duration milliseconds;
 * crossFadeEnabled is passed straight to the cross-fade factory.
 */
package com.telritix.app.util;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class TransitionHelper {
    /** The Glide request with a cross-fade of the given duration. */
    public static RequestBuilder crossFade(int duration, boolean crossFadeEnabled, RequestBuilder builder) {
        return builder.transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFadeEnabled).build()));
    }
}

/*
 * Binds the activity_player layout, which holds a toolbar and a VideoView under a LinearLayout
 * root. inflate builds the tree and bind finds the two views by ID, throwing if either is absent.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.qqs888.xyz.R;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final MaterialToolbar toolbar;
  /**
   * The VideoView named videoview is found by ID; bind fails if the view under that ID is another
   * type.
   */
  public final VideoView videoview;

  private ActivityPlayerBinding(LinearLayout rootView, MaterialToolbar toolbar, VideoView videoview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params for the root, and the optional addView below needs it
    // non-null.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Holds whichever of the two IDs is being searched. If the toolbar is found but the video view
    // is not, id is R.id.videoview when the block breaks.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) break missingId;
      // Casting here requires the layout's outermost element to be a LinearLayout.
      return new ActivityPlayerBinding((LinearLayout) rootView, toolbar, videoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the activity_video_wallpaper layout: a collapsing toolbar area, a toolbar,
 * the VideoView type from xyz.doikki.videoplayer.player, a MaterialButtonToggleGroup and four
 * MaterialButtons. Every instance is created through bind, which looks up the eight children in
 * declaration order and throws a NullPointerException naming the first absent id. inflate only
 * puts layout inflation, and optional attachment, in front of bind.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.qqs888.xyz.R;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoWallpaperBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  public final VideoView videoview;
  /**
   * toggle and the four buttons are each found on their own by id. bind does not check which
   * buttons, if any, sit inside toggle.
   */
  public final MaterialButtonToggleGroup toggle;
  public final MaterialButton b1;
  public final MaterialButton b2;
  public final MaterialButton button1;
  public final MaterialButton button2;

  /**
   * b1, b2, button1 and button2 all share the MaterialButton type. Their order here and at the
   * call in bind must stay aligned, or the fields will point at the wrong buttons without any
   * compile error.
   */
  private ActivityVideoWallpaperBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      VideoView videoview, MaterialButtonToggleGroup toggle, MaterialButton b1,
      MaterialButton b2, MaterialButton button1, MaterialButton button2) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.videoview = videoview;
    this.toggle = toggle;
    this.b1 = b1;
    this.b2 = b2;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout's own root comes back and can be
    // cast in bind. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding that view's id. Only a full pass
    // reaches the return.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) break missingId;
      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) break missingId;
      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) break missingId;
      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) break missingId;
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      return new ActivityVideoWallpaperBinding((CoordinatorLayout) rootView, ctl, toolbar, videoview, toggle, b1, b2, button1,
          button2);
    }
    // getResourceName converts the numeric id into its textual name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

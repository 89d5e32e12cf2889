/*
 * Binds the activity_short_video layout. It holds a collapsing toolbar and its toolbar, a text
 * input with its edit field, a LinearLayout and a VideoView, all under a CoordinatorLayout root.
 * inflate builds the view tree and defers to bind. bind looks the six views up by ID in a fixed
 * order and constructs the binding only when every one exists, so callers can use the fields
 * without null checks.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qqs888.xyz.R;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityShortVideoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  public final TextInputLayout textInputLayout;
  public final TextInputEditText textInputEditText;
  /**
   * A LinearLayout found by the ID linear. What it contains depends on the layout and on any code
   * that fills it at run time.
   */
  public final LinearLayout linear;
  public final VideoView videoview;

  /**
   * Parameters follow the order of bind's lookups. Keeping the two lists aligned matters, since
   * the text input and edit field types are distinct but any new field with a repeated type could
   * be swapped silently.
   */
  private ActivityShortVideoBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      TextInputLayout textInputLayout, TextInputEditText textInputEditText,
      LinearLayout linear, VideoView videoview) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
    this.linear = linear;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater only borrows parent's layout params. The
    // addView below attaches when requested, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception after a break always cites the first of the six
    // views that is missing.
    int id;
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) break missingId;
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) break missingId;
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) break missingId;
      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) break missingId;
      // The CoordinatorLayout cast is reached only when every lookup succeeded. It throws
      // ClassCastException if the layout's outermost element is another type.
      return new ActivityShortVideoBinding((CoordinatorLayout) rootView, ctl, toolbar, textInputLayout, textInputEditText,
          linear, videoview);
    }
    // Reads the resource name of the missing ID from the root's resources, so the message shows
    // that name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

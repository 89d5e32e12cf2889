/*
 * Binds the activity_picture_nine layout. It holds a collapsing toolbar, a result container
 * holding nine image views, a linear progress indicator and two buttons under a CoordinatorLayout
 * root. inflate builds the tree and passes it to bind. bind resolves fifteen views by ID in a
 * fixed sequence and constructs the binding only if all are present. Callers work with the public
 * final fields; the nine images are separate fields rather than an array, so code that walks them
 * must list each one.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.qqs888.xyz.R;

public final class ActivityPictureNineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  /**
   * Typed as LinearLayout, so the view under layoutResult must be a LinearLayout or a subclass, or
   * its lookup throws ClassCastException.
   */
  public final LinearLayout layoutResult;
  /**
   * image1 to image9 are nine independent fields with the same type. Nothing here ties them to a
   * grid position except the IDs they were found under.
   */
  public final AppCompatImageView image1;
  public final AppCompatImageView image2;
  public final AppCompatImageView image3;
  public final AppCompatImageView image4;
  public final AppCompatImageView image5;
  public final AppCompatImageView image6;
  public final AppCompatImageView image7;
  public final AppCompatImageView image8;
  public final AppCompatImageView image9;
  /**
   * This is a LinearProgressIndicator despite the layout prefix in its name, so progress calls
   * apply to it directly.
   */
  public final LinearProgressIndicator layoutProgress;
  public final MaterialButton button1;
  public final MaterialButton button2;

  /**
   * Argument order must match the order used in bind's constructor call. Because nine parameters
   * share the AppCompatImageView type, swapping two of them, say image3 and image4, compiles but
   * binds each field to the wrong view.
   */
  private ActivityPictureNineBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      LinearLayout layoutResult, AppCompatImageView image1, AppCompatImageView image2,
      AppCompatImageView image3, AppCompatImageView image4, AppCompatImageView image5,
      AppCompatImageView image6, AppCompatImageView image7, AppCompatImageView image8,
      AppCompatImageView image9, LinearProgressIndicator layoutProgress,
      MaterialButton button1, MaterialButton button2) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.layoutResult = layoutResult;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.layoutProgress = layoutProgress;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, which is the view to pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityPictureNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params; attaching happens separately below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_picture_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureNineBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first of the fifteen views that is
    // missing.
    int id;
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) break missingId;
      // The nine image lookups run in numeric order. If image5 and image8 were both missing, the
      // break at image5 ends the search and only image5 is reported.
      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) break missingId;
      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) break missingId;
      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) break missingId;
      id = R.id.image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) break missingId;
      id = R.id.image5;
      AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) break missingId;
      id = R.id.image6;
      AppCompatImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) break missingId;
      id = R.id.image7;
      AppCompatImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) break missingId;
      id = R.id.image8;
      AppCompatImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) break missingId;
      id = R.id.image9;
      AppCompatImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) break missingId;
      id = R.id.layoutProgress;
      LinearProgressIndicator layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) break missingId;
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      // Reached only when all fifteen lookups succeeded. A root that is not a CoordinatorLayout
      // still fails here with ClassCastException.
      return new ActivityPictureNineBinding((CoordinatorLayout) rootView, ctl, toolbar, layoutResult, image1, image2, image3,
          image4, image5, image6, image7, image8, image9, layoutProgress, button1, button2);
    }
    // Runs only after a break. It reads the name for the numeric ID from the root's resources to
    // build the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

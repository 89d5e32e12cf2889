/*
 * Maps the activity_picture layout onto fields. The layout has a collapsing toolbar and its
 * toolbar, an image, a text view and two buttons, all under a CoordinatorLayout root. Both inflate
 * overloads finish in bind. bind finds each view by ID in a fixed order and throws for the first
 * one missing, so a returned binding never holds a null view.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.qqs888.xyz.R;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  public final AppCompatImageView image;
  public final AppCompatTextView text;
  /**
   * button1 and button2 share a type and differ only by ID, so their roles follow from the layout,
   * not from this class.
   */
  public final MaterialButton button1;
  public final MaterialButton button2;

  private ActivityPictureBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      AppCompatImageView image, AppCompatTextView text, MaterialButton button1,
      MaterialButton button2) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.image = image;
    this.text = text;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; it only uses parent for layout params. The
    // addView below attaches instead, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID. For example, if image and button2 are both absent, the
    // break after the image lookup leaves id on image, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) break missingId;
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      // The generic findChildViewById result is cast to each local's declared type at assignment.
      // A view of the wrong class under a matching ID therefore throws ClassCastException at its
      // lookup, before this constructor runs.
      return new ActivityPictureBinding((CoordinatorLayout) rootView, ctl, toolbar, image, text, button1, button2);
    }
    // Converts the remembered numeric ID to its resource name, so the NullPointerException message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_first layout, a FrameLayout holding an image and one MaterialButton, so code
 * can reach them as fields instead of by id. inflate produces the layout and bind validates it,
 * checking image first and then materialbutton1.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qqs888.xyz.R;

public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public final AppCompatImageView image;
  public final MaterialButton materialbutton1;

  /**
   * The fields are final and set once here, so the binding never reads the layout again after
   * bind.
   */
  private ActivityFirstBinding(FrameLayout rootView, AppCompatImageView image, MaterialButton materialbutton1) {
    this.rootView = rootView;
    this.image = image;
    this.materialbutton1 = materialbutton1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    // With attachToParent false, parent is only used to resolve layout params. With true, it must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      // A missing image ends the checks at once, and the button is then never looked up.
      if (image == null) break missingId;
      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) break missingId;
      return new ActivityFirstBinding((FrameLayout) rootView, image, materialbutton1);
    }
    // Example: if materialbutton1 is absent, id still holds its id when the block is left, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

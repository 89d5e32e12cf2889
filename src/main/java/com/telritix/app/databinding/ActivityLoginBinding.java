/*
 * Wraps the activity_login layout in typed fields. inflate creates the tree and hands it to bind,
 * which finds a toolbar, an image, two edit fields and a button under a LinearLayout root. Only
 * when all five are found does bind build the instance through the private constructor.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.qqs888.xyz.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final MaterialToolbar toolBar;
  public final AppCompatImageView image;
  public final TextInputEditText textInputEditText;
  /**
   * The second edit field is found by the separate ID textInputEditText1. Both edit fields have
   * the same type, so only their IDs tell them apart, and swapping the IDs in the layout would
   * swap the fields silently.
   */
  public final TextInputEditText textInputEditText1;
  public final MaterialButton button;

  private ActivityLoginBinding(LinearLayout rootView, MaterialToolbar toolBar, AppCompatImageView image,
      TextInputEditText textInputEditText, TextInputEditText textInputEditText1,
      MaterialButton button) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.image = image;
    this.textInputEditText = textInputEditText;
    this.textInputEditText1 = textInputEditText1;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching.
    // With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the exception after a break names the first view of the
    // five that was missing.
    int id;
    missingId: {
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) break missingId;
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) break missingId;
      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) break missingId;
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      return new ActivityLoginBinding((LinearLayout) rootView, toolBar, image, textInputEditText, textInputEditText1,
          button);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

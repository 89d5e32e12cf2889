/*
 * Binds the activity_special layout. It holds a collapsing toolbar, a text input with two input
 * views, two action buttons, a text view and a copy button, all under a CoordinatorLayout root.
 * inflate creates the view tree and hands it to bind. bind resolves the nine views by ID one after
 * another and builds the binding only if each is found. Each returned field is therefore non-null,
 * and the public final fields are the only way callers reach these views.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qqs888.xyz.R;

public final class ActivitySpecialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  public final TextInputLayout textInputLayout;
  public final TextInputEditText textInputEditText;
  /**
   * Declared as MaterialAutoCompleteTextView even though its name matches the plain edit field.
   * The view under textInputEditText1 must be that class, or the lookup's cast throws
   * ClassCastException.
   */
  public final MaterialAutoCompleteTextView textInputEditText1;
  public final MaterialButton button1;
  public final MaterialButton button2;
  /**
   * The text view that sits beside the copy button. The binding itself links no behaviour between
   * them.
   */
  public final AppCompatTextView textview;
  public final MaterialButton copy;

  /**
   * Parameters mirror the order of the lookups in bind. button1, button2 and copy share a type, so
   * a misordered argument list would compile and still mix them up.
   */
  private ActivitySpecialBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      TextInputLayout textInputLayout, TextInputEditText textInputEditText,
      MaterialAutoCompleteTextView textInputEditText1, MaterialButton button1,
      MaterialButton button2, AppCompatTextView textview, MaterialButton copy) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
    this.textInputEditText1 = textInputEditText1;
    this.button1 = button1;
    this.button2 = button2;
    this.textview = textview;
    this.copy = copy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when asked for, is done by the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Always the ID of the current lookup. For example, if the auto-complete view and copy are
    // both absent, the break at textInputEditText1 ends the search and only that name is reported.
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
      id = R.id.textInputEditText1;
      MaterialAutoCompleteTextView textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) break missingId;
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      id = R.id.textview;
      AppCompatTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) break missingId;
      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) break missingId;
      // Created only after all nine views were found. The root must be a CoordinatorLayout or this
      // cast throws.
      return new ActivitySpecialBinding((CoordinatorLayout) rootView, ctl, toolbar, textInputLayout, textInputEditText,
          textInputEditText1, button1, button2, textview, copy);
    }
    // Turns the remembered numeric ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_test layout. It holds a collapsing toolbar and its toolbar, two buttons,
 * three DiscreteSeekBar sliders and a pair of buttons named left and right, all under a
 * CoordinatorLayout root. Both inflate overloads end in bind. bind looks up the nine views by ID
 * in a fixed order and throws, naming the first one missing, rather than return a binding with
 * empty fields.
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
import com.qqs888.xyz.R;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  public final MaterialButton button1;
  public final MaterialButton button2;
  /**
   * Three sliders of the same type, told apart only by the IDs seekbar1 to seekbar3. Which value
   * each one controls is up to the caller.
   */
  public final DiscreteSeekBar seekbar1;
  public final DiscreteSeekBar seekbar2;
  public final DiscreteSeekBar seekbar3;
  /**
   * left and right are MaterialButton fields like button1 and button2. Their names come from their
   * IDs, not from any behaviour set here.
   */
  public final MaterialButton left;
  public final MaterialButton right;

  /**
   * The argument order must track bind's constructor call. Five buttons and three seek bars share
   * types, so a reordering would compile and still bind fields to the wrong views.
   */
  private ActivityTestBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      MaterialButton button1, MaterialButton button2, DiscreteSeekBar seekbar1,
      DiscreteSeekBar seekbar2, DiscreteSeekBar seekbar3, MaterialButton left,
      MaterialButton right) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.button1 = button1;
    this.button2 = button2;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when supplied, only provides layout params. The addView that follows attaches
    // the root and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Keeps the ID under search. If seekbar2 and right were both missing, the break at seekbar2
    // leaves id there, and only that name is reported.
    int id;
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      id = R.id.seekbar1;
      DiscreteSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) break missingId;
      id = R.id.seekbar2;
      DiscreteSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) break missingId;
      id = R.id.seekbar3;
      DiscreteSeekBar seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) break missingId;
      id = R.id.left;
      MaterialButton left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) break missingId;
      id = R.id.right;
      MaterialButton right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) break missingId;
      // Reached when all nine lookups succeed. The cast then fails only if the root is not a
      // CoordinatorLayout.
      return new ActivityTestBinding((CoordinatorLayout) rootView, ctl, toolbar, button1, button2, seekbar1, seekbar2,
          seekbar3, left, right);
    }
    // Builds the message from the resource name of the missing ID, read from the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

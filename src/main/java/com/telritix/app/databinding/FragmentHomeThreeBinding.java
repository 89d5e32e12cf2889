/*
 * Binds the fragment_home_three layout under its CoordinatorLayout root. inflate either leaves the
 * root detached or adds it to a parent, and then bind looks up the collapsing toolbar layout, the
 * toolbar, two text views and the switch in a fixed order. An instance exists only when all five
 * were found; otherwise bind throws with the resource name of the first missing id.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.qqs888.xyz.R;

public final class FragmentHomeThreeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  public final AppCompatTextView group;
  public final MaterialSwitch theme;
  public final AppCompatTextView donate;

  /**
   * Reached only from bind, after every argument was checked for null, so the public fields are
   * never null.
   */
  private FragmentHomeThreeBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      AppCompatTextView group, MaterialSwitch theme, AppCompatTextView donate) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.group = group;
    this.theme = theme;
    this.donate = donate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeThreeBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id the error names: if both theme and donate are
    // missing, only theme is reported because the block breaks there.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.group;
      AppCompatTextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) break missingId;
      id = R.id.theme;
      MaterialSwitch theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) break missingId;
      id = R.id.donate;
      AppCompatTextView donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) break missingId;
      return new FragmentHomeThreeBinding((CoordinatorLayout) rootView, ctl, toolbar, group, theme, donate);
    }
    // Runs only after a break; the NullPointerException carries the full resource name, not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

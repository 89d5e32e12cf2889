/*
 * Gives the activity_decibel screen typed access to its CoordinatorLayout root, collapsing
 * toolbar, toolbar and CompassServant view. Lookups run in declaration order, and the first id not
 * found ends them with a NullPointerException naming it, so a bound instance never holds a null
 * view.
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
import com.qqs888.xyz.R;
import com.telritix.app.widget.CompassServant;

public final class ActivityDecibelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  /**
   * Declared as the custom view type, so the layout's element with this id must be that class or a
   * subclass of it.
   */
  public final CompassServant compassServant;

  private ActivityDecibelBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      CompassServant compassServant) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.compassServant = compassServant;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; this is the form BaseActivity's reflective
    // lookup calls.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_decibel, parent, false);
    if (attachToParent) {
      // Attaching after inflation, not during it, makes bind receive the layout's own root rather
      // than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecibelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      // Each lookup searches the root's descendants for the id, and a null result stops all
      // further checks.
      if (ctl == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.compassServant;
      CompassServant compassServant = ViewBindings.findChildViewById(rootView, id);
      if (compassServant == null) break missingId;
      return new ActivityDecibelBinding((CoordinatorLayout) rootView, ctl, toolbar, compassServant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

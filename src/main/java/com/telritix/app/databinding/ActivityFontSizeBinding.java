/*
 * Binds the activity_font_size layout: a CoordinatorLayout root with a collapsing toolbar and
 * toolbar, a MaterialCardView qxCard, a MaterialButton qx, a MaterialButtonToggleGroup, buttons b1
 * to b5, and button1 and button2. All twelve child views are required, and bind checks them in
 * declaration order. The first one missing aborts with that id's resource name. Both inflate forms
 * end in bind, so every instance holds all twelve.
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
import com.google.android.material.card.MaterialCardView;
import com.qqs888.xyz.R;

public final class ActivityFontSizeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  public final MaterialCardView qxCard;
  public final MaterialButton qx;
  /**
   * The binding keeps the group and the buttons b1 to b5 as separate fields and does not relate
   * them to each other.
   */
  public final MaterialButtonToggleGroup toggle;
  public final MaterialButton b1;
  public final MaterialButton b2;
  public final MaterialButton b3;
  public final MaterialButton b4;
  public final MaterialButton b5;
  public final MaterialButton button1;
  public final MaterialButton button2;

  /**
   * Parameter order matches field order. The call in bind must pass the thirteen views in this
   * same order, since most share the type MaterialButton and a swap would still compile.
   */
  private ActivityFontSizeBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      MaterialCardView qxCard, MaterialButton qx, MaterialButtonToggleGroup toggle,
      MaterialButton b1, MaterialButton b2, MaterialButton b3, MaterialButton b4,
      MaterialButton b5, MaterialButton button1, MaterialButton button2) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.qxCard = qxCard;
    this.qx = qx;
    this.toggle = toggle;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // The reflective entry point BaseActivity calls. A null parent means the root's own layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is asked for, the root is added to parent
    // afterwards, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.activity_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSizeBinding bind(@NonNull View rootView) {
    int id;
    // id always names the most recent lookup, so the thrown message points at exactly the first of
    // the twelve views not found.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.qxCard;
      MaterialCardView qxCard = ViewBindings.findChildViewById(rootView, id);
      if (qxCard == null) break missingId;
      id = R.id.qx;
      MaterialButton qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) break missingId;
      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) break missingId;
      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) break missingId;
      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) break missingId;
      id = R.id.b3;
      MaterialButton b3 = ViewBindings.findChildViewById(rootView, id);
      if (b3 == null) break missingId;
      id = R.id.b4;
      MaterialButton b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) break missingId;
      id = R.id.b5;
      MaterialButton b5 = ViewBindings.findChildViewById(rootView, id);
      // For example, a layout with b1 to b4 but no b5 breaks here, after nine successful lookups.
      if (b5 == null) break missingId;
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) break missingId;
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) break missingId;
      // The layout's top element must be a CoordinatorLayout for this cast to succeed.
      return new ActivityFontSizeBinding((CoordinatorLayout) rootView, ctl, toolbar, qxCard, qx, toggle, b1, b2, b3, b4,
          b5, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the five required child views of the activity_video_details layout to final fields under a
 * CoordinatorLayout root: a CollapsingToolbarLayout, an AppCompatImageView, a MaterialToolbar, a
 * TabLayout and a RecyclerView. inflate creates the tree and passes it to bind. bind checks each
 * view in turn and throws, naming the missing view's resource, if one is absent.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.qqs888.xyz.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  public final CollapsingToolbarLayout ctl;
  public final AppCompatImageView image;
  public final MaterialToolbar toolbar;
  public final TabLayout tabs;
  /**
   * Declared and looked up last, so a layout that lacks both tabs and rv reports tabs.
   */
  public final RecyclerView rv;

  private ActivityVideoDetailsBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl,
      AppCompatImageView image, MaterialToolbar toolbar, TabLayout tabs,
      RecyclerView rv) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.image = image;
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, when requested,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      // Casting rootView to CoordinatorLayout throws ClassCastException if bind is handed a view
      // of another type.
      return new ActivityVideoDetailsBinding((CoordinatorLayout) rootView, ctl, image, toolbar, tabs, rv);
    }
    // Reached only through a break. The id left over from the failed lookup is converted to its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_home_xianbao layout, a LinearLayout root holding a TabLayout and a
 * ViewPager2. inflate creates the views and can add them to a parent, and bind checks both ids
 * before building the instance, throwing with the missing id's name otherwise.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qqs888.xyz.R;

public final class FragmentHomeXianbaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TabLayout tabs;
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, so tabs and viewpager are never null.
   */
  private FragmentHomeXianbaoBinding(LinearLayout rootView, TabLayout tabs, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeXianbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeXianbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent for
    // the addView that follows.
    View root = inflater.inflate(R.layout.fragment_home_xianbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeXianbaoBinding bind(@NonNull View rootView) {
    int id;
    // tabs is checked before viewpager, so when both are missing the message names tabs.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) break missingId;
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) break missingId;
      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentHomeXianbaoBinding((LinearLayout) rootView, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

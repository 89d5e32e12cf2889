/*
 * Binds the activity_main layout. It holds a NoScrollViewPager, a FrameLayout named navigation, a
 * BubbleTabBar and four AppCompatTextView items named home, tools, find and about, all under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind resolves all seven views
 * by ID before constructing the instance, so callers can rely on every field being set.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qqs888.xyz.R;
import com.telritix.app.widget.NoScrollViewPager;
import io.ak1.BubbleTabBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final NoScrollViewPager viewpager;
  public final FrameLayout navigation;
  public final BubbleTabBar bubbleTabBar;
  /**
   * The four text views are as required as the pager and tab bar. Removing any of them from the
   * layout makes bind throw instead of leaving the field null.
   */
  public final AppCompatTextView home;
  public final AppCompatTextView tools;
  public final AppCompatTextView find;
  public final AppCompatTextView about;

  private ActivityMainBinding(LinearLayout rootView, NoScrollViewPager viewpager, FrameLayout navigation,
      BubbleTabBar bubbleTabBar, AppCompatTextView home, AppCompatTextView tools,
      AppCompatTextView find, AppCompatTextView about) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.navigation = navigation;
    this.bubbleTabBar = bubbleTabBar;
    this.home = home;
    this.tools = tools;
    this.find = find;
    this.about = about;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent, if given, only to build the root's layout params. Attaching happens separately,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a break leaves the block it still names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) break missingId;
      id = R.id.navigation;
      FrameLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) break missingId;
      id = R.id.bubbleTabBar;
      BubbleTabBar bubbleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTabBar == null) break missingId;
      id = R.id.home;
      AppCompatTextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) break missingId;
      id = R.id.tools;
      AppCompatTextView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) break missingId;
      id = R.id.find;
      AppCompatTextView find = ViewBindings.findChildViewById(rootView, id);
      if (find == null) break missingId;
      id = R.id.about;
      AppCompatTextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) break missingId;
      // The cast runs only after all seven lookups succeed. It throws ClassCastException if the
      // layout's outermost element is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, viewpager, navigation, bubbleTabBar, home, tools, find,
          about);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

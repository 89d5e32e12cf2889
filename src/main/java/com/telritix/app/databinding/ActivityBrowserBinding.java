/*
 * Binds the activity_browser layout: a LinearLayout root holding a toolbar and a KWebView, both
 * required. bind checks them in that order and throws with the resource name of the first one
 * absent. Both inflate forms end in bind.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.qqs888.xyz.R;
import com.telritix.app.widget.KWebView;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final MaterialToolbar toolbar;
  public final KWebView webview;

  /**
   * Private, so instances come only from bind, after both views are known to be non-null.
   */
  private ActivityBrowserBinding(LinearLayout rootView, MaterialToolbar toolbar, KWebView webview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the addView below attaches the root exactly
    // once.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.webview;
      // The result is cast to KWebView on assignment, so a view with this id of another class
      // fails with ClassCastException rather than the missing-view error.
      KWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) break missingId;
      return new ActivityBrowserBinding((LinearLayout) rootView, toolbar, webview);
    }
    // getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

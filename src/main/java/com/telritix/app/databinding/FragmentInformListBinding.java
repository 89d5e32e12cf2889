/*
 * Binds the fragment_inform_list layout, a FrameLayout root holding a SmartRefreshLayout and a
 * RecyclerView. Both inflate overloads go through bind, which finds the two views and builds the
 * instance only when both exist, otherwise throwing a NullPointerException that names the missing
 * id. getRoot returns the frame.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qqs888.xyz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInformListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public final SmartRefreshLayout srl;
  public final RecyclerView rv;

  /**
   * Reached only from bind, so srl and rv are never null.
   */
  private FragmentInformListBinding(FrameLayout rootView, SmartRefreshLayout srl, RecyclerView rv) {
    this.rootView = rootView;
    this.srl = srl;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent gives layout params only; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_inform_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformListBinding bind(@NonNull View rootView) {
    int id;
    // srl is looked up first; if it is missing, rv is never searched and srl's name is reported.
    missingId: {
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      return new FragmentInformListBinding((FrameLayout) rootView, srl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

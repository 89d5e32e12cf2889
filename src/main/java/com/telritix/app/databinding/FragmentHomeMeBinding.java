/*
 * Binds the fragment_home_me layout, whose root is a NestedScrollView, to twelve final fields: two
 * AppCompatImageViews, nine AppCompatTextViews and one MaterialButton. Instances come only from
 * bind, called directly or through inflate. bind requires all twelve ids to be present under the
 * root before it constructs anything.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.qqs888.xyz.R;

public final class FragmentHomeMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The fields follow the lookup order in bind. xiazai, liuyan, kami and qunliao are kept exactly
   * as the resource ids name them, and all nine text fields share the AppCompatTextView type.
   */
  public final AppCompatImageView icon;
  public final AppCompatTextView name;
  public final AppCompatTextView size;
  public final AppCompatImageView vipImg;
  public final AppCompatTextView vipTitle;
  public final AppCompatTextView vipDate;
  public final MaterialButton materialbutton1;
  public final AppCompatTextView xiazai;
  public final AppCompatTextView liuyan;
  public final AppCompatTextView kami;
  public final AppCompatTextView qunliao;
  public final AppCompatTextView download;

  /**
   * Nine parameters are AppCompatTextView. A reordering here that is not mirrored at the call in
   * bind would compile and quietly attach fields to the wrong text views.
   */
  private FragmentHomeMeBinding(NestedScrollView rootView, AppCompatImageView icon, AppCompatTextView name,
      AppCompatTextView size, AppCompatImageView vipImg, AppCompatTextView vipTitle,
      AppCompatTextView vipDate, MaterialButton materialbutton1,
      AppCompatTextView xiazai, AppCompatTextView liuyan, AppCompatTextView kami,
      AppCompatTextView qunliao, AppCompatTextView download) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.size = size;
    this.vipImg = vipImg;
    this.vipTitle = vipTitle;
    this.vipDate = vipDate;
    this.materialbutton1 = materialbutton1;
    this.xiazai = xiazai;
    this.liuyan = liuyan;
    this.kami = kami;
    this.qunliao = qunliao;
    this.download = download;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the NestedScrollView itself. Attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break from this block carries the id of the first missing
    // view. For example, it carries R.id.vipDate when icon, name, size, vipImg and vipTitle exist
    // but vipDate does not.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) break missingId;
      id = R.id.vipImg;
      AppCompatImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) break missingId;
      id = R.id.vipTitle;
      AppCompatTextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) break missingId;
      id = R.id.vipDate;
      AppCompatTextView vipDate = ViewBindings.findChildViewById(rootView, id);
      if (vipDate == null) break missingId;
      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) break missingId;
      id = R.id.xiazai;
      AppCompatTextView xiazai = ViewBindings.findChildViewById(rootView, id);
      if (xiazai == null) break missingId;
      id = R.id.liuyan;
      AppCompatTextView liuyan = ViewBindings.findChildViewById(rootView, id);
      if (liuyan == null) break missingId;
      id = R.id.kami;
      AppCompatTextView kami = ViewBindings.findChildViewById(rootView, id);
      if (kami == null) break missingId;
      id = R.id.qunliao;
      AppCompatTextView qunliao = ViewBindings.findChildViewById(rootView, id);
      if (qunliao == null) break missingId;
      id = R.id.download;
      AppCompatTextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) break missingId;
      // The NestedScrollView cast runs only after all twelve lookups pass, and a root of a
      // different type throws ClassCastException.
      return new FragmentHomeMeBinding((NestedScrollView) rootView, icon, name, size, vipImg, vipTitle, vipDate,
          materialbutton1, xiazai, liuyan, kami, qunliao, download);
    }
    // Resolves the id to its resource name so the NullPointerException message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

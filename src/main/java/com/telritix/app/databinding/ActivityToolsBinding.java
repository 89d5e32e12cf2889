/*
 * Looks up the views of the activity_tools layout by id and keeps them in public final fields, so
 * callers can reach them without calling findViewById themselves. Callers either use one of the
 * inflate overloads, which inflate the layout and pass its root to bind, or call bind directly on
 * a view they already have. bind resolves the thirty child views in a fixed order and stops at the
 * first one it cannot find, throwing an exception that names it. Once built, an instance never
 * changes its references, but the views themselves stay mutable and are shared with whatever holds
 * the root.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.qqs888.xyz.R;

public final class ActivityToolsBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy. It is typed as CoordinatorLayout because bind casts the
   * passed view to that type, and getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind requires these views to exist, so they are never null on a constructed instance.
   */
  public final CollapsingToolbarLayout ctl;
  public final MaterialToolbar toolbar;
  /**
   * The fields come in seven sets of four with the same shape: a LinearLayout, an
   * AppCompatImageView with the Go suffix, a LinearLayout with the Card suffix and a ChipGroup
   * with the Group suffix. Changing one set in the layout means changing its four fields, the
   * constructor parameters and the four lookups in bind together.
   */
  public final LinearLayout one;
  public final AppCompatImageView oneGo;
  public final LinearLayout oneCard;
  public final ChipGroup oneGroup;
  public final LinearLayout two;
  public final AppCompatImageView twoGo;
  public final LinearLayout twoCard;
  public final ChipGroup twoGroup;
  public final LinearLayout three;
  public final AppCompatImageView threeGo;
  public final LinearLayout threeCard;
  public final ChipGroup threeGroup;
  public final LinearLayout four;
  public final AppCompatImageView fourGo;
  public final LinearLayout fourCard;
  public final ChipGroup fourGroup;
  public final LinearLayout five;
  public final AppCompatImageView fiveGo;
  public final LinearLayout fiveCard;
  public final ChipGroup fiveGroup;
  public final LinearLayout six;
  public final AppCompatImageView sixGo;
  public final LinearLayout sixCard;
  public final ChipGroup sixGroup;
  public final LinearLayout seven;
  public final AppCompatImageView sevenGo;
  public final LinearLayout sevenCard;
  public final ChipGroup sevenGroup;

  /**
   * The constructor is private, so bind is the only path that creates an instance. The parameter
   * order must match the argument order at the call in bind, because many parameters share a type
   * and a swap would still compile.
   */
  private ActivityToolsBinding(CoordinatorLayout rootView, CollapsingToolbarLayout ctl, MaterialToolbar toolbar,
      LinearLayout one, AppCompatImageView oneGo, LinearLayout oneCard,
      ChipGroup oneGroup, LinearLayout two, AppCompatImageView twoGo,
      LinearLayout twoCard, ChipGroup twoGroup, LinearLayout three,
      AppCompatImageView threeGo, LinearLayout threeCard, ChipGroup threeGroup,
      LinearLayout four, AppCompatImageView fourGo, LinearLayout fourCard,
      ChipGroup fourGroup, LinearLayout five, AppCompatImageView fiveGo,
      LinearLayout fiveCard, ChipGroup fiveGroup, LinearLayout six,
      AppCompatImageView sixGo, LinearLayout sixCard, ChipGroup sixGroup,
      LinearLayout seven, AppCompatImageView sevenGo, LinearLayout sevenCard,
      ChipGroup sevenGroup) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.one = one;
    this.oneGo = oneGo;
    this.oneCard = oneCard;
    this.oneGroup = oneGroup;
    this.two = two;
    this.twoGo = twoGo;
    this.twoCard = twoCard;
    this.twoGroup = twoGroup;
    this.three = three;
    this.threeGo = threeGo;
    this.threeCard = threeCard;
    this.threeGroup = threeGroup;
    this.four = four;
    this.fourGo = fourGo;
    this.fourCard = fourCard;
    this.fourGroup = fourGroup;
    this.five = five;
    this.fiveGo = fiveGo;
    this.fiveCard = fiveCard;
    this.fiveGroup = fiveGroup;
    this.six = six;
    this.sixGo = sixGo;
    this.sixCard = sixCard;
    this.sixGroup = sixGroup;
    this.seven = seven;
    this.sevenGo = sevenGo;
    this.sevenCard = sevenCard;
    this.sevenGroup = sevenGroup;
  }

  /**
   * Meets the ViewBinding contract with the narrower CoordinatorLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated without layout parameters
   * generated by any container.
   */
  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the root is then added to it with addView.
   */
  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent, which bind needs. parent still supplies layout parameters for that
    // root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout with every listed id beneath it. Otherwise this throws
   * NullPointerException for a missing child, or ClassCastException for a wrong root type.
   */
  @NonNull
  public static ActivityToolsBinding bind(@NonNull View rootView) {
    // id is set just before each lookup so that, when a lookup fails and control leaves the block,
    // it still names the missing view. For example, if oneGo is absent, id equals R.id.oneGo at
    // the break and the message names that resource.
    int id;
    // Every break jumps past the return to the error code below, so reaching the return means all
    // thirty lookups succeeded. Because the lookups run in field order, only the first missing
    // view is reported, even if several are absent.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.one;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) break missingId;
      id = R.id.oneGo;
      AppCompatImageView oneGo = ViewBindings.findChildViewById(rootView, id);
      if (oneGo == null) break missingId;
      id = R.id.oneCard;
      LinearLayout oneCard = ViewBindings.findChildViewById(rootView, id);
      if (oneCard == null) break missingId;
      id = R.id.oneGroup;
      ChipGroup oneGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneGroup == null) break missingId;
      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) break missingId;
      id = R.id.twoGo;
      AppCompatImageView twoGo = ViewBindings.findChildViewById(rootView, id);
      if (twoGo == null) break missingId;
      id = R.id.twoCard;
      LinearLayout twoCard = ViewBindings.findChildViewById(rootView, id);
      if (twoCard == null) break missingId;
      id = R.id.twoGroup;
      ChipGroup twoGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoGroup == null) break missingId;
      id = R.id.three;
      LinearLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) break missingId;
      id = R.id.threeGo;
      AppCompatImageView threeGo = ViewBindings.findChildViewById(rootView, id);
      if (threeGo == null) break missingId;
      id = R.id.threeCard;
      LinearLayout threeCard = ViewBindings.findChildViewById(rootView, id);
      if (threeCard == null) break missingId;
      id = R.id.threeGroup;
      ChipGroup threeGroup = ViewBindings.findChildViewById(rootView, id);
      if (threeGroup == null) break missingId;
      id = R.id.four;
      LinearLayout four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) break missingId;
      id = R.id.fourGo;
      AppCompatImageView fourGo = ViewBindings.findChildViewById(rootView, id);
      if (fourGo == null) break missingId;
      id = R.id.fourCard;
      LinearLayout fourCard = ViewBindings.findChildViewById(rootView, id);
      if (fourCard == null) break missingId;
      id = R.id.fourGroup;
      ChipGroup fourGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourGroup == null) break missingId;
      id = R.id.five;
      LinearLayout five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) break missingId;
      id = R.id.fiveGo;
      AppCompatImageView fiveGo = ViewBindings.findChildViewById(rootView, id);
      if (fiveGo == null) break missingId;
      id = R.id.fiveCard;
      LinearLayout fiveCard = ViewBindings.findChildViewById(rootView, id);
      if (fiveCard == null) break missingId;
      id = R.id.fiveGroup;
      ChipGroup fiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (fiveGroup == null) break missingId;
      id = R.id.six;
      LinearLayout six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) break missingId;
      id = R.id.sixGo;
      AppCompatImageView sixGo = ViewBindings.findChildViewById(rootView, id);
      if (sixGo == null) break missingId;
      id = R.id.sixCard;
      LinearLayout sixCard = ViewBindings.findChildViewById(rootView, id);
      if (sixCard == null) break missingId;
      id = R.id.sixGroup;
      ChipGroup sixGroup = ViewBindings.findChildViewById(rootView, id);
      if (sixGroup == null) break missingId;
      id = R.id.seven;
      LinearLayout seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) break missingId;
      id = R.id.sevenGo;
      AppCompatImageView sevenGo = ViewBindings.findChildViewById(rootView, id);
      if (sevenGo == null) break missingId;
      id = R.id.sevenCard;
      LinearLayout sevenCard = ViewBindings.findChildViewById(rootView, id);
      if (sevenCard == null) break missingId;
      id = R.id.sevenGroup;
      ChipGroup sevenGroup = ViewBindings.findChildViewById(rootView, id);
      if (sevenGroup == null) break missingId;
      // The cast runs only after every lookup has passed, so a root of the wrong type shows up as
      // ClassCastException only when all child ids were found.
      return new ActivityToolsBinding((CoordinatorLayout) rootView, ctl, toolbar, one, oneGo, oneCard, oneGroup, two,
          twoGo, twoCard, twoGroup, three, threeGo, threeCard, threeGroup, four, fourGo,
          fourCard, fourGroup, five, fiveGo, fiveCard, fiveGroup, six, sixGo, sixCard,
          sixGroup, seven, sevenGo, sevenCard, sevenGroup);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the fragment_home_tools layout into one object that holds typed, final references to its
 * root CoordinatorLayout, app bar, toolbar and cards with their inner containers, images and text
 * views, so callers read fields instead of looking views up by id. Instances are made only through
 * bind. bind is called either directly on an already inflated root or from the inflate overloads,
 * which inflate the layout first and then delegate to it. bind resolves each id in a fixed order,
 * stops at the first one it cannot find and throws with that id's resource name; when all are
 * found it passes every view to the private constructor.
 */
package com.telritix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.qqs888.xyz.R;

/**
 * Implements ViewBinding, whose contract is getRoot. Every other public member is a final view
 * field set once in the constructor and never reassigned, so a binding stays tied to the one view
 * tree it was built from and keeps that whole tree reachable while it is held.
 */
public final class FragmentHomeToolsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind fills it by casting the view it was given, so
   * the root element of the layout has to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every view field below, this is non-null once bind returns, because bind throws rather
   * than build a binding with any lookup missing.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Besides the card, Back, Subtitle and Title members it shares with head and the other card
   * groups, the game group has an extra gameBottom container; code that walks the card groups
   * uniformly must allow for it.
   */
  @NonNull
  public final MaterialCardView game;

  @NonNull
  public final ConstraintLayout gameBack;

  /**
   * gameBottom is a LinearLayoutCompat, while gameBack and the other card groups' Back containers
   * are ConstraintLayout.
   */
  @NonNull
  public final LinearLayoutCompat gameBottom;

  @NonNull
  public final AppCompatTextView gameSubtitle;

  @NonNull
  public final AppCompatTextView gameTitle;

  /**
   * head, mnxz, music, tools, video, wall, wykj, wyyp, ysdq and zyj each follow the same
   * four-field shape: a MaterialCardView, a ConstraintLayout named with Back, and
   * AppCompatTextView Subtitle and Title views.
   */
  @NonNull
  public final MaterialCardView head;

  @NonNull
  public final ConstraintLayout headBack;

  @NonNull
  public final AppCompatTextView headSubtitle;

  @NonNull
  public final AppCompatTextView headTitle;

  /**
   * The horoscope group is shaped differently from the other cards: its Back container is a
   * LinearLayoutCompat, and it has content, image and text views next to its title, with no
   * subtitle field.
   */
  @NonNull
  public final MaterialCardView horoscope;

  @NonNull
  public final LinearLayoutCompat horoscopeBack;

  @NonNull
  public final AppCompatTextView horoscopeContent;

  @NonNull
  public final AppCompatImageView horoscopeImage;

  @NonNull
  public final AppCompatTextView horoscopeText;

  @NonNull
  public final AppCompatTextView horoscopeTitle;

  /**
   * Resolved by its own id from the root, not from iconCard. Every field here is found the same
   * way, so moving a view to another parent in the layout leaves this class unchanged as long as
   * its id and type stay the same.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final MaterialCardView mnxz;

  @NonNull
  public final ConstraintLayout mnxzBack;

  @NonNull
  public final AppCompatTextView mnxzSubtitle;

  @NonNull
  public final AppCompatTextView mnxzTitle;

  @NonNull
  public final MaterialCardView music;

  @NonNull
  public final ConstraintLayout musicBack;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  /**
   * subtitle and title carry no group prefix; they are separate ids from every group's Subtitle
   * and Title fields.
   */
  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Separate from appbar. bind checks appbar first and toolbar much later, so when both are
   * missing the error names appbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView tools;

  @NonNull
  public final ConstraintLayout toolsBack;

  @NonNull
  public final AppCompatTextView toolsSubtitle;

  @NonNull
  public final AppCompatTextView toolsTitle;

  @NonNull
  public final MaterialCardView video;

  @NonNull
  public final ConstraintLayout videoBack;

  @NonNull
  public final AppCompatTextView videoSubtitle;

  @NonNull
  public final AppCompatTextView videoTitle;

  @NonNull
  public final MaterialCardView wall;

  @NonNull
  public final ConstraintLayout wallBack;

  @NonNull
  public final AppCompatTextView wallSubtitle;

  @NonNull
  public final AppCompatTextView wallTitle;

  @NonNull
  public final MaterialCardView wykj;

  @NonNull
  public final ConstraintLayout wykjBack;

  @NonNull
  public final AppCompatTextView wykjSubtitle;

  @NonNull
  public final AppCompatTextView wykjTitle;

  @NonNull
  public final MaterialCardView wyyp;

  @NonNull
  public final ConstraintLayout wyypBack;

  @NonNull
  public final AppCompatTextView wyypSubtitle;

  @NonNull
  public final AppCompatTextView wyypTitle;

  @NonNull
  public final MaterialCardView ysdq;

  @NonNull
  public final ConstraintLayout ysdqBack;

  @NonNull
  public final AppCompatTextView ysdqSubtitle;

  @NonNull
  public final AppCompatTextView ysdqTitle;

  @NonNull
  public final MaterialCardView zyj;

  @NonNull
  public final ConstraintLayout zyjBack;

  @NonNull
  public final AppCompatTextView zyjSubtitle;

  @NonNull
  public final AppCompatTextView zyjTitle;

  /**
   * Private, so a binding only comes from bind, which checks every argument first. Parameters
   * follow rootView in field-name order and must match the call in bind. Many parameters share a
   * type, so swapping two of the same type would still compile and silently bind the wrong view to
   * a field.
   */
  private FragmentHomeToolsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView game, @NonNull ConstraintLayout gameBack,
      @NonNull LinearLayoutCompat gameBottom, @NonNull AppCompatTextView gameSubtitle,
      @NonNull AppCompatTextView gameTitle, @NonNull MaterialCardView head,
      @NonNull ConstraintLayout headBack, @NonNull AppCompatTextView headSubtitle,
      @NonNull AppCompatTextView headTitle, @NonNull MaterialCardView horoscope,
      @NonNull LinearLayoutCompat horoscopeBack, @NonNull AppCompatTextView horoscopeContent,
      @NonNull AppCompatImageView horoscopeImage, @NonNull AppCompatTextView horoscopeText,
      @NonNull AppCompatTextView horoscopeTitle, @NonNull AppCompatImageView icon,
      @NonNull MaterialCardView iconCard, @NonNull LinearLayoutCompat linear,
      @NonNull MaterialCardView mnxz, @NonNull ConstraintLayout mnxzBack,
      @NonNull AppCompatTextView mnxzSubtitle, @NonNull AppCompatTextView mnxzTitle,
      @NonNull MaterialCardView music, @NonNull ConstraintLayout musicBack,
      @NonNull AppCompatTextView musicSubtitle, @NonNull AppCompatTextView musicTitle,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView tools,
      @NonNull ConstraintLayout toolsBack, @NonNull AppCompatTextView toolsSubtitle,
      @NonNull AppCompatTextView toolsTitle, @NonNull MaterialCardView video,
      @NonNull ConstraintLayout videoBack, @NonNull AppCompatTextView videoSubtitle,
      @NonNull AppCompatTextView videoTitle, @NonNull MaterialCardView wall,
      @NonNull ConstraintLayout wallBack, @NonNull AppCompatTextView wallSubtitle,
      @NonNull AppCompatTextView wallTitle, @NonNull MaterialCardView wykj,
      @NonNull ConstraintLayout wykjBack, @NonNull AppCompatTextView wykjSubtitle,
      @NonNull AppCompatTextView wykjTitle, @NonNull MaterialCardView wyyp,
      @NonNull ConstraintLayout wyypBack, @NonNull AppCompatTextView wyypSubtitle,
      @NonNull AppCompatTextView wyypTitle, @NonNull MaterialCardView ysdq,
      @NonNull ConstraintLayout ysdqBack, @NonNull AppCompatTextView ysdqSubtitle,
      @NonNull AppCompatTextView ysdqTitle, @NonNull MaterialCardView zyj,
      @NonNull ConstraintLayout zyjBack, @NonNull AppCompatTextView zyjSubtitle,
      @NonNull AppCompatTextView zyjTitle) {
    // Plain stores with no checks. The @NonNull annotations are not enforced at runtime, so the
    // non-null fields rely on bind having tested each value.
    this.rootView = rootView;
    this.appbar = appbar;
    this.game = game;
    this.gameBack = gameBack;
    this.gameBottom = gameBottom;
    this.gameSubtitle = gameSubtitle;
    this.gameTitle = gameTitle;
    this.head = head;
    this.headBack = headBack;
    this.headSubtitle = headSubtitle;
    this.headTitle = headTitle;
    this.horoscope = horoscope;
    this.horoscopeBack = horoscopeBack;
    this.horoscopeContent = horoscopeContent;
    this.horoscopeImage = horoscopeImage;
    this.horoscopeText = horoscopeText;
    this.horoscopeTitle = horoscopeTitle;
    this.icon = icon;
    this.iconCard = iconCard;
    this.linear = linear;
    this.mnxz = mnxz;
    this.mnxzBack = mnxzBack;
    this.mnxzSubtitle = mnxzSubtitle;
    this.mnxzTitle = mnxzTitle;
    this.music = music;
    this.musicBack = musicBack;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tools = tools;
    this.toolsBack = toolsBack;
    this.toolsSubtitle = toolsSubtitle;
    this.toolsTitle = toolsTitle;
    this.video = video;
    this.videoBack = videoBack;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
    this.wall = wall;
    this.wallBack = wallBack;
    this.wallSubtitle = wallSubtitle;
    this.wallTitle = wallTitle;
    this.wykj = wykj;
    this.wykjBack = wykjBack;
    this.wykjSubtitle = wykjSubtitle;
    this.wykjTitle = wykjTitle;
    this.wyyp = wyyp;
    this.wyypBack = wyypBack;
    this.wyypSubtitle = wyypSubtitle;
    this.wyypTitle = wyypTitle;
    this.ysdq = ysdq;
    this.ysdqBack = ysdqBack;
    this.ysdqSubtitle = ysdqSubtitle;
    this.ysdqTitle = ysdqTitle;
    this.zyj = zyj;
    this.zyjBack = zyjBack;
    this.zyjSubtitle = zyjSubtitle;
    this.zyjTitle = zyjTitle;
  }

  /**
   * Returns the same root instance on every call: the object bind cast, not a copy or a fresh
   * inflation.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater builds no LayoutParams for the root.
   * The root element's layout_ attributes have no effect until the view is added to a container
   * that supplies params.
   */
  @NonNull
  public static FragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView directly. With a parent and attachToParent false, the parent serves only to
   * build LayoutParams for the root.
   */
  @NonNull
  public static FragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, so inflate returns the
    // layout's own root instead of parent. bind therefore receives the CoordinatorLayout it
    // expects, and its cast holds.
    View root = inflater.inflate(R.layout.fragment_home_tools, parent, false);
    if (attachToParent) {
      // Appends the root to parent's children using the LayoutParams built from parent. This
      // happens before bind runs, so if bind throws, the view is still attached.
      parent.addView(root);
    }
    // Binding the freshly inflated root fails only if the layout resource and this class disagree
    // on an id or a view type.
    return bind(root);
  }

  /**
   * Does not inflate anything. rootView must be the CoordinatorLayout root of this layout: any
   * missing id ends in the exception at the bottom, and a root of another class fails the cast
   * after the lookups.
   */
  @NonNull
  public static FragmentHomeToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block is a single exit for every failed lookup: break missingId skips the
    // constructor and lands at the throw below. For example, if appbar and game are found but
    // game_back is not, id holds R.id.game_back at the break, and the message names that resource.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. Its generic result is cast to the declared type on assignment, so a view of
      // another class throws ClassCastException here and never reaches the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.game;
      MaterialCardView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.game_back;
      ConstraintLayout gameBack = ViewBindings.findChildViewById(rootView, id);
      if (gameBack == null) {
        break missingId;
      }

      // The only LinearLayoutCompat inside a card group besides horoscope_back; changing its class
      // in the layout means changing this type, the field and the constructor parameter together.
      id = R.id.game_bottom;
      LinearLayoutCompat gameBottom = ViewBindings.findChildViewById(rootView, id);
      if (gameBottom == null) {
        break missingId;
      }

      id = R.id.game_subtitle;
      AppCompatTextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      id = R.id.game_title;
      AppCompatTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.head;
      MaterialCardView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_back;
      ConstraintLayout headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_subtitle;
      AppCompatTextView headSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headSubtitle == null) {
        break missingId;
      }

      id = R.id.head_title;
      AppCompatTextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.horoscope;
      MaterialCardView horoscope = ViewBindings.findChildViewById(rootView, id);
      if (horoscope == null) {
        break missingId;
      }

      // Read as a LinearLayoutCompat, unlike the ConstraintLayout used for the other _back ids;
      // the view with this id must keep that class or the assignment throws.
      id = R.id.horoscope_back;
      LinearLayoutCompat horoscopeBack = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeBack == null) {
        break missingId;
      }

      id = R.id.horoscope_content;
      AppCompatTextView horoscopeContent = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeContent == null) {
        break missingId;
      }

      id = R.id.horoscope_image;
      AppCompatImageView horoscopeImage = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeImage == null) {
        break missingId;
      }

      id = R.id.horoscope_text;
      AppCompatTextView horoscopeText = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeText == null) {
        break missingId;
      }

      id = R.id.horoscope_title;
      AppCompatTextView horoscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.mnxz;
      MaterialCardView mnxz = ViewBindings.findChildViewById(rootView, id);
      if (mnxz == null) {
        break missingId;
      }

      id = R.id.mnxz_back;
      ConstraintLayout mnxzBack = ViewBindings.findChildViewById(rootView, id);
      if (mnxzBack == null) {
        break missingId;
      }

      id = R.id.mnxz_subtitle;
      AppCompatTextView mnxzSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mnxzSubtitle == null) {
        break missingId;
      }

      id = R.id.mnxz_title;
      AppCompatTextView mnxzTitle = ViewBindings.findChildViewById(rootView, id);
      if (mnxzTitle == null) {
        break missingId;
      }

      id = R.id.music;
      MaterialCardView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.music_back;
      ConstraintLayout musicBack = ViewBindings.findChildViewById(rootView, id);
      if (musicBack == null) {
        break missingId;
      }

      id = R.id.music_subtitle;
      AppCompatTextView musicSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (musicSubtitle == null) {
        break missingId;
      }

      id = R.id.music_title;
      AppCompatTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // Lookups run in field-name order, which places these unprefixed ids after music_title. That
      // order decides which id the error reports when several views are missing.
      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Declared as MaterialToolbar, so a plain Toolbar with this id would fail the cast rather
      // than the null check.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tools;
      MaterialCardView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.tools_back;
      ConstraintLayout toolsBack = ViewBindings.findChildViewById(rootView, id);
      if (toolsBack == null) {
        break missingId;
      }

      id = R.id.tools_subtitle;
      AppCompatTextView toolsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsSubtitle == null) {
        break missingId;
      }

      id = R.id.tools_title;
      AppCompatTextView toolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsTitle == null) {
        break missingId;
      }

      id = R.id.video;
      MaterialCardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_back;
      ConstraintLayout videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.video_subtitle;
      AppCompatTextView videoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.video_title;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.wall;
      MaterialCardView wall = ViewBindings.findChildViewById(rootView, id);
      if (wall == null) {
        break missingId;
      }

      id = R.id.wall_back;
      ConstraintLayout wallBack = ViewBindings.findChildViewById(rootView, id);
      if (wallBack == null) {
        break missingId;
      }

      id = R.id.wall_subtitle;
      AppCompatTextView wallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wallSubtitle == null) {
        break missingId;
      }

      id = R.id.wall_title;
      AppCompatTextView wallTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallTitle == null) {
        break missingId;
      }

      id = R.id.wykj;
      MaterialCardView wykj = ViewBindings.findChildViewById(rootView, id);
      if (wykj == null) {
        break missingId;
      }

      id = R.id.wykj_back;
      ConstraintLayout wykjBack = ViewBindings.findChildViewById(rootView, id);
      if (wykjBack == null) {
        break missingId;
      }

      id = R.id.wykj_subtitle;
      AppCompatTextView wykjSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wykjSubtitle == null) {
        break missingId;
      }

      id = R.id.wykj_title;
      AppCompatTextView wykjTitle = ViewBindings.findChildViewById(rootView, id);
      if (wykjTitle == null) {
        break missingId;
      }

      id = R.id.wyyp;
      MaterialCardView wyyp = ViewBindings.findChildViewById(rootView, id);
      if (wyyp == null) {
        break missingId;
      }

      id = R.id.wyyp_back;
      ConstraintLayout wyypBack = ViewBindings.findChildViewById(rootView, id);
      if (wyypBack == null) {
        break missingId;
      }

      id = R.id.wyyp_subtitle;
      AppCompatTextView wyypSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wyypSubtitle == null) {
        break missingId;
      }

      id = R.id.wyyp_title;
      AppCompatTextView wyypTitle = ViewBindings.findChildViewById(rootView, id);
      if (wyypTitle == null) {
        break missingId;
      }

      id = R.id.ysdq;
      MaterialCardView ysdq = ViewBindings.findChildViewById(rootView, id);
      if (ysdq == null) {
        break missingId;
      }

      id = R.id.ysdq_back;
      ConstraintLayout ysdqBack = ViewBindings.findChildViewById(rootView, id);
      if (ysdqBack == null) {
        break missingId;
      }

      id = R.id.ysdq_subtitle;
      AppCompatTextView ysdqSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ysdqSubtitle == null) {
        break missingId;
      }

      id = R.id.ysdq_title;
      AppCompatTextView ysdqTitle = ViewBindings.findChildViewById(rootView, id);
      if (ysdqTitle == null) {
        break missingId;
      }

      id = R.id.zyj;
      MaterialCardView zyj = ViewBindings.findChildViewById(rootView, id);
      if (zyj == null) {
        break missingId;
      }

      id = R.id.zyj_back;
      ConstraintLayout zyjBack = ViewBindings.findChildViewById(rootView, id);
      if (zyjBack == null) {
        break missingId;
      }

      id = R.id.zyj_subtitle;
      AppCompatTextView zyjSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (zyjSubtitle == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every id resolved, so the constructor below receives
      // no null argument.
      id = R.id.zyj_title;
      AppCompatTextView zyjTitle = ViewBindings.findChildViewById(rootView, id);
      if (zyjTitle == null) {
        break missingId;
      }

      // The root is cast without an instanceof test. A root of any other class throws
      // ClassCastException here after all lookups succeeded, not the missing-view exception below.
      return new FragmentHomeToolsBinding((CoordinatorLayout) rootView, appbar, game, gameBack,
          gameBottom, gameSubtitle, gameTitle, head, headBack, headSubtitle, headTitle, horoscope,
          horoscopeBack, horoscopeContent, horoscopeImage, horoscopeText, horoscopeTitle, icon,
          iconCard, linear, mnxz, mnxzBack, mnxzSubtitle, mnxzTitle, music, musicBack,
          musicSubtitle, musicTitle, subtitle, title, toolbar, tools, toolsBack, toolsSubtitle,
          toolsTitle, video, videoBack, videoSubtitle, videoTitle, wall, wallBack, wallSubtitle,
          wallTitle, wykj, wykjBack, wykjSubtitle, wykjTitle, wyyp, wyypBack, wyypSubtitle,
          wyypTitle, ysdq, ysdqBack, ysdqSubtitle, ysdqTitle, zyj, zyjBack, zyjSubtitle, zyjTitle);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns it into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers of bind or either
    // inflate overload get no compile-time signal and must catch it or RuntimeException if they
    // want to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

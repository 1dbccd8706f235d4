/*
 * Declares the typed handle for the activity_cloudgame_detail layout. It holds final references to
 * its views, from the app bar, collapsing toolbar and toolbar title texts through the scrolling
 * content, tab area and bottom layout, and two bindable variables, a CloudGameDetailVM and a
 * ColorDrawable. The constructor only stores the references it is handed. The setters are
 * abstract, so storing the variables and scheduling rebinds is left to a subclass, while the
 * getters just return the fields. Every static factory resolves to inflateInternal or the
 * inherited bind with this layout id, and fills in the default component when none is given.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityCloudgameDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView appDetailToolbarSubtitle;

  @NonNull
  public final MediumBoldTextView appDetailToolbarTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageButton publishButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutParent;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is the only field that holds a nested binding rather than a view; its own fields reach
   * the views of the included tab and view-pager part.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tabViewPager;

  @NonNull
  public final TextView controlView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView mouseView;

  @NonNull
  public final TextView padView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout opTypeLayout;

  /**
   * Declared with its concrete type, so callers can use its own members without a cast.
   */
  @NonNull
  public final InterceptNestedScrollView contentScrollView;

  @NonNull
  public final TextView startView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View moreView;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView gameNameText;

  @NonNull
  public final TextView gameSummaryText;

  /**
   * getCloudGameDetailVM returns whatever was last stored here. Changes should go through
   * setCloudGameDetailVM, which a direct assignment bypasses.
   */
  @Bindable
  public CloudGameDetailVM cloudGameDetailVM;

  /**
   * Nullable like the view model; getColorDrawable returns it unchanged.
   */
  @Bindable
  public ColorDrawable colorDrawable;

  public ActivityCloudgameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appDetailToolbarSubtitle,
      MediumBoldTextView appDetailToolbarTitle, AppBarLayout appBarLayout,
      ConstraintLayout bottomLayout, CollapsingToolbarLayout collapsingToolbar,
      AppCompatImageButton publishButton, ConstraintLayout contentLayout,
      ConstraintLayout tabLayout, ConstraintLayout tabLayoutParent, FrameLayout contentFrame,
      PartTablayoutViewpagerBinding tabViewPager, TextView controlView, ImageView moreIcon,
      TextView mouseView, TextView padView, LinearLayout infoLayout, LinearLayout opTypeLayout,
      InterceptNestedScrollView contentScrollView, TextView startView, View bottomView,
      View moreView, ShapeableImageView logoImage, CoordinatorLayout coordinatorLayout,
      Toolbar toolbar, MediumBoldTextView gameNameText, TextView gameSummaryText) {
    // _localFieldCount is passed to ViewDataBinding for the observed local fields that a subclass
    // numbers in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored exactly as passed, in parameter order, and the fields are final, so
    // they cannot change after this point.
    this.appDetailToolbarSubtitle = appDetailToolbarSubtitle;
    this.appDetailToolbarTitle = appDetailToolbarTitle;
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.publishButton = publishButton;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutParent = tabLayoutParent;
    this.contentFrame = contentFrame;
    this.tabViewPager = tabViewPager;
    this.controlView = controlView;
    this.moreIcon = moreIcon;
    this.mouseView = mouseView;
    this.padView = padView;
    this.infoLayout = infoLayout;
    this.opTypeLayout = opTypeLayout;
    this.contentScrollView = contentScrollView;
    this.startView = startView;
    this.bottomView = bottomView;
    this.moreView = moreView;
    this.logoImage = logoImage;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.gameNameText = gameNameText;
    this.gameSummaryText = gameSummaryText;
  }

  /**
   * Left to the subclass, which decides how a new model is recorded and rebound; null is accepted.
   */
  public abstract void setCloudGameDetailVM(@Nullable CloudGameDetailVM cloudGameDetailVM);

  @Nullable
  public CloudGameDetailVM getCloudGameDetailVM() {
    return this.cloudGameDetailVM;
  }

  /**
   * Accepts null as declared; the subclass decides when the new drawable is applied.
   */
  public abstract void setColorDrawable(@Nullable ColorDrawable drawable);

  @Nullable
  public ColorDrawable getColorDrawable() {
    return this.colorDrawable;
  }

  @NonNull
  public static ActivityCloudgameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloudgameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudgameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only lends layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ActivityCloudgameDetailBinding>inflateInternal(inflater, R.layout.activity_cloudgame_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCloudgameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root stands alone until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityCloudgameDetailBinding>inflateInternal(inflater, R.layout.activity_cloudgame_detail, null, false, component);
  }

  public static ActivityCloudgameDetailBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudgameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_cloudgame_detail layout.
    return (ActivityCloudgameDetailBinding)bind(component, view, R.layout.activity_cloudgame_detail);
  }
}

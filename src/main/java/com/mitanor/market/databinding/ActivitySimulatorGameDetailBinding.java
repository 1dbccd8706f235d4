/*
 * Abstract data binding for the simulator game detail screen: it holds final references to the
 * views found in the inflated layout and one bindable view model field. The concrete subclass
 * fills these through the constructor and supplies setViewModel. The static factories either
 * inflate the layout resource or bind to an existing view. The short overloads pass
 * DataBindingUtil's default component to the deprecated component-taking variants, which call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameDetailVM;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class ActivitySimulatorGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton publishButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton gameButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final ImageView moreImage;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a view;
   * its views are reached through its own fields.
   */
  @NonNull
  public final LayoutAppDetailSkeletonBinding skeleton;

  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final View skeletonTab1;

  @NonNull
  public final View skeletonTab2;

  @NonNull
  public final View skeletonTab3;

  @NonNull
  public final View skeletonTab4;

  @NonNull
  public final LinearLayout skeletonTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView addDesktopText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Null until setViewModel is called; the getter returns it as stored.
   */
  @Bindable
  public SimulatorGameDetailVM mVm;

  /**
   * Arguments must arrive in exactly this order, because many share a type, such as the four View
   * and three ImageView parameters. A swapped cast in the subclass would still compile but wire
   * the wrong view. _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  public ActivitySimulatorGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton idAibPublish, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      ImageView idIvBack, ImageView idIvCollect, ImageView idIvMore,
      LayoutAppDetailSkeletonBinding idLayoutSkeleton, ScrollIndicatorView idSivTitle, View idSkTab1,
      View idSkTab2, View idSkTab3, View idSkTab4, LinearLayout idSkeletonTabs, Toolbar idToolbar,
      TextView idTvAddDesktop, View idVBottom, ViewPager idVpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishButton = idAibPublish;
    this.rootLayout = idClRoot;
    this.gameButton = idDpbGame;
    this.backImage = idIvBack;
    this.collectImage = idIvCollect;
    this.moreImage = idIvMore;
    this.skeleton = idLayoutSkeleton;
    this.titleIndicator = idSivTitle;
    this.skeletonTab1 = idSkTab1;
    this.skeletonTab2 = idSkTab2;
    this.skeletonTab3 = idSkTab3;
    this.skeletonTab4 = idSkTab4;
    this.skeletonTabs = idSkeletonTabs;
    this.toolbar = idToolbar;
    this.addDesktopText = idTvAddDesktop;
    this.bottomView = idVBottom;
    this.contentPager = idVpContent;
  }

  /**
   * Implemented by the generated subclass, which only assigns mVm.
   */
  public abstract void setViewModel(@Nullable SimulatorGameDetailVM viewModel);

  @Nullable
  public SimulatorGameDetailVM getViewModel() {
    return mVm;
  }

  /**
   * The view must be the root of an inflated activity_simulator_game_detail layout for the cast
   * result to describe it; componentContainer may be null.
   */
  @Deprecated
  public static ActivitySimulatorGameDetailBinding bindWithComponent(@NonNull View view,
        @Nullable Object componentContainer) {
    return (ActivitySimulatorGameDetailBinding)bind(componentContainer, view, R.layout.activity_simulator_game_detail);
  }

  public static ActivitySimulatorGameDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * window or view itself.
   */
  @NonNull
  public static ActivitySimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentContainer) {
    // With a null root, LayoutInflater ignores the layout params declared on the XML root element.
    return (ActivitySimulatorGameDetailBinding)inflateInternal(inflater, R.layout.activity_simulator_game_detail, null, false, componentContainer);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameDetailBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object componentContainer) {
    return (ActivitySimulatorGameDetailBinding)inflateInternal(inflater, R.layout.activity_simulator_game_detail, root, attachToRoot, componentContainer);
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root as well as
   * returned.
   */
  @NonNull
  public static ActivitySimulatorGameDetailBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}

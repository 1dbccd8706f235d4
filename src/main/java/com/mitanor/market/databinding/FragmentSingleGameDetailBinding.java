/*
 * Declares the view fields and bindable variables for the single-game detail layout, together with
 * the static factories that inflate or bind it. The constructor receives every view already
 * resolved and stores each one in a final field; the two included layouts arrive as their own
 * binding objects. Callers obtain an instance through inflate or bind, then supply data through
 * setDrawable and setAppDetailVM, which subclasses implement. The getters return the stored
 * mDrawable and mAppDetailVM fields.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentSingleGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView appDetailToolbarSubtitle;

  @NonNull
  public final MediumBoldTextView boldTitleText;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final JzvdStdVolume idJzVideo;

  @NonNull
  public final ConstraintLayout id;

  @NonNull
  public final AppCompatImageButton idAibPublish;

  @NonNull
  public final ConstraintLayout idClHeader;

  @NonNull
  public final ConstraintLayout idClTlParent;

  @NonNull
  public final DownloadProgressButton idDownload;

  @NonNull
  public final FrameLayout idFlContainer;

  @NonNull
  public final ImageView idIvEventMore;

  @NonNull
  public final HorizontalScrollView idSpvBottom;

  /**
   * This holds the binding of an included layout rather than a view; that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding idTablayoutViewpager;

  @NonNull
  public final ImageView idIvEvent;

  @NonNull
  public final InterceptNestedScrollView nestedScrollView;

  /**
   * This is also an included layout's binding, so its views and variables are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutSingleGameDetailTopBinding idClTop;

  @NonNull
  public final TextView idTvShare;

  @NonNull
  public final TextView idTvFocus;

  @NonNull
  public final TextView idTvRecommend;

  @NonNull
  public final TextView idTvRestartDownload;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final View idVBottom;

  @NonNull
  public final View idVMore;

  @NonNull
  public final ShapeableImageView idGameIcon;

  @NonNull
  public final ImageView idIvLogo;

  @NonNull
  public final CoordinatorLayout layoutView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView txtGameDesc;

  @NonNull
  public final TextView txtGameTips;

  @NonNull
  public final TextView txtGameTitle;

  @NonNull
  public final MediumBoldTextView txtPlaceholder;

  /**
   * Bindable fields are assigned by the subclass implementations of the setters; the getters below
   * only read them.
   */
  @Bindable
  public ColorDrawable mDrawable;

  @Bindable
  public AppDetailVM mAppDetailVM;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass may register; the
   * view parameters are stored exactly as passed, with no null checks.
   */
  public FragmentSingleGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appDetailToolbarSubtitle, MediumBoldTextView boldTitleText, AppBarLayout appbar,
      ConstraintLayout contentLayout, CollapsingToolbarLayout ctl, DownloadProgressButton downloadButton,
      JzvdStdVolume idJzVideo, ConstraintLayout id, AppCompatImageButton idAibPublish,
      ConstraintLayout idClHeader, ConstraintLayout idClTlParent, DownloadProgressButton idDownload,
      FrameLayout idFlContainer, ImageView idIvEventMore, HorizontalScrollView idSpvBottom,
      PartTablayoutViewpagerBinding idTablayoutViewpager, ImageView idIvEvent,
      InterceptNestedScrollView nestedScrollView, LayoutSingleGameDetailTopBinding idClTop, TextView idTvShare,
      TextView idTvFocus, TextView idTvRecommend, TextView idTvRestartDownload, TextView txtShare, View idVBottom,
      View idVMore, ShapeableImageView idGameIcon, ImageView idIvLogo, CoordinatorLayout layoutView, Toolbar toolbar,
      MediumBoldTextView txtGameDesc, TextView txtGameTips, TextView txtGameTitle,
      MediumBoldTextView txtPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailToolbarSubtitle = appDetailToolbarSubtitle;
    this.boldTitleText = boldTitleText;
    this.appbar = appbar;
    this.contentLayout = contentLayout;
    this.ctl = ctl;
    this.downloadButton = downloadButton;
    this.idJzVideo = idJzVideo;
    this.id = id;
    this.idAibPublish = idAibPublish;
    this.idClHeader = idClHeader;
    this.idClTlParent = idClTlParent;
    this.idDownload = idDownload;
    this.idFlContainer = idFlContainer;
    this.idIvEventMore = idIvEventMore;
    this.idSpvBottom = idSpvBottom;
    this.idTablayoutViewpager = idTablayoutViewpager;
    this.idIvEvent = idIvEvent;
    this.nestedScrollView = nestedScrollView;
    this.idClTop = idClTop;
    this.idTvShare = idTvShare;
    this.idTvFocus = idTvFocus;
    this.idTvRecommend = idTvRecommend;
    this.idTvRestartDownload = idTvRestartDownload;
    this.txtShare = txtShare;
    this.idVBottom = idVBottom;
    this.idVMore = idVMore;
    this.idGameIcon = idGameIcon;
    this.idIvLogo = idIvLogo;
    this.layoutView = layoutView;
    this.toolbar = toolbar;
    this.txtGameDesc = txtGameDesc;
    this.txtGameTips = txtGameTips;
    this.txtGameTitle = txtGameTitle;
    this.txtPlaceholder = txtPlaceholder;
  }

  /**
   * Implemented by the subclass, which decides whether setting the drawable schedules a rebind.
   */
  public abstract void setDrawable(@Nullable ColorDrawable Drawable);

  @Nullable
  public ColorDrawable getDrawable() {
    return mDrawable;
  }

  public abstract void setAppDetailVM(@Nullable AppDetailVM AppDetailVM);

  @Nullable
  public AppDetailVM getAppDetailVM() {
    return mAppDetailVM;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentSingleGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component; inflateInternal inflates fragment_single_game_detail
   * and the result is cast to this class.
   */
  @Deprecated
  @NonNull
  public static FragmentSingleGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSingleGameDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_game_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the inflater applies no parent layout parameters to the root
   * view.
   */
  @NonNull
  public static FragmentSingleGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentSingleGameDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_game_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view must come from
   * fragment_single_game_detail.
   */
  public static FragmentSingleGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the given view before the
    // result is cast to this class.
    return (FragmentSingleGameDetailBinding)bind(component, view, R.layout.fragment_single_game_detail);
  }
}

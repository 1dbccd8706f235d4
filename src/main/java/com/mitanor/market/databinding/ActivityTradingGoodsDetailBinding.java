/*
 * Gives typed access to each view of activity_trading_goods_detail and holds one
 * TradingGoodsDetailVM reference. Views arrive through the constructor and stay fixed in final
 * fields, while the model is the one reference that changes: the abstract setViewModel writes it
 * and getViewModel returns it. Two fields hold nested binding objects for included layouts rather
 * than Views, so their inner views sit one level further down. Every static factory ends in
 * ViewDataBinding.bind or inflateInternal with this layout id, using DataBindingUtil's default
 * component when the caller passes none.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.activity.trading.TradingGoodsDetailVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Declared abstract, so only a concrete subclass is ever returned. The casts in bind and inflate
 * rely on this layout id resolving to that subclass.
 */
public abstract class ActivityTradingGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView attentionButton;

  @NonNull
  public final TextView auditHintText;

  @NonNull
  public final TextView buyNowButton;

  @NonNull
  public final TextView childNameText;

  @NonNull
  public final LinearLayout childNameLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView describeText;

  /**
   * A DownloadProgressButton, not a plain view. This class only stores the reference, and whatever
   * state or progress it shows is set by the code holding the binding.
   */
  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final ShapeableImageView gameIconImage;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final LinearLayout gameScoreLayout;

  /**
   * MediumBoldTextView comes from the com.luck.picture.lib package, so changing this field's type
   * means changing the constructor parameter of the same name as well.
   */
  @NonNull
  public final MediumBoldTextView gameScoreText;

  @NonNull
  public final TextView gameSummaryText;

  @NonNull
  public final TextView gameSizeText;

  @NonNull
  public final TextView gameTitleText;

  @NonNull
  public final TextView gameZoneText;

  @NonNull
  public final LinearLayout gameZoneLayout;

  /**
   * goodsRecommendList and messageRecycler are separate lists, and each needs its own adapter and
   * layout manager. Neither is configured in this class.
   */
  @NonNull
  public final RecyclerView goodsRecommendList;

  @NonNull
  public final TextView hintText;

  /**
   * This field is not a View but the binding object for an included layout. Reach that layout's
   * views through this object's own fields.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarInclude;

  @NonNull
  public final ImageView gameModImage;

  /**
   * picView follows the same pattern as toolbarInclude: it is a PartRemarkListImgsBinding, so code
   * that needs a View must go through this object instead of using the field as one.
   */
  @NonNull
  public final PartRemarkListImgsBinding picView;

  @NonNull
  public final TextView messageButton;

  @NonNull
  public final View messageDivider;

  @NonNull
  public final RecyclerView messageRecycler;

  @NonNull
  public final MediumBoldTextView moreBuyGameText;

  @NonNull
  public final LinearLayout moreBuyGameLayout;

  @NonNull
  public final MediumBoldTextView moreMessageText;

  @NonNull
  public final RelativeLayout moreMessageLayout;

  @NonNull
  public final TextView noMessageHintText;

  @NonNull
  public final LinearLayout noMessageLayout;

  @NonNull
  public final ImageView recommendGameMoreImage;

  @NonNull
  public final MediumBoldTextView sellAmountText;

  @NonNull
  public final TextView sellTimeText;

  @NonNull
  public final LinearLayout sellTimeLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public TradingGoodsDetailVM mViewModel;

  /**
   * Parameters appear in the same order as the field declarations, and each is copied into the
   * field of the same name. Many share a type such as TextView, so swapping two arguments would
   * still compile but point the fields at the wrong views.
   */
  public ActivityTradingGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attentionText, TextView attentionButton, TextView auditHintText,
      TextView buyNowButton, TextView childNameText, LinearLayout childNameLayout,
      RelativeLayout contentLayout, TextView describeText, DownloadProgressButton downloadButton,
      ShapeableImageView gameIconImage, RelativeLayout gameLayout, TextView gameNameText,
      LinearLayout gameScoreLayout, MediumBoldTextView gameScoreText, TextView gameSummaryText,
      TextView gameSizeText, TextView gameTitleText, TextView gameZoneText,
      LinearLayout gameZoneLayout, RecyclerView goodsRecommendList, TextView hintText,
      IncludeAppToolbarCommonBinding toolbarInclude, ImageView gameModImage,
      PartRemarkListImgsBinding picView, TextView messageButton, View messageDivider,
      RecyclerView messageRecycler, MediumBoldTextView moreBuyGameText,
      LinearLayout moreBuyGameLayout, MediumBoldTextView moreMessageText,
      RelativeLayout moreMessageLayout, TextView noMessageHintText, LinearLayout noMessageLayout,
      ImageView recommendGameMoreImage, MediumBoldTextView sellAmountText, TextView sellTimeText,
      LinearLayout sellTimeLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionText = attentionText;
    this.attentionButton = attentionButton;
    this.auditHintText = auditHintText;
    this.buyNowButton = buyNowButton;
    this.childNameText = childNameText;
    this.childNameLayout = childNameLayout;
    this.contentLayout = contentLayout;
    this.describeText = describeText;
    this.downloadButton = downloadButton;
    this.gameIconImage = gameIconImage;
    this.gameLayout = gameLayout;
    this.gameNameText = gameNameText;
    this.gameScoreLayout = gameScoreLayout;
    this.gameScoreText = gameScoreText;
    this.gameSummaryText = gameSummaryText;
    this.gameSizeText = gameSizeText;
    this.gameTitleText = gameTitleText;
    this.gameZoneText = gameZoneText;
    this.gameZoneLayout = gameZoneLayout;
    this.goodsRecommendList = goodsRecommendList;
    this.hintText = hintText;
    this.toolbarInclude = toolbarInclude;
    this.gameModImage = gameModImage;
    this.picView = picView;
    this.messageButton = messageButton;
    this.messageDivider = messageDivider;
    this.messageRecycler = messageRecycler;
    this.moreBuyGameText = moreBuyGameText;
    this.moreBuyGameLayout = moreBuyGameLayout;
    this.moreMessageText = moreMessageText;
    this.moreMessageLayout = moreMessageLayout;
    this.noMessageHintText = noMessageHintText;
    this.noMessageLayout = noMessageLayout;
    this.recommendGameMoreImage = recommendGameMoreImage;
    this.sellAmountText = sellAmountText;
    this.sellTimeText = sellTimeText;
    this.sellTimeLayout = sellTimeLayout;
    this.titleText = titleText;
  }

  /**
   * Left abstract here. Refreshing the bound views when the model changes is the concrete
   * binding's job, and null is accepted.
   */
  public abstract void setViewModel(@Nullable TradingGoodsDetailVM viewModel);

  /**
   * Returns the stored reference as it is, with no fallback, so callers must handle null before
   * the model is set.
   */
  @Nullable
  public TradingGoodsDetailVM getViewModel() {
    return mViewModel;
  }

  /**
   * Deprecated overload with an explicit component. The cast assumes the view's hierarchy was
   * inflated from activity_trading_goods_detail.
   */
  @Deprecated
  public static ActivityTradingGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTradingGoodsDetailBinding)bind(component, view, R.layout.activity_trading_goods_detail);
  }

  /**
   * Binds an already inflated view using whatever default component DataBindingUtil currently
   * holds, which may be null.
   */
  public static ActivityTradingGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a detached hierarchy with no parent, suitable for setContentView with the binding's
   * root.
   */
  @NonNull
  public static ActivityTradingGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the root element's layout_* attributes take
   * effect only once the view is added to a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityTradingGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTradingGoodsDetailBinding)inflateInternal(inflater, R.layout.activity_trading_goods_detail, null, false, component);
  }

  /**
   * If attachToRoot is true the new views become children of root, and the returned binding covers
   * those added views rather than root.
   */
  @Deprecated
  @NonNull
  public static ActivityTradingGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTradingGoodsDetailBinding)ViewDataBinding.<ActivityTradingGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_trading_goods_detail, root, attachToRoot, component);
  }

  /**
   * Non-deprecated path for inflating against a parent. It fills in the default component and
   * delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityTradingGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

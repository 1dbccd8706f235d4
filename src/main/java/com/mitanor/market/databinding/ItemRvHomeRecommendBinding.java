/*
 * Binds the item_rv_home_recommend layout, which has an app section (appContent) and a user
 * section (userContent) alongside rating, icon, text and spacer views and the nested game-label
 * binding. The bindable variables are an Integer position and an ItemRecommend. Their setters are
 * abstract, so the concrete subclass decides how a recommendation is spread across the views. The
 * static factories inflate or bind R.layout.item_rv_home_recommend and cast the result, and the
 * non-deprecated ones pass DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommend;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar scoreBar;

  /**
   * A ConstraintLayout Barrier draws nothing. It only sits at the outer edge of the views it
   * references so that other views can be constrained to it, and it is exposed here as a plain
   * reference.
   */
  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final ConstraintLayout appContent;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout userContent;

  /**
   * Nested binding of the included label layout, reached as a whole rather than through separate
   * view fields.
   */
  @NonNull
  public final LayoutGameLabelBinding gameLabel;

  @NonNull
  public final ImageView gameModIcon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final Space middleSpace;

  @NonNull
  public final Space titleEndSpace;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView gameCommentNum;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView remarkContent;

  @NonNull
  public final TextView userName;

  @Bindable
  public Integer mPosition;

  /**
   * Set through setRecommend. getRecommend returns null until a value is stored.
   */
  @Bindable
  public ItemRecommend mRecommend;

  /**
   * Eighteen views arrive in declaration order and are stored by position. image and gameIcon are
   * both ShapeableImageView and seven slots are TextView, so an ordering slip among them compiles
   * and silently cross-wires the fields.
   */
  public ItemRvHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar idAcrbScore, Barrier idBarrierScore, ConstraintLayout idClAppContent,
      ConstraintLayout idClRoot, ConstraintLayout idClUserContent,
      LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvGameMod,
      ShapeableImageView idIvImg, Space idSMid, Space idSTitleEnd, ShapeableImageView idSivGameIcon,
      TextView idTvFollow, TextView idTvGameCommentNum, TextView idTvGameName,
      TextView idTvGameScore, TextView idTvGameTitle, TextView idTvRemarkContent,
      TextView idTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreBar = idAcrbScore;
    this.scoreBarrier = idBarrierScore;
    this.appContent = idClAppContent;
    this.root = idClRoot;
    this.userContent = idClUserContent;
    this.gameLabel = idIncludeGameLabel;
    this.gameModIcon = idIvGameMod;
    this.image = idIvImg;
    this.middleSpace = idSMid;
    this.titleEndSpace = idSTitleEnd;
    this.gameIcon = idSivGameIcon;
    this.followText = idTvFollow;
    this.gameCommentNum = idTvGameCommentNum;
    this.gameName = idTvGameName;
    this.gameScore = idTvGameScore;
    this.gameTitle = idTvGameTitle;
    this.remarkContent = idTvRemarkContent;
    this.userName = idTvUserName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setRecommend(@Nullable ItemRecommend recommend);

  @Nullable
  public ItemRecommend getRecommend() {
    return mRecommend;
  }

  @Deprecated
  public static ItemRvHomeRecommendBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from item_rv_home_recommend. The cast depends on that
    // layout id mapping to this type.
    return (ItemRvHomeRecommendBinding)bind(component, view, R.layout.item_rv_home_recommend);
  }

  public static ItemRvHomeRecommendBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeRecommendBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // When root is given, it supplies layout parameters, and attachToParent decides whether the
    // row is also added to it right away.
    return (ItemRvHomeRecommendBinding)inflateInternal(inflater, R.layout.item_rv_home_recommend, root, attachToParent, component);
  }

  @NonNull
  public static ItemRvHomeRecommendBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateWithRootAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeRecommendBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like inflateWithRootAndComponent with a null root and false.
    return (ItemRvHomeRecommendBinding)inflateInternal(inflater, R.layout.item_rv_home_recommend, null, false, component);
  }

  @NonNull
  public static ItemRvHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent has
    // been called.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}

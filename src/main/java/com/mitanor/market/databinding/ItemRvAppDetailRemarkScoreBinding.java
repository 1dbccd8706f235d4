/*
 * Declares the score-summary layout's views and its two bindable variables, score item and
 * position, and offers factory methods that inflate or bind that layout. Each factory resolves the
 * layout id and the binding component, then leaves it to ViewDataBinding to create the concrete
 * subclass. That subclass implements the two setters and decides how changes trigger a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkScore;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvAppDetailRemarkScoreBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final LinearLayout starFiveLayout;

  @NonNull
  public final LinearLayout starFourLayout;

  @NonNull
  public final LinearLayout starOneLayout;

  @NonNull
  public final LinearLayout starThreeLayout;

  @NonNull
  public final LinearLayout starTwoLayout;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final MediumBoldTextView tvScore;

  @NonNull
  public final MediumBoldTextView tvScoreDesc;

  /**
   * Written by the subclass setter and read back through getScoreItem.
   */
  @Bindable
  public ItemRvAppDetailRemarkScore mScoreItem;

  @Bindable
  public Integer mItemPosition;

  /**
   * The subclass passes views in binding-slot order; _localFieldCount is the number of observed
   * fields it tracks.
   */
  public ItemRvAppDetailRemarkScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRatingBar idAcrbScore, ConstraintLayout idCl,
      ConstraintLayout idClScore, LinearLayout idLlStarFive, LinearLayout idLlStarFour,
      LinearLayout idLlStarOne, LinearLayout idLlStarThree, LinearLayout idLlStarTwo, Space idSBottom,
      Space idSTop, MediumBoldTextView idTvScore, MediumBoldTextView idTvScoreDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = idAcrbScore;
    this.containerLayout = idCl;
    this.scoreLayout = idClScore;
    this.starFiveLayout = idLlStarFive;
    this.starFourLayout = idLlStarFour;
    this.starOneLayout = idLlStarOne;
    this.starThreeLayout = idLlStarThree;
    this.starTwoLayout = idLlStarTwo;
    this.spaceBottom = idSBottom;
    this.spaceTop = idSTop;
    this.tvScore = idTvScore;
    this.tvScoreDesc = idTvScoreDesc;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setScoreItem(@Nullable ItemRvAppDetailRemarkScore scoreItem);

  @Nullable
  public ItemRvAppDetailRemarkScore getScoreItem() {
    return mScoreItem;
  }

  /**
   * The implementation only stores the value and does not request a rebind.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static ItemRvAppDetailRemarkScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the score layout; with attachToRoot false, root only supplies the layout parameters
   * and the view is not added to it.
   */
  @Deprecated
  @NonNull
  public static ItemRvAppDetailRemarkScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemRvAppDetailRemarkScoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_remark_score, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent, the layout parameters of the layout's root element are not resolved against a
   * container.
   */
  @NonNull
  public static ItemRvAppDetailRemarkScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailRemarkScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemRvAppDetailRemarkScoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_remark_score, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from the score layout, using the default component.
   */
  public static ItemRvAppDetailRemarkScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppDetailRemarkScoreBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks the binding up or creates it for this view, checked against the score layout id.
    return (ItemRvAppDetailRemarkScoreBinding)bind(bindingComponent, view, R.layout.item_rv_app_detail_remark_score);
  }
}

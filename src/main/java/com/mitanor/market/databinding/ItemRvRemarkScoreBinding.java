/*
 * Declares the binding for a score item layout. It exposes twelve views: a rating bar, two
 * ConstraintLayouts, five LinearLayouts for the one-to-five star rows, two Spaces and two
 * MediumBoldTextViews. It also exposes bindable score and position values that a subclass fills in
 * through abstract setters. The constructor takes those views in a fixed parameter order and
 * assigns each one to a final field. The static factories inflate the score layout, with or
 * without a parent, or bind a view that is already inflated, and each goes through ViewDataBinding
 * with the default component.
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
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkScore;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvRemarkScoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar scoreBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout scoreContainer;

  /**
   * Each star row is a separate field, so code can reach a single row directly without searching
   * the view tree.
   */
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

  /**
   * The two Spaces are exposed even though they take no data, so code can adjust their size or
   * visibility.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final MediumBoldTextView scoreText;

  @NonNull
  public final MediumBoldTextView scoreDescText;

  // variables
  @Bindable
  public ItemRvRemarkScore mScore;

  @Bindable
  public Integer mPosition;

  public ItemRvRemarkScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar idAcrbScore, ConstraintLayout idCl, ConstraintLayout idClScore,
      LinearLayout idLlStarFive, LinearLayout idLlStarFour, LinearLayout idLlStarOne,
      LinearLayout idLlStarThree, LinearLayout idLlStarTwo, Space idSBottom, Space idSTop,
      MediumBoldTextView idTvScore, MediumBoldTextView idTvScoreDesc) {
    // The local field count comes from the subclass and sets how many observable fields the base
    // class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is assigned to the field in the same position, so any caller has to pass the
    // views in exactly this order.
    this.scoreBar = idAcrbScore;
    this.container = idCl;
    this.scoreContainer = idClScore;
    this.starFiveLayout = idLlStarFive;
    this.starFourLayout = idLlStarFour;
    this.starOneLayout = idLlStarOne;
    this.starThreeLayout = idLlStarThree;
    this.starTwoLayout = idLlStarTwo;
    this.bottomSpace = idSBottom;
    this.topSpace = idSTop;
    this.scoreText = idTvScore;
    this.scoreDescText = idTvScoreDesc;
  }

  @NonNull
  public static ItemRvRemarkScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through inflateView with the default component; when attachToRoot is false, root only
    // supplies layout params.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvRemarkScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and the default component.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvRemarkScoreBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvRemarkScoreBinding>inflateInternal(inflater, R.layout.item_rv_remark_score, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvRemarkScoreBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the returned root unattached, so the caller has to add
    // it to a parent.
    return ViewDataBinding.<ItemRvRemarkScoreBinding>inflateInternal(inflater, R.layout.item_rv_remark_score, null, false, component);
  }

  @NonNull
  public static ItemRvRemarkScoreBinding bind(@NonNull View view) {
    // Uses the default component; the view must have come from the score layout for the cast in
    // bindView to work.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvRemarkScoreBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind looks up or creates the binding for the score layout on this view, and the result is
    // cast to this type.
    return (ItemRvRemarkScoreBinding)bind(component, view, R.layout.item_rv_remark_score);
  }

  /**
   * Implemented by a subclass, which decides whether setting a score marks anything dirty.
   */
  public abstract void setScore(@Nullable ItemRvRemarkScore Score);

  @Nullable
  public ItemRvRemarkScore getScore() {
    return mScore;
  }

  /**
   * As with setScore, the subclass decides how a new position is stored and whether it triggers a
   * rebind.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}

/*
 * Declares the view references and the one bindable DetailScore variable of the part_detail_score
 * layout, plus static factories that inflate that layout or bind an existing view. The constructor
 * fills the fields once from views the implementation has already looked up. setScore is abstract
 * so the implementation can mark the score dirty and schedule the pass that writes it into the
 * rating bar, the texts and the star rows.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DetailScore;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract so callers depend on this type, while inflate and bind return the concrete class that
 * the data binding library creates for the layout.
 */
public abstract class PartDetailScoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout fiveStarLayout;

  @NonNull
  public final LinearLayout fourStarLayout;

  @NonNull
  public final LinearLayout oneStarLayout;

  @NonNull
  public final AppCompatRatingBar scoreRatingBar;

  @NonNull
  public final MediumBoldTextView scoreDescText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LinearLayout threeStarLayout;

  @NonNull
  public final LinearLayout twoStarLayout;

  @NonNull
  public final Space topSpace;

  /**
   * Holds the last value given to setScore and may be null; a null score makes the bound views
   * show zeros and empty text.
   */
  @Bindable
  public DetailScore mScore;

  /**
   * Parameter order differs from the field order, so a new view has to be added to both the
   * argument list and the assignments.
   */
  public PartDetailScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar idAcrbScore, ConstraintLayout idCl, LinearLayout idLlStarFive,
      LinearLayout idLlStarFour, LinearLayout idLlStarOne, LinearLayout idLlStarThree,
      LinearLayout idLlStarTwo, Space idSBottom, Space idSTop, TextView idTvScore,
      MediumBoldTextView idTvScoreDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreRatingBar = idAcrbScore;
    this.contentLayout = idCl;
    this.fiveStarLayout = idLlStarFive;
    this.fourStarLayout = idLlStarFour;
    this.oneStarLayout = idLlStarOne;
    this.threeStarLayout = idLlStarThree;
    this.twoStarLayout = idLlStarTwo;
    this.bottomSpace = idSBottom;
    this.topSpace = idSTop;
    this.scoreText = idTvScore;
    this.scoreDescText = idTvScoreDesc;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind, so the views change on
   * a later pass, not during this call.
   */
  public abstract void setScore(@Nullable DetailScore score);

  @Nullable
  public DetailScore getScore() {
    return mScore;
  }

  /**
   * With attachToRoot false the root only supplies layout params.
   */
  @NonNull
  public static PartDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartDetailScoreBinding>inflateInternal(inflater, R.layout.part_detail_score, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static PartDetailScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartDetailScoreBinding>inflateInternal(inflater, R.layout.part_detail_score, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one.
   */
  public static PartDetailScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartDetailScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartDetailScoreBinding)bind(component, view, R.layout.part_detail_score);
  }
}

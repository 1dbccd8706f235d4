/*
 * Pushes a DetailScore into the score layout. The numeric score becomes one-decimal text and a
 * half-scale rating, the name fills the description, and each star count drives a progress bar
 * whose maximum is the total count. setScore and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object lock, then reads
 * the score once and writes every view, so several setScore calls before one pass cost one update.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DetailScore;
import com.luck.picture.lib.widget.MediumBoldTextView;

import localCheatFragment.NumberFormatter;

public class PartDetailScoreBindingImpl extends PartDetailScoreBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives slots 9 to 15 to views that have ids but no bound values; slots 0 to 8 are the views
   * found by their binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idSTop, 9);
    sViewsWithIds.put(R.id.idSBottom, 10);
    sViewsWithIds.put(R.id.idLlStarFive, 11);
    sViewsWithIds.put(R.id.idLlStarFour, 12);
    sViewsWithIds.put(R.id.idLlStarThree, 13);
    sViewsWithIds.put(R.id.idLlStarTwo, 14);
    sViewsWithIds.put(R.id.idLlStarOne, 15);
  }

  /**
   * mboundView4 to mboundView8 show the five-star down to the one-star counts, in that order.
   */
  @NonNull
  public final ProgressBar mboundView4;

  @NonNull
  public final ProgressBar mboundView5;

  @NonNull
  public final ProgressBar mboundView6;

  @NonNull
  public final ProgressBar mboundView7;

  @NonNull
  public final ProgressBar mboundView8;

  public PartDetailScoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the total slot count: nine tagged views plus seven views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public PartDetailScoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing is observed, so onFieldChange has nothing to do.
    super(bindingComponent, root, 0
        , (AppCompatRatingBar) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (Space) bindings[10]
        , (Space) bindings[9]
        , (TextView) bindings[2]
        , (MediumBoldTextView) bindings[1]
        );
    // Clears the tags the views carried for slot lookup.
    this.scoreRatingBar.setTag(null);
    this.contentLayout.setTag(null);
    this.scoreText.setTag(null);
    this.scoreDescText.setTag(null);
    this.mboundView4 = (ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ProgressBar) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ProgressBar) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ProgressBar) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // Starts the first pass, so the views are written even if setScore is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 lies inside the 0x3 mask that executeBindings checks, so it rewrites every view
      // just as a score change does.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 56 is the variable id of score; any other id returns false so the caller knows the value was
    // not taken.
    if (56 == variableId) {
      setScore((DetailScore) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScore(@Nullable DetailScore DetailScore) {
    // The value is stored before the bit is set, so the pass the bit triggers reads the new score.
    this.mScore = DetailScore;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means a setScore arriving during this pass sets a fresh
    // bit and schedules another pass, so the change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float scoreScore = 0f;
    java.lang.String scoreFormatted = null;
    java.lang.String scoreName = null;
    int scoreFiveStar = 0;
    int scoreFourStar = 0;
    int scoreThreeStar = 0;
    int scoreTwoStar = 0;
    int scoreOneStar = 0;
    int scoreCountStar = 0;

    DetailScore score = mScore;
    // With a null score every local keeps its default: rating 0, text formatted from 0, a null
    // description, and each bar gets max 0 and progress 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (score != null) {
          // read Score.threeStar
          scoreThreeStar = score.getThreeStar();
          // read Score.scoreName
          scoreName = score.getScoreName();
          // read Score.fiveStar
          scoreFiveStar = score.getFiveStar();
          // read Score.score
          scoreScore = score.getScore();
          // read Score.twoStar
          scoreTwoStar = score.getTwoStar();
          // read Score.countStar
          scoreCountStar = score.getCountStar();
          // read Score.fourStar
          scoreFourStar = score.getFourStar();
          // read Score.oneStar
          scoreOneStar = score.getOneStar();
        }

        // score text with one decimal place
        scoreFormatted = NumberFormatter.format(scoreScore, "#0.0");
        // the rating bar shows half of the score
        scoreScore /= 2.0F;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: a score of 7.0 gives text formatted from 7.0 and a rating of 3.5.
      RatingBarBindingAdapter.setRating(this.scoreRatingBar, scoreScore);
      TextViewBindingAdapter.setText(this.scoreText, scoreFormatted);
      TextViewBindingAdapter.setText(this.scoreDescText, scoreName);
      // Each bar's fill is that star's share of the total; for example countStar 40 and fiveStar
      // 10 fill the first bar a quarter. Max is set before progress because ProgressBar clamps
      // progress to the current max.
      this.mboundView4.setMax(scoreCountStar);
      this.mboundView4.setProgress(scoreFiveStar);
      this.mboundView5.setMax(scoreCountStar);
      this.mboundView5.setProgress(scoreFourStar);
      this.mboundView6.setMax(scoreCountStar);
      this.mboundView6.setProgress(scoreThreeStar);
      this.mboundView7.setMax(scoreCountStar);
      this.mboundView7.setProgress(scoreTwoStar);
      this.mboundView8.setMax(scoreCountStar);
      this.mboundView8.setProgress(scoreOneStar);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): score
      flag 1 (0x2L): null
    flag mapping end*/
}

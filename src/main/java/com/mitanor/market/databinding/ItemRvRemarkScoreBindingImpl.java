/*
 * Fills a review-score list item from an ItemRvRemarkScore: the DetailScore it carries drives a
 * rating bar, a formatted score text, a score label and five per-star progress bars. Setters
 * record changes as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, and writes the views only when bit 0x1 (score set) or
 * 0x4 (invalidateAll) is present. The position variable is stored but never read here and marks
 * nothing dirty.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DetailScore;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkScore;

import localCheatFragment.NumberFormatter;

public class ItemRvRemarkScoreBindingImpl extends ItemRvRemarkScoreBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an android:id but no binding tag are found by ID and placed in slots 9
        // to 16 of the bindings array, after the tagged views in slots 0 to 8. The slot count of
        // 17 passed to mapBindings covers slots 0 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idClScore, 9);
        sViewsWithIds.put(R.id.idSTop, 10);
        sViewsWithIds.put(R.id.idSBottom, 11);
        sViewsWithIds.put(R.id.idLlStarFive, 12);
        sViewsWithIds.put(R.id.idLlStarFour, 13);
        sViewsWithIds.put(R.id.idLlStarThree, 14);
        sViewsWithIds.put(R.id.idLlStarTwo, 15);
        sViewsWithIds.put(R.id.idLlStarOne, 16);
    }

    /**
     * These five bars show the per-star counts and are held here rather than in the abstract base.
     * In executeBindings each bar takes its max from the total count and its progress from one
     * star count.
     */
    @NonNull
    public final android.widget.ProgressBar fiveStarProgress;
    @NonNull
    public final android.widget.ProgressBar fourStarProgress;
    @NonNull
    public final android.widget.ProgressBar threeStarProgress;
    @NonNull
    public final android.widget.ProgressBar twoStarProgress;
    @NonNull
    public final android.widget.ProgressBar oneStarProgress;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvRemarkScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 17-slot array and hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ItemRvRemarkScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which slot holds which view: 0 is the root ConstraintLayout, 1 and 2 are
        // the two bold text views, 3 is the rating bar, 4 to 8 are the progress bars assigned
        // below, and 9 to 16 are the ID-only views.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.Space) bindings[11]
                , (android.widget.Space) bindings[10]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        // The binding tags were only needed by mapBindings to find these views, so each is cleared
        // once the view is mapped.
        this.scoreBar.setTag(null);
        this.container.setTag(null);
        this.scoreText.setTag(null);
        this.scoreDescText.setTag(null);
        this.fiveStarProgress = (android.widget.ProgressBar) bindings[4];
        this.fiveStarProgress.setTag(null);
        this.fourStarProgress = (android.widget.ProgressBar) bindings[5];
        this.fourStarProgress.setTag(null);
        this.threeStarProgress = (android.widget.ProgressBar) bindings[6];
        this.threeStarProgress.setTag(null);
        this.twoStarProgress = (android.widget.ProgressBar) bindings[7];
        this.twoStarProgress.setTag(null);
        this.oneStarProgress = (android.widget.ProgressBar) bindings[8];
        this.oneStarProgress.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding on that view finds
        // it.
        setRootTag(root);
        // Marks everything dirty with 0x4 so the first executeBindings writes every bound view,
        // even before a score is set. With no score, the bars get max 0 and the texts come from a
        // zero score and a null label.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 selects the score and 96 the position. Any other id returns false so the caller
        // knows this layout has no such variable. A value of the wrong type for either id fails
        // its cast with ClassCastException.
        if (95 == variableId) {
            setScore((ItemRvRemarkScore) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScore(@Nullable ItemRvRemarkScore Score) {
        // Bit 0x1 marks the score as changed. notifyPropertyChanged informs listeners of property
        // 95, and requestRebind schedules executeBindings.
        this.mScore = Score;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stored: it sets no dirty bit and requests no rebind, and executeBindings does not
        // read it.
        this.mPosition = Position;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is dropped. The 0x5 mask in
            // executeBindings still fires for 0x4 alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes a count of 0), so no field
        // change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step. A setter that runs after this sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If score or its DetailScore is null the defaults below stand: counts of 0, a null label
        // and a score of 0.
        ItemRvRemarkScore score = mScore;
        int scoreCountStar = 0;
        java.lang.String detailScoreScoreText = null;
        java.lang.String scoreValueText = null;
        int scoreFourStar = 0;
        int scoreTwoStar = 0;
        int scoreFiveStar = 0;
        int scoreThreeStar = 0;
        int scoreOneStar = 0;
        float detailScoreScore = 0;
        // Example: a score of 8.6 gives the rating bar 4.3, and the pattern #0.0 keeps one decimal
        // place in the text.
        float scoreBarRating = 0;

        // 0x5 is 0x1 | 0x4, so either a score change or a full invalidation recomputes the values.
        if ((dirtyFlags & 0x5L) != 0) {

            // read detailscore
            DetailScore detailscore = (score != null) ? score.getDetailScore() : null;


            if (detailscore != null) {
                // read detailscore.getCountStar()
                scoreCountStar = detailscore.getCountStar();
                // read detailscore.getScoreName()
                detailScoreScoreText = detailscore.getScoreName();
                // read detailscore.getFourStar()
                scoreFourStar = detailscore.getFourStar();
                // read detailscore.getTwoStar()
                scoreTwoStar = detailscore.getTwoStar();
                // read detailscore.getFiveStar()
                scoreFiveStar = detailscore.getFiveStar();
                // read detailscore.getThreeStar()
                scoreThreeStar = detailscore.getThreeStar();
                // read detailscore.getOneStar()
                scoreOneStar = detailscore.getOneStar();
                // read detailscore.getScore()
                detailScoreScore = detailscore.getScore();
            }


            // score text with one decimal place
            scoreValueText = NumberFormatter.format(detailScoreScore, "#0.0");
            // the rating bar shows half of the score
            scoreBarRating = detailScoreScore / 2f;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.scoreBar, scoreBarRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreDescText, detailScoreScoreText);
            // On each bar the max is set before the progress because ProgressBar clamps progress
            // to its current max. Setting progress first could cut it down to the previous total.
            // Example: a total of 200 and a five-star count of 120 fill that bar to 60 percent.
            this.fiveStarProgress.setMax(scoreCountStar);
            this.fiveStarProgress.setProgress(scoreFiveStar);
            this.fourStarProgress.setMax(scoreCountStar);
            this.fourStarProgress.setProgress(scoreFourStar);
            this.threeStarProgress.setMax(scoreCountStar);
            this.threeStarProgress.setProgress(scoreThreeStar);
            this.twoStarProgress.setMax(scoreCountStar);
            this.twoStarProgress.setProgress(scoreTwoStar);
            this.oneStarProgress.setMax(scoreCountStar);
            this.oneStarProgress.setProgress(scoreOneStar);
        }
    }
}

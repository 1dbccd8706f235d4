/*
 * Fills a game recommendation card from a NewGameRecommendInfo: cover, logo and watermark images,
 * plus name, score, formatted size and remark text. Setting the info marks bit 0x1 and requests a
 * rebind, while invalidateAll marks 0x8. executeBindings takes and clears the flags and, when
 * either bit is set, reads every field of the info and pushes them all to the views together. No
 * observable fields are tracked, so onFieldChange never schedules work, and the handler and
 * position setters mark no flags.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import common.framework.base.handler.RecommendAllHandler;
import app.util.FormatUtils;

public class ItemRvNewGameRecommendStylesBindingImpl extends ItemRvNewGameRecommendStylesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry ids but no expressions take slots 8 to 10 of the 11-slot array, while
        // slots 0 to 7 hold the views that expressions fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.size_tip, 8);
        sViewsWithIds.put(R.id.scoreTitle, 9);
        sViewsWithIds.put(R.id.sizeTitle, 10);
    }

    public long mDirtyFlags = -1L;
    /**
     * This bound text view is declared only in this class; the constructor fills it from slot 7.
     */
    @NonNull
    public final TextView remarkText;

    public ItemRvNewGameRecommendStylesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvNewGameRecommendStylesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (com.mitanor.common.widget.ShapedImageView) bindings[6]
                , (com.mitanor.common.widget.ShapedImageView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
        );
        this.coverImage.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.sizeText.setTag(null);
        // Read from slot 7, which the superclass constructor does not take.
        this.remarkText = (android.widget.TextView) bindings[7];
        this.remarkText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, so the first pass fills every view even before any info has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 41 is also the id that setRecommendInfo notifies; any id other than 41, 42 or 43 returns
        // false.
        if (41 == variableId) {
            setRecommendInfo((com.mitanor.market.repository.entry.choiceness.NewGameRecommendInfo) variable);
        } else if (43 == variableId) {
            setHandler((RecommendAllHandler) variable);
        } else if (42 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecommendInfo(@Nullable com.mitanor.market.repository.entry.choiceness.NewGameRecommendInfo RecommendInfo) {
        this.mRecommendInfo = RecommendInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setHandler(@Nullable RecommendAllHandler Handler) {
        // Only stores the handler; no dirty bit is set and no rebind is requested.
        this.mHandler = Handler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long recommendInfoSize = 0L;
        java.lang.String recommendInfoCover = null;
        java.lang.String formattedSize = null;
        java.lang.String recommendInfoWatermarkUrl = null;
        java.lang.String recommendInfoName = null;
        java.lang.String recommendInfoLogo = null;
        java.lang.String recommendInfoScore = null;
        java.lang.String recommendInfoRemark = null;
        com.mitanor.market.repository.entry.choiceness.NewGameRecommendInfo recommendInfo = mRecommendInfo;

        // Bits 0x1 (new info) and 0x8 (full invalidation) select the same work, because every view
        // depends on the one info object.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null info, every string stays null and the size stays 0, so formatSize still
            // runs on 0 and loadImage receives null URLs.
            if (recommendInfo != null) {
                // read recommendInfo.size
                recommendInfoSize = recommendInfo.getSize();
                // read recommendInfo.cover
                recommendInfoCover = recommendInfo.getCover();
                // read recommendInfo.watermarkUrl
                recommendInfoWatermarkUrl = recommendInfo.getWatermarkUrl();
                // read recommendInfo.logo
                recommendInfoLogo = recommendInfo.getLogo();
                // read recommendInfo.score
                recommendInfoScore = recommendInfo.getScore();
                // read recommendInfo.remark
                recommendInfoRemark = recommendInfo.getRemark();
                // read recommendInfo.name
                recommendInfoName = recommendInfo.getName();
            }
            // read FormatUtils.formatSize(recommendInfo.size)
            formattedSize = FormatUtils.formatSize(recommendInfoSize);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The cover and logo pass placeholder drawables resolved from each image view's own
            // context; the watermark passes no placeholder.
            CommonBindingAdapter.loadImage(this.coverImage, recommendInfoCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), 2131230934));
            CommonBindingAdapter.loadImage(this.logoImage, recommendInfoLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), 2131230932));
            CommonBindingAdapter.loadImage(this.mboundView1, recommendInfoWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recommendInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, recommendInfoScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, formattedSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, recommendInfoRemark);
        }
    }

    public void setPosition(@Nullable java.lang.Integer Position) {

    }
}

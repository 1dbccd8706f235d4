/*
 * Fills the guide item from one GuidelineInfo: a title, a line joining the publish date and the
 * author, and a cover image shown only when its address is non-empty. setGuideline, or setVariable
 * with id 95, stores the object, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears those bits, reads the four fields once and derives the
 * text and visibility. It then pushes the results to the views through CommonBindingAdapter and
 * TextViewBindingAdapter.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.GuidelineInfo;

import app.storage2.DateTimeUtils;

public class ItemAppDetailGuideBindingImpl extends ItemAppDetailGuideBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemAppDetailGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the ConstraintLayout root, 1 the title, 2 the author line and 3
        // the cover image, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemAppDetailGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Each view's mapping tag is cleared before setRootTag links the binding to root.
        // invalidateAll then schedules the first bind.
        this.clTrend.setTag(null);
        this.ivCover.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 alone, which still satisfies both 0x3 tests in
            // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is handled. Its value must be a GuidelineInfo or null, or the cast throws,
        // and any other id returns false.
        if (95 == variableId) {
            setGuideline((GuidelineInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGuideline(@Nullable GuidelineInfo ItemData) {
        this.guideline = ItemData;
        synchronized (this) {
            // The flag is raised before notifyPropertyChanged and requestRebind, so the pass that
            // follows recomputes every derived value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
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
            // Copying and clearing in one lock means a setGuideline from another thread during
            // binding leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // These locals start as null, false and 0; when guideline is null the reads below are
        // skipped and these defaults reach the views.
        java.lang.String guidelineCover = null;
        java.lang.String guidelineTitle = null;
        boolean guidelineCoverIsEmpty = false;
        java.lang.String guidelinePublishDateStringYyyyyMmDd = null;
        java.lang.String guidelineAuthor = null;
        long guidelinePublishDate = 0;
        java.lang.String guidelineAuthorMGuidePublishDateStringYyyyMmDdCharSha = null;
        com.mitanor.market.repository.entry.GuidelineInfo guideline = this.guideline;
        // Bit 0x1 (new guideline) or 0x2 (invalidateAll) triggers recomputation. The publishDate
        // is multiplied by 1000 before formatMillisWith with pattern yyyy-MM-dd, so 1700 becomes
        // 1700000, and a middle dot is appended before the author.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null guideline, cover stays null, which TextUtils.isEmpty counts as empty, so
            // the image ends up hidden.
            if (guideline != null) {
                // read guideline.cover
                guidelineCover = guideline.getCover();
                // read guideline.publishDate
                guidelinePublishDate = guideline.getPublishDate();
                // read guideline.author
                guidelineAuthor = guideline.getAuthor();
                // read guideline.title
                guidelineTitle = guideline.getTitle();
            }


            // read TextUtils.isEmpty(guideline.cover)
            guidelineCoverIsEmpty = android.text.TextUtils.isEmpty(guidelineCover);
            // publish date times 1000, formatted as yyyy-MM-dd, followed by a middle dot
            guidelinePublishDateStringYyyyyMmDd = DateTimeUtils.formatMillisWith(guidelinePublishDate * 1000L, "yyyy-MM-dd") + "\u00b7";


            // formatted publish date + author
            guidelineAuthorMGuidePublishDateStringYyyyMmDdCharSha = guidelinePublishDateStringYyyyyMmDd + guidelineAuthor;
        }
        // Tests the same mask as above, so the views are updated exactly when the values were
        // derived; with flags 0 they keep their old content.
        if ((dirtyFlags & 0x3L) != 0) {

            // isEmpty is true for both null and "", so either hides ivCover; loadImage still runs
            // with that value and the icon_default drawable.
            CommonBindingAdapter.setVisible(this.ivCover, !guidelineCoverIsEmpty);
            CommonBindingAdapter.loadImage(this.ivCover, guidelineCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default));
            // Receives the derived string of formatted date, middle dot and author, while tvTitle
            // gets the title unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, guidelineAuthorMGuidePublishDateStringYyyyMmDdCharSha);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, guidelineTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideline
        flag 1 (0x2L): null
    flag mapping end*/
}

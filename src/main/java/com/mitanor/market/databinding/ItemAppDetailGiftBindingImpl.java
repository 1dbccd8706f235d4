/*
 * Fills the gift item from one AppGift: name and content texts, a progress bar, and an action
 * label. The progress bar's maximum is the total count and its progress is total minus used. The
 * action label is picked by whether the gift's serial is empty. setGift and invalidateAll set bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears the bits under the
 * lock and, if either relevant bit is set, reads every field and writes every view. Only
 * image_logo is found by id, and it receives no data here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppGift;

public class ItemAppDetailGiftBindingImpl extends ItemAppDetailGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo goes to slot 5, the one slot of the six that is filled by id rather than from a
        // layout tag.
        sViewsWithIds.put(R.id.image_logo, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Bit 0x1 means the gift changed and bit 0x2 means a full rebind; the constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;

    public ItemAppDetailGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAppDetailGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: slot 0 is the root, 5 the logo, 3
        // the progress bar and 4 the action text. Slots 1 and 2, the name and content texts, are
        // kept in private fields below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.mitanor.common.widget.ShapedImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.textAction.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs with bit 0x2 set, so every view is filled even before a gift
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 55 is handled here; any other id leaves the gift unchanged and returns false.
        if (55 == variableId) {
            setGift((AppGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable AppGift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 55 hear of the change right away, while the views are rewritten
        // later by the pending rebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setGift running during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppGift gift = mGift;
        int giftTotalCount = 0;
        int giftUseCount = 0;
        java.lang.String androidXDatabindingViewAdapterTextViewTextMGiftSn = null;
        java.lang.String giftContent = null;
        java.lang.String giftName = null;
        boolean giftSnIsEmpty = false;
        int giftSubGiftUseCount = 0;
        java.lang.String androidXDatabindingViewAdapterTextViewTextMGiftSnIsEmptyTextMGiftSnIsEmptyMGiftSnIsEmptyJavaLangStringMGiftSnIsEmptyMGiftSnText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null gift, both counts stay 0 and the strings stay null. The bar then
                    // gets max 0 and progress 0, and the serial counts as empty.
                    if (gift != null) {
                        // read mGift.totalCount
                        giftTotalCount = gift.getTotalCount();
                        // read mGift.sn
                        androidXDatabindingViewAdapterTextViewTextMGiftSn = gift.getSn();
                        // read mGift.content
                        giftContent = gift.getContent();
                        // read mGift.useCount()
                        giftUseCount = gift.getUseCount();
                        // read mGift.name
                        giftName = gift.getName();
                    }


                    // read mGift.sn.empty
                    giftSnIsEmpty = android.text.TextUtils.isEmpty(androidXDatabindingViewAdapterTextViewTextMGiftSn);
                    // read mGift.totalCount - mGift.useCount()
                    giftSubGiftUseCount = (giftTotalCount) - (giftUseCount);
        if ((dirtyFlags & 0x3L) != 0) {
            if(giftSnIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // TextUtils.isEmpty treats null and "" alike, so a missing or blank serial gives
                // the first literal and any other serial gives the second.
                if(giftSnIsEmpty) {
                        // read mGift.sn.empty ? "领取" : "复制"
                        androidXDatabindingViewAdapterTextViewTextMGiftSnIsEmptyTextMGiftSnIsEmptyMGiftSnIsEmptyJavaLangStringMGiftSnIsEmptyMGiftSnText = "领取";
                }
                else {
                        // read mGift.sn.empty ? "领取" : "复制"
                        androidXDatabindingViewAdapterTextViewTextMGiftSnIsEmptyTextMGiftSnIsEmptyMGiftSnIsEmptyJavaLangStringMGiftSnIsEmptyMGiftSnText = "复制";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, giftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, giftContent);
            // The maximum is set before the progress so ProgressBar clamps the new progress
            // against the new maximum. For example, total 100 and used 30 give max 100 and
            // progress 70, the remaining count. If used exceeds total, the negative difference is
            // clamped to 0 by ProgressBar.
            this.progressBar.setMax(giftTotalCount);
            this.progressBar.setProgress(giftSubGiftUseCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAction, androidXDatabindingViewAdapterTextViewTextMGiftSnIsEmptyTextMGiftSnIsEmptyMGiftSnIsEmptyJavaLangStringMGiftSnIsEmptyMGiftSnText);
        }
    }
}

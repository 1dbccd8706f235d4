/*
 * Binds one gift entry to a list row with six views: name, content, a progress bar, a percentage
 * label and a receive label. Setting the gift marks a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, derives every display value from
 * the gift's sn, counts, content and name, and pushes those values into the views. The 64-bit
 * mDirtyFlags field is the only state the setters and the binding pass share.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.AppGift;

public class ItemRvAppGiftBindingImpl extends ItemRvAppGiftBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvAppGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots are collected with no included layouts and no id-mapped views, so each
        // slot is found by its binding tag; slots 0 to 5 feed the constructor arguments below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvAppGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clearing each binding tag after the views are collected marks the views as already
        // bound, so they are not collected a second time.
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        this.receiveText.setTag(null);
        this.percentageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x2, the bit for a
                // full refresh; it still falls inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 95 is handled here; any other id returns false, so the caller knows
        // this binding has no such variable.
        if (95 == variableId) {
            setGift((AppGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable AppGift Gift) {
        this.gift = Gift;
        synchronized(this) {
            // Bit 0x1 records that the gift changed; requestRebind then schedules executeBindings,
            // which reads the new value from the gift field.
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftContent = null;
        AppGift gift = this.gift;
        int giftTotalCount = 0;
        int giftUseCount = 0;
        int progressBarRemain = 0;
        java.lang.String receiveTextGiftSnNullEmptyReceiveReplicate = null;
        java.lang.String percentageTextPercentage = null;
        java.lang.String nameTextName = null;
        java.lang.String receiveTextReplicate = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null gift every value keeps its default: texts are null, both counts are 0,
            // the empty sn picks "领取", and the percentage text becomes "剩余100%".
            if (gift != null) {
                // read gift.sn
                receiveTextGiftSnNullEmptyReceiveReplicate = gift.getSn();
                // read gift.totalCount
                giftTotalCount = gift.getTotalCount();
                // read gift.content
                giftContent = gift.getContent();
                // read gift.useCount
                giftUseCount = gift.getUseCount();
                // read gift.name
                nameTextName = gift.getName();
            }


            // read TextUtils.isEmpty(gift.sn)
            boolean giftSnNullEmpty = TextUtils.isEmpty(receiveTextGiftSnNullEmptyReceiveReplicate);
            // read (gift.useCount) * (100)
            int giftUseCountMul100 = (giftUseCount) * (100);
            // read (gift.totalCount) - (gift.useCount)
            progressBarRemain = (giftTotalCount) - (giftUseCount);
            // read ("剩余") + ((100) - ((int) (((gift.useCount) * (100)) / (gift.totalCount))))
            java.lang.String percentageTextPercentage1 = ("剩余") + ((100) - ((giftTotalCount == 0) ? 0 : (giftUseCountMul100 / (giftTotalCount))));
            if((dirtyFlags & 0x3L) != 0) {
                if(giftSnNullEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(gift.sn) ? "领取" : "复制"
                receiveTextReplicate = ((giftSnNullEmpty) ? ("领取") : ("复制"));
                // read (("剩余") + ((100) - ((int) (((gift.useCount) * (100)) / (gift.totalCount))))) + ("%")
                percentageTextPercentage = (percentageTextPercentage1) + ("%");
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, giftContent);
            TextViewBindingAdapter.setText(this.nameText, nameTextName);
            // For a total of 200 and a use count of 50, the bar gets max 200 and progress 150. The
            // text is 100 - 5000/200 = 75, giving "剩余75%". A total of 0 skips the division and
            // gives 100.
            this.progressBar.setMax(giftTotalCount);
            this.progressBar.setProgress(progressBarRemain);
            TextViewBindingAdapter.setText(this.receiveText, receiveTextReplicate);
            TextViewBindingAdapter.setText(this.percentageText, percentageTextPercentage);
        }
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll then sets it to
     * 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

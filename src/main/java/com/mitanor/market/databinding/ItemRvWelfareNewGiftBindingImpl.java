/*
 * Binds a welfare new-gift list item: the NewGiftBean handed in through setNewGift or
 * setVariable(95) has its remark written into giftSummary. Setting the bean marks bit 0x1 dirty
 * and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the object lock and updates the text when either bit is set. The other mapped views
 * are only looked up, never written.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.WelfareNewGiftInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvWelfareNewGiftBindingImpl extends ItemRvWelfareNewGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs; bit 0x1 means a new bean and 0x2 means a full refresh.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: slots 2 to 5 hold the background, money,
        // type row and type views. Slot 0 is the root, and slot 1 gets giftSummary without an
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_bg, 2);
        sViewsWithIds.put(R.id.gift_money, 3);
        sViewsWithIds.put(R.id.gift_type_ll, 4);
        sViewsWithIds.put(R.id.gift_type, 5);
    }

    public ItemRvWelfareNewGiftBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 6 is the size of the bindings array: the root at 0, giftSummary at 1 and the four
        // id-mapped views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvWelfareNewGiftBindingImpl(DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        // 0 local observable fields means nothing here is watched for changes, which is why
        // onFieldChange always returns false. Each cast must match the view type at that slot of
        // the layout.
        super(bindingComponent, root, 0
                , (MediumBoldTextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[2]
        );
        // Bound views have their lookup tags cleared. The closing invalidateAll makes the first
        // pass write the current bean's remark, even when no bean has been set.
        this.giftSummary.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows this binding does not hold that variable.
        if (95 == variableId) {
            setNewGift((WelfareNewGiftInfo.NewGiftBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewGift(@Nullable WelfareNewGiftInfo.NewGiftBean newGift) {
        this.mNewGift = newGift;
        // The bit is OR-ed under the same lock executeBindings uses to read and clear the flags,
        // so a bean set during a pass is kept for the next one.
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
        java.lang.String renwNewGiftRemark = null;
        WelfareNewGiftInfo.NewGiftBean newGift = mNewGift;

        // Mask 0x3 covers both the bean bit and the full-refresh bit. With a null bean the remark
        // stays null, so giftSummary is set to null text rather than keeping an older remark.
        if ((dirtyFlags & 0x3L) != 0) {
            if (newGift != null) {
                renwNewGiftRemark = newGift.getRemark();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // 以此设置绑定视图中的数据
            TextViewBindingAdapter.setText(this.giftSummary, renwNewGiftRemark);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}

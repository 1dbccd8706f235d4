/*
 * Keeps a CheckedTextView in step with a BrandBean by tracking changed inputs in the bit mask
 * mDirtyFlags. setItemData and invalidateAll set bits and request a rebind. executeBindings takes
 * the mask and clears it under the object lock, then writes the title and the selected state only
 * when bit 0x1 (item data) or 0x4 (full invalidation) is set. The item position is stored but
 * never read while binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.BrandBean;

public class ItemRvPopupBrandModelFilterBindingImpl extends ItemRvPopupBrandModelFilterBinding {

    /**
     * With no includes and no id-only views, mapBindings in the first constructor sees one slot:
     * index 0, the CheckedTextView root.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 sets every bit; the constructor's invalidateAll then narrows this to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvPopupBrandModelFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvPopupBrandModelFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckedTextView) bindings[0]
        );
        // The view's tag is cleared and the root is tagged with this binding, so it can be found
        // from the view later.
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the view shows data without waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: a full invalidation replaces whatever bits were
            // pending.
            mDirtyFlags = 0x4L;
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
        // Only ids 95 and 96 are accepted; any other id returns false so the caller knows this
        // layout lacks that variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (95 == variableId) {
            setItemData((BrandBean) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable BrandBean ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // OR keeps bits that are already pending, so several changes merge into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so the view stays
        // as it is.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it in one locked step means a setter that runs during the
        // pass sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when itemData is null: the view becomes unchecked and its text
        // null.
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSelected = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemTitle = null;
        com.mitanor.market.repository.entry.BrandBean itemData = mItemData;

        // For example, dirtyFlags 0x1 gives 0x1 & 0x5 = 0x1, so the item is read, while dirtyFlags
        // 0x0 skips both blocks.
        if ((dirtyFlags & 0x5L) != 0) {

                if (itemData != null) {
                    // read itemData.title
                    androidxDatabindingViewDataBindingSafeUnboxItemTitle = itemData.getTitle();
                    // read itemData.selected
                    androidxDatabindingViewDataBindingSafeUnboxItemSelected = itemData.isSelected();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvName.setChecked(androidxDatabindingViewDataBindingSafeUnboxItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, androidxDatabindingViewDataBindingSafeUnboxItemTitle);
        }
    }
}

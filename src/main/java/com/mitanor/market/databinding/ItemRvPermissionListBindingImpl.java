/*
 * Binds one row of a permission list: the title and summary texts and the checked state of a
 * switch, all read from a PermissionInfo item. setItemData sets dirty bit 0x1 and the
 * constructor's invalidateAll sets 0x4. When either bit is set, executeBindings takes the bits
 * under the lock, reads the three values, and pushes them to the views through the library binding
 * adapters. The position is stored but plays no part in the views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PermissionInfo;

public class ItemRvPermissionListBindingImpl extends ItemRvPermissionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // idVPlace and idVLine carry IDs but no expressions, so they take slots 4 and 5, after the
        // root and the three bound views.
        sViewsWithIds.put(R.id.idVPlace, 4);
        sViewsWithIds.put(R.id.idVLine, 5);
    }

    public ItemRvPermissionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvPermissionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clears the lookup tags on the four bound views, stores this binding on the root, and
        // then forces the first full bind.
        this.rootLayout.setTag(null);
        this.switchState.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full rebind; executeBindings tests it together with 0x1 through
                // the mask 0x5.
                mDirtyFlags = 0x4L;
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
        // Uses the same variable ids as the other-version row binding: 95 for the item and 96 for
        // the position. Any other id returns false.
        if (95 == variableId) {
            setItemData((PermissionInfo) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable PermissionInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Sets no dirty bit and requests no rebind, which matches executeBindings never reading
        // the position.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: the local field count is 0, so no observable field can report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.PermissionInfo itemData = mItemData;
        java.lang.String itemDataSummary = null;
        boolean itemDataChecked = false;
        java.lang.String itemDataTitle = null;

        // 0x5: itemData changed or full rebind requested
        if ((dirtyFlags & 0x5L) != 0) {



                // Example: a null item keeps the defaults, so the switch is set unchecked and both
                // texts receive null.
                if (itemData != null) {
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.checked
                    itemDataChecked = itemData.isChecked();
                    // read itemData.summary
                    itemDataSummary = itemData.getSummary();
                }
        }
if ((dirtyFlags & 0x5L) != 0) {

    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchState, itemDataChecked);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, itemDataSummary);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDataTitle);
}
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

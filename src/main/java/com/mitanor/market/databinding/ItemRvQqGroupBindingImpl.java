/*
 * Binds one row that shows an AppQQGroup: the group's name is written into tvValue. Setting the
 * group through setQqGroup or setVariable marks a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock, then writes the text. The root and tvValue are
 * found by their binding tags, and the view with id R.id.name is found by its id.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvQqGroupBindingImpl extends ItemRvQqGroupBinding  {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots. The view with R.id.name fills slot 2. Slots 0 and 1 come
        // from the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
    }

    public ItemRvQqGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into a three-slot array, then hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvQqGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields is why onFieldChange has nothing to report. Slots are passed
        // in the parent's parameter order: 0 is the root layout, 2 is the bold name view and 1 is
        // tvValue.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that were used to find these two views while mapping.
        this.rlQq.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit, so the first pass writes the text even if no group
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones initial value with
                // the 0x2 bit alone.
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
        // Only variable id 95 belongs to this layout. Any other id returns false, so the caller
        // knows the variable was not taken.
        if (95 == variableId) {
            setQqGroup((com.mitanor.market.repository.entry.AppQQGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQqGroup(@Nullable com.mitanor.market.repository.entry.AppQQGroup qqGroup) {
        this.mQqGroup = qqGroup;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the pending pass sees it.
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
        // Snapshots and clears the bits under the lock. A set made while binding runs then marks a
        // fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qqGroupName = null;
        com.mitanor.market.repository.entry.AppQQGroup qqGroup = mQqGroup;

        // Mask 0x3 matches either a new group or invalidate-all. With a null group the name stays
        // null, and null is what goes to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (qqGroup != null) {
                    // read qqGroup.name
                    qqGroupName = qqGroup.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, qqGroupName);
        }
    }
    // dirty flag: 0x1L qqGroup changed, 0x2L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}

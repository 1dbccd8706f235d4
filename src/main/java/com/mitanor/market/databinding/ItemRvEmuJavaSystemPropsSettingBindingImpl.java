/*
 * Holds a row made of a root ConstraintLayout and one TextView, bound to an
 * ItemEmuJavaSystemPropsSetting item. The constructor finds both views through mapBindings, clears
 * the root's binding tag and marks the binding dirty. setItemData and setVariable store the item,
 * while executeBindings only resets the flags, so no item value is written to either view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvEmuJavaSystemPropsSettingBindingImpl extends ItemRvEmuJavaSystemPropsSettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id goes into slot 1 of the array that mapBindings fills. Slot 0 is
        // the root, which is found by its binding tag, so the array size passed below is 2.
        sViewsWithIds.put(R.id.idTvName, 1);
    }
    /**
     * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it
     * with bit 0x2, the only bit this class ever sets.
     */
    public long mDirtyFlags = -1L;

    public ItemRvEmuJavaSystemPropsSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemRvEmuJavaSystemPropsSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root, before setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 95 is the BR id of the bound item variable
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaSystemPropsSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaSystemPropsSetting ItemData) {
        // Only stores the item. It sets no dirty bit and requests no rebind, unlike the setters of
        // the sibling bindings.
        this.itemData = ItemData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

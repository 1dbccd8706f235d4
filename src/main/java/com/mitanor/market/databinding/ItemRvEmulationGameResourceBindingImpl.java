/*
 * Fills a resource item from a SimulatorResourceInfo: the radio button reflects the item's
 * selected flag, and the summary shows its remark, which is passed to setVisible as false when the
 * remark is empty. setResourceInfo and setVariable store the item, set dirty bit 0x1 and request a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock, and if either bit is set it reads the item once and pushes the values through binding
 * adapters. The name, delete and enable views are only located here and are never written.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvEmulationGameResourceBindingImpl extends ItemRvEmulationGameResourceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id and go into slots 3 to 5. Slots 0 to 2 (root, radio
        // button and summary) are found by binding tags, which gives the array size of 6 below.
        sViewsWithIds.put(R.id.idTvName, 3);
        sViewsWithIds.put(R.id.idTvDel, 4);
        sViewsWithIds.put(R.id.idVEnable, 5);
    }
    public long mDirtyFlags = -1L;

    public ItemRvEmulationGameResourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvEmulationGameResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the id map rather than the parameter order: the delete view is slot 4
        // and the name view is slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Only the three views found by tag need their binding tags cleared.
        this.clRoot.setTag(null);
        this.rbEnable.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 bit. Nothing is lost, because
                // executeBindings tests the mask 0x3, so either bit alone causes the full update.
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
            setResourceInfo((com.mitanor.market.simulator.bean.SimulatorResourceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResourceInfo(@Nullable com.mitanor.market.simulator.bean.SimulatorResourceInfo ResourceInfo) {
        this.resourceInfo = ResourceInfo;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change callbacks registered on this binding that the item changed,
        // before the rebind is scheduled.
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
        Boolean resourceInfoIsSelected = null;
        boolean idRbEnableIsSelectedJavaLangBooleanFalseIdRbEnableIsSelectedResourceInfoIsSelected = false;
        String resourceInfoRemark = null;
        boolean resourceInfoRemarkTvSummaryAndroidStringEmptyString = false;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs after this
            // point schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so that both blocks below work on the same item.
        com.mitanor.market.simulator.bean.SimulatorResourceInfo resourceInfo = this.resourceInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both values stay null. safeUnbox turns the null Boolean into
                // false, and TextUtils.isEmpty(null) is true, so the visibility value becomes
                // false.
                if (resourceInfo != null) {
                    // read resourceInfo.selected
                    resourceInfoIsSelected = resourceInfo.isSelected();
                    // read resourceInfo.remark
                    resourceInfoRemark = resourceInfo.getRemark();
                }


                // read ResourceInfo.selected
                idRbEnableIsSelectedJavaLangBooleanFalseIdRbEnableIsSelectedResourceInfoIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(resourceInfoIsSelected);
                // read !TextUtils.isEmpty(resourceInfo.remark)
                resourceInfoRemarkTvSummaryAndroidStringEmptyString = !android.text.TextUtils.isEmpty(resourceInfoRemark);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbEnable, idRbEnableIsSelectedJavaLangBooleanFalseIdRbEnableIsSelectedResourceInfoIsSelected);
            // Example: a remark of "Save 1" is set as the text and true is passed to setVisible,
            // while an empty remark sets empty text and passes false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, resourceInfoRemark);
            binding.CommonBindingAdapter.setVisible(this.tvSummary, resourceInfoRemarkTvSummaryAndroidStringEmptyString);
        }
    }
}

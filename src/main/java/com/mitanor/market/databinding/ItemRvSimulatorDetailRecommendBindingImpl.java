/*
 * Shows an AppJsonSimulator's logo and name in the recommendation row; the item position is
 * accepted but only stored. setAppJsonSimulator stores the value, sets dirty bit 0x1, notifies
 * property 95 and asks for a rebind, while invalidateAll sets bit 0x4. executeBindings takes and
 * clears the bits under the object lock. If either bit is set, it loads the logo as a rounded
 * image and writes the name.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public class ItemRvSimulatorDetailRecommendBindingImpl extends ItemRvSimulatorDetailRecommendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id table, mapBindings fills all three slots, 0 to 2, from the
        // root alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvSimulatorDetailRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorDetailRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clRoot.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvAppName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 95 selects the AppJsonSimulator and 96 the item position; any other id returns false.
        if (95 == variableId) {
            setAppJsonSimulator((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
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
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // No dirty bit or rebind is set, so a new position alone changes nothing on screen.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setAppJsonSimulator(@Nullable AppJsonSimulator AppJsonSimulator) {
        this.mAppJsonSimulator = AppJsonSimulator;
        synchronized(this) {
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
        // Read and clear happen in one locked step, so a setter running during the pass sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appJsonSimulatorLogo = null;
        java.lang.String appJsonSimulatorName = null;
        com.mitanor.market.repository.entry.AppJsonSimulator appJsonSimulator = mAppJsonSimulator;

        // The mask 0x5 is 0x1 | 0x4, meaning a new model or a full invalidation. After the
        // constructor the flags are 0x4, and 0x4 & 0x5 = 4, so the views are written.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null model leaves logo and name null, and both are still passed on to the
                // image adapter and the label.
                if (appJsonSimulator != null) {
                    // read appJsonSimulator.logo
                    appJsonSimulatorLogo = appJsonSimulator.getLogo();
                    // read appJsonSimulator.name
                    appJsonSimulatorName = appJsonSimulator.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the logo, the icon_default drawable, the dp_16 dimension already converted to
            // pixels by getDimension, and null as the last argument.
            CommonBindingAdapter.loadRoundedImageFit(this.sivGameIcon, appJsonSimulatorLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default), this.sivGameIcon.getResources().getDimension(R.dimen.dp_16), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, appJsonSimulatorName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appJsonSimulator
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Fills the simulator grid download cell with the item's logo and name. setItemData stores the
 * item, sets bit 0 of mDirtyFlags under the object lock and requests a rebind. executeBindings
 * snapshots and clears the flags, then updates the icon and title together when the item changed
 * or a full rebind is pending. The position setter only stores its value, and no view reads it.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public class ItemRvSimulatorGridDownloadBindingImpl extends ItemRvSimulatorGridDownloadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all three are found through their binding tags.
        sViewsWithIds = null;
    }

    // bit 0: item data, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ItemRvSimulatorGridDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // Three slots: root, icon and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvSimulatorGridDownloadBindingImpl(DataBindingComponent bindingComponent,
                                                  View root,
                                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.clRoot.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppTitle.setTag(null);
        setRootTag(root);
        // Leaves the full-rebind bit set so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with bit 2, which the 0x5 mask in executeBindings also
        // matches.
        synchronized (this) {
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
        // Id 95 goes to setItemData and 96 to setItemPosition; other ids return false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // No dirty bit is set and no rebind is requested.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable AppJsonSimulator ItemData) {
        this.mItemData = ItemData;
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
            // Clearing inside the lock lets a setter that runs during this pass schedule a fresh
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataIcon = null;
        // Held as AppJson, which compiles only because AppJsonSimulator is assignable to it; just
        // getLogo and getName are used.
        AppJson itemData = this.mItemData;
        java.lang.String itemDataName = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves icon and name null, and both are still written to the views.
            if (itemData != null) {
                itemDataIcon = itemData.getLogo();
                itemDataName = itemData.getName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The icon uses icon_default and a corner size from dp_16, where the other rows use
            // dp_6.
            CommonBindingAdapter.loadRoundedImageFit(this.sivAppIcon, itemDataIcon, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default), this.sivAppIcon.getResources().getDimension(R.dimen.dp_16), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppTitle, itemDataName);
        }
    }
}

/*
 * Writes the search ad game item from the bound AdGameInfo. The icon is loaded as a rounded image
 * from adGameInfo.icon, and the name text is set from adGameInfo.appInfo.name. setAdGameInfo and
 * invalidateAll set bits in mDirtyFlags under a lock on this and ask for a rebind. executeBindings
 * then takes and clears those bits and writes both views. Position is only stored and never shown.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AdGameInfo;

public class ItemRvSearchAdGameBindingImpl extends ItemRvSearchAdGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because every view is reached through its tag, so mapBindings fills
        // indexes 0 to 2 from tags alone.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public ItemRvSearchAdGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 matches indexes 0 to 2, which the three-argument constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvSearchAdGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the icon and name are written even if no ad game info is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Here id 95 is the ad game info, and no presenter id exists. An id of 97 or any other
        // value returns false.
        if (95 == variableId) {
            setAdGameInfo((AdGameInfo) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value. It sets no bit and asks for no rebind, so no view depends on
        // position.
        this.mPosition = Position;
    }

    @Override
    public void setAdGameInfo(@Nullable AdGameInfo AdGameInfo) {
        this.mAdGameInfo = AdGameInfo;
        synchronized (this) {
            // Marks the info as changed. For example, flags 0x0 become 0x1, and 0x1 & 0x5 is
            // nonzero, so the next pass reloads the icon and name.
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
            // Copies and clears under the lock, so a setter that runs during the pass sets bits
            // for the next one instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringAppInfoName = null;
        java.lang.String adGameInfoIcon = null;
        com.mitanor.market.repository.entry.AdGameInfo adGameInfo = mAdGameInfo;
        com.mitanor.market.repository.entry.AdGameInfo.AppInfoDTO adGameInfoAppInfo = null;

        // only the adGameInfo flag (0x1) and the full invalidation flag (0x4) affect these views
        if ((dirtyFlags & 0x5L) != 0) {

                if (adGameInfo != null) {
                    // read adGameInfo.icon
                    adGameInfoIcon = adGameInfo.getIcon();
                    // read adGameInfo.appInfo
                    adGameInfoAppInfo = adGameInfo.getAppInfo();
                }

                // A null info or null appInfo leaves the name null, and setText still receives it.
                // A null info also leaves the icon address null.
                if (adGameInfoAppInfo != null) {
                    // read adGameInfo.appInfo.name
                    javaLangStringAppInfoName = adGameInfoAppInfo.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the icon_default drawable and the dp_14 dimension, which getDimension
            // converts to pixels, along with a final null argument.
            CommonBindingAdapter.loadRoundedImageFit(this.gameIcon, adGameInfoIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default), this.gameIcon.getResources().getDimension(R.dimen.dp_14), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, javaLangStringAppInfoName);
        }
    }
}

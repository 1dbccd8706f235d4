/*
 * Concrete binding for the banner item, whose layout root is the Banner itself. It keeps the usual
 * dirty-mask protocol: invalidateAll sets bit 0x4 and requests a rebind, and hasPendingBindings
 * reports any set bit. No view reads presenter or position, so executeBindings only clears the
 * mask. Both setters just store their values and schedule nothing.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import presenter2.Marker;

public class ItemRvCloudGamingBannerBindingImpl extends ItemRvCloudGamingBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no ID-only views and no included layouts, so the single view is found through
        // its binding tag.
        sViewsWithIds = null;
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows the mask to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvCloudGamingBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the Banner at slot 0 is the only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvCloudGamingBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[0]
            );
        // Clears the tag that was used to locate the Banner.
        this.imageBanner.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit so hasPendingBindings returns true until the next
                // executeBindings.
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
        // ID 96 goes to setPosition and 97 to setPresenter; any other ID returns false so the
        // caller knows it was not handled.
        if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stores the value only, with no dirty bit, notification or rebind request.
        this.position = Position;
    }
    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        // Stores the value only, with no dirty bit, notification or rebind request.
        this.presenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the whole binding step here, after which hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

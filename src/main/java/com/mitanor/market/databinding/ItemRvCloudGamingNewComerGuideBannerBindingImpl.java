/*
 * Implements the banner binding. It maps the root Banner, accepts the position and presenter
 * variables by id, and keeps the dirty-flag bookkeeping. No binding expressions are evaluated, so
 * executeBindings only clears the flags and the variables are stored for callers to read back
 * through the getters.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public class ItemRvCloudGamingNewComerGuideBannerBindingImpl extends ItemRvCloudGamingNewComerGuideBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    public long dirtyFlags = -1L;

    public ItemRvCloudGamingNewComerGuideBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Asks for one slot, the root Banner at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseViewIds));
    }

    public ItemRvCloudGamingNewComerGuideBannerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Uses no local fields, since nothing observable is registered.
        super(bindingComponent, root, 0
                , (Banner) bindings[0]
        );
        this.banner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 96 is position and 97 is presenter; any other id returns false.
        if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable presenter2.Marker Presenter) {
        // Only stores the value; no dirty bit or rebind follows because no view is bound to it.
        this.presenter = Presenter;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Like setPresenter, this only stores the value for getPosition and requests no rebind.
        this.position = Position;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

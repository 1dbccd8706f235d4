/*
 * Concrete binding for the game-update row: the root view itself is the game icon, and the only
 * bound value is the AppJson's logo. setAppJson records the item, sets the item-changed bit and
 * requests a rebind. executeBindings then loads the logo into the icon, passing the default icon
 * drawable alongside it.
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
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvAttentionGameUpdateBindingImpl extends ItemRvAttentionGameUpdateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ItemRvAttentionGameUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps exactly 1 object, the root, which is the ShapeableImageView passed as gameIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvAttentionGameUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[0]
        );
        this.gameIcon.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with the full-rebind bit so the first pass loads the icon even
        // before any item is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJson appJson = mAppJson;
        String appJsonLogo = null;

        // Mask 3 fires on either an item change or a full rebind; with a null item the logo stays
        // null and is still passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            if (appJson != null) {
                appJsonLogo = appJson.getLogo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The default drawable is looked up from the icon's own context on every pass that
            // reaches this call.
            CommonBindingAdapter.loadImage(this.gameIcon, appJsonLogo, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95: id of the bound item variable
        if (95 == variableId) {
            setAppJson((AppJson) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void setAppJson(@Nullable AppJson AppJson) {
        this.mAppJson = AppJson;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

}

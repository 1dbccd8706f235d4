/*
 * Concrete binding for the best-selected item: it loads the AppJson cover into the icon, which is
 * the layout root. mDirtyFlags records what changed: bit 0x1 is set by setAppJson and bit 0x8 by
 * invalidateAll, and executeBindings acts only when one of them is set. setPosition and
 * setPresenter only store their values. Work is scheduled through requestRebind, after which the
 * library runs executeBindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvWelfareBestSelectedBindingImpl extends ItemRvWelfareBestSelectedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id lookups: the single view to map is the root itself.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public ItemRvWelfareBestSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvWelfareBestSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
            );
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x8 lies inside the 0x9 mask, so the next
                // pass reloads the icon.
                mDirtyFlags = 0x8L;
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
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson AppJson) {
        this.appJson = AppJson;
        synchronized(this) {
            // Marks the cover load as stale; notifyPropertyChanged(95) then informs property
            // listeners and requestRebind schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
    }
    @Override
    public void setPresenter(@Nullable presenter2.Marker Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJson appJson = this.appJson;
        java.lang.String cover = null;
        android.graphics.drawable.Drawable placeholder = null;

        // 0x9 joins the setAppJson bit and the invalidateAll bit; for example flags 0x1 give 0x1 &
        // 0x9 = 0x1, non-zero, so the cover is read and loaded.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null appJson leaves cover null, and loadImage is still called with the
                // placeholder drawable.
                if (appJson != null) {
                    // read appJson.cover
                    cover = appJson.getCover();
                }


                // read AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_default_third)
                placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_default_third);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            binding.CommonBindingAdapter.loadImage(this.icon, cover, placeholder);
        }
    }

}

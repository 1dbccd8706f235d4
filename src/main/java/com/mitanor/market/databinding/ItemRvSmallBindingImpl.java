/*
 * Sets the icon of a small-item row from the item's resource id. The constructor maps the two
 * tagged views, clears their tags and calls invalidateAll, which sets bit 0x8 so the first
 * executeBindings writes the icon. setItem, or setVariable with id 95, stores the item, raises bit
 * 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock, then calls
 * CommonBindingAdapter.setImageRes when bit 0x1 or 0x8 is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvSmallBindingImpl extends ItemRvSmallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: both slots, 0 for the root and 1 for the icon, come from binding
     * tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRvSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemRvSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        this.clRoot.setTag(null);
        this.ivIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Ids 95, 96 and 97 go to item, position and presenter. Any other id returns false,
        // meaning nothing was set.
        if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.SmallItem) variable);
        } else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.SmallItem ItemData) {
        this.mItem = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit, notification or rebind follows, so changing the
     * position never changes the view.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mPosition = ItemPosition;
    }

    /**
     * Like setPosition, this only stores the presenter and triggers no rebind.
     */
    @Override
    public void setPresenter(@Nullable presenter2.Marker ItemPresenter) {
        this.mPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.SmallItem item = mItem;
        int resId = 0;

        // Mask 0x9 covers bit 0x1 (item set) and bit 0x8 (full rebind). For example, after
        // invalidateAll, 0x8 & 0x9 is 8, so the icon is rebound. A null item leaves resId at 0,
        // which is still passed to setImageRes.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.resId
                    resId = item.getResId();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CommonBindingAdapter.setImageRes(this.ivIcon, resId);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 3 (0x8L): null
    flag mapping end*/
}

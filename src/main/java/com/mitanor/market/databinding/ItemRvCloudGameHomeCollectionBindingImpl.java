/*
 * Implements the collection row binding by keeping pending changes as bits in mDirtyFlags and
 * applying them in executeBindings. setItemData and invalidateAll set bits under the instance lock
 * and request a rebind. executeBindings then reads and clears the bits and, if the item bit or the
 * full-rebind bit is set, passes the AppJson logo to CommonBindingAdapter.loadImage with a default
 * drawable and puts the name into the text view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvCloudGameHomeCollectionBindingImpl extends ItemRvCloudGameHomeCollectionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvCloudGameHomeCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told the layout has 3 bound views; the next constructor casts slots 0 to
        // 2 of the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvCloudGameHomeCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        // Registers this binding on the root view, then invalidateAll schedules the first complete
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: the field starts with every bit set, and this
                // leaves only the full-rebind bit 0x4, which lies inside the 0x6 mask that
                // executeBindings tests.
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
        // Id 96 goes to the position setter and id 95 to the item setter; any other id returns
        // false, so the caller learns this layout has no such variable.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value, with no dirty bit, notification or rebind, and executeBindings
        // never reads it, so changing the position alone leaves the views unchanged.
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // ORing keeps any bit already pending, e.g. 0x4 | 0x2 = 0x6, which still leads to a
            // single update of both views.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // Reading and zeroing under the same lock the setters use means a bit set during this
            // pass is either captured here or left for the next pass, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataLogo = null;
        com.mitanor.market.repository.entry.AppJson itemData = this.itemData;
        java.lang.String itemDataName = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item, the logo and name stay null, so loadImage gets a null URL
                // along with the default drawable and the name text is set to null.
                if (itemData != null) {
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            binding.CommonBindingAdapter.loadImage(this.gameIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemDataName);
        }
    }
    // dirty flag: 0x2 itemData changed, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}

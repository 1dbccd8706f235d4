/*
 * Binds one medal record to the single logo ImageView of an item layout. setMedalInfo stores the
 * record, raises bit 0 of mDirtyFlags and requests a rebind, while invalidateAll raises bit 2
 * instead. executeBindings later snapshots and clears the flags under the object lock. When either
 * bit is set, it reads the record's image string and passes it to CommonBindingAdapter.loadImage.
 * itemPosition is only stored and raises no flag.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvMedalImageBindingImpl extends ItemRvMedalImageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRvMedalImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is mapped into a one-slot array; with no ids or includes listed, slot 0
        // holds the root, which is the ImageView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvMedalImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // The image view's tag is reset to null after mapping. invalidateAll then makes the first
        // pass call loadImage even if setMedalInfo is never called.
        this.logoImage.setTag(null);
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
        // Any id other than 95 or 96 returns false. A value of the wrong type for its id fails the
        // cast with ClassCastException.
        if (95 == variableId) {
            setMedalInfo((com.mitanor.base.repository.MedalInfo) variable);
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
    public void setMedalInfo(@Nullable com.mitanor.base.repository.MedalInfo ItemData) {
        this.medalInfo = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // No flag or rebind here, so a new position alone leaves the image as it is until another
        // change triggers a pass.
        this.itemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter running during this pass raises
            // its bit again and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medalInfoImage = null;
        com.mitanor.base.repository.MedalInfo medalInfo = this.medalInfo;

        // Mask 0x5 covers bit 0 and bit 2, so both a new record and invalidateAll reach this read.
        if ((dirtyFlags & 0x5L) != 0) {
                if (medalInfo != null) {
                    // read medalInfo.image
                    medalInfoImage = medalInfo.getImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null record, medalInfoImage stays null and loadImage is still called with
            // that null.
            CommonBindingAdapter.loadImage(this.logoImage, medalInfoImage, null);
        }
    }
    // dirty flag: bit 0 = medal info changed, bit 2 = full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

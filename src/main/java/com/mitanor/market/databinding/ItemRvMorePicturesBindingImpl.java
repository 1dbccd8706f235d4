/*
 * Maps the root, cover image and two view stubs of the more-pictures layout, and forwards
 * rebinding to whichever stubs have been inflated with a binding. The item and position setters
 * only store their values, so this binding writes nothing to its own views. executeBindings clears
 * mDirtyFlags, then runs executeBindingsOn for each stub binding that exists.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.mitanor.market.R;

import model.ItemData;

public class ItemRvMorePicturesBindingImpl extends ItemRvMorePicturesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the cover, slot 2 the type stub and slot 3 the count stub. The constructor
        // therefore passes slot 3 first, to match the parent's vsImageNum parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idImgCover, 1);
        sViewsWithIds.put(R.id.idVsImageType, 2);
        sViewsWithIds.put(R.id.idVsImageNum, 3);
    }
    
    public long mDirtyFlags = -1L;

    public ItemRvMorePicturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvMorePicturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], new ViewStubProxy((ViewStub) bindings[3]),new ViewStubProxy((ViewStub) bindings[2])
            );
        this.clRoot.setTag(null);
        // Links each proxy to this binding, which the proxy uses when its stub is inflated later.
        this.vsImageNum.setContainingBinding(this);
        this.vsImageType.setContainingBinding(this);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Apart from the initial all-ones value, bit 0x4 is the only bit this class ever sets.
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
        if (95 == variableId) {
            setItem((ItemData) variable);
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
    public void setItem(@Nullable ItemData Item) {
        this.mItem = Item;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so an uninflated stub is skipped
        // rather than dereferenced.
        if (vsImageNum.getBinding() != null) {
            executeBindingsOn(vsImageNum.getBinding());
        }
        if (vsImageType.getBinding() != null) {
            executeBindingsOn(vsImageType.getBinding());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

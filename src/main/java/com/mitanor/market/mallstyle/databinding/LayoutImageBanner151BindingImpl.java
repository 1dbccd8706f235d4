/*
 * Concrete binding for the image banner layout. The constructor maps two views: the root
 * LinearLayout at index 0 and the image at index 1, found through sViewsWithIds. It then clears
 * the root's tag, stores the binding on the root and marks all bindings dirty. setTaskImage only
 * stores the value, without setting a dirty bit or requesting a rebind, and executeBindings only
 * clears the flags, so no view property is written by this class.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.mallstyle.BR;

import androidx.databinding.DataBindingComponent;

public class LayoutImageBanner151BindingImpl extends LayoutImageBanner151Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is index 1 in the bindings array and the root is index 0, hence the count of 2
        // passed to mapBindings.
        sViewsWithIds.put(com.mitanor.market.mallstyle.R.id.image, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutImageBanner151BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutImageBanner151BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag once it has been consumed; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single flag bit this class sets; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
        if (BR.taskImage == variableId) {
            setTaskImage((com.mitanor.market.mallstyle.mall.MallTaskImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskImage(@Nullable com.mitanor.market.mallstyle.mall.MallTaskImage TaskImage) {
        this.mTaskImage = TaskImage;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags under the lock, so a change made after the swap stays set for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

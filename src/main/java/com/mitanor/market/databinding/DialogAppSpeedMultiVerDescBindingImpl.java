/*
 * Binds a dialog layout whose root is a FrameLayout to typed view references. A static table gives
 * each child view id a slot, the library's mapBindings fills a seven-slot array with the root at
 * slot 0 and those children at slots 1 to 6, and the constructor hands the child slots to the
 * superclass. The layout has no variables or observed fields, so the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogAppSpeedMultiVerDescBindingImpl extends DialogAppSpeedMultiVerDescBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot number must match the index cast in the three-argument constructor; idIvCancel
        // at slot 3, for example, is the bindings[3] element cast to ImageView there.
        sViewsWithIds.put(R.id.idClContent, 1);
        sViewsWithIds.put(R.id.idTvTitleEmpty, 2);
        sViewsWithIds.put(R.id.idIvCancel, 3);
        sViewsWithIds.put(R.id.idVLine, 4);
        sViewsWithIds.put(R.id.idRvAppList, 5);
        sViewsWithIds.put(R.id.idTvTitle, 6);
    }

    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public DialogAppSpeedMultiVerDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root view plus the six child ids registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogAppSpeedMultiVerDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root so the view
        // can later be mapped back to this object.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones dirty value is narrowed to the single
        // bit 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds view references for a layout with a LinearLayout root and ten id-tagged child views, none
 * of them driven by data expressions. The static table maps each view id to a slot in the array
 * that mapBindings fills from the inflated tree. The second constructor casts those slots and
 * passes them to the base class, and keeps the root itself. The flag methods share mDirtyFlags
 * under the object's lock, and with no variables a rebind only clears that field.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutDialogSelectVideoTypeBindingImpl extends LayoutDialogSelectVideoTypeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out because it holds the root view; the ids take slots 1 to 10, which is
        // why mapBindings is given a size of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvLocalVideo, 1);
        sViewsWithIds.put(R.id.idClLocalVideo, 2);
        sViewsWithIds.put(R.id.idTvLocalVideoDesc, 3);
        sViewsWithIds.put(R.id.idTvLocalVideoDesc02, 4);
        sViewsWithIds.put(R.id.idIvLocalVideoType, 5);
        sViewsWithIds.put(R.id.idClParseVideo, 6);
        sViewsWithIds.put(R.id.idTvParseVideoDesc, 7);
        sViewsWithIds.put(R.id.idTvParseVideoDesc02, 8);
        sViewsWithIds.put(R.id.idIvParseVideoType, 9);
        sViewsWithIds.put(R.id.idTvCourse, 10);
    }
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutDialogSelectVideoTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutDialogSelectVideoTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: for example
        // slot 1, the MediumBoldTextView, is passed sixth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules a rebind, so hasPendingBindings stays
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist here, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

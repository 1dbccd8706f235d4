/*
 * Fills in the view references for a layout whose root is a CardView. mapBindings walks the
 * inflated tree into a 7-slot array using the id table, and the second constructor hands slots 1
 * to 6 to the base class. With no variables or expressions, the flag methods only track whether a
 * rebind is pending, and executeBindings just clears mDirtyFlags.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutDownloadFloatingTopWarnBindingImpl extends LayoutDownloadFloatingTopWarnBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Worked example: R.id.idTvTitle maps to slot 4, which is cast to MediumBoldTextView and
        // passed last, so it ends up in titleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idClContent, 1);
        sViewsWithIds.put(R.id.idIvAppLogo, 2);
        sViewsWithIds.put(R.id.idIvAppWatermark, 3);
        sViewsWithIds.put(R.id.idTvTitle, 4);
        sViewsWithIds.put(R.id.idTvDesc, 5);
        sViewsWithIds.put(R.id.idTvDetail, 6);
    }
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView rootCard;

    public LayoutDownloadFloatingTopWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutDownloadFloatingTopWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order; the order follows the base constructor, so slot 4
        // comes after 5 and 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and requests a rebind, which keeps hasPendingBindings
        // true until executeBindings has run once.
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

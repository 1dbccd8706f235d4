/*
 * Fills ItemChoicenessTopStyleBinding for the two-card item. The static table gives the sixteen
 * card views slots 1 to 16, and mapBindings collects them plus the root ConstraintLayout at slot
 * 0. The constructor hands the card views to the superclass by index while keeping the root itself
 * in mboundView0. No variables exist, so the dirty flag is the only state: invalidateAll raises
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemChoicenessTopStyleBindingImpl extends ItemChoicenessTopStyleBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 belong to card one and 9 to 16 to card two, mirrored one to one, e.g.
        // idOneGameCover at 2 and idTwoGameCover at 10.
        sViewsWithIds.put(R.id.idOneGameCv, 1);
        sViewsWithIds.put(R.id.idOneGameCover, 2);
        sViewsWithIds.put(R.id.idOneGameTips, 3);
        sViewsWithIds.put(R.id.idOneGameBg, 4);
        sViewsWithIds.put(R.id.idOneGameIcon, 5);
        sViewsWithIds.put(R.id.idOneGameName, 6);
        sViewsWithIds.put(R.id.idOneAttribute1, 7);
        sViewsWithIds.put(R.id.idOneAttribute2, 8);
        sViewsWithIds.put(R.id.idTwoGameCv, 9);
        sViewsWithIds.put(R.id.idTwoGameCover, 10);
        sViewsWithIds.put(R.id.idTwoGameTips, 11);
        sViewsWithIds.put(R.id.idTwoGameBg, 12);
        sViewsWithIds.put(R.id.idTwoGameIcon, 13);
        sViewsWithIds.put(R.id.idTwoGameName, 14);
        sViewsWithIds.put(R.id.idTwoAttribute1, 15);
        sViewsWithIds.put(R.id.idTwoAttribute2, 16);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChoicenessTopStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    // 17 covers sixteen id slots plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
}
public ItemChoicenessTopStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's alphabetical parameters, so slots jump: idOneAttribute1 is
    // read from slot 7 and idOneGameBg from slot 4.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag links this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
}

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value keeps hasPendingBindings true.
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
        // No variables belong to this layout; the value is dropped and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }
}

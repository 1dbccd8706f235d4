/*
 * Finds nineteen id-listed views plus the root and hands them to the superclass fields. No
 * variable or expression updates any view, so the rebind cycle only sets and clears a dirty flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class LayoutJ2mePhonePadBindingImpl extends LayoutJ2mePhonePadBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root layout and the ids take slots 1 to 19, which is why
        // mapBindings is asked for 20 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_L, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_up, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
        sViewsWithIds.put(R.id.tv_down, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.tv_R, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tv_2, 9);
        sViewsWithIds.put(R.id.tv_3, 10);
        sViewsWithIds.put(R.id.tv_4, 11);
        sViewsWithIds.put(R.id.tv_5, 12);
        sViewsWithIds.put(R.id.tv_6, 13);
        sViewsWithIds.put(R.id.tv_7, 14);
        sViewsWithIds.put(R.id.tv_8, 15);
        sViewsWithIds.put(R.id.tv_9, 16);
        sViewsWithIds.put(R.id.tv_star, 17);
        sViewsWithIds.put(R.id.tv_0, 18);
        sViewsWithIds.put(R.id.tv_hash, 19);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public LayoutJ2mePhonePadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once, putting each view whose id appears in sViewsWithIds into its
        // slot, then passes the filled array to the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public LayoutJ2mePhonePadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order, so slot 18 (tv_0)
        // goes first. Slots 1, 2, 3, 5, 6 and 7 are cast to ImageView, so the views with those ids
        // must be ImageViews or construction throws ClassCastException.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[18],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[19],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[7],
                (ImageView) bindings[6],
                (TextView) bindings[17],
                (ImageView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links the root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target to allow immediate binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; any non-zero value keeps hasPendingBindings
            // true until executeBindings resets it.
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
        // Reports every variable id as accepted while storing nothing, since no view depends on a
        // variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is watched and no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; there is nothing to evaluate, so the views keep what inflation
        // gave them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

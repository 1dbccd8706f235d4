/*
 * Builds the ranking binding from a four-slot array that mapBindings fills: the root plus three
 * views matched by id. The constructor hands these slots to the superclass fields. The rebind
 * cycle only sets and clears a dirty flag because no variable drives the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class LayoutOnlineRankingBindingImpl extends LayoutOnlineRankingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root and slots 1 to 3 come from these ids; an id missing from the layout
        // leaves its field null.
        sparseIntArray.put(R.id.idTvRankingBg, 1);
        sViewsWithIds.put(R.id.idTvRanking, 2);
        sViewsWithIds.put(R.id.idRvRanking, 3);
    }

    public long mDirtyFlags = -1;

    public LayoutOnlineRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutOnlineRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor: slot 0 is llRoot, slot 3 the RecyclerView,
        // slot 2 the text view and slot 1 the background container.
        super(bindingComponent,
                root,
                0,
                (LinearLayoutCompat) bindings[0],
                (RecyclerView) bindings[3],
                (MediumBoldTextView) bindings[2],
                (LinearLayoutCompat) bindings[1]);
        // llRoot is the root view; its plain tag is cleared before setRootTag links the root to
        // this binding.
        this.llRoot.setTag(null);
        setRootTag(root);
        // invalidate target to allow immediate binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero flag marks the binding pending until executeBindings clears it.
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
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the combination key manager layout that only locates views. The layout has
 * no variables and no observed fields, so dirty tracking uses a single bit that invalidateAll sets
 * and executeBindings clears without updating any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mitanor.market.R;

public class DialogSimulatorCombinationKeyManagerBindingImpl extends DialogSimulatorCombinationKeyManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvMe, 1);
        sViewsWithIds.put(R.id.idTvMyShare, 2);
        sViewsWithIds.put(R.id.idTvAllShare, 3);
        sViewsWithIds.put(R.id.idTvAdd, 4);
        sViewsWithIds.put(R.id.viewPager2, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 with all bits set, and becomes 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DialogSimulatorCombinationKeyManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogSimulatorCombinationKeyManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not by parameter order: tvAdd comes from slot 4 (idTvAdd)
        // and tvMe from slot 1 (idTvMe).
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (CheckedTextView) bindings[3]
                , (CheckedTextView) bindings[1]
                , (CheckedTextView) bindings[2]
                , (ViewPager2) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
}

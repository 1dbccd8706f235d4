/*
 * Binds the bottom-sheet list layout. The constructor resolves five views into the bindings array
 * through sViewsWithIds, hands them to the superclass and schedules a rebind. No view takes a
 * value from the view model, so a rebind only clears mDirtyFlags.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentBottomDailogSelectCoreListBindingImpl extends FragmentBottomDailogSelectCoreListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 of the bindings array is the root layout, so the four id-mapped views take
        // indexes 1 to 4. That is why mapBindings is asked for an array of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBack, 1);
        sViewsWithIds.put(R.id.idMtvTitle, 2);
        sViewsWithIds.put(R.id.idRv, 3);
        sViewsWithIds.put(R.id.idTvOk, 4);
    }

    public FragmentBottomDailogSelectCoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentBottomDailogSelectCoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with sViewsWithIds: bindings[1] is the idIvBack view and
        // bindings[3] the idRv list, and reordering either side puts the wrong view in a
        // superclass field. The 0 reserves no observed-field slots, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this binding sets. Any nonzero value makes hasPendingBindings
            // report true until executeBindings runs.
            mDirtyFlags = 0x2L;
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
        if (185 == variableId) {
            setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mVm = ViewModel;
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

    // Pending binding flags; all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

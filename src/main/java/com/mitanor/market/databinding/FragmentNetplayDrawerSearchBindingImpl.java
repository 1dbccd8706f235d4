/*
 * Gives the search drawer layout typed view fields. The static table maps each view id to a slot
 * in the array that mapBindings fills. The second constructor passes those slots to the superclass
 * constructor in that constructor's parameter order. The layout declares no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentNetplayDrawerSearchBindingImpl extends FragmentNetplayDrawerSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 index the bindings array and slot 0 holds the root, which is why the first
        // constructor asks for an array of length 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvPageBack, 1);
        sViewsWithIds.put(R.id.idLlSearchBox, 2);
        sViewsWithIds.put(R.id.idEtSearchKeyword, 3);
        sViewsWithIds.put(R.id.idIvSearchConfirm, 4);
        sViewsWithIds.put(R.id.idSrlSearchUsers, 5);
        sViewsWithIds.put(R.id.idRvSearchUsers, 6);
        sViewsWithIds.put(R.id.idTvEmpty, 7);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentNetplayDrawerSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentNetplayDrawerSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the slot the table above gives that id; a wrong index passes the
        // wrong view or throws ClassCastException. The 0 is the count of observed local fields,
        // since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout left on the root view now that mapBindings has consumed
        // it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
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
        // No variable ids are declared, so the value passed is ignored and nothing is stored.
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
            // Clears the pending flag only; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}

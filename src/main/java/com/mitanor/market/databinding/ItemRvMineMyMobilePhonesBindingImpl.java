/*
 * Implements the my-mobile-phones binding for a layout with no binding expressions. mapBindings
 * finds each of the fifteen named views by id into a fixed slot, and the constructor casts those
 * slots into the parent's fields. The dirty mask is still kept, with invalidateAll setting it to
 * 0x1 and requestRebind scheduling a pass. executeBindings only clears the mask, since there is
 * nothing to write into the views. Views are changed solely by callers working on the exposed
 * fields.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvMineMyMobilePhonesBindingImpl extends ItemRvMineMyMobilePhonesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view in this layout is found by id; slot 0 is left for the root, which mapBindings
     * fills from the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idTvMobilePhoneDesc, 1);
        sViewsWithIds.put(R.id.idTvMobilePhoneSetting, 2);
        sViewsWithIds.put(R.id.idClRoot, 3);
        sViewsWithIds.put(R.id.idClSpaceTop, 4);
        sViewsWithIds.put(R.id.idSStart, 5);
        sViewsWithIds.put(R.id.idTvAddMyMobile, 6);
        sViewsWithIds.put(R.id.idSEnd, 7);
        sViewsWithIds.put(R.id.idTvMoblieName, 8);
        sViewsWithIds.put(R.id.idTvFollowTopic, 9);
        sViewsWithIds.put(R.id.idSStartDesc, 10);
        sViewsWithIds.put(R.id.idVLineStart, 11);
        sViewsWithIds.put(R.id.idTvAddDesc, 12);
        sViewsWithIds.put(R.id.idVLineEnd, 13);
        sViewsWithIds.put(R.id.idSEndDesc, 14);
        sViewsWithIds.put(R.id.idRv, 15);
    }

    /**
     * The root ConstraintLayout from slot 0, separate from rootLayout, which is the idClRoot view
     * in slot 3.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    public ItemRvMineMyMobilePhonesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the fifteen id-mapped views at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 3 is the root layout, 4 the top space layout, 15 the list, 7 and 14 the end spaces, 5
     * and 10 the start spaces, 12, 6, 9, 1, 2 and 8 the text views, and 13 and 11 the lines.
     */
    public ItemRvMineMyMobilePhonesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.Space) bindings[7]
                , (android.widget.Space) bindings[14]
                , (android.widget.Space) bindings[5]
                , (android.widget.Space) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[11]
        );
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root had a binding tag to clear, because the other views are matched by id.
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // Even with nothing to bind, this sets a dirty bit so that hasPendingBindings reports true
        // until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the whole pass; it makes hasPendingBindings return false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Completes the answer-detail "more" dialog binding by mapping each view's id to a slot and
 * casting the slots into the base fields. No expression reads a variable or observable, so the
 * dirty mask has a single bit, setVariable and onFieldChange change nothing, and a rebind pass
 * only clears the mask.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogAnswerDetailMoreBindingImpl extends DialogAnswerDetailMoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 11 follow the ids in this order, and the next constructor
        // reads them by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvLike, 1);
        sViewsWithIds.put(R.id.idTvReply, 2);
        sViewsWithIds.put(R.id.idTvComplain, 3);
        sViewsWithIds.put(R.id.idVLine, 4);
        sViewsWithIds.put(R.id.idTvQQShare, 5);
        sViewsWithIds.put(R.id.idTvWXShare, 6);
        sViewsWithIds.put(R.id.idTvWxZoneShare, 7);
        sViewsWithIds.put(R.id.idTvQQZoneShare, 8);
        sViewsWithIds.put(R.id.idTvShareMore, 9);
        sViewsWithIds.put(R.id.idVLine02, 10);
        sViewsWithIds.put(R.id.idTvCancel, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAnswerDetailMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogAnswerDetailMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; the casts reorder slots to match the base
        // parameters, so cancelButton comes from slot 11 and likeButton from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag so the tag is free for app code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single all bit, which the first pass clears.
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
        // No observable is ever registered, so no change callback can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}

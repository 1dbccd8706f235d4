/*
 * Concrete binding for the room-share dialog. It resolves four share and cancel text views plus a
 * LinearLayout root from one scan of the view tree, and it accepts one variable, the view model.
 * setVariable sends the matching id to setViewModel and rejects every other id. As in the sibling
 * bindings, invalidateAll sets a dirty bit and requests a rebind, and executeBindings clears the
 * flags without writing to any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.DialogDEtailBottomVM;

public class DialogNetplayRoomShareBindingImpl extends DialogNetplayRoomShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Index 0 is kept for the root, so the four ids use 1 to 4 and mapBindings gets an array
        // size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvShareWx, 1);
        sViewsWithIds.put(R.id.idTvShareQq, 2);
        sViewsWithIds.put(R.id.idTvShareCode, 3);
        sViewsWithIds.put(R.id.idTvCancel, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DialogNetplayRoomShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogNetplayRoomShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order (cancel, share code, QQ, WeChat),
        // which is the reverse of the index numbers.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // initialize
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root, which is held only in mboundView0.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass before the constructor returns.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flags. No view is updated from viewModel here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding sets bit 0x2 here, not the 0x1 used by the sibling bindings.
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
        // 215 is the binding variable id of the view model
        if (215 == variableId) {
            setViewModel((DialogDEtailBottomVM) variable);
        } else {
            // Any other id returns false, so the caller knows this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogDEtailBottomVM ViewModel) {
        // Only assigns the field; it sets no dirty bit and does not call requestRebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so every notification returns false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}

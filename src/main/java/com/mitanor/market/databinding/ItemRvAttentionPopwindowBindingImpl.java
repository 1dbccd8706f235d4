/*
 * Concrete popup-row binding whose root TextView shows the attention type string. setAttentionType
 * stores the string, sets bit 0 and requests a rebind. executeBindings then writes the text when
 * either bit is set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemRvAttentionPopwindowBindingImpl extends ItemRvAttentionPopwindowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ItemRvAttentionPopwindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 1 object, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvAttentionPopwindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.attentionTypeView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit so the first pass writes the text,
        // which is null until a type is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared together under the lock, so a setter running during the pass
        // sets new bits that a later pass will handle.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String attentionType = mAttentionType;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null type is handed straight to TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.attentionTypeView, attentionType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags matter; there is no included binding to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95: id of the bound item variable
        if (95 == variableId) {
            setAttentionType((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field count is 0, so no field change ever needs handling.
        return false;
    }

    @Override
    public void setAttentionType(@Nullable String AttentionType) {
        this.mAttentionType = AttentionType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

}

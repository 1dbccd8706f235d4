/*
 * Implements the reply item binding with only the root container and one id-mapped text view.
 * Setting content or position stores the value without setting a dirty bit or requesting a rebind.
 * executeBindings then only clears the flags, so the stored values never reach the views through
 * this class. It has no observed local fields, so field-change callbacks always report no change.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvRemarkReplyItemBindingImpl extends ItemRvRemarkReplyItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no includes, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view goes to slot 1, and slot 0 is the root; this is why mapBindings is given a
        // size of 2.
        sViewsWithIds.put(R.id.idTvReplyContent, 1);
    }

    public long mDirtyFlags = -1L;

    public ItemRvRemarkReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemRvRemarkReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means that nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.widget.RichExpandableTextView) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks the binding as fully invalidated, and it stays set until executeBindings
            // runs.
            mDirtyFlags = 4L;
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
        // 95 routes to setContent and 96 to setPosition; any other id returns false.
        if (95 == variableId) {
            setContent((android.text.SpannableStringBuilder) variable);
        } else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable android.text.SpannableStringBuilder Content) {
        this.mContent = Content;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so hasPendingBindings turns false and the views are left
            // untouched.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

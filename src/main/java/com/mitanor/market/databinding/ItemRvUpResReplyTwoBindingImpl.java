/*
 * Concrete binding for the item_rv_up_res_reply_two layout. It locates the root, the expandable
 * content text and the image list, then stores position and reply values when setVariable or the
 * setters are called. No value is written to any view: executeBindings only clears the dirty bits.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.widget.RichExpandableTextView;

public class ItemRvUpResReplyTwoBindingImpl extends ItemRvUpResReplyTwoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text and list views carry ids but no binding expressions, so they are mapped to
        // slots 1 and 2; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.idTvRemarkContent, 1);
        sViewsWithIds.put(R.id.idRvImages, 2);
    }
    /**
     * All bits start set, and the constructor's invalidateAll call then replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvUpResReplyTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the content text at 1 and the image list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvUpResReplyTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (RichExpandableTextView) bindings[1]
            );
        // Clears the root's binding tag, which mapBindings used to place it in slot 0.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 95 routes to the reply and 96 to the position; any other id is rejected by
        // returning false.
        if (95 == variableId) {
            setReply((RemarkReply) variable);
        }
        else if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mPosition = ItemPosition;
    }

    @Override
    public void setReply(@Nullable RemarkReply Reply) {
        // Stores the reply only; nothing here schedules a rebind or changes a view.
        this.mReply = Reply;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset under the lock so that hasPendingBindings returns false afterwards; no view is
            // updated.
            mDirtyFlags = 0;
        }
    }

}

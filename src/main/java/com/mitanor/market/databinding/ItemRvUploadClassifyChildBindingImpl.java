/*
 * Binds a WelfareOnlineGameClassify to a single CheckedTextView row. setClassify stores the value,
 * ORs bit 0x1 into mDirtyFlags and requests a rebind; executeBindings later copies the classify's
 * name into the view. mDirtyFlags is shared state guarded by synchronized(this): setters OR bits
 * in, and executeBindings snapshots and clears them under the lock, so a change made while a pass
 * is running is kept for the next pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemRvUploadClassifyChildBindingImpl extends ItemRvUploadClassifyChildBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views that are found
     * by id alone. mapBindings is asked for one slot, which holds the root CheckedTextView at
     * index 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvUploadClassifyChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvUploadClassifyChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[0]
            );
        // The view's tag is cleared once mapBindings has located it, so the tag is not left on the
        // view as data.
        this.itemNameView.setTag(null);
        setRootTag(root);
        // Queues the first bind so the name is written even if setClassify is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x2 is the full-invalidate bit, and
                // executeBindings tests mask 0x3, so this bit alone forces the text to be
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (95 == variableId) {
            setClassify((com.mitanor.market.repository.entry.WelfareOnlineGameClassify) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassify(@Nullable com.mitanor.market.repository.entry.WelfareOnlineGameClassify ItemData) {
        classifyData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.WelfareOnlineGameClassify classify = classifyData;
        java.lang.String classifyName = null;

        // Mask 0x3 covers a changed classify (0x1) and a full invalidation (0x2). With a null
        // classify, classifyName stays null and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (classify != null) {
                    // read classify.name
                    classifyName = classify.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemNameView, classifyName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classify
        flag 1 (0x2L): null
    flag mapping end*/
}

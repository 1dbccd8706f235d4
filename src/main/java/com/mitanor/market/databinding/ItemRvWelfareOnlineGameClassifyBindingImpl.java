/*
 * Binds a classify tab row: the WelfareOnlineGameClassify passed through setClassify or
 * setVariable(95) sets the CheckedTextView's checked state from its selected flag and its text
 * from its name. setClassify marks bit 0x1 and invalidateAll sets bit 0x4. executeBindings reads
 * and clears the flags under the object lock and writes both properties when either bit is set.
 * The item position is only stored.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;

public class ItemRvWelfareOnlineGameClassifyBindingImpl extends ItemRvWelfareOnlineGameClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvWelfareOnlineGameClassifyBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // One slot: the layout root is the CheckedTextView, so no include or id tables are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ItemRvWelfareOnlineGameClassifyBindingImpl(DataBindingComponent bindingComponent,
                                                      View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (CheckedTextView) bindings[0]
        );
        this.classifyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 sets the classify and 96 the position; other ids return false.
        if (95 == variableId) {
            setClassify((WelfareOnlineGameClassify) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClassify(@Nullable WelfareOnlineGameClassify classify) {
        this.mClassify = classify;
        // Set under the same lock executeBindings uses to take and clear the flags, so a change
        // made during a pass is kept for the next one.
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean classifySelected = false;
        java.lang.String classifyName = null;
        WelfareOnlineGameClassify classify = mClassify;

        // Mask 0x5 is the classify bit 0x1 plus the full-refresh bit 0x4. With a null classify the
        // defaults stay, so the view is unchecked and gets null text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (classify != null) {
                // read classify.selected
                classifySelected = classify.isSelected();
                // read classify.name
                classifyName = classify.getName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // 以此设置绑定视图中的数据
            this.classifyView.setChecked(classifySelected);
            TextViewBindingAdapter.setText(this.classifyView, classifyName);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only stores the position: no flag is set, no rebind is requested, and executeBindings never
     * reads it.
     */
    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        this.mItemPosition = itemPosition;
    }

}

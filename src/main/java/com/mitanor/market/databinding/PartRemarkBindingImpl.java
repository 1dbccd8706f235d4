/*
 * Binds a title, a content text and an included include_srl_common layout to three variables. Each
 * setter stores its value, sets its own dirty bit, notifies its property id and requests a rebind.
 * executeBindings then swaps the flags out under the lock and pushes only the values whose bit, or
 * the full-invalidate bit 0x10, is set. Changes that the included binding reports set bit 0x1, and
 * the included binding is executed at the end of every pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.BR;

public class PartRemarkBindingImpl extends PartRemarkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the title and content text views at 1 and 2, and the
        // include_srl_common include at 3 under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"include_srl_common"}
                , new int[]{3}
                , new int[]{2131493076});
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 is an included-binding change, 0x2 the view model, 0x4 the content, 0x8 the
     * title and 0x10 a full invalidation. -1 marks everything pending until the constructor resets
     * the flags to 0x10.
     */
    public long mDirtyFlags = -1L;

    public PartRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PartRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        // Makes the include's change notifications reach onFieldChange as local field 0.
        setContainedBinding(this.srlCommonBinding);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidating the include as well keeps hasPendingBindings true until both levels have
        // executed.
        srlCommonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 79, 97 and 93 match the ids that each setter passes to notifyPropertyChanged; any
        // other id returns false.
        if (79 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (97 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (93 == variableId) {
            setContent((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass sees it; for example,
            // after setTitle alone the flags hold 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.mSrlViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommonBinding((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlCommonBinding(IncludeSrlCommonBinding SrlCommonBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same monitor as the setters, so a bit set after
        // the lock is released survives for the next requested pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = mSrlViewModel;
        java.lang.String content = mContent;
        java.lang.String title = mTitle;
        // Each mask pairs one variable bit with 0x10. For example, flags of 0x8 from setTitle
        // alone match 0x18 but not 0x12 or 0x14, so only the title view is updated.
        if ((dirtyFlags & 0x12L) != 0) {
            this.srlCommonBinding.setVm(viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, content);
        }
        // This runs on every pass, so pending work inside the include, such as work flagged by bit
        // 0x1, executes even when none of this binding's masks matched.
        executeBindingsOn(srlCommonBinding);
    }
}

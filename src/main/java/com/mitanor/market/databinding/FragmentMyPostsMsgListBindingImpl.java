/*
 * Binds the posts-message list layout, whose only data-driven part is the included list binding.
 * Setting the SRL view model marks a dirty bit and requests a rebind. executeBindings then hands
 * that view model to the include and runs the include's bindings. The message-list view model is
 * only stored. The include shares this binding's invalidation, pending state and lifecycle owner.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.MyPostsMsgListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentMyPostsMsgListBindingImpl extends FragmentMyPostsMsgListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two view slots: 0 is the root, and 1 is the include_srl_common binding inflated under
        // it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        // No view is looked up by id, since only the root and the include are referenced.
        sViewsWithIds = null;
    }

    public FragmentMyPostsMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentMyPostsMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which onFieldChange maps to the included binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.srlBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 included binding, 0x2 srlVM, 0x8 full refresh.
                mDirtyFlags = 0x8L;
        }
        srlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending for this binding.
        if (srlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlVM((SrlCommonVM) variable);
        }
        else if (118 == variableId) {
            setMsgListVM((MyPostsMsgListVM) variable);
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlVM(@Nullable SrlCommonVM SrlVM) {
        this.mSrlVM = SrlVM;
        synchronized(this) {
            // 0x2 makes the next pass hand the new view model to the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setMsgListVM(@Nullable MyPostsMsgListVM MsgListVM) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mMsgListVM = MsgListVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 from the include sets 0x1, which no mask in executeBindings tests.
                return onSrlBindingChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSrlBindingChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM sl = mSrlVM;
        // 0xa is 0x2 and 0x8: a new srlVM or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            this.srlBinding.setVm(sl);
        }
        // Runs the include's own pending bindings after its view model is set.
        executeBindingsOn(srlBinding);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the "mine" fragment layout, which includes include_srl_common, and passes an SrlCommonVM
 * down to that include. Construction maps eleven slots of views into typed fields, links the
 * include as a child binding and calls invalidateAll to schedule the first pass. setSrlCommonVM
 * and the include's change callback mark bits in mDirtyFlags under the object lock.
 * executeBindings takes those bits, resets them, sets the include's view model when bit 0x8 or
 * 0x10 is present and then flushes the include's own bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the size given to mapBindings; the include sits in slot 1 inside
        // the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        // These ids fill slots 2 to 10; the casts in the second constructor read the same slots,
        // so the two lists must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 2);
        sViewsWithIds.put(R.id.appBarSearch, 3);
        sViewsWithIds.put(R.id.btn_menu_daily_sign, 4);
        sViewsWithIds.put(R.id.btn_message, 5);
        sViewsWithIds.put(R.id.idIvMsgState, 6);
        sViewsWithIds.put(R.id.btn_menu_right, 7);
        sViewsWithIds.put(R.id.idGMe, 8);
        sViewsWithIds.put(R.id.idIvMineGuide, 9);
        sViewsWithIds.put(R.id.idTvOk, 10);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from the inflated tree, which the next constructor
        // unpacks into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used by the included binding so its change events reach
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // The root was tagged only so mapping could locate it; the tag is cleared once it is
        // stored in clRoot.
        this.clRoot.setTag(null);
        // Linking the include lets this binding forward lifecycle and rebinding to it.
        setContainedBinding(this.includeSrlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit, including the all-ones field initializer, with 0x10,
                // which falls inside the 0x18 mask and forces the view model push.
                mDirtyFlags = 0x10L;
        }
        // The include tracks its own dirty state, so it must be invalidated separately for a full
        // refresh to reach its views.
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the include, so callers see true until both have been
        // flushed.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 107 and 28 go to setters that only keep the reference; 185 is the one that marks a
        // dirty bit; any other id returns false.
        if (107 == variableId) {
            setMineVM((com.mitanor.market.viewmodel.fragment.personalcenter.MineVM) variable);
        }
        else if (28 == variableId) {
            setMineInfo((BaseVM) variable);
        }
        else if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineInfo(@Nullable BaseVM mineInfo) {
        this.mMineInfo = mineInfo;
    }
    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // 0x8 marks a new view model; with 0x10 from invalidateAll it forms the 0x18 mask
            // checked in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setMineVM(@Nullable com.mitanor.market.viewmodel.fragment.personalcenter.MineVM MineVM) {
        this.mMineVM = MineVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeSrlCommonChange(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x18 mask, so an include change only triggers a
                    // rebind (the base class does this when true is returned) and never resets the
                    // view model.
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
            // Taking and zeroing the flags under the lock keeps bits that a setter sets during
            // this pass for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        // Example: right after construction the flags are 0x10, and 0x10 & 0x18 is nonzero, so the
        // current view model, possibly null, is pushed into the include.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // Flushes the include's pending bindings in this same pass, after setVm, so it binds
        // against the new view model.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

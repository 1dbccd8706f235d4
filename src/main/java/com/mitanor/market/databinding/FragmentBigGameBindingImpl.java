/*
 * Binds a fragment layout whose root ConstraintLayout wraps one included include_srl_common
 * layout, and passes a SrlCommonVM down to that included binding. Setters record what changed as
 * bits in mDirtyFlags and ask for a rebind. executeBindings then reads and clears those bits under
 * the lock, pushes the view model into the included binding when its bits are set, and runs the
 * included binding's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to the included binding as well, so parent and child stay in step.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.BigGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

 public class FragmentBigGameBindingImpl extends FragmentBigGameBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has two slots: the root view at index 0 and the included layout at index 1.
        // The include is registered under the root (index 0) and placed at binding index 1, which
        // is why the constructor casts bindings[1] to IncludeSrlCommonBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_srl_common"}, new int[] {1}, new int[] {R.layout.include_srl_common});
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Pending-change bits: 0x1 means the included binding changed, 0x2 means the view model was
     * replaced, and 0x8 means a full invalidation. It starts with all bits set, so the first check
     * always finds work.
     */
    public long mDirtyFlags = -1L;

    public FragmentBigGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the inflated tree and fills a two-element array, with the root at index
      // 0 and the included binding at index 1.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentBigGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the count of observed local fields: the single slot, numbered 0 in onFieldChange,
      // used for the included binding.
      super(bindingComponent, root, 1
            , (IncludeSrlCommonBinding) bindings[1]
            );
      // Registers the included binding as contained by this one, so its rebind requests go through
      // this binding.
      setContainedBinding(this.includeSrlCommon);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Only the full-invalidation bit 0x8 is set. Because 0x8 lies inside the 0xa mask, the
          // next executeBindings sends the view model to the included binding again even if it
          // never changed.
          mDirtyFlags = 8;
      }
      // The child is invalidated too, so its views are refreshed when executeBindingsOn runs it.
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
      // Work waiting in the included binding counts as pending here, because executeBindings runs
      // it.
      if (includeSrlCommon.hasPendingBindings()) {
          return true;
      }
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 and 29 are the only ids accepted. Any other id returns false, which tells the caller
        // the variable was not applied.
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        }
        else if (29 == variableId) {
            setBigGameVM((BigGameVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, and the 0xa mask in executeBindings picks
            // it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBigGameVM(@Nullable BigGameVM BigGameVM) {
        this.mBigGameVM = BigGameVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // fieldId 0 stands for a change of the whole included binding. Any other property id is
        // ignored and returns false.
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
            // The flags are read and cleared in one locked step. A change that arrives during
            // binding therefore sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVM = mSrlCommonVM;

        // 0xa combines 0x2 (view model set) and 0x8 (invalidateAll). For example, after only
        // setSrlCommonVM the flags are 0x2, and 0x2 & 0xa = 0x2, so the view model is passed on.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // Runs the included binding's pending bindings now, after its view model is set, rather
        // than waiting for its own pass.
        executeBindingsOn(includeSrlCommon);
    }
    /* flag mapping
        flag 0 (0x1L): srlCommon
        flag 1 (0x2L): srlCommonVM
    flag mapping end*/
}

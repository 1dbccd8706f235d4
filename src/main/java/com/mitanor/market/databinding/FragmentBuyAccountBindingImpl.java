/*
 * Concrete binding for the buy-account layout, which maps the inflated views into six indexed
 * slots and hands them to the parent. Construction then registers the included refresh-list
 * binding and invalidates everything. State lives in mDirtyFlags under synchronized(this): setters
 * and change callbacks OR bits into it, and executeBindings takes and clears them in one step. Of
 * the two view models, only srlCommonVm reaches the views, where it is pushed into the include;
 * accountVm is stored but not read here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.trading.ByAccountVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentBuyAccountBindingImpl extends FragmentBuyAccountBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root, 1 is the include inside it, and 2 to 5 are the views looked up by
    // id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {1},
        new int[] {R.layout.include_srl_common});
    // Maps each view id to its slot in the bindings array; the second constructor casts those
    // slots back into typed fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.trading_search, 3);
    sViewsWithIds.put(R.id.sorting_type, 4);
    sViewsWithIds.put(R.id.account_pop_hint, 5);
  }

  /**
   * Bit 0x1 means the included binding changed, 0x2 means srlCommonVm was set and 0x8 means a full
   * invalidate. The field starts with all bits set until the constructor's invalidateAll replaces
   * it with 8.
   */
  public long mDirtyFlags = -1L;

  public FragmentBuyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentBuyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: onFieldChange treats local id 0 as the included srlCommon.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.clRoot.setTag(null);
    // Ties the include to this binding so that it is tracked as part of this one.
    setContainedBinding(this.srlCommon);
    setRootTag(root);
    // Leaves bit 0x8 set, so the first executeBindings passes srlCommonVm to the include even if
    // it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    // The include is invalidated too, so a full rebind also reaches its views.
    srlCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also reports pending work when only the include is dirty and this binding's flags are clear.
    if (srlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only ids 185 and 191 are accepted. Any other id returns false, which tells the caller the
      // variable does not belong to this layout.
      if (185 == variableId) {
          setSrlCommonVm((SrlCommonVM) variable);
      }
      else if (191 == variableId) {
          setAccountVm((ByAccountVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
    this.srlCommonVm = SrlCommonVm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // This is the same id that setVariable routes to this setter.
    notifyPropertyChanged(185);
    super.requestRebind();
  }
  @Override
  public void setAccountVm(@Nullable ByAccountVM accountVm) {
    // Stores the reference only: no dirty bit is set and no rebind is requested, and
    // executeBindings never reads accountVm.
    this.accountVm = accountVm;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the include observes with the same owner as this binding.
    srlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
    // Only field id 0 of the include sets bit 0x1. Any other field id returns false and changes
    // nothing.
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
    // Copying and clearing under the lock means a setter running during this pass sets fresh bits
    // for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SrlCommonVM srlCommonVm = this.srlCommonVm;

    // srlCommonVm changed (0x2) or a full rebind was requested (0x8)
    if ((dirtyFlags & 0xaL) != 0) {
      this.srlCommon.setVm(srlCommonVm);
    }
    // The include's bindings run on every pass. For example, with flags 0x1 the test 0x1 & 0xa is
    // 0, so setVm is skipped but this call still runs.
    executeBindingsOn(srlCommon);
  }
}

/*
 * Concrete binding for the trading-dynamic layout. It keeps one dirty bitmask and passes the
 * SrlCommonVM on to the included srlCommon binding. setSrlCommonVM and invalidateAll set bits and
 * request a rebind. executeBindings copies and clears the mask under the lock, calls setVm if bit
 * 0x2 or 0x8 is set, and then runs the include's pending bindings. setVariable sends ids 185 and
 * 66 to the two setters.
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
import com.mitanor.market.viewmodel.fragment.trading.DynamicVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentTradingDynamicBindingImpl extends FragmentTradingDynamicBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Declares two slots: the root at 0 and include_srl_common at 1. The constructor's casts
    // follow this order.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {1},
        new int[] {R.layout.include_srl_common});
    // No extra views need ids, so no id table is built.
    sViewsWithIds = null;
  }

  // 0x1: srlCommon changed, 0x2: SrlCommonVM set, 0x8: invalidate all
  public long mDirtyFlags = -1L;

  public FragmentTradingDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 here matches the slot count in sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentTradingDynamicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves one observer slot, which onFieldChange maps to srlCommon.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
    // Drops the root layout's tag once mapping has used it.
    this.rootLayout.setTag(null);
    // Makes srlCommon a contained child of this binding.
    setContainedBinding(this.srlCommon);
    setRootTag(root);
    // Starts fully dirty so the first executeBindings forwards the current model, which is null
    // until it is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x8 bit, and 0x8 & 0xa is non-zero, so the next pass always calls setVm.
        mDirtyFlags = 0x8L;
    }
    // The include is invalidated along with this binding so its views refresh too.
    srlCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this mask is non-zero or the include has work of its own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (srlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 185 selects setSrlCommonVM and id 66 selects setDynamicVM. Any other id returns false
    // with no change.
    if (185 == variableId) {
      setSrlCommonVM((SrlCommonVM) variable);
    }
    else if (66 == variableId) {
      setDynamicVM((DynamicVM) variable);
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
      // Bits already pending, such as 0x1, stay set because the new bit is OR-ed in.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of property 185 and queues a rebind for later.
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setDynamicVM(@Nullable DynamicVM DynamicVM) {
    this.mDynamicVM = DynamicVM;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include uses the same lifecycle owner as the outer binding.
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
  public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
    // Only field id 0 marks srlCommon dirty and asks for a rebind by returning true.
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
      // Read and reset under the lock, so bits set during the pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SrlCommonVM srlCommonVM = mSrlCommonVM;

    // For example, after invalidateAll the mask is 0x8, and 0x8 & 0xa = 0x8, so setVm runs. A lone
    // srlCommon change gives 0x1 & 0xa = 0, so it is skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      this.srlCommon.setVm(srlCommonVM);
    }
    // Runs the include's pending bindings on every pass, after any new model has been set.
    executeBindingsOn(srlCommon);
  }
}

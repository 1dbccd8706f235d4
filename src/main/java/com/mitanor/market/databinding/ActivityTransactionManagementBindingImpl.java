/*
 * Concrete binding for activity_transaction_management: it maps the inflated view tree into an
 * 11-slot array, wires the two included layouts as contained bindings and pushes srlCommonVM into
 * includeSrlCommon. Setters and include change callbacks set bits in mDirtyFlags under the object
 * lock and call requestRebind, and executeBindings later takes and clears the mask in one step and
 * applies only the work whose bits are set. Invalidation, pending-binding checks, execution and
 * the lifecycle owner are all passed on to both includes, so the screen and its included layouts
 * refresh together.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public class ActivityTransactionManagementBindingImpl extends ActivityTransactionManagementBinding {
  /**
   * Slot 1 of the mapped array holds the layout_trading_top_tab include, whose binding is stored
   * at slot 3; slot 2 holds include_srl_common, stored at slot 4.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found by id without any expression, placed in slots 5 to 10 so mapBindings can fill them
   * in.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // 0x1 includeSrlCommon, 0x2 tradingTopTab, 0x8 srlCommonVM, 0x10 invalidate all
  public long mDirtyFlags = -1L;

  /**
   * Inner ConstraintLayout at slot 2 that hosts include_srl_common; it has no handle on the base
   * class, so it is kept here.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"layout_trading_top_tab"}, new int[] {3}, new int[] {R.layout.layout_trading_top_tab});
    sIncludes.setIncludes(2, new String[] {"include_srl_common"}, new int[] {4}, new int[] {R.layout.include_srl_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.idTvTitle, 7);
    sViewsWithIds.put(R.id.idContentTitle, 8);
    sViewsWithIds.put(R.id.idSortingType, 9);
    sViewsWithIds.put(R.id.idAccountPopHint, 10);
  }

  public ActivityTransactionManagementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the size of the bindings array, covering slots 0 to 10 read in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ActivityTransactionManagementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field 0 is includeSrlCommon and 1 is tradingTopTab, matching the cases in
    // onFieldChange; slot 0 is the root coordinator layout.
    super(bindingComponent, root, 2
        , (AppBarLayout) bindings[5]
        , (CollapsingToolbarLayout) bindings[1]
        , (ImageView) bindings[10]
        , (MediumBoldTextView) bindings[8]
        , (IncludeSrlCommonBinding) bindings[4]
        , (TextView) bindings[9]
        , (LayoutTradingTopTabBinding) bindings[3]
        , (MediumBoldTextView) bindings[7]
        , (CoordinatorLayout) bindings[0]
        , (Toolbar) bindings[6]
        );
    // Clears the tag that mapBindings used to locate this view; the same is done for each tagged
    // view below.
    this.collapsingToolbarLayout.setTag(null);
    // Makes the include a child of this binding, so its rebind requests and pending state are
    // handled through this one.
    setContainedBinding(this.includeSrlCommon);
    setContainedBinding(this.tradingTopTab);
    this.coordinatorLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[2];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Forces a first full pass, so includeSrlCommon receives srlCommonVM, null until set, on the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: the starting value -1L is replaced by only the invalidate-all
        // bit, which executeBindings tests together with the srlCommonVM bit.
        mDirtyFlags = 0x10L;
    }
    // The includes are invalidated too, otherwise their own bindings would not rerun on a full
    // refresh.
    tradingTopTab.invalidateAll();
    includeSrlCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as queued work, including the include bits that executeBindings itself
      // does not test.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tradingTopTab.hasPendingBindings()) {
      return true;
    }
    if (includeSrlCommon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false, so a caller can tell the variable was ignored.
    boolean variableSet = true;
    if (185 == variableId) {
      setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else if (28 == variableId) {
      setBaseVM((BaseVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
    this.srlCommonVM = SrlCommonVM;
    synchronized(this) {
      // Bit 0x8 lies in the 0x18 mask tested by executeBindings, so the next pass calls
      // includeSrlCommon.setVm with this value.
      mDirtyFlags |= 0x8L;
    }
    // Listeners are notified with the same id that setVariable routes to this setter.
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeSrlCommon(((com.mitanor.market.databinding.IncludeSrlCommonBinding) object), fieldId);
      case 1 :
        return onChangeTradingTopTab(((com.mitanor.market.databinding.LayoutTradingTopTabBinding) object), fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
    // Only field id 0 marks the include dirty; any other id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTradingTopTab(com.mitanor.market.databinding.LayoutTradingTopTabBinding TradingTopTab, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a setter running during this pass sets bits for
      // the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
    // 0x18 is srlCommonVM (0x8) plus invalidate all (0x10); after setSrlCommonVM the mask is 0x8
    // and 0x8 & 0x18 is nonzero, while a change only in tradingTopTab (0x2) skips this call.
    if ((dirtyFlags & 0x18L) != 0) {
      this.includeSrlCommon.setVm(srlCommonVM);
    }
    // The includes run after the view model is handed over, so includeSrlCommon applies the new
    // value in this same pass.
    executeBindingsOn(tradingTopTab);
    executeBindingsOn(includeSrlCommon);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes get the same owner so their observers follow this screen's lifecycle.
    this.tradingTopTab.setLifecycleOwner(lifecycleOwner);
    this.includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setBaseVM(@Nullable BaseVM BaseVM) {
    // Stores the reference only; no bit is set and no rebind is requested, and executeBindings
    // never reads it.
    this.baseVM = BaseVM;
  }
}

/*
 * Binds a fragment layout whose root contains one included include_srl_common layout, a sort row
 * and three checked filter views, and passes a single SrlCommonVM view model into that include.
 * The constructor casts the mapped views into fields, registers the include and calls
 * invalidateAll. Setters and include changes set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later reads those bits and clears them. Only the include
 * receives data; the other views are just exposed as fields.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentSimulatorGameDetailCheatListBindingImpl extends FragmentSimulatorGameDetailCheatListBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Seven slots: slot 0 is the root, and its include of include_srl_common goes into slot 1. The
    // five id-tagged views below take slots 2 to 6, and the constructor casts each slot to its
    // view type.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"include_srl_common"},
        new int[] {1}, new int[] {R.layout.include_srl_common});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idTvSortDesc, 2);
    sViewsWithIds.put(R.id.idClSort, 3);
    sViewsWithIds.put(R.id.idTvAll, 4);
    sViewsWithIds.put(R.id.idTvUser, 5);
    sViewsWithIds.put(R.id.idTvMine, 6);
  }
  // 0x1: included layout changed, 0x2: view model set, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public FragmentSimulatorGameDetailCheatListBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count 7 must match the size given to sIncludes, or the constructor's casts read the
    // wrong entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentSimulatorGameDetailCheatListBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields; the included binding is the only one, seen as
    // local field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        , (android.widget.CheckedTextView) bindings[4]
        , (android.widget.CheckedTextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckedTextView) bindings[5]
        );
    this.rootLayout.setTag(null);
    setContainedBinding(this.srlCommon);
    setRootTag(root);
    // Sets the full-rebind bit, so the first executeBindings pushes the view model into the
    // include even when it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because bit 4 alone already passes the 0x6 mask in
      // executeBindings, so earlier bits add nothing.
      mDirtyFlags = 4L;
    }
    srlCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the include also counts, so this returns true even when this binding's
    // own flags are clear.
    if (srlCommon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 185 is accepted; any other id returns false, so the caller knows the value
    // was not taken.
    if (185 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    // Observers of this binding are told of the change through the same id 185 that setVariable
    // accepts.
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludedSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludedSrl, int fieldId) {
    // Only field id 0 marks the include dirty; any other id returns false and requests no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so its own observers follow the same lifecycle.
    srlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter that runs during binding sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = this.viewModel;

    // 0x6 covers "view model set" and "full rebind". For example, flags 2 give 2 & 6 = 2 and push
    // the model, while flags 1 alone give 0 and skip setVm.
    if ((dirtyFlags & 0x6L) != 0) {
      this.srlCommon.setVm(viewModel);
    }
    // Runs on every pass, so a change inside the include is applied even when setVm was skipped.
    executeBindingsOn(srlCommon);
  }
}

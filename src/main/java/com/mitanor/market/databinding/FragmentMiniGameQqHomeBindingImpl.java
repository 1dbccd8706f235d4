/*
 * Implements the mini-game home binding, which has no expressions to evaluate. It maps eight
 * layout slots into the typed fields and keeps a dirty mask only so that a pass is pending after
 * construction or after invalidateAll. setVm stores the view model without setting any bit, and
 * executeBindings only clears the mask. As a result, hasPendingBindings turns false after the
 * first pass and stays false until invalidateAll runs again.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentMiniGameQqHomeBindingImpl extends FragmentMiniGameQqHomeBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // This layout includes no other layouts, so mapBindings receives null for that table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 hold the views located by id. Slot 0 is the root ConstraintLayout, which makes
    // eight slots in total.
    sViewsWithIds.put(R.id.idRvClassify, 1);
    sViewsWithIds.put(R.id.idTvPlaceHolder, 2);
    sViewsWithIds.put(R.id.idRgContent, 3);
    sViewsWithIds.put(R.id.idRbDef, 4);
    sViewsWithIds.put(R.id.idRbNewDown, 5);
    sViewsWithIds.put(R.id.idRbMaxDown, 6);
    sViewsWithIds.put(R.id.idFcvContent, 7);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMiniGameQqHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentMiniGameQqHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, matching onFieldChange, which never reports a change.
    super(bindingComponent, root, 0
      , (androidx.fragment.app.FragmentContainerView) bindings[7]
      , (android.widget.RadioButton) bindings[4]
      , (android.widget.RadioButton) bindings[6]
      , (android.widget.RadioButton) bindings[5]
      , (android.widget.RadioGroup) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. Bit 0x1 for vm is never set in this class.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 104 is the id for vm. Other ids are reported as not set.
    if (104 == variableId) {
      setVm((com.mitanor.market.viewmodel.fragment.minigame.MiniGameQQVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.mitanor.market.viewmodel.fragment.minigame.MiniGameQQVM Vm) {
    // Only stores the reference: no dirty bit, no property notification and no rebind request
    // follow.
    this.vm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the mask is the whole pass and leaves no pending bindings.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Wires the fragment_all_model_brand layout to its binding. The static id table tells mapBindings
 * which slot of the bindings array each view goes into, and the constructor passes those slots to
 * the parent's typed fields. Slot 0 holds the root ConstraintLayout. One dirty-flag word, read and
 * written only while synchronized on this, tracks pending work: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentAllModelBrandBindingImpl extends FragmentAllModelBrandBinding  {

  /**
   * There are no included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to the slot where mapBindings stores that view, and the constructor reads the
    // same slots; for example, idRvClassify goes to slot 1, which becomes rvClassify.
    sViewsWithIds.put(R.id.idRvClassify, 1);
    sViewsWithIds.put(R.id.idRgContent, 2);
    sViewsWithIds.put(R.id.idRbDef, 3);
    sViewsWithIds.put(R.id.idRbNewDown, 4);
    sViewsWithIds.put(R.id.idRbMaxDown, 5);
    sViewsWithIds.put(R.id.idFcvContent, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so the binding counts as pending before the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  public long mDirtyFlags = -1L;
  public FragmentAllModelBrandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array size of 7 covers slot 0 for the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentAllModelBrandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing in this layout is observed, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[6]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[4]
        , (RadioGroup) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it; setRootTag then records this binding on
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is used here; any nonzero value keeps hasPendingBindings true until
        // executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // Any other id returns false, so the caller learns the variable does not belong to this
    // layout.
    if (155 == variableId) {
        setViewModel((SrlCommonVM) variable);
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SrlCommonVM ViewModel) {
    // Only stores the model; it sets no dirty bit and requests no rebind.
    this.viewModel = ViewModel;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resets the flags under the same lock as invalidateAll; there are no view expressions to
        // apply.
        mDirtyFlags = 0;
    }
  }
}

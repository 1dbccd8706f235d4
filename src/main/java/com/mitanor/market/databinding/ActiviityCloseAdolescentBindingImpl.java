/*
 * Concrete binding for activiity_close_adolescent that finds its seven views, tags the root and
 * tracks a single dirty bit; it has no variables, observed fields or binding expressions.
 * invalidateAll sets the bit and requests a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActiviityCloseAdolescentBindingImpl extends ActiviityCloseAdolescentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to a slot in the bindings array, from idITl at 1 to idOpenAdolescent at 6; slot 0
   * is cast to the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.idITl, 1);
    sViewsWithIds.put(R.id.idTl, 2);
    sViewsWithIds.put(R.id.idTvTitle, 3);
    sViewsWithIds.put(R.id.idSummary, 4);
    sViewsWithIds.put(R.id.idPassWordText, 5);
    sViewsWithIds.put(R.id.idOpenAdolescent, 6);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActiviityCloseAdolescentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots hold the root plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ActiviityCloseAdolescentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.mitanor.market.widget.VerificationCode) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Every id is reported as accepted, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

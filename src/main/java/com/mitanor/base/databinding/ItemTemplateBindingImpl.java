/*
 * Concrete binding for item_template that maps one view, the ConstraintLayout root, and routes
 * four variables to plain setters. setVariable dispatches by BR id and reports whether the id
 * belongs to this layout. The setters only store values and executeBindings just clears the dirty
 * flag, so setting a variable changes no view.
 */
package com.mitanor.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import presenter2.Marker;

import viewmodel.BaseVM;
public class ItemTemplateBindingImpl extends ItemTemplateBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public ItemTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One view slot is mapped; bindings[0] is the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks bindings as pending; hasPendingBindings stays true until
      // executeBindings resets the flag to 0.
      mDirtyFlags = 0x10L;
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
    // For example, the adapter's BR.position call lands in setPosition and returns true, while
    // BR.item matches nothing here and returns false. A value of the wrong type makes the cast
    // throw ClassCastException.
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.itemVM == variableId) {
      setItemVM((BaseVM) variable);
    }
    else if (BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((Marker) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Each setter only stores its value; none sets a dirty flag or requests a rebind.
   */
  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
  }
  @Override
  public void setItemVM(@Nullable BaseVM ItemVM) {
    this.mItemVM = ItemVM;
  }
  @Override
  public void setPresenter(@Nullable Marker Presenter) {
    this.mPresenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to evaluate, so only the pending flag is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

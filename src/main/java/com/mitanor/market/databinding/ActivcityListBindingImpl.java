/*
 * Concrete binding for activcity_list that maps the layout's views and wires the included toolbar
 * binding in as a child. It forwards lifecycle, invalidation, pending checks and execution to that
 * child. The child is observed as local field 0, so a change it reports sets bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings clears both bits and then runs the child's bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivcityListBindingImpl extends ActivcityListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Three slots match the count passed to mapBindings; only slot 0, the root LinearLayout, has
    // an include, and its toolbar binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_app_toolbar_common"},
        new int[] {1}, 
        new int[] {R.layout.include_app_toolbar_common});
  }

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The container takes slot 2, after the include's slot 1.
    sViewsWithIds.put(R.id.container, 2);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivcityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivcityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot that onFieldChange maps to the
    // toolbar binding.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of the toolbar binding, linking the two for rebinding.
    setContainedBinding(this.includeToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so a full rebind of this layout also refreshes the
    // toolbar.
    includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // zero.
    if (includeToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar so that both bindings follow one lifecycle.
    includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeToolbar, int fieldId) {
    // Only field id 0 marks this binding dirty; any other id reported by the toolbar is ignored
    // and returns false.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the flags are cleared, so the toolbar's pending bindings execute within the same
    // pass.
    executeBindingsOn(includeToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

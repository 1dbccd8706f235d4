/*
 * Builds the binding for the my-trading screen. Its root LinearLayout holds a toolbar include and
 * a ConstraintLayout that contains a tab/view-pager include. It has no variables of its own. Its
 * job is to keep the two included bindings in step: invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to toolbarBinding and tabPart. mDirtyFlags only records
 * that a pass is due.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ActivityMyTradingBindingImpl extends ActivityMyTradingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The 4 equals the bindings slot count. Entry 0 (the root) includes the toolbar layout into
    // slot 2, and entry 1 (tabContainer) includes the tab part into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_app_toolbar_common"},
        new int[] {2},
        new int[] {R.layout.include_app_toolbar_common});
    sIncludes.setIncludes(1, 
        new String[] {"part_tablayout_viewpager"},
        new int[] {3},
        new int[] {R.layout.part_tablayout_viewpager});
    // No view is looked up by id; tags and includes cover all four slots.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  // dirty flag
  public  long mDirtyFlags = -1L;
  public ActivityMyTradingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityMyTradingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 gives one watched slot to each included binding, matching cases 0 and 1 of
    // onFieldChange.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[1]
        , (PartTablayoutViewpagerBinding) bindings[3]
        , (IncludeAppToolbarCommonBinding) bindings[2]
        );
    this.tabContainer.setTag(null);
    // Links each included binding to this one as its container.
    setContainedBinding(this.tabPart);
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The children are invalidated as well, so a full refresh reaches the included views.
    toolbarBinding.invalidateAll();
    tabPart.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding counts as pending work for this one.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (tabPart.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is forwarded so the included bindings observe with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    tabPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
      case 1 :
        return onChangeTab((PartTablayoutViewpagerBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means the whole included binding changed
  public final boolean onChangeToolbar(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTab(PartTablayoutViewpagerBinding Tab, int fieldId) {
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
    // This binding has no views of its own to update; it clears its flags and then runs the
    // toolbar's pending bindings followed by the tab part's.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(tabPart);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): tab
      flag 2 (0x4L): null
    flag mapping end*/
}

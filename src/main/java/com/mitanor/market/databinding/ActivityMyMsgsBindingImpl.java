/*
 * Binds the messages screen layout: the constructor maps the root, the included toolbar, a divider
 * and a fragment container, then forces a first full bind. A bit mask of dirty flags records what
 * changed; setViewModel, toolbar changes and invalidateAll each set a bit in it. executeBindings
 * clears the mask under lock and passes the view model to the toolbar when needed. Invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to the toolbar binding as well.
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
import com.mitanor.market.viewmodel.activity.personalcenter.MyMsgsVM;

public class ActivityMyMsgsBindingImpl extends ActivityMyMsgsBinding {
  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable public static final SparseIntArray sViewsWithIds;
  @NonNull public final ConstraintLayout mboundView0;
  // 监听 viewmodel 数据状态
  public long mDirtyFlags = -1L;

  static {
    // Four bound views in total; the include sits under view 0 and its binding is stored at index
    // 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        0,
        new String[] {"include_app_toolbar_common"},
        new int[] {1},
        new int[] {R.layout.include_app_toolbar_common});
    sViewsWithIds = new SparseIntArray();
    // Views reached only by id take fixed slots after the tagged ones, so mapBindings fills
    // indices 2 and 3 for them.
    sViewsWithIds.put(R.id.divider_bottom, 2);
    sViewsWithIds.put(R.id.fcv_data, 3);
  }

  public ActivityMyMsgsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns an array of four entries, indexed as set up
    // in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityMyMsgsBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        1,
        (androidx.fragment.app.FragmentContainerView) bindings[3],
        (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1],
        (android.view.View) bindings[2]);
    setContainedBinding(this.toolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with the full-invalidate flag and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 means everything is stale; together with 0x2 for the view model it makes up the 0x6
      // mask checked in executeBindings.
      mDirtyFlags = 4L;
    }
    // The toolbar keeps its own dirty state, so it has to be invalidated separately.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending work is either recorded in this mask or still queued in the toolbar binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (57 == variableId) {
      setViewModel((MyMsgsVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MyMsgsVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onToolBarChanged(
            (IncludeAppToolbarCommonBinding) object, fieldId); // 设置 toolbar 绑定改变
    }
    return false;
  }

  public final boolean onToolBarChanged(IncludeAppToolbarCommonBinding object, int fieldId) {
    // Only field id 0 sets the toolbar flag 0x1; other ids are ignored and return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing under the lock means a change made during the bind sets fresh flags
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MyMsgsVM viewModel = mViewModel;

    // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the toolbar gets
    // the new model; a toolbar-only change (0x1) skips this and just re-executes the toolbar.
    if ((dirtyFlags & 0x6L) != 0) {
      // 设置工具栏的 vm
      toolbar.setBaseVM(viewModel);
    }
    // Runs the toolbar's pending bindings on every pass, whether or not its model was replaced.
    executeBindingsOn(toolbar);
  }
}

/*
 * Implements the welfare binding: it locates ten views, including the toolbar include, and keeps
 * list and empty-state visibility in step with the view model's hasData and showEmpty observable
 * booleans. A dirty word collects what changed: the two setters, the observable callbacks routed
 * through onFieldChange, and invalidateAll each set a bit, and the setters and invalidateAll also
 * request a rebind. executeBindings then snapshots and clears the word, re-reads only values whose
 * bits are set, re-registers the observables, and applies visibility and the toolbar's baseVM
 * before letting the toolbar run its own pending bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import viewmodel.BaseVM;
import binding.CommonBindingAdapter;

public class FragmentWelfareBindingImpl extends FragmentWelfareBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // The include_app_toolbar layout sits under the root, slot 0, and fills binding slot 4; the 10
    // sizes the lookup.
    sIncludes =
        new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(
        0,
        new String[] {"include_app_toolbar"},
        new int[] {4},
        new int[] {R.layout.include_app_toolbar});
    // Slots 5 to 9 come from ids; slots 1 to 3, the list, the empty image and the empty text, have
    // no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idSrl, 5);
    sViewsWithIds.put(R.id.activitie, 6);
    sViewsWithIds.put(R.id.idIvImage, 7);
    sViewsWithIds.put(R.id.idIvClose, 8);
    sViewsWithIds.put(R.id.activitieBox, 9);
  }

  /**
   * Bits: 0x1 toolbar change, 0x2 hasData change, 0x4 showEmpty change, 0x8 baseVM, 0x10
   * viewModel, 0x20 full invalidation.
   */
  public long mDirtyFlags = -1L;

  public FragmentWelfareBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FragmentWelfareBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Three local fields are observed, matching onFieldChange: 0 the toolbar, 1 hasData, 2
    // showEmpty.
    super(
        bindingComponent,
        root,
        3,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
        (android.widget.ImageView) bindings[9],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        ,
        (com.mitanor.market.databinding.IncludeAppToolbarBinding) bindings[4]
        ,
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[1],
        (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5],
        (android.widget.TextView) bindings[3]);
    // Clears the plain tags of the root and of the three views without an id entry, the ones
    // executeBindings updates.
    this.coordinator.setTag(null);
    // Registers the toolbar binding as contained in this one, so executeBindingsOn below can drive
    // it.
    setContainedBinding(includeToolbar);
    this.ivNoData.setTag(null);
    this.rv.setTag(null);
    this.tvNoData.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    // The toolbar is invalidated as well, so a full rebind also refreshes it.
    includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar counts as pending here, even when this binding's own
    // word is zero.
    if (includeToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 28 routes to setBaseVM and 185 to setViewModel, the same ids those setters pass to
    // notifyPropertyChanged; any other id returns false.
    if (28 == variableId) {
      setBaseVM((BaseVM) variable);
    } else if (185 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Setting 0x10 makes the next pass re-read both hasData and showEmpty, since 0x10 lies in
      // both the 0x32 and 0x34 masks.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setBaseVM(@Nullable BaseVM BaseVM) {
    this.baseVM = BaseVM;
    synchronized (this) {
      // 0x8 matches only the 0x28 mask, so a new baseVM just updates the toolbar.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner so its lifecycle-aware bindings follow this binding's owner.
    includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  public final boolean onChangeIncludeToolbar(
      com.mitanor.market.databinding.IncludeAppToolbarBinding IncludeToolbar, int fieldId) {
    // Only fieldId 0 marks the toolbar as changed; no mask in executeBindings tests 0x1, so it
    // just keeps work pending until the next pass.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeRvVisible(ObservableBoolean RvVisible, int fieldId) {
    // A hasData change sets 0x2, which matches only the 0x32 mask: the next pass updates the list
    // and leaves the empty-state views alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeNoDataVisible(ObservableBoolean NoDataVisible, int fieldId) {
    // A showEmpty change sets 0x4, matching only 0x34, so only the empty image and text are
    // updated.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeIncludeToolbar((IncludeAppToolbarBinding) object, fieldId);
      case 1:
        return onChangeRvVisible((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeNoDataVisible((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copy and clear under the lock so changes arriving during this pass set fresh bits for the
    // next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseVM baseVM = getBaseVM();
    com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = getViewModel();
    boolean rvVisiblePart = false;
    boolean noDataPart = false;
    boolean viewModelShowEmptyGetBoolean = false;
    boolean viewModelHasDataGetBoolean = false;
    androidx.databinding.ObservableBoolean viewModelHasData = null;
    androidx.databinding.ObservableBoolean viewModelShowEmpty = null;

    // 0x36 is the union of every bit that affects the list or the empty state; each inner test
    // narrows it.
    if ((dirtyFlags & 0x36L) != 0) {
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.hasData
          viewModelHasData = viewModel.getHasData();
        }
        // Called even when the value is null, so slot 1's registration always reflects the current
        // view model's hasData.
        updateRegistration(1, viewModelHasData);

        // A null view model or a null hasData leaves the flag false, so the list is hidden.
        if (viewModelHasData != null) {
          // read viewModel.hasData.get()
          viewModelHasDataGetBoolean = viewModelHasData.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.showEmpty
          viewModelShowEmpty = viewModel.getShowEmpty();
        }
        updateRegistration(2, viewModelShowEmpty);

        if (viewModelShowEmpty != null) {
          // read viewModel.showEmpty.get()
          viewModelShowEmptyGetBoolean = viewModelShowEmpty.get();
        }
      }

      // Example: with only 0x4 set, the 0x32 block is skipped and rvVisiblePart stays false, but
      // it is never applied because the 0x32 test before the list update also fails.
      rvVisiblePart = viewModelHasDataGetBoolean;
      noDataPart = viewModelShowEmptyGetBoolean;
    }
    // 0x28 covers a new baseVM or a full invalidation.
    if ((dirtyFlags & 0x28L) != 0) {

      this.includeToolbar.setBaseVM(baseVM);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      CommonBindingAdapter.setVisible(this.ivNoData, noDataPart);
      CommonBindingAdapter.setVisible(tvNoData, noDataPart);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      CommonBindingAdapter.setVisible(this.rv, rvVisiblePart);
    }
    // Runs the toolbar's own pending bindings after its baseVM has been set above.
    executeBindingsOn(includeToolbar);
  }
}

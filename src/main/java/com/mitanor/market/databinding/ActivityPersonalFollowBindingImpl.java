/*
 * Concrete binding that maps the inflated view tree into fixed slots and records pending work as
 * bits in mDirtyFlags. A binding pass hands the view model down to the included toolbar binding,
 * then runs that binding's own pending work. Setting the view model, calling invalidateAll or a
 * change reported by the toolbar sets a bit and requests a rebind. executeBindings reads and
 * clears the bits under the object lock.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityPersonalFollowBindingImpl extends ActivityPersonalFollowBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: the root layout at index 0, the included toolbar at 1 and the fragment
    // container at 2. setIncludes(0, ...) ties the include to the view in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_app_toolbar_common"},
        new int[] {1},
        new int[] {R.layout.include_app_toolbar_common});
    sViewsWithIds = new SparseIntArray();
    // The view with id idFcvContent is stored in slot 2 of the bindings array.
    sViewsWithIds.put(R.id.idFcvContent, 2);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPersonalFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityPersonalFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // One local field: the toolbar binding, which onFieldChange sees as localFieldId 0.
    super(bindingComponent, root, 1
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar binding to this one as a contained child.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks everything dirty, so the next pass pushes the view model to the toolbar
        // even while it is still null.
        mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work inside the included toolbar also counts as pending here.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 129 is the same id that setViewModel passes to notifyPropertyChanged. Any other id returns
    // false, telling the caller this binding has no such variable.
    if (129 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.activity.personalspace.PersonalFollowVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.personalspace.PersonalFollowVM viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so observers in the toolbar binding follow the same lifecycle owner.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Sets only bit 0x1, which is outside the 0x6 mask. The view model is therefore not pushed
      // again, but executeBindingsOn still runs the toolbar.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change made during this pass sets new bits for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.activity.personalspace.PersonalFollowVM viewModel = this.viewModel;
    // 0x6 is viewModel (0x2) or invalidate-all (0x4). After construction, flags are 0x4, and 0x4 &
    // 0x6 = 4, so setBaseVM receives the current, possibly null, model.
    if ((dirtyFlags & 0x6L) != 0) {
        this.toolbarBinding.setBaseVM(viewModel);
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flags: 0x1L toolbar, 0x2L viewModel, 0x4L invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}

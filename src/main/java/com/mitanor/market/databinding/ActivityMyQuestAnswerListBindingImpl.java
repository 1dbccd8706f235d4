/*
 * Concrete binding for the my-question-answer list layout that pushes its view model into the
 * included toolbar binding. The constructor maps the inflated tree into three slots: root at 0,
 * the toolbar include at 1 and the idClContent view at 2. It then links the toolbar as a contained
 * binding and invalidates everything. Setters and change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock. When the
 * view model or everything is dirty, it hands the view model to the toolbar with setBaseVM, then
 * runs the toolbar's own pending bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMyQuestAnswerListBindingImpl extends ActivityMyQuestAnswerListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The slot count of three matches the array size passed to mapBindings. Slot 1 receives the
    // include_app_toolbar_common binding found under view 0, and slot 2 receives the view with id
    // idClContent.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_app_toolbar_common"},
        new int[] {1},
        new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mitanor.market.R.id.idClContent, 2);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty bits: 0x1 toolbar include, 0x2 viewModel, 0x4 all
  public long mDirtyFlags = -1L;

  public ActivityMyQuestAnswerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityMyQuestAnswerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved; it is id 0, which onFieldChange routes to onChangeToolbar.
    // Slot 2, not the root in slot 0, becomes rootLayout.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        );
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced, not ORed. 0x4 alone is enough to drive a full pass, because
        // executeBindings tests 0x6.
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
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (92 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.activity.question.MyQuestAnswerListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.question.MyQuestAnswerListVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(92);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.activity.question.MyQuestAnswerListVM viewModel = mViewModel;
    // 0x6 means viewModel (0x2) or all (0x4), so a toolbar-only change (0x1) skips setBaseVM. For
    // example, the flags are 0x4 after construction, so the first pass hands the view model,
    // possibly null, to the toolbar.
    if ((dirtyFlags & 0x6L) != 0) {
        toolbarBinding.setBaseVM(viewModel);
    }
    executeBindingsOn(toolbarBinding);
  }
}

/*
 * Concrete binding for the answer-draft list screen. titleView tracks the view model's observable
 * title, and the same view model is handed to the included srl binding as its vm. A click on
 * submitView asks the view model to delete drafts. mDirtyFlags holds one bit per input; setters
 * and the registered title observable only set bits and request a rebind. executeBindings
 * snapshots and clears the bits under the lock and updates only what they cover. The click
 * listener is created once in the constructor and attached only on a full pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback.PositionClickListener;

public class ActivityQuestAnswerDraftListBindingImpl extends ActivityQuestAnswerDraftListBinding implements PositionClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are six slots: the root at 0, the title at 1, the submit view at 2, the
    // include_srl_common binding at 3, the idTl toolbar at 4 and the idVLine divider at 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {3},
        new int[] {com.mitanor.market.R.layout.include_srl_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mitanor.market.R.id.idTl, 4);
    sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 5);
  }

  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  // dirty bits: 0x1 title, 0x2 srl include, 0x4 viewModel, 0x8 all
  public long mDirtyFlags = -1L;

  public ActivityQuestAnswerDraftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityQuestAnswerDraftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        );
    this.rootLayout.setTag(null);
    setContainedBinding(this.srlCommonBinding);
    this.submitView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    srlCommonBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (srlCommonBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (52 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.activity.question.QuestAnswerDraftListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.question.QuestAnswerDraftListVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    srlCommonBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.activity.question.QuestAnswerDraftListVM viewModel = mViewModel;
    java.lang.String ViewModelTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

    // 0xd covers all (0x8), viewModel (0x4) and title (0x1). A change from the include alone (0x2)
    // does not re-read the title.
    if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
            }
        // Also called with null, so switching to a model without a title stops listening to the
        // previous model's title.
        updateRegistration(0, viewModelTitle);

        if (viewModelTitle != null) {
          // read viewModel.title.get()
          ViewModelTitleGet = viewModelTitle.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // The draft list view model itself becomes the include's vm, so it must be assignable to
        // whatever type setVm takes. The 0xc mask refreshes it on a new model or on a full pass.
        srlCommonBinding.setVm(viewModel);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Only the all bit gates this step. The same mCallback3 is attached once per full
        // invalidation and is not rebuilt when the model changes.
        CommonBindingAdapter.setDebouncingClickListener(this.submitView, mCallback3);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ViewModelTitleGet);
    }
    executeBindingsOn(srlCommonBinding);
  }
  // callback impls
  @Override
  public final void onCallbackClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    boolean viewModelJavaLangObjectNull = false;
    // The model is read when the click happens, not captured at bind time. A later setViewModel
    // takes effect without rebinding the listener, and a click with no model does nothing.
    com.mitanor.market.viewmodel.activity.question.QuestAnswerDraftListVM viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        // read viewModel.deleteDrafts()
        viewModel.deleteDrafts();
    }
  }
}

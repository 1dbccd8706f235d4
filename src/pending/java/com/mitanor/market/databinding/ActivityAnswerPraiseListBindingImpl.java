/*
 * Concrete binding that fills the praise-list screen. titleView shows the view model's observable
 * title, summaryView shows a formatted praise count, and the SrlCommonVM goes into the included
 * srl binding. Each input owns a bit in mDirtyFlags, and setters and observables registered during
 * executeBindings only set bits and request a rebind. executeBindings snapshots and clears the
 * bits under the lock, re-reads and re-registers only the observables whose bits are set, writes
 * the affected views, and finally runs the include's pending work.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAnswerPraiseListBindingImpl extends ActivityAnswerPraiseListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots: the root at 0, the title at 1, the summary at 2, the
    // include_srl_common binding under view 0 at 3, and the idTl toolbar at 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {3},
        new int[] {com.mitanor.market.R.layout.include_srl_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mitanor.market.R.id.idTl, 4);
  }

  // dirty bits: 0x1 title, 0x2 srl include, 0x4 praise count, 0x8 viewModel, 0x10 commonViewModel, 0x20 all
  public long mDirtyFlags = -1L;

  public ActivityAnswerPraiseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityAnswerPraiseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local field ids are reserved, matching the cases in onFieldChange: 0 for the title
    // ObservableField, 1 for the srl include and 2 for the praise count ObservableInt.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setContainedBinding(this.srlCommonBinding);
    this.summaryView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the all bit and appears in every mask executeBindings tests. The next pass
        // therefore refreshes the title, the summary and the include.
        mDirtyFlags = 0x20L;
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
    // Any other id returns false, meaning this binding has no such variable. A wrongly typed
    // object makes the cast throw ClassCastException.
    if (9 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.activity.question.AnswerPraiseListVM) variable);
    }
    else if (146 == variableId) {
      setCommonViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.question.AnswerPraiseListVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in both the title mask 0x29 and the summary mask 0x2c. A new view model therefore
      // refreshes both texts but does not reach the include.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setCommonViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM CommonViewModel) {
    this.mCommonViewModel = CommonViewModel;
    synchronized(this) {
      // 0x10 is tested only by the 0x30 mask. A new common model reaches the include without
      // re-reading the title or the count.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(146);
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
        case 2 :
            return onChangeSummary((androidx.databinding.ObservableInt) object, fieldId);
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
  /**
   * Local id 2 is the praise count registered in executeBindings. Marking 0x4 causes only the
   * summary to be re-formatted.
   */
  public final boolean onChangeSummary(androidx.databinding.ObservableInt ViewModelPraiseCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    com.mitanor.market.viewmodel.activity.question.AnswerPraiseListVM viewModel = mViewModel;
    com.mitanor.market.viewmodel.part.SrlCommonVM commonViewModel = mCommonViewModel;
    androidx.databinding.ObservableInt viewModelPraiseCount = null;
    java.lang.String summaryText = null;
    java.lang.String viewModelTitleGet = null;

    // 0x2d joins all (0x20), viewModel (0x8), praise count (0x4) and title (0x1). A change from
    // the include alone (0x2) skips reading the model.
    if ((dirtyFlags & 0x2dL) != 0) {
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
            if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
            }
            // Registration also runs when the title is null, which releases any listener left on a
            // previous model's title field.
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
              // read viewModel.title.get()
              viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            if (viewModel != null) {
              // read viewModel.praiseCount
              viewModelPraiseCount = viewModel.getPraiseCount();
            }
            updateRegistration(2, viewModelPraiseCount);

            // A missing model or count formats as 0. For a count of 3, the summary is
            // str_answer_praise_summary filled with 3.
            int viewModelPraiseCountGet = viewModelPraiseCount != null ? viewModelPraiseCount.get() : 0;
            summaryText = summaryView.getResources().getString(com.mitanor.market.R.string.str_answer_praise_summary, viewModelPraiseCountGet);
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        srlCommonBinding.setVm(commonViewModel);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, summaryText);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
    }
    executeBindingsOn(srlCommonBinding);
  }
}

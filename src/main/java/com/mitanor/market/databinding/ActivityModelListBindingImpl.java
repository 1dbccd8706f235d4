/*
 * Puts the title of a ModelListVM into titleView; the other views are only held as references. A
 * new model from setViewModel, or a new value in its title ObservableField, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings reads and clears the bits under the lock,
 * re-registers on the current title field, then writes the text.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityModelListBindingImpl extends ActivityModelListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 2, 3 and 4 of the bindings array come from these ids (toolbar, indicator, pager). Slots
   * 0 and 1 hold the root and titleView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTl, 2);
    sViewsWithIds.put(R.id.idSivTitle, 3);
    sViewsWithIds.put(R.id.idVpContent, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * 0x1 title value, 0x2 model, 0x4 full refresh. The -1 start value means all bits are dirty.
   */
  public long mDirtyFlags = -1L;

  public ActivityModelListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityModelListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, id 0, is reserved for the title field.
    super(bindingComponent, root, 1
        , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    // Clears the view tags once the views are resolved; setRootTag then ties the root view to this
    // binding.
    this.titleView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, drops other bits. Nothing is lost, because executeBindings
        // handles every bit the same way.
        mDirtyFlags = 0x4L;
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
    // 112 matches the id setViewModel notifies. Other ids give false.
    if (112 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.activity.model.ModelListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.model.ModelListVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    // Field id 0 is how ObservableField announces a new value; true tells the binding to rebind.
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
    // Snapshot and reset under the lock, so changes made during binding stay pending.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    com.mitanor.market.viewmodel.activity.model.ModelListVM viewModel = mViewModel;
    java.lang.String viewModelTitleGet = null;

    if ((dirtyFlags & 0x7L) != 0) {



          if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
          }
          // Passing null unregisters the old title field, so it stops marking this binding dirty.
          updateRegistration(0, viewModelTitle);


          if (viewModelTitle != null) {
              // read viewModel.title.get()
              viewModelTitleGet = viewModelTitle.get();
          }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // With no model or no title, null is passed and the view's text is cleared.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel
  flag mapping end*/
}

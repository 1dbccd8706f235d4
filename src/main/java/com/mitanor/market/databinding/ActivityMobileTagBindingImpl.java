/*
 * Binds the title text of a MobileTagVM to titleView; the toolbar, indicator and pager are only
 * exposed as references. setViewModel and changes to the model's title ObservableField both set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes those bits, moves its
 * listener to the current title field and writes the text.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityMobileTagBindingImpl extends ActivityMobileTagBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots of the bindings array: toolbar 2, indicator 3, pager 4. Slot 0 is the
   * root layout and slot 1 is titleView.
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
   * Bits: 0x1 means the title value changed, 0x2 the model was replaced, 0x4 a full refresh.
   * Starting at -1 marks everything dirty.
   */
  public long mDirtyFlags = -1L;

  public ActivityMobileTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityMobileTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.titleView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 111 is the same id that setViewModel announces. Any other id returns false, so the caller
    // knows this layout lacks that variable.
    if (111 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.activity.model.MobileTagVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.model.MobileTagVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(111);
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
    // ObservableField reports a new value with field id 0. Returning true makes the binding
    // schedule a rebind.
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
    // Copy and clear under the lock, so bits set while binding runs survive for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    com.mitanor.market.viewmodel.activity.model.MobileTagVM viewModel = mViewModel;
    java.lang.String viewModelTitleGet = null;

    // 0x7 covers all three bits, so even a title-only change (0x1 & 0x7 = 1) rereads both the
    // model and its title.
    if ((dirtyFlags & 0x7L) != 0) {



          if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
          }
          // Moves the listener from any earlier title field to this one; null removes it. A
          // replaced model's field then no longer dirties this binding.
          updateRegistration(0, viewModelTitle);


          if (viewModelTitle != null) {
              // read viewModel.title.get()
              viewModelTitleGet = viewModelTitle.get();
          }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel
  flag mapping end*/
}

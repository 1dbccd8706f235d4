/*
 * Concrete binding for the draft list screen: it maps five views, observes the view model's title
 * field and copies the field's current value into the title text. setViewModel and onTitleChanged
 * only set dirty bits and request a rebind. executeBindings takes and clears those bits, registers
 * the title observable again and writes the text.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDraftListVM;

import viewmodel.BaseVM;
public class ActivityPostsDraftListBindingImpl extends ActivityPostsDraftListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 title changed, 0x2 view model replaced, 0x4 full refresh. It starts as all ones
   * until the constructor's invalidateAll sets it to 0x4.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 hold views without expressions; the root at slot 0 and the title at slot 1 are
    // found through their layout tags.
    sViewsWithIds.put(R.id.idTl, 2);
    sViewsWithIds.put(R.id.idTvRemoveAll, 3);
    sViewsWithIds.put(R.id.idFcvContent, 4);
  }

  public ActivityPostsDraftListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, matching indexes 0 to 4 read in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityPostsDraftListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local observable: the title field, under local id 0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
    this.mClRoot.setTag(null);
    this.mTvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0 exists; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id is rejected by returning false.
    if (65 == variableId) {
      setViewModel((PostsDraftListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PostsDraftListVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x2 falls inside the 0x7 mask, so the next pass reads the title from the new model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  /**
   * A fieldId of 0 means the whole field changed; any other id returns false without marking
   * anything.
   */
  public final boolean onTitleChanged(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseVM viewModel = mViewModel;
    ObservableField<java.lang.String> viewModelTitle = null;
    java.lang.String viewModelTitleGet = null;

    // 0x7 covers all three bits, so any change rereads the title. Example: with a null view model,
    // the observable stays null and the title text is set to null.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read ViewModel.title
        viewModelTitle = viewModel.getTitle();
      }
      // Registers the current title field under local id 0 so its changes reach onTitleChanged.
      updateRegistration(0, viewModelTitle);

      if (viewModelTitle != null) {
        // read ViewModel.title.get()
        viewModelTitleGet = viewModelTitle.get();
      }
    }
    // Uses the same mask as the read above, so the text is written in the same pass that read the
    // value.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, viewModelTitleGet);
    }
  }
}

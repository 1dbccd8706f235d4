/*
 * Fills the toolbar title from the bound BaseVM and keeps it current by observing the view model's
 * title field. Pending work is kept as bits in mDirtyFlags: setBaseVM sets 0x2, a title change
 * sets 0x1 through onFieldChange and invalidateAll sets 0x4. executeBindings takes and clears
 * those bits under the object's lock, reads baseVM.title, registers it in observer slot 0 and
 * writes its current string into tvTitle.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public class IncludeAppToolbarCommonBindingImpl extends IncludeAppToolbarCommonBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public IncludeAppToolbarCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public IncludeAppToolbarCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the single observer slot that updateRegistration(0, ...) and
    // onFieldChange case 0 use for the title.
    super(bindingComponent, root, 1
        , (Toolbar) bindings[0]
        , (MediumBoldTextView) bindings[1]
        );
    this.toolbar.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills the title even before any BaseVM is set.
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
    // 28 is the id of the baseVM variable
    if (28 == variableId) {
      setBaseVM((BaseVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBaseVM(@Nullable BaseVM BaseVM) {
    this.baseVM = BaseVM;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners on this binding that baseVM changed, then schedules executeBindings.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onTitleChanged(ObservableField<String> BaseVMTitle, int fieldId) {
    // 0 means the whole field changed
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
      // Clearing inside the lock means a change that arrives during binding sets fresh bits and
      // asks for another pass instead of being lost.
      mDirtyFlags = 0;
    }
    BaseVM baseVM = this.baseVM;
    String baseVMTitleGet = null;
    ObservableField<String> baseVMTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {

      if (baseVM != null) {
        // read baseVM.title
        baseVMTitle = baseVM.getTitle();
      }
      // Passing null when baseVM or its title is missing drops the listener on any earlier title,
      // so an old view model stops updating this toolbar.
      updateRegistration(0, baseVMTitle);


      if (baseVMTitle != null) {
        // read baseVM.title.get()
        baseVMTitleGet = baseVMTitle.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Any of the three bits refreshes the text: a title change leaves 0x1, and 0x1 & 0x7 is 1,
      // so tvTitle gets the new string, or null with no BaseVM or title.
      TextViewBindingAdapter.setText(this.tvTitle, baseVMTitleGet);
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): baseVM.title
      flag 1 (0x2L): baseVM
      flag 2 (0x4L): null
    flag mapping end*/
}

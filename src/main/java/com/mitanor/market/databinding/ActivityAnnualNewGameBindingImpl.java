/*
 * Concrete binding for the annual new game layout: it locates the views once, then keeps titleText
 * in step with the view model's observable title. Setting the view model, a change to the title
 * field or a full invalidation each set a bit in mDirtyFlags and schedule a rebind.
 * executeBindings clears the bits under the lock, re-reads the title, moves its observer to the
 * current title field and writes the text. The other views are exposed for the screen's own code
 * to drive.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityAnnualNewGameBindingImpl extends ActivityAnnualNewGameBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts: index 0 is the root, 1 is titleText, which has no entry in the id map,
    // and 2 to 5 are the views listed below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTl, 2);
    sViewsWithIds.put(R.id.sorting_type, 3);
    sViewsWithIds.put(R.id.idSivTitle, 4);
    sViewsWithIds.put(R.id.idVpContent, 5);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public ActivityAnnualNewGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityAnnualNewGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
    , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        , (TextView) bindings[3]
        );
    // Clears the tag the layout placed on titleText for mapping, just as is done for the root
    // below.
    this.titleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the invalidate-all bit 0x4, which the 0x7 mask in executeBindings accepts, so the
        // title is re-read on the next pass.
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
    // 28 is the generated id of the baseVM variable
    if (28 == variableId) {
      setBaseViewModel((BaseVM) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setBaseViewModel(@Nullable BaseVM BaseViewModel) {
    this.mBaseVM = BaseViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the view model property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the view model's title field, which executeBindings registers
            // through updateRegistration.
            return onChangeBaseVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBaseVMTitle(androidx.databinding.ObservableField<java.lang.String> BaseVMTitle, int fieldId) {
    // An ObservableField reports a new value with fieldId 0, so only that case sets bit 0x1 and
    // returns true to schedule a rebind; other ids are ignored.
    switch (fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String baseVMTitleGet = null;
    BaseVM baseVM = mBaseVM;
    androidx.databinding.ObservableField<java.lang.String> baseVMTitle = null;

    // Mask 0x7 covers all three bits, so any change re-reads the title: after setBaseViewModel the
    // flags are 0x2, and 0x2 & 0x7 = 0x2.
    if ((dirtyFlags & 0x7L) != 0) {
        if (baseVM != null) {
            // read baseVM.title
            baseVMTitle = baseVM.getTitle();
        }
        // Moves the observation to the current title field and drops the old one, so a replaced
        // view model's title no longer triggers rebinds; with a null view model nothing is
        // observed.
        updateRegistration(0, baseVMTitle);


        if (baseVMTitle != null) {
            // read baseVM.title.get()
            baseVMTitleGet = baseVMTitle.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // When the view model or its title is null, baseVMTitleGet stays null and null is passed
        // as the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, baseVMTitleGet);
    }
  }
  // dirty flags: 0x1L baseVM.title, 0x2L baseVM, 0x4L invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}

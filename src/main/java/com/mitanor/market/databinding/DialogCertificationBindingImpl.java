/*
 * Connects the certification dialog's two EditTexts, mtvSubmit and the ImageView mboundView1 to a
 * DialogCertificationVM in both directions. From model to view, setVm or a change in the observed
 * vm.phone2 or vm.authCode sets a bit in mDirtyFlags. executeBindings then rereads only the fields
 * whose bits are set and writes them into the EditTexts. From view to model, text watchers
 * installed on the first pass call the inverse listeners, which copy edits back into those fields.
 * Clicks reach _internalCallbackOnItemClick by PositionClickListener id.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.dialog.DialogCertificationVM;

public class DialogCertificationBindingImpl extends DialogCertificationBinding implements PositionClickListener.ClickCallback {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 5 to 10 are views found by id; slots 0 to 4 have no entry here and are located by
    // their binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.idClContent, 5);
    sViewsWithIds.put(R.id.idTvTitleEmpty, 6);
    sViewsWithIds.put(R.id.idVRealNameLine, 7);
    sViewsWithIds.put(R.id.idVIDNumberLine, 8);
    sViewsWithIds.put(R.id.idTvDesc, 9);
    sViewsWithIds.put(R.id.idTvTitle, 10);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView1;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  // Inverse Binding Event Handlers
  public androidx.databinding.InverseBindingListener etIdNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.authCode.get()
      //         is vm.getAuthCode().set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etIdNumber);
      // localize variables for thread safety
      // vm
      BaseAuthCodeVM vm = DialogCertificationBindingImpl.this.vm;
      // vm.authCode
      ObservableField<java.lang.String> vmAuthCode = null;

      if ((vm) != (null)) {
        vmAuthCode = vm.getAuthCode();
        if (vmAuthCode != null) {
          vmAuthCode.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same round trip for etRealName, except the text goes into vm.phone2, the field executeBindings
   * writes into etRealName.
   */
  public androidx.databinding.InverseBindingListener etRealNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.phone2.get()
      //         is vm.getPhone2().set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRealName);
      // localize variables for thread safety
      // vm.phone2
      ObservableField<java.lang.String> vmPhone2 = null;
      // vm
      BaseAuthCodeVM vm = DialogCertificationBindingImpl.this.vm;

      if ((vm) != (null)) {
        vmPhone2 = vm.getPhone2();
        if (vmPhone2 != null) {
          vmPhone2.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public DialogCertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots, indexes 0 to 10, covering the five tagged views and the six id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public DialogCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields: 0 for vm.phone2 and 1 for vm.authCode, matching
    // the ids used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[2]
      , (com.google.android.material.textview.MaterialTextView) bindings[4]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[6]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[7]
      );
    this.etIdNumber.setTag(null);
    this.etRealName.setTag(null);
    this.mtvSubmit.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback4 = new PositionClickListener(this, 2);
    this.mCallback3 = new PositionClickListener(this, 1);
    // Runs last so the views and both listeners exist before the first pass attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches every mask executeBindings tests (0xf, 0xd, 0xe, 0x8), so a full
        // invalidation rereads both fields and reinstalls the watchers and click listeners.
        mDirtyFlags = 0x8L;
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
      // 39 is the same id setVm passes to notifyPropertyChanged; any other id returns false and
      // leaves vm untouched.
      if (39 == variableId) {
        setVm((com.mitanor.market.viewmodel.dialog.DialogCertificationVM) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable com.mitanor.market.viewmodel.dialog.DialogCertificationVM Vm) {
    this.vm = Vm;
    synchronized(this) {
      // Bit 0x4 falls inside 0xd and 0xe but not 0x8, so a new model rereads and rewrites both
      // fields while the listeners stay as they are.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the slots registered in executeBindings, where 0 is vm.phone2 and 1 is
    // vm.authCode; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onAuthCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> Vm2Phone2, int fieldId) {
    // Only fieldId 0 marks the binding dirty; returning true makes ViewDataBinding schedule a
    // rebind, while false ignores the notification.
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
  public final boolean onAuthCodeChanged(androidx.databinding.ObservableField<java.lang.String> Vm2AuthCode, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x2 lies only in mask 0xe, so just vm.authCode is reread and only etIdNumber gets
          // new text.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step, so a change arriving during this pass sets
    // fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseAuthCodeVM vm = this.vm;
    java.lang.String vmAuthCodeGet = null;
    java.lang.String vmPhone2Get = null;
    ObservableField<java.lang.String> vmAuthCode = null;
    ObservableField<java.lang.String> vmPhone2 = null;

    // Worked case: after setVm the flags are 0x4. Both 0x4 & 0xd and 0x4 & 0xe are nonzero, so
    // both fields are reread, while 0x4 & 0x8 is zero and no listeners are reinstalled.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            // read vm.phone2
            if (vm != null) {
                vmPhone2 = vm.getPhone2();
            }
            // Registers vm.phone2 as local field 0 even when it is null, so the current field's
            // changes reach onPhoneChanged and a field from an earlier model is no longer
            // observed.
            updateRegistration(0, vmPhone2);
            // read vm.phone2.get()
            if (vmPhone2 != null) {
                vmPhone2Get = vmPhone2.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read vm.authCode
            if (vm != null) {
                vmAuthCode = vm.getAuthCode();
            }
            // Same registration for vm.authCode in slot 1, which feeds onAuthCodeChanged.
            updateRegistration(1, vmAuthCode);
            // read vm.authCode.get()
            if (vmAuthCode != null) {
                vmAuthCodeGet = vmAuthCode.get();
            }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // A null vm or field leaves vmAuthCodeGet null, which empties etIdNumber.
        TextViewBindingAdapter.setText(this.etIdNumber, vmAuthCodeGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only when 0x8 is set, which only invalidateAll does; later field or vm changes
        // leave these watchers and click listeners in place.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdNumberandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRealName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRealNameandroidTextAttrChanged);
        CommonBindingAdapter.setDebouncingClickListener(this.mtvSubmit, this.mCallback4);
        CommonBindingAdapter.setDebouncingClickListener(this.mboundView1, this.mCallback3);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // etRealName receives vm.phone2, the same field its inverse listener writes to.
        TextViewBindingAdapter.setText(this.etRealName, vmPhone2Get);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // vm
    DialogCertificationVM vm = this.vm;



    // sourceId values are the ids given to the PositionClickListener instances in the constructor;
    // an unknown id or a null vm does nothing.
    switch(sourceId) {
      case 2: {
        // vm.verifyIdentity()
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.verifyIdentity();
        }
        break;
      }
      case 1: {
        // vm.resetStatus()
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

          vm.resetStatus();
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.phone2
      flag 1 (0x2L): vm.authCode
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
    flag mapping end*/
}

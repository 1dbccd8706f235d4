/*
 * Connects the phone and auth-code layout to a BaseAuthCodeVM. Three ObservableField<String>
 * values from the view model fill the two edit texts and the code button, and text the user types
 * flows back into the first two fields. A button click calls the view model's sendCode with the
 * type, selfType and divisor variables. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. Listeners are wired only on the 0x80 pass
 * that invalidateAll starts.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

public class PartPhoneAuthBindingImpl extends PartPhoneAuthBinding implements PositionClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The lines get slots 4 and 5 so the base class can reference them, though no value is bound
    // to them.
    sViewsWithIds.put(R.id.idVPhoneLine, 4);
    sViewsWithIds.put(R.id.idVAuthCodeLine, 5);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Built once in the constructor; clicks on the code button reach onItemClick through it.
   */
  @Nullable
  public final View.OnClickListener mCallback3;

  // Inverse Binding Event Handlers
  public InverseBindingListener authCodeEditandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when the auth code edit's text changes: the text is stored in the field from
    // vm.getAuthCode(), and if vm or that field is null the typed text is dropped. The set fires
    // onAuthCodeValChanged, which schedules a pass that writes the same text back;
    // TextViewBindingAdapter.setText skips unchanged text, so this does not loop.
    @Override
    public void onChange() {
      // Inverse of vm.authCodeVal
      java.lang.String vmAuthCodeValJavaLangObjectNull = TextViewBindingAdapter.getTextString(authCodeEdit);
      // vm
      BaseAuthCodeVM vm = mViewModel;
      // vm != null
      boolean vmAuthCodeValJavaLangObjectNullJavaLangObjectNull = false;
      // vm.authCodeVal
      ObservableField<java.lang.String> vmAuthCodeVal = null;

      vmAuthCodeValJavaLangObjectNullJavaLangObjectNull = (vm) != (null);
      if (vmAuthCodeValJavaLangObjectNullJavaLangObjectNull) {

        vmAuthCodeVal = vm.getAuthCode();

        boolean vmAuthCodeValJavaLangObjectNull1 = (vmAuthCodeVal) != (null);
        if (vmAuthCodeValJavaLangObjectNull1) {

            vmAuthCodeVal.set(((java.lang.String) vmAuthCodeValJavaLangObjectNull));
        }
      }
    }
  };
  /**
   * Same path for the phone edit, storing into the field from vm.getPhone2(), which is also the
   * field executeBindings reads for phoneEdit.
   */
  public InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of vm.phoneVal
      java.lang.String vmPhoneValJavaLangObjectNull = TextViewBindingAdapter.getTextString(phoneEdit);
      // vm
      BaseAuthCodeVM vm = mViewModel;
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm.phoneVal
      ObservableField<java.lang.String> vmPhoneVal = null;

      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {

        vmPhoneVal = vm.getPhone2();

        boolean vmPhoneValJavaLangObjectNull1 = (vmPhoneVal) != (null);
        if (vmPhoneValJavaLangObjectNull1) {

            vmPhoneVal.set(((java.lang.String) vmPhoneValJavaLangObjectNull));
        }
      }
    }
  };

  public PartPhoneAuthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: root, phone edit, auth code edit, button text and the two lines.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public PartPhoneAuthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields are the observed slots 0 to 2, registered in executeBindings and
    // dispatched by onFieldChange.
    super(bindingComponent, root, 3
        , (EditText) bindings[2]
        , (EditText) bindings[1]
        , (TextView) bindings[3]
        , (View) bindings[5]
        , (View) bindings[4]
        );
    this.authCodeEdit.setTag(null);
    this.phoneEdit.setTag(null);
    this.authCodeText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 comes back as sourceId in onItemClick, which ignores it because this is the only
    // callback.
    mCallback3 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is inside each read mask (0xc1, 0xc2, 0xc4) and is the only bit that wires listeners,
      // so this both refreshes every view and attaches the watchers and the click listener.
      mDirtyFlags = 0x80L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These are the variable ids of selfType, type, divisor and viewModel; an unknown id returns
    // false.
    if (173 == variableId) {
      setSelfType((java.lang.Integer) variable);
    }
    else if (194 == variableId) {
      setType((java.lang.String) variable);
    }
    else if (62 == variableId) {
      setDivisor((java.lang.Integer) variable);
    }
    else if (26 == variableId) {
      setViewModel((BaseAuthCodeVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The bits for divisor (0x20), type (0x10) and selfType (0x8) are in no mask in executeBindings,
   * so these setters schedule a pass that changes no view; the values matter only when onItemClick
   * reads them.
   */
  @Override
  public void setDivisor(@Nullable Integer Divisor) {
    this.mDivisor = Divisor;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  /**
   * Bit 0x40 is in all three read masks, so a new view model makes the next pass re-read,
   * re-register and rewrite all three fields.
   */
  @Override
  public void setViewModel(@Nullable BaseAuthCodeVM BaseAuthVM) {
    this.mViewModel = BaseAuthVM;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setType(@Nullable String Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }
  @Override
  public void setSelfType(@Nullable Integer SelfType) {
    this.mSelfType = SelfType;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(173);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot given to updateRegistration: 0 auth code, 1 phone, 2 button text.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAuthCodeValChanged((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onPhoneValChanged((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onAuthCodeDescChanged((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onAuthCodeValChanged(ObservableField<java.lang.String> BaseAuthVMAuthCodeVal, int fieldId) {
    // fieldId 0 is the whole-value change that ObservableField.set reports; any other id returns
    // false and no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onPhoneValChanged(ObservableField<java.lang.String> BaseAuthVMPhoneVal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onAuthCodeDescChanged(ObservableField<java.lang.String> BaseAuthVMAuthCodeDesc, int fieldId) {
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
    // Taking and clearing the bits under the lock lets a change made during this pass schedule a
    // new pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseAuthCodeVM vm = mViewModel;
    ObservableField<java.lang.String> vmAuthCodeVal = null;
    java.lang.String vmAuthCodeVal1 = null;
    ObservableField<java.lang.String> vmPhoneVal = null;
    java.lang.String vmPhoneVal1 = null;
    ObservableField<java.lang.String> vmAuthCodeDescField = null;
    java.lang.String vmAuthCodeDesc = null;
    boolean vmAuthCodeDescEqTag = false;

    if ((dirtyFlags & 0xc7L) != 0) {
        if ((dirtyFlags & 0xc1L) != 0) {
            if (vm != null) {
              // read vm.authCodeVal
              vmAuthCodeVal = vm.getAuthCode();
            }
            // Registering even a null field drops the observer on the previous field, so changes
            // from an old view model stop reaching this binding.
            updateRegistration(0, vmAuthCodeVal);

            if (vmAuthCodeVal != null) {
              // read vm.authCodeVal.get()
              vmAuthCodeVal1 = vmAuthCodeVal.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (vm != null) {
              // read vm.phoneVal
              vmPhoneVal = vm.getPhone2();
            }
            updateRegistration(1, vmPhoneVal);

            if (vmPhoneVal != null) {
              // read vm.phoneVal.get()
              vmPhoneVal1 = vmPhoneVal.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (vm != null) {
              // read vm.authCodeDesc
              vmAuthCodeDescField = vm.getAuthCodeText();
            }
            updateRegistration(2, vmAuthCodeDescField);

            if (vmAuthCodeDescField != null) {
              // read vm.authCodeDesc.get()
              vmAuthCodeDesc = vmAuthCodeDescField.get();
            }
            // the button is only enabled while it shows "获取验证码"
            vmAuthCodeDescEqTag = TextUtils.equals(vmAuthCodeDesc, ("获取验证码"));
        }
    }
    // With a null view model or field the edit is set to null text.
    if ((dirtyFlags & 0xc1L) != 0) {
      TextViewBindingAdapter.setText(this.authCodeEdit, vmAuthCodeVal1);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Each watcher carries only the inverse listener, so typing is copied to the view model and
      // nothing else.
      TextViewBindingAdapter.setTextWatcher(this.authCodeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, authCodeEditandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
      // The button's listener goes through CommonBindingAdapter and ends in onItemClick by way of
      // mCallback3.
      CommonBindingAdapter.setDebouncingClickListener(this.authCodeText, mCallback3);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      TextViewBindingAdapter.setText(this.phoneEdit, vmPhoneVal1);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      // Example: a null view model gives a null desc, TextUtils.equals returns false, and the
      // button is disabled and shows no text.
      this.authCodeText.setEnabled(vmAuthCodeDescEqTag);
      TextViewBindingAdapter.setText(this.authCodeText, vmAuthCodeDesc);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // vm.requestAuthCode(type, selfType, divisor)
    java.lang.Integer divisor = mDivisor;
    java.lang.String type = mType;
    // vm
    BaseAuthCodeVM vm = mViewModel;
    java.lang.Integer selfType = mSelfType;

    // The fields are copied to locals first, so a setViewModel on another thread cannot null vm
    // between this check and the call.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {
      // type, selfType and divisor are passed unchanged and may be null; with a null vm the click
      // does nothing.
      vm.sendCode(type, selfType, divisor);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.authCodeVal
      flag 1 (0x2L): vm.phoneVal
      flag 2 (0x4L): vm.authCodeDesc
      flag 3 (0x8L): selfType
      flag 4 (0x10L): type
      flag 5 (0x20L): divisor
      flag 6 (0x40L): vm
      flag 7 (0x80L): null
    flag mapping end*/
}

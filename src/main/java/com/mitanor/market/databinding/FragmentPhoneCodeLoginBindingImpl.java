/*
 * Concrete binding for the phone code login layout; it records pending work in a bit mask and
 * drives the included PartPhoneAuthBinding. setAuthCodeVM and changes reported by the part set
 * bits under a lock and request a rebind. executeBindings snapshots and clears the mask, sets the
 * child's view model when the auth-code or constant bit is present, and writes the child's fixed
 * divisor, self type and type on the constant pass. It then runs the child's bindings. Unlike the
 * auth login binding it wires no click listener, and setPhoneCodeLoginVM only stores its argument.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.fragment.auth.PhoneCodeLoginVM;

public class FragmentPhoneCodeLoginBindingImpl extends FragmentPhoneCodeLoginBinding {
  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // There are fifteen slots: 0 is the root, 1 is the included part, and 2 to 14 are the views
    // found by id below.
    INCLUDES = new IncludedLayouts(15);
    INCLUDES.setIncludes(0, new String[]{"part_phone_auth"}, new int[]{1}, new int[]{R.layout.part_phone_auth});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.idIvTopBanner, 2);
    VIEW_ID_MAP.put(R.id.idTvTopDesc, 3);
    VIEW_ID_MAP.put(R.id.idMtvLogin, 4);
    VIEW_ID_MAP.put(R.id.idTvContactOfficial, 5);
    VIEW_ID_MAP.put(R.id.idSMid, 6);
    VIEW_ID_MAP.put(R.id.idTvOtherLogin, 7);
    VIEW_ID_MAP.put(R.id.idTvOtherLoginDesc, 8);
    VIEW_ID_MAP.put(R.id.idSLeft, 9);
    VIEW_ID_MAP.put(R.id.idIbQQLogin, 10);
    VIEW_ID_MAP.put(R.id.idCbAgreementPolicy, 11);
    VIEW_ID_MAP.put(R.id.idTvAgreementPolicy, 12);
    VIEW_ID_MAP.put(R.id.idIbWxLogin, 13);
    VIEW_ID_MAP.put(R.id.idSRight, 14);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts as all ones, but the constructor's invalidateAll leaves only 0x8 before any binding
   * pass.
   */
  public long dirtyFlags = -1L;

  public FragmentPhoneCodeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_ID_MAP));
  }

  public FragmentPhoneCodeLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, the contained partPhoneAuth at local id 0. Each cast index below
    // matches a VIEW_ID_MAP entry or the include slot.
    super(bindingComponent, root, 1
        , (CheckBox) bindings[11]
        , (com.mitanor.market.databinding.PartPhoneAuthBinding) bindings[1]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (android.widget.Space) bindings[9]
        , (android.widget.Space) bindings[6]
        , (android.widget.Space) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
    setContainedBinding(this.partPhoneAuth);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the constant bit. Because 0xc includes 0x8, a full pass still applies
        // authCodeVM.
        dirtyFlags = 0x8L;
    }
    partPhoneAuth.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The child's pending state counts toward the answer.
    if (partPhoneAuth.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than 133 and 26 return false.
    if (133 == variableId) {
      setPhoneCodeLoginVM((PhoneCodeLoginVM) variable);
    }
    else if (26 == variableId) {
      setAuthCodeVM((BaseAuthCodeVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhoneCodeLoginVM(@Nullable PhoneCodeLoginVM PhoneCodeLoginVM) {
    // No dirty bit, notification or rebind follows, and executeBindings never reads this field.
    this.phoneCodeLoginVM = PhoneCodeLoginVM;
  }
  @Override
  public void setAuthCodeVM(@Nullable BaseAuthCodeVM AuthCodeVM) {
    this.authCodeVM = AuthCodeVM;
    synchronized(this) {
      // With 0x4 alone, the next pass sets the child's model but skips the constant writes.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    partPhoneAuth.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPartChanged((PartPhoneAuthBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onPartChanged(PartPhoneAuthBinding Part, int fieldId) {
    // Other property ids from the part return false and leave the mask unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the same lock the setters use, so a bit set concurrently is kept
    // for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BaseAuthCodeVM authCodeVM = this.authCodeVM;
    // For example, after setAuthCodeVM the mask is 0x4, and 0x4 & 0xc is 4, so the model is
    // pushed. A change from the part alone leaves 0x1, which gives 0 here.
    if ((dirtyFlags & 0xcL) != 0) {
      this.partPhoneAuth.setViewModel(authCodeVM);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.partPhoneAuth.setDivisor(2);
      this.partPhoneAuth.setSelfType(0);
      this.partPhoneAuth.setType("1");
    }
    // The child binds only after it has received the values from this pass.
    executeBindingsOn(partPhoneAuth);
  }
  /* flag mapping
      flag 0 (0x1L): partPhoneAuth
      flag 2 (0x4L): authCodeVM
      flag 3 (0x8L): constant bindings
    flag mapping end*/
}

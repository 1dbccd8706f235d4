/*
 * Concrete binding for the phone auth login layout; it tracks pending work in a bit mask and
 * pushes values into the included PartPhoneAuthBinding. The setters and the child-change callback
 * set bits under a lock and request a rebind. executeBindings then snapshots and clears the mask,
 * sets the child's view model when the auth-code bit or the constant bit is set, and writes the
 * fixed values and the login click listener only on the constant pass. It finishes by running the
 * child's own bindings. Clicks on mtvLogin return through onItemClick, which reads the login view
 * model at that moment and does nothing while it is null.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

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
import com.mitanor.market.viewmodel.fragment.login.PhoneAuthLoginVM;

public class FragmentPhoneAuthLoginBindingImpl extends FragmentPhoneAuthLoginBinding implements PositionClickListener.Listener {
  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // There are eight slots: 0 is the root, 1 is mtvLogin, 2 is the included part, and 3 to 7 are
    // the views keyed by id below.
    INCLUDES = new IncludedLayouts(8);
    INCLUDES.setIncludes(0, new String[]{"part_phone_auth"}, new int[]{2}, new int[]{R.layout.part_phone_auth});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.idIvTopBanner, 3);
    VIEW_ID_MAP.put(R.id.loginType, 4);
    VIEW_ID_MAP.put(R.id.idCbAgreementPolicy, 5);
    VIEW_ID_MAP.put(R.id.idTvAgreementPolicy, 6);
    VIEW_ID_MAP.put(R.id.idTvContactOfficial, 7);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final View.OnClickListener clickCallback;

  /**
   * Bits follow the mapping at the end of the class. The constructor's invalidateAll replaces the
   * initial all-ones value with 0x8 alone.
   */
  public long dirtyFlags = -1L;

  public FragmentPhoneAuthLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
  }

  public FragmentPhoneAuthLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, the contained partPhoneAuth, which reports through onFieldChange
    // with local id 0.
    super(bindingComponent, root, 1
        , (CheckBox) bindings[5]
        , (com.mitanor.market.databinding.PartPhoneAuthBinding) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.mtvLogin.setTag(null);
    setContainedBinding(this.partPhoneAuth);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Resets the mask to exactly the constant bit. The 0xc test in executeBindings still matches
    // 0x8, so a full pass also reapplies authCodeVM.
    synchronized(this) {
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
    // A pending rebind in the included part counts too, so anyone waiting on this binding also
    // waits for the child.
    if (partPhoneAuth.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (132 == variableId) {
      setPhoneAuthLoginVM((PhoneAuthLoginVM) variable);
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
  public void setPhoneAuthLoginVM(@Nullable PhoneAuthLoginVM PhoneAuthLoginVM) {
    this.phoneAuthLoginVM = PhoneAuthLoginVM;
    synchronized(this) {
      // Bit 0x2 has no branch in executeBindings. onItemClick reads the field at click time, so a
      // new model takes effect on the next click.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }
  @Override
  public void setAuthCodeVM(@Nullable BaseAuthCodeVM AuthCodeVM) {
    this.authCodeVM = AuthCodeVM;
    synchronized(this) {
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
    // Only fieldId 0 marks the part dirty. Other property ids are ignored and return false.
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
    // Copying and clearing under the lock means a setter running meanwhile lands its bit either in
    // this snapshot or in the next pass, never lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BaseAuthCodeVM authCodeVM = this.authCodeVM;
    // 0xc covers 0x4 and 0x8, so setting authCodeVM (0x4) or the first full pass (0x8) re-sets the
    // child's model. A change from the part alone (0x1) gives 0 here and skips it.
    if ((dirtyFlags & 0xcL) != 0) {
      this.partPhoneAuth.setViewModel(authCodeVM);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.partPhoneAuth.setDivisor(2);
      this.partPhoneAuth.setSelfType(0);
      this.partPhoneAuth.setType("1");
      CommonBindingAdapter.setDebouncingClickListener(this.mtvLogin, this.clickCallback);
    }
    // Runs after the values above are set, so the child binds with them in the same pass.
    executeBindingsOn(partPhoneAuth);
  }

  @Override
  public final void onItemClick(int callbackArg0, android.view.View callbackArg1) {
    PhoneAuthLoginVM viewModel = this.phoneAuthLoginVM;
    boolean viewModelJavaLangObjectNull = false;

    // A null model, as before setPhoneAuthLoginVM is first called, makes the click a no-op. The
    // checkbox itself is handed over, not its checked state.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onLoginClick(this.cbAgreementPolicy);
    }
  }
  /* flag mapping
      flag 0 (0x1L): partPhoneAuth
      flag 1 (0x2L): phoneAuthLoginVM
      flag 2 (0x4L): authCodeVM
      flag 3 (0x8L): constant bindings
    flag mapping end*/
}

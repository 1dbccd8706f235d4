/*
 * Two-way binds the phone and password EditTexts to ObservableFields on BindAccountVM, and routes
 * two debounced clicks to the view model. Text the user types flows back into the fields through
 * the two InverseBindingListeners. Changes to the fields, or a new view model, set bits in
 * mDirtyFlags, which executeBindings reads and clears to decide which views to refresh. Each
 * ObservableField is watched through a registration slot (0 for password, 1 for account), and
 * onFieldChange maps a change in that slot to its dirty bit. Clicks arrive through
 * PositionClickListener, whose numeric id picks the view-model call in _internalCallbackOnClick.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

/**
 * Implements the click callback itself, so each PositionClickListener can call back here with its
 * own id.
 */
public class FragmentBindAccountBindingImpl extends FragmentBindAccountBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two divider views have no binding expression, so they are mapped by id to binding
        // slots 5 and 6. The tagged views fill slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVAccountLine, 5);
        sViewsWithIds.put(R.id.idVPwdLine, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Created once in the constructor with source ids 1 and 2, and attached in the first full
     * binding pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.account.get()
            //         is vm.account.set((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // vm.account != null
            boolean vmAccountJavaLangObjectNull = false;
            // vm
            com.mitanor.market.viewmodel.fragment.login.BindAccountVM vm = mBindAccountVM;
            // vm.account
            androidx.databinding.ObservableField<java.lang.String> vmAccount = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccount = vm.getAccount();

                vmAccountJavaLangObjectNull = (vmAccount) != (null);
                if (vmAccountJavaLangObjectNull) {




                    vmAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the phone listener, but writes etPwd's text into vm.password.
     */
    public androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // vm
            com.mitanor.market.viewmodel.fragment.login.BindAccountVM vm = mBindAccountVM;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm.password
            androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmPassword = vm.getPassword();

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means the password field changed, 0x2 the account field changed, 0x4 the view
     * model was replaced, and 0x8 a full invalidation. It starts with all bits set.
     */
    public long mDirtyFlags = -1L;

    public FragmentBindAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
      // Seven slots: the root, the four tagged views, and the two divider views from
      // sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentBindAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
      // The 2 is the number of observed local fields, matching registration slots 0 and 1 used in
      // executeBindings.
      super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.mtvBindAccount.setTag(null);
        this.tvToLogin.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Setting 8 forces the one-time setup of watchers and listeners. Since 8 lies in both
          // 0xd and 0xe, it also makes both fields be read again.
          mDirtyFlags = 8;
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
        // 30 is the only id accepted. Any other id returns false.
        if (30 == variableId) {
            setBindAccountVM((com.mitanor.market.viewmodel.fragment.login.BindAccountVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindAccountVM(@Nullable com.mitanor.market.viewmodel.fragment.login.BindAccountVM BindAccountVM) {
        this.mBindAccountVM = BindAccountVM;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new view model refreshes both text
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePwdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAccountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePwdField(androidx.databinding.ObservableField<java.lang.String> PwdField, int fieldId) {
        // Only fieldId 0, a change of the field's whole value, counts. Anything else is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccountField(androidx.databinding.ObservableField<java.lang.String> AccountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset together under the lock, so bits set during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.mitanor.market.viewmodel.fragment.login.BindAccountVM vm = mBindAccountVM;
        java.lang.String vmAccountGet = null;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccount = null;

        // 0xf covers every bit, so this block runs whenever anything is dirty. Below, 0xd is
        // 0x1|0x4|0x8 for the password path and 0xe is 0x2|0x4|0x8 for the account path. For
        // example, flags of 0x2 give 0x2 & 0xd = 0 and 0x2 & 0xe = 0x2, so only the account is
        // read again.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.password
                        vmPassword = vm.getPassword();
                    }
                    // Called even when the field is null, so the listener on a previous field is
                    // dropped once the view model or its field goes away.
                    updateRegistration(0, vmPassword);


                    if (vmPassword != null) {
                        // read vm.password.get()
                        vmPasswordGet = vmPassword.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.account
                        vmAccount = vm.getAccount();
                    }
                    // Same as slot 0, but for the account field in slot 1.
                    updateRegistration(1, vmAccount);


                    if (vmAccount != null) {
                        // read vm.account.get()
                        vmAccountGet = vmAccount.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value clears the text. The library setText leaves the view alone when the
            // text is unchanged, so a value that just came back through the inverse listener does
            // not rewrite the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmAccountGet);
        }
        // 0x8 is set only by invalidateAll and the initial all-ones value. The text watchers and
        // click listeners are therefore attached on full invalidations, not on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            // Clicks go through the project's debouncing adapter rather than a plain
            // setOnClickListener.
            CommonBindingAdapter.setDebouncingClickListener(this.mtvBindAccount, mCallback1);
            CommonBindingAdapter.setDebouncingClickListener(this.tvToLogin, mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Refreshes the password text under the same 0xd mask that read vmPasswordGet above,
            // so a null model or field clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, vmPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.mitanor.market.viewmodel.fragment.login.BindAccountVM vm = mBindAccountVM;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId 2 (tvToLogin) calls advanceIndex(0, 1), and sourceId 1 (mtvBindAccount) calls
        // bind(). With a null view model, either click does nothing.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm::advanceIndex
                    vm.advanceIndex(0, 1);
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm::bind
                    vm.bind();
                }
                break;
            }
        }
    }
}

/*
 * Binds the account-binding screen to a BindingAccountVM and a BaseVM. Setters, observable
 * callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind; executeBindings
 * later consumes those bits. A pass copies the view model's username, password and
 * confirm-password fields into three EditTexts, and sets six password views' visibility from the
 * current User's isPassword flag. Text typed into those EditTexts flows back into the same fields
 * through inverse listeners, and the register view's click reaches submitAccount. The included
 * toolbar binding gets the BaseVM, lifecycle owner, invalidation and pending checks from this
 * class.
 */
package com.mitanor.market.databinding;

import viewmodel.BaseVM;
import binding.CommonBindingAdapter;
import app.callback.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityBindingAccountBindingImpl extends ActivityBindingAccountBinding implements PositionClickListener.ClickCallback {

    /**
     * Describes the single included layout: the toolbar include sits in slot 9 of the 17-entry
     * bindings array, inside the root view at slot 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener callback1;
    /**
     * Bit set of inputs changed since the last pass, laid out in the flag mapping at the end of
     * the class. Every read and write happens under synchronized(this). The -1 start value is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"},
            new int[]{9},
            new int[]{R.layout.include_app_toolbar_common});
        // Views that have ids but no binding expressions go to slots 10 to 16, so mapBindings can
        // place them in the array passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvSafeBg, 10);
        sViewsWithIds.put(R.id.idTvSafeDesc, 11);
        sViewsWithIds.put(R.id.idTvSafeTip, 12);
        sViewsWithIds.put(R.id.idTvSafeHint, 13);
        sViewsWithIds.put(R.id.idVCustomAccount, 14);
        sViewsWithIds.put(R.id.idVCustomAccountLine, 15);
        sViewsWithIds.put(R.id.idVRegisterLine, 16);
    }

    public ActivityBindingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: 0 is the root, 1 to 8 are bound views, 9 is the toolbar include
        // and 10 to 16 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ActivityBindingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding tracks, matching cases 0 to 4 of
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
        );
        // The bound views have their tags reset to null once they are held in fields; the two eye
        // icons below get the tag "1" instead.
        this.etCustomAccount.setTag(null);
        this.etPwd.setTag(null);
        this.etPwdSure.setTag(null);
        // Makes this binding the toolbar's parent, so rebind requests from the toolbar are routed
        // through this one.
        setContainedBinding(this.toolbar);
        this.mtvRegister.setTag(null);
        this.vPwdLine.setTag(null);
        this.vPwdSureLine.setTag(null);
        this.ivEtPwdEye.setTag("1");
        this.ivEtTwoPwdEye.setTag("1");
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Wraps this object as the ClickCallback with source id 1; onItemClick is the callback
        // method.
        this.callback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing is enough because 0x80 is in every mask
                // executeBindings tests. The next pass therefore rereads every input and redoes
                // the one-time wiring.
                mDirtyFlags = 0x80L;
        }
        // The toolbar is invalidated too, since its bindings run at the end of this binding's
        // pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any own bit is set; otherwise the toolbar's pending state decides,
            // checked outside this lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 33 and 28 go to the two typed setters. Any other id leaves state untouched and
        // returns false, telling the caller it was not handled.
        boolean variableSet = true;
        if (33 == variableId) {
            setBindingAccountVm((com.mitanor.market.viewmodel.activity.personalcenter.BindingAccountVM) variable);
        }
        else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar observes with the same owner as this layout.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 username, 2 user, 3
        // confirm password, 4 password, and 1 is the toolbar.
        switch (localFieldId) {
            case 0 :
                return onAccountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 2 :
                return onUserChanged((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
            case 3 :
                return onPwdSureChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPwdValChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onAccountChanged(androidx.databinding.ObservableField<java.lang.String> ObservableAccount, int fieldId) {
        // Only whole-object notifications with the _all id count, which is what
        // ObservableField.set sends. Bit 0x1 appears only in the 0xbd and 0xa1 masks, so the next
        // pass rereads just the username.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToolbarChanged(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // Bit 0x2 is in none of the masks executeBindings tests, so a toolbar change only marks
        // this binding pending. The toolbar's own pass runs through executeBindingsOn.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUserChanged(androidx.databinding.ObservableField<com.mitanor.base.repository.User> User, int fieldId) {
        // Bit 0x4 selects only the 0xa4 block: the User is reread and the six password views'
        // visibility is refreshed.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPwdSureChanged(androidx.databinding.ObservableField<java.lang.String> ObservablePwdSure, int fieldId) {
        // Bit 0x8 selects only the 0xa8 block, which rewrites etPwdSure.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPwdValChanged(androidx.databinding.ObservableField<java.lang.String> ObservablePwd, int fieldId) {
        // Bit 0x10 selects only the 0xb0 block, which rewrites etPwd.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.baseVm = BaseVm;
        // Bit 0x40 is tested only by the 0xc0 mask, so a new BaseVM is pushed to the toolbar
        // without rereading any account field.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setBindingAccountVm(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.BindingAccountVM BindingAccountVm) {
        this.bindingAccountVm = BindingAccountVm;
        // Bit 0x20 is in all four account masks. Replacing the view model therefore rereads
        // username, user, confirm password and password, and moves each registration onto the new
        // model's fields.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock. A change that arrives while this pass
        // runs then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingAccountVmUsername = null;
        java.lang.String bindingAccountVmConfirmPwd = null;
        BaseVM baseVm = this.baseVm;
        boolean userIsPassword = false;
        com.mitanor.base.repository.User userGet = null;
        androidx.databinding.ObservableField<com.mitanor.base.repository.User> User = null;
        androidx.databinding.ObservableField<java.lang.String> ObservableUsername = null;
        com.mitanor.market.viewmodel.activity.personalcenter.BindingAccountVM bindingAccountVm = this.bindingAccountVm;
        java.lang.String bindingAccountVmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> ObservablePassword = null;
        androidx.databinding.ObservableField<java.lang.String> ObservableConfirmPwd = null;

        // 0xbd is the union of the four read masks 0xa1, 0xa4, 0xa8 and 0xb0. Each mask combines
        // 0x80 (full invalidation), 0x20 (new view model) and the bit of one observable field.
        // Example: after onPwdSureChanged sets 0x8, 0x8 & 0xbd is nonzero and only 0xa8 matches,
        // so only etPwdSure's text is reread and rewritten.
        if ((dirtyFlags & 0xbdL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {

                    if (bindingAccountVm != null) {
                        // read bindingAccountVm.Username
                        ObservableUsername = bindingAccountVm.getUsername();
                    }
                    // Registering even a null field matters: slot 0 then drops its listener on a
                    // previous model's field, so changes there stop marking this binding dirty.
                    updateRegistration(0, ObservableUsername);

                    if (ObservableUsername != null) {
                        // read bindingAccountVm.Username.get()
                        bindingAccountVmUsername = ObservableUsername.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (bindingAccountVm != null) {
                        // read com.mitanor.base.repository.User
                        User = bindingAccountVm.getUser();
                    }
                    updateRegistration(2, User);

                    if (User != null) {
                        // read com.mitanor.base.repository.User.get()
                        userGet = User.get();
                    }

                    // If the view model, its User field or the User itself is null, userIsPassword
                    // stays false.
                    if (userGet != null) {
                        // read com.mitanor.base.repository.User.get().isPassword()
                        userIsPassword = userGet.isPassword();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (bindingAccountVm != null) {
                        // read bindingAccountVm.ConfirmPwd
                        ObservableConfirmPwd = bindingAccountVm.getConfirmPwd();
                    }
                    updateRegistration(3, ObservableConfirmPwd);

                    if (ObservableConfirmPwd != null) {
                        // read bindingAccountVm.ConfirmPwd.get()
                        bindingAccountVmConfirmPwd = ObservableConfirmPwd.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (bindingAccountVm != null) {
                        // read bindingAccountVm.Password
                        ObservablePassword = bindingAccountVm.getPassword();
                    }
                    updateRegistration(4, ObservablePassword);

                    if (ObservablePassword != null) {
                        // read bindingAccountVm.Password.get()
                        bindingAccountVmPassword = ObservablePassword.get();
                    }
            }
        }
        // TextViewBindingAdapter.setText leaves the EditText alone when its text already equals
        // the value. Text that just came from the inverse listener therefore does not reset the
        // cursor or loop.
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomAccount, bindingAccountVmUsername);
        }
        // Only a full invalidation wires the three inverse listeners and the debounced register
        // click; later passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customAccountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwdSure, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdSureListener);
            CommonBindingAdapter.setDebouncingClickListener(this.mtvRegister, callback1);
        }
        // All six password-related views follow one flag, so with no user loaded every one of them
        // is passed false.
        if ((dirtyFlags & 0xa4L) != 0) {
            CommonBindingAdapter.setVisible(this.etPwd, userIsPassword);
            CommonBindingAdapter.setVisible(this.etPwdSure, userIsPassword);
            CommonBindingAdapter.setVisible(this.vPwdLine, userIsPassword);
            CommonBindingAdapter.setVisible(this.vPwdSureLine, userIsPassword);
            CommonBindingAdapter.setVisible(this.ivEtPwdEye, userIsPassword);
            CommonBindingAdapter.setVisible(this.ivEtTwoPwdEye, userIsPassword);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, bindingAccountVmPassword);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwdSure, bindingAccountVmConfirmPwd);
        }
        // A BaseVM set through setBaseVm, or a full invalidation, pushes the BaseVM into the
        // toolbar, null included.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbar.setBaseVM(baseVm);
        }
        // The toolbar binds after this layout in every pass, so it picks up a BaseVM set just
        // above.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mitanor.market.viewmodel.activity.personalcenter.BindingAccountVM bindingAccountVm = this.bindingAccountVm;
        if (bindingAccountVm != null) {
            bindingAccountVm.submitAccount();
        }
    }
    /**
     * Write-back half of the username two-way binding. It reads etCustomAccount's text and stores
     * it in the view model's username field; if the model or field is null, the typed text is not
     * stored. The set fires onAccountChanged, and the rebind that follows writes the same text,
     * which setText skips.
     */
    public androidx.databinding.InverseBindingListener customAccountListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindingAccountVm.Username.get()
            //         is bindingAccountVm.Username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCustomAccount);
            // localize variables for thread safety
            com.mitanor.market.viewmodel.activity.personalcenter.BindingAccountVM bindingAccountVm = ActivityBindingAccountBindingImpl.this.bindingAccountVm;
            if (bindingAccountVm != null) {
                androidx.databinding.ObservableField<java.lang.String> bindingAccountVmUsername = bindingAccountVm.getUsername();
                if (bindingAccountVmUsername != null) {
                    bindingAccountVmUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for etPwd into the view model's password field, which then raises bit 0x10.
     */
    public androidx.databinding.InverseBindingListener pwdListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindingAccountVm.Password.get()
            //         is bindingAccountVm.Password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            com.mitanor.market.viewmodel.activity.personalcenter.BindingAccountVM bindingAccountVm = ActivityBindingAccountBindingImpl.this.bindingAccountVm;
            if (bindingAccountVm != null) {
                androidx.databinding.ObservableField<java.lang.String> bindingAccountVmPassword = bindingAccountVm.getPassword();
                if (bindingAccountVmPassword != null) {
                    bindingAccountVmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for etPwdSure into the confirm-password field, which then raises bit 0x8.
     */
    public androidx.databinding.InverseBindingListener pwdSureListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindingAccountVm.ConfirmPwd.get()
            //         is bindingAccountVm.ConfirmPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwdSure);
            // localize variables for thread safety
            com.mitanor.market.viewmodel.activity.personalcenter.BindingAccountVM bindingAccountVm = ActivityBindingAccountBindingImpl.this.bindingAccountVm;
            if (bindingAccountVm != null) {
                androidx.databinding.ObservableField<java.lang.String> bindingAccountVmConfirmPwd = bindingAccountVm.getConfirmPwd();
                if (bindingAccountVmConfirmPwd != null) {
                    bindingAccountVmConfirmPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): bindingAccountVm.Username
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): com.mitanor.base.repository.User
        flag 3 (0x8L): bindingAccountVm.ConfirmPwd
        flag 4 (0x10L): bindingAccountVm.Password
        flag 5 (0x20L): bindingAccountVm
        flag 6 (0x40L): baseVm
        flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Binds the phone-change screen's views to an EditPhoneVM and a BaseVM, so the two edit fields,
 * the code button and the current-number hint follow the view model's observable fields. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and rewrites just the views whose mask matches. Text typed
 * into the two edit fields flows back to the view model through the inverse listeners, and clicks
 * on the code and save buttons arrive in onItemClick; the included toolbar binding is invalidated,
 * bound and given the lifecycle owner along with this one.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.activity.personalcenter.EditPhoneVM;

import viewmodel.BaseVM;
public class ActivityEditPhoneBindingImpl extends ActivityEditPhoneBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots match the count passed to mapBindings. The root at slot 0 includes the
        // toolbar layout, whose binding is stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"},
                new int[]{6}, new int[]{R.layout.include_app_toolbar_common});
        // Views with no bound expressions are found by id and placed in slots 7 to 14, so the
        // constructor can cast them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBg, 7);
        sViewsWithIds.put(R.id.idTvPhoneTitle, 8);
        sViewsWithIds.put(R.id.idVLinePhone, 9);
        sViewsWithIds.put(R.id.idVAuthCodeLine, 10);
        sViewsWithIds.put(R.id.idTvPromptDesc, 11);
        sViewsWithIds.put(R.id.idTvPrompt, 12);
        sViewsWithIds.put(R.id.idVBottom, 13);
        sViewsWithIds.put(R.id.idSBottom, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Click listener for saveText; its id 2 reaches onItemClick as the position that selects the
     * unbind path.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Click listener for authCodeText; its id 1 reaches onItemClick as the position that sends the
     * SMS code request.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Inverse binding for authCodeEdit: each text change copies the field's current text into the
     * view model's authCode field, and does nothing while the view model or that field is null.
     */
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = TextViewBindingAdapter.getTextString(authCodeEdit);
            BaseAuthCodeVM vm = mEditPhoneVm;
            if (vm != null) {
                ObservableField<String> authCode = vm.getAuthCode();
                if (authCode != null) {
                    authCode.set(phone);
                }
            }
        }
    };
    /**
     * Inverse binding for phoneEdit: copies its text into the view model's phone2 field. Setting
     * phone2 notifies slot 0, which marks bit 0x1, and the next pass writes the same text back.
     * The setText adapter skips unchanged text, so the round trip stops there.
     */
    public InverseBindingListener authCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String authCode = TextViewBindingAdapter.getTextString(phoneEdit);
            BaseAuthCodeVM vm = mEditPhoneVm;
            if (vm != null) {
                ObservableField<String> phone2 = vm.getPhone2();
                if (phone2 != null) {
                    phone2.set(authCode);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 phone2, 0x2 authCodeText, 0x4 authCode, 0x8 toolbar, 0x10 user,
     * 0x20 edit-phone view model, 0x40 base view model and 0x80 full rebind. The field starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x80. All reads and
     * writes go through synchronized(this).
     */
    public long mDirtyFlags = -1;

    public ActivityEditPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-slot array using sIncludes and
        // sViewsWithIds; the other constructor then casts that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));

    }

    public ActivityEditPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The 5 is the number of local observable slots, ids 0 to 4, as handled in onFieldChange.
        super(bindingComponent, root, 5
                , (EditText) bindings[3], (EditText) bindings[2], (IncludeAppToolbarCommonBinding) bindings[6],
                (ImageView) bindings[7], (Space) bindings[14], (TextView) bindings[4], (TextView) bindings[8],
                (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[1],
                (View) bindings[10], (View) bindings[13], (View) bindings[9]);
        // Clearing the tags removes the layout markers that mapBindings used to find these bound
        // views.
        this.authCodeEdit.setTag(null);
        this.phoneEdit.setTag(null);
        // Registers the toolbar binding as a child, so it is tied to this binding.
        setContainedBinding(this.includeToolbar);
        this.authCodeText.setTag(null);
        this.saveText.setTag(null);
        this.topHintText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings installs the listeners and fills
        // every bound view.
        invalidateAll();
    }

    /**
     * Both PositionClickListener instances deliver their clicks here: position 1 comes from
     * authCodeText and 2 from saveText, and any other position is ignored. Both paths do nothing
     * while the view model is null.
     */
    @Override
    public final void onItemClick(int position, View v) {
        switch (position) {
            case 1: {
                // request an SMS code for the entered phone number
                BaseAuthCodeVM vm = mEditPhoneVm;
                if (vm != null) {
                    ObservableField<String> phone2 = vm.getPhone2();
                    if (phone2 != null) {
                        // Sends the number currently held in phone2, which phoneEdit's inverse
                        // listener keeps up to date. A null phone2 field skips the request
                        // entirely.
                        vm.sendSmsCode(phone2.get(), "1", 0, 2);
                    }
                }
                break;
            }
            case 2: {
                EditPhoneVM vm = mEditPhoneVm;
                if (vm != null) {
                    vm.unbindPhone();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces the flags with 0x80 rather than adding it. Every view-writing mask in
     * executeBindings includes 0x80, so the next pass recomputes all values; the toolbar is
     * invalidated too, and a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or its included toolbar still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to the typed setter. A value of the wrong type throws on the cast, and
     * an unknown id returns false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (69 == variableId) {
            setEditPhoneVm((EditPhoneVM) variable);
        } else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is part of every view-model mask (0xa1, 0xa2, 0xa4 and 0xb0), so swapping the view
     * model recomputes and re-registers all four observable fields. requestRebind schedules
     * executeBindings instead of running it now.
     */
    @Override
    public void setEditPhoneVm(@Nullable EditPhoneVM EditPhoneVm) {
        this.mEditPhoneVm = EditPhoneVm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is only tested through mask 0xc0, which hands the value to the toolbar binding.
     */
    @Override
    public void setBaseVm(@Nullable BaseVM baseVm) {
        this.mBaseVm = baseVm;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Forwarding keeps the included toolbar observing the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration and selects which dirty bit to set; returning true requests a rebind, and
     * unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onAuthCodeDescChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onAuthCodeChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onToolbarChanged((IncludeAppToolbarCommonBinding) object, fieldId);
            case 4:
                return onUserChanged((ObservableField<User>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole observable changed, which is what ObservableField.set reports. Any
     * other id is ignored and returns false.
     */
    public final boolean onPhoneChanged(ObservableField<String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2, which mask 0xa2 reads for the code button's text and enabled state.
     */
    public final boolean onAuthCodeDescChanged(ObservableField<String> AuthCodeDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4, which mask 0xa4 reads for authCodeEdit's text.
     */
    public final boolean onAuthCodeChanged(ObservableField<String> authCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10, which mask 0xb0 reads to rebuild the masked phone hint.
     */
    public final boolean onUserChanged(ObservableField<User> User, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive during this pass set
     * fresh bits and schedule another pass. Each value is computed, and each view written, only
     * under the same mask, so one changed field leaves the other views alone. For example, flags
     * 0x4 pass 0xb7 and then only 0xa4, so only authCodeEdit gets new text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null, so the matching views get
        // null text and the code button is disabled.
        boolean equalsAuthCodeTextAstringButton0 = false;
        String viewModelPhone21 = null;
        String viewModelAuthCodeText2 = null;
        String viewModelAuthCode1 = null;
        String topHint = null;

        // vm
        EditPhoneVM vm = this.mEditPhoneVm;
        // tb
        BaseVM vmBaseVm = this.mBaseVm;

        // 0xb7 is the union of the four view-model masks below, so the whole block is skipped when
        // only 0x40 or 0x8 is set.
        if ((dirtyFlags & 0xb7L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<String> viewModelPhone2 = null;
                if (vm != null) {
                    viewModelPhone2 = vm.getPhone2();
                }
                // Moves the slot-0 listener onto the current phone2 field and drops any earlier
                // one; a null field just removes the registration.
                updateRegistration(0, viewModelPhone2);
                if (viewModelPhone2 != null) {
                    viewModelPhone21 = viewModelPhone2.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<String> viewModelAuthCodeText = null;
                if (vm != null) {
                    viewModelAuthCodeText = vm.getAuthCodeText();
                }
                // Slot 1 is the one that onFieldChange maps to onAuthCodeDescChanged.
                updateRegistration(1, viewModelAuthCodeText);
                if (viewModelAuthCodeText != null) {
                    viewModelAuthCodeText2 = viewModelAuthCodeText.get();
                }
                // the button is only clickable while it shows its initial "get code" text
                equalsAuthCodeTextAstringButton0 = TextUtils.equals(viewModelAuthCodeText2, "获取验证码");
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<String> viewModelAuthCode = null;
                if (vm != null) {
                    viewModelAuthCode = vm.getAuthCode();
                }
                updateRegistration(2, viewModelAuthCode);
                if (viewModelAuthCode != null) {
                    viewModelAuthCode1 = viewModelAuthCode.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<User> viewModelUser = null;
                if (vm != null) {
                    viewModelUser = vm.getUser();
                }
                // Slot 4 watches the user field, so putting a different User into it refreshes the
                // hint.
                updateRegistration(4, viewModelUser);
                User viewModelUserGet = null;
                if (viewModelUser != null) {
                    viewModelUserGet = viewModelUser.get();
                }
                // A null user, a null phone or a phone shorter than four characters leaves both the
                // prefix and the suffix null.
                String viewModelUser1Phone = viewModelUserGet != null ? viewModelUserGet.getPhone() : null;
                // masked phone: first three and last four digits
                int phoneLength = 0;
                String phonePrefix = null;
                if (viewModelUser1Phone != null && viewModelUser1Phone.length() >= 4) {
                    phoneLength = viewModelUser1Phone.length();
                    phonePrefix = viewModelUser1Phone.substring(0, 3);
                }
                // The suffix is only taken when the prefix was, so the phone has at least four
                // characters. For example, "13812345678" gives "138", "****" and "5678".
                String phoneSuffix = phonePrefix != null ? viewModelUser1Phone.substring(phoneLength - 4) : null;
                topHint = "当前已绑定： " + phonePrefix + "****" + phoneSuffix;
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeEdit, viewModelAuthCode1);
        }
        // Listeners are installed only on a full invalidate, because only invalidateAll sets 0x80.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, authCodeTextListener);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.authCodeText, mCallback1);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.saveText, mCallback2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhone21);
        }
        // Runs when the base view model changes or on a full invalidate, and hands that view model
        // to the toolbar.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.includeToolbar.setBaseVM(vmBaseVm);
        }
        // The enabled state and the label come from the same authCodeText value, so they always
        // change together.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.authCodeText.setEnabled(equalsAuthCodeTextAstringButton0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeText, viewModelAuthCodeText2);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topHintText, topHint);
        }
        // Runs the toolbar binding's pending work as part of this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolbar);
    }
}

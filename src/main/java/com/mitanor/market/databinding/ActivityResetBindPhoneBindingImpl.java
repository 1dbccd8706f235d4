/*
 * Binds the reset-bound-phone screen. It places a toolbar include and a phone-auth include under
 * one root, hands them view models, and routes taps on tvSave to the reset view model. Setters
 * record each changed input as a bit in mDirtyFlags and ask for a rebind. executeBindings later
 * consumes those bits, pushes only the affected values into the includes, and then runs their own
 * pending bindings. invalidateAll must run before the first pass, because it sets the bit that
 * applies the fixed include settings and the click listener. The includes are invalidated, polled
 * and given the lifecycle owner together with this binding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityResetBindPhoneBindingImpl extends ActivityResetBindPhoneBinding implements app.callback.PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: index 0 is the root, index 1 is the TextView cast in the
        // constructor, 2 and 3 hold the toolbar and phone-auth includes, and 4 to 8 hold the
        // id-bearing views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "part_phone_auth"},
            new int[] {2, 3},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common, com.mitanor.market.R.layout.part_phone_auth});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idIvBg, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvPromptDesc, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvPrompt, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idVBottom, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idSBottom, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    // bit flags of the bindings still to be executed
    public long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityResetBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityResetBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of tracked local fields, one per include; onFieldChange reports them
        // as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.mitanor.market.databinding.PartPhoneAuthBinding) bindings[3]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Makes each include forward its rebind requests to this binding, so both are refreshed
        // from this binding's passes.
        setContainedBinding(this.partPhoneAuth);
        setContainedBinding(this.includeToolbar);
        // Clears the tags that were used to find views during mapping, so they do not stay in the
        // views' tag slots.
        this.tvSave.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.callback.PositionClickListener(this, 1);
        // Runs after mCallback2 is created, because the full pass it schedules attaches that
        // listener to tvSave.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x20, the full-refresh bit. The other bits are 0x1 and 0x2 for
     * toolbar and phone-auth include changes, and 0x4, 0x8 and 0x10 for the reset, base and
     * auth-code view models. Both includes are invalidated too, so their views refresh in the same
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includeToolbar.invalidateAll();
        partPhoneAuth.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or either include still has bindings to run; own
     * flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (partPhoneAuth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its typed setter: 166 is the reset view model, 28 the base view model
     * and 26 the auth-code view model. Any other id changes nothing and returns false, and a value
     * of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (166 == variableId) {
            setResetBindVm((com.mitanor.market.viewmodel.activity.login.ResetBindPhoneVM) variable);
        }
        else if (28 == variableId) {
            setBaseVM((viewmodel.BaseVM) variable);
        }
        else if (26 == variableId) {
            setAuthCodeVM((com.mitanor.market.viewmodel.BaseAuthCodeVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value, raises its own bit under the lock, notifies property observers
     * and requests a rebind. Bit 0x4 is not tested in executeBindings; the stored reset view model
     * is read only when the save tap fires.
     */
    @Override
    public void setResetBindVm(@Nullable com.mitanor.market.viewmodel.activity.login.ResetBindPhoneVM ResetBindPhoneVM) {
        this.mResetBindVm = ResetBindPhoneVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setBaseVM(@Nullable viewmodel.BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAuthCodeVM(@Nullable com.mitanor.market.viewmodel.BaseAuthCodeVM AuthCodeVM) {
        this.mAuthCodeVm = AuthCodeVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the toolbar include and 1 the phone-auth include; any other id reports no
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangePhoneAuthBinding((com.mitanor.market.databinding.PartPhoneAuthBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id leaves the flags alone and
     * returns false.
     */
    public final boolean onChangeToolbarBinding(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the toolbar handler, setting bit 0x2 for the phone-auth include.
     */
    public final boolean onChangePhoneAuthBinding(com.mitanor.market.databinding.PartPhoneAuthBinding PhoneAuth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to both includes, so they observe with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        partPhoneAuth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewmodel.BaseVM baseVM = mBaseVM;
        com.mitanor.market.viewmodel.BaseAuthCodeVM authCodeVM = mAuthCodeVm;
        // 0x28 combines full refresh 0x20 with the base view model bit 0x8. For example, after
        // setBaseVM alone dirtyFlags is 0x8, and 0x8 & 0x28 is nonzero, so the toolbar receives
        // the new base view model.
        long dirtyFlagsForIncludeToolbar = dirtyFlags & 0x28L;
        // 0x30 is 0x20 | 0x10, so the auth-code view model is pushed on a full refresh or after
        // setAuthCodeVM; after only setResetBindVm (0x4), 0x4 & 0x30 is 0 and this is skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            this.partPhoneAuth.setViewModel(authCodeVM);
        }
        // Fixed values are applied only on a full refresh, so an ordinary view model update
        // neither reattaches the click listener nor resets the include's settings.
        if ((dirtyFlags & 0x20L) != 0) {
            this.partPhoneAuth.setDivisor(2);
            this.partPhoneAuth.setSelfType(0);
            this.partPhoneAuth.setType("1");
            binding.CommonBindingAdapter.setDebouncingClickListener(this.tvSave, mCallback2);
        }
        if (dirtyFlagsForIncludeToolbar != 0) {
            this.includeToolbar.setBaseVM(baseVM);
        }
        // The includes execute after receiving their new view models, so they bind those values in
        // this same pass.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(partPhoneAuth);
    }

    /**
     * callbackId is not examined, since mCallback2 with id 1 is the only callback created here; a
     * tap made while no reset view model is set does nothing.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mitanor.market.viewmodel.activity.login.ResetBindPhoneVM resetBindPhoneVM = mResetBindVm;
        boolean resetBindPhoneVMJavaLangObjectNull = false;

        resetBindPhoneVMJavaLangObjectNull = (resetBindPhoneVM) != (null);
        if (resetBindPhoneVMJavaLangObjectNull) {
            resetBindPhoneVM.submitResetPhone();
        }
    }
}

/*
 * Shows the user held by AuthLoginVM as an avatar image and a name label. setAuthLoginVM and
 * changes to the VM's user ObservableField set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-registers the observer on the
 * current user field, and pushes the user's avatar and name into the two views. The user-provider
 * slot is only stored.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class FragmentAuthLoginBindingImpl extends FragmentAuthLoginBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 1 and 2 are tagged views, and 3 and 4 are found by id through
        // sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.login_sure, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.tvOtherLogin, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills a 5-slot array: root, avatar, name, loginSure and tvOtherLogin.
     */
    public FragmentAuthLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentAuthLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for authLoginVM.user. The array index order differs from
        // the parameter order: name is slot 2 but passed last.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.userAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Schedules the first bind with only the all-bindings bit 0x8 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The ids match the ones used with notifyPropertyChanged. Id 28 only stores the provider,
        // and unknown ids return false.
        if (28 == variableId) {
            setUserProvider((BaseVM) variable);
        }
        else if (24 == variableId) {
            setAuthLoginVM((com.mitanor.market.viewmodel.fragment.auth.AuthLoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserProvider(@Nullable BaseVM UserProvider) {
        // No dirty bit and no rebind request, since executeBindings never reads this field.
        this.mUserProvider = UserProvider;
    }
    @Override
    public void setAuthLoginVM(@Nullable com.mitanor.market.viewmodel.fragment.auth.AuthLoginVM AuthLoginVM) {
        this.mAuthLoginVM = AuthLoginVM;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd (0x8 | 0x4 | 0x1), so the next pass re-reads user and
            // refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthLoginVMUser((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAuthLoginVMUser(androidx.databinding.ObservableField<com.mitanor.base.repository.User> AuthLoginVMUser, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. It sets bit 0x1,
        // which mask 0xd picks up.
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
        // Snapshot and clear under the lock the setters use, so bits raised during the update
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authLoginVMUserAvatar = null;
        com.mitanor.market.viewmodel.fragment.auth.AuthLoginVM authLoginVM = mAuthLoginVM;
        java.lang.String authLoginVMUserName = null;
        androidx.databinding.ObservableField<com.mitanor.base.repository.User> authLoginVMUserJavaLangObjectNull = null;
        com.mitanor.base.repository.User authLoginVMUserGet = null;

        // Any of all-bindings, VM or user change re-reads the chain authLoginVM → user → get().
        // Each null along that chain leaves name and avatar null.
        if ((dirtyFlags & 0xdL) != 0) {

            if (authLoginVM != null) {
                // read authLoginVM.user
                authLoginVMUserJavaLangObjectNull = authLoginVM.getUser();
            }

            // Moves the slot 0 observer to the current VM's user field, or unregisters it when
            // there is none. A discarded VM's field then no longer triggers rebinds.
            updateRegistration(0, authLoginVMUserJavaLangObjectNull);


            if (authLoginVMUserJavaLangObjectNull != null) {
                // read authLoginVM.user.get()
                authLoginVMUserGet = authLoginVMUserJavaLangObjectNull.get();
            }


            // Both values come from the same User instance, so the avatar and name always belong
            // to the same user within one pass.
            if (authLoginVMUserGet != null) {
                // read authLoginVM.user.get().name
                authLoginVMUserName = authLoginVMUserGet.getName();
                // read authLoginVM.user.get().avatar
                authLoginVMUserAvatar = authLoginVMUserGet.getAvatar();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the read. A null avatar URL is handed to
            // CommonBindingAdapter.loadImage together with the icon_default drawable, and a null
            // name is handed to setText.
            CommonBindingAdapter.loadImage(this.userAvatar, authLoginVMUserAvatar, AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, authLoginVMUserName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authLoginVM.user
        flag 2 (0x4L): authLoginVM
        flag 3 (0x8L): all bindings
    flag mapping end*/
}

/*
 * Binds an OAuth screen: the avatar image and the user name text come from the user field of an
 * OauthVM, and a BaseVM is passed on to an included toolbar binding. The setters and the change
 * callbacks record dirty bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings copies and clears those bits, then pushes only the values whose bits are set,
 * and last runs the toolbar's own pending bindings. Bits: 0x1 toolbar changed, 0x2 user field
 * changed, 0x4 baseVm set, 0x8 vm set, 0x10 full invalidate.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import binding.CommonBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.OauthVM;
import com.google.android.material.imageview.ShapeableImageView;
import viewmodel.BaseVM;

public class ActivityOauthBindingImpl extends ActivityOauthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout avatarLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        // Five binding slots; root slot 0 holds the toolbar include, which is stored at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{3}, new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        // login_sure is mapped to slot 4 only so it can be handed to the superclass; no value is
        // bound to it here.
        sViewsWithIds.put(R.id.login_sure, 4);
    }

    public ActivityOauthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityOauthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching the cases in onFieldChange: 0 is the toolbar binding
        // and 1 is vm.user. Slot order: 1 is the avatar, 3 the toolbar, 4 login_sure, 2 the user
        // name.
        super(bindingComponent, root, 2
                , (ShapeableImageView) bindings[1]
                , (IncludeAppToolbarCommonBinding) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.civUserAvatar.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.includeToolbar);
        this.avatarLayout = (LinearLayout) bindings[0];
        this.avatarLayout.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 and 214 are the ids that setBaseVm and setVm notify with; any other id sets nothing
        // and returns false.
        if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        } else if (214 == variableId) {
            setVm((OauthVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVM) {
        this.mBaseVm = BaseVM;
        synchronized (this) {
            // 0x4 is tested only by the 0x14 mask, so a new BaseVM re-pushes the toolbar variable
            // but does not re-read the user.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable OauthVM ViewModel) {
        this.mVm = ViewModel;
        synchronized (this) {
            // 0x8 is part of the 0x1a mask, so a new vm re-reads the user and refreshes the avatar
            // and name.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include does not inherit the owner, so it is passed on explicitly.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any local bit is set or the toolbar has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x10 is in every mask of executeBindings, so all branches
            // run whatever bits were set before.
            mDirtyFlags = 0x10L;
        }
        includeToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onChangeUser((ObservableField<User>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAppToolbar(IncludeAppToolbarCommonBinding IdITl, int fieldId) {
        // Only field id 0 counts as a change; any other property id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUser(ObservableField<User> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made while binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userAvatar = null;
        User user = null;
        BaseVM baseVm = this.mBaseVm;
        OauthVM vm = this.mVm;
        ObservableField<User> user1 = null;
        String userName = null;

        // 0x1a = 0x10 | 0x8 | 0x2. For example, after setVm alone the flags are 0x8, 0x8 & 0x1a is
        // not zero, so the user is read again, while 0x8 & 0x14 is zero and the toolbar is left
        // alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (vm != null) {
                // read vm.user
                user1 = vm.getUser();
            }
            // Moves the local field 1 observation to the current vm's user field, or to null when
            // vm is null, so later sets on it arrive as onChangeUser.
            updateRegistration(1, user1);

            if (user1 != null) {
                // read vm.user.get()
                user = user1.get();
            }

            // If vm, its user field or the user is null, the avatar and name stay null and are
            // still pushed below.
            if (user != null) {
                // read vm.user.get().avatar
                userAvatar = user.getAvatar();
                // read vm.user.get().name
                userName = user.getName();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The icon_default drawable is passed alongside the avatar string, which may be null.
            CommonBindingAdapter.loadImage(this.civUserAvatar, userAvatar, AppCompatResources.getDrawable(this.civUserAvatar.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.txtUserName, userName);
        }
        // 0x14 = 0x10 | 0x4: runs on a full invalidate or a new BaseVM.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeToolbar.setBaseVM(baseVm);
        }
        // Runs after setBaseVM so the toolbar binds the value it was just given.
        executeBindingsOn(includeToolbar);
    }
}

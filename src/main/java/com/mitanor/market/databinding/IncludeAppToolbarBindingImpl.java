/*
 * Fills btnMenuUser with the current user's avatar, the toolbar binding's one live expression.
 * setBaseVM marks bit 0x2 and requests a rebind. executeBindings reads baseVM.getUser() and
 * registers that ObservableField in slot 0, so later user changes mark bit 0x1 through
 * onChangeBaseVMUser. It then unwraps the user and its avatar, falling back to null at any missing
 * step. CommonBindingAdapter.loadImage receives that avatar along with the icon_default drawable.
 * The other views are mapped by id and carry no expression.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;

import viewmodel.BaseVM;

public class IncludeAppToolbarBindingImpl extends IncludeAppToolbarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a bindings slot, for example btn_menu_right to 7. btnMenuUser at slot 1
        // and the root idAbl at slot 0 are not listed; they are the two views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 2);
        sViewsWithIds.put(R.id.appBarSearch, 3);
        sViewsWithIds.put(R.id.btn_go_search, 4);
        sViewsWithIds.put(R.id.btn_message, 5);
        sViewsWithIds.put(R.id.idIvMsgState, 6);
        sViewsWithIds.put(R.id.btn_menu_right, 7);
    }

    public IncludeAppToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots, 0 through 7, covering the root, btnMenuUser and the six ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public IncludeAppToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the BaseVM's user field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.btnMenuUser.setTag(null);
        this.idAbl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Together with 0x1 and 0x2 it makes up the 0x7
                // mask, so any of the three bits reruns the avatar binding.
                mDirtyFlags = 0x4L;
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
        // Only id 28 is accepted; other ids return false.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            // Bit 0x2 records a new view model, so the next pass re-reads the user field from it
            // and re-registers slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whatever ObservableField executeBindings last registered, which is
                // why the cast matches.
                return onChangeBaseVMUser((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseVMUser(androidx.databinding.ObservableField<com.mitanor.base.repository.User> BaseVMUser, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other field ids change no flag and return
        // false.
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
        // The flags are copied and cleared under the lock, so a setter running meanwhile leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baseVMUserAvatar = null;
        com.mitanor.base.repository.User baseVMUserGet = null;
        BaseVM baseVM = this.baseVM;
        androidx.databinding.ObservableField<com.mitanor.base.repository.User> baseVMUser = null;

        // For example, when the user field changes, only bit 0x1 is set; 0x1 & 0x7 is nonzero, so
        // the whole chain is re-read and the image reloaded.
        if ((dirtyFlags & 0x7L) != 0) {



                if (baseVM != null) {
                    // read baseVM.user
                    baseVMUser = baseVM.getUser();
                }
                // Runs on every pass, even when the field is null, so slot 0 always tracks the
                // user field of the current baseVM rather than an earlier one.
                updateRegistration(0, baseVMUser);


                if (baseVMUser != null) {
                    // read baseVM.user.get()
                    baseVMUserGet = baseVMUser.get();
                }


                // A null view model, user field or user leaves baseVMUserAvatar null. That null
                // still goes to loadImage together with the default drawable.
                if (baseVMUserGet != null) {
                    // read baseVM.user.get().avatar
                    baseVMUserAvatar = baseVMUserGet.getAvatar();
                }
        }
        // Uses the same 0x7 mask as above, so the image is set on every pass that had any bit set,
        // including the first pass after invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {
            CommonBindingAdapter.loadImage(this.btnMenuUser, baseVMUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(btnMenuUser.getContext(), R.drawable.icon_default));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

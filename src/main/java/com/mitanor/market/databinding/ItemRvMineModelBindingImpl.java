/*
 * Implements the model row binding: a bit mask records whether the User changed (0x1) or
 * everything was invalidated (0x2), and each change calls requestRebind. executeBindings takes the
 * mask under the lock and clears it. It then adds branch bits that record whether the user is null
 * or not, and reads the user id only on the non-null branch. From these it decides which of the
 * logged-in and not-logged-in layouts and the icon are visible, then loads the device picture and
 * name. A null user or an id of 0 or less gives the same not-logged-in result.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvMineModelBindingImpl extends ItemRvMineModelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These four views carry no binding expression and are found by id into slots 5 to 8; the
     * slots before them hold the root and the bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idTvModelDesc, 5);
        sViewsWithIds.put(R.id.idTvModelAll, 6);
        sViewsWithIds.put(R.id.idTvMyDevice, 7);
        sViewsWithIds.put(R.id.idClModel, 8);
    }

    /**
     * The root FrameLayout at index 0, kept so that its binding tag can be cleared.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemRvMineModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, four bound views at 1 to 4, and the four id-only views at 5 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Index 8 is the model layout, 2 logged-in, 1 not-logged-in, 3 the icon, 6 the all text, 5 the
     * description, 4 the name and 7 the device text.
     */
    public ItemRvMineModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
        );
        // Only the views with binding expressions had a binding tag to clear; the id-only views
        // are left untouched.
        this.loggedInLayout.setTag(null);
        this.notLoggedInLayout.setTag(null);
        this.modelIcon.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; because it replaces the mask, the initial all-ones
            // value is dropped once the constructor runs.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only one variable exists here; any other id returns false.
        if (211 == variableId) {
            setUser((com.mitanor.base.repository.User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.mitanor.base.repository.User User) {
        this.user = User;
        synchronized (this) {
            // Bit 0x1 marks the user as changed under the same lock that executeBindings uses to
            // read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Working on a local copy lets this pass add branch bits without touching the shared
            // mask, which a setter may meanwhile set again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDeviceName = null;
        com.mitanor.base.repository.User user = this.user;
        java.lang.String userDevicePic = null;
        boolean userNullValueUser = false;
        boolean userNotNullValueUser = false;
        boolean userIdPositive = false;
        boolean userIdNotPositive = false;
        boolean loggedInVisible = false;
        boolean notLoggedInVisible = false;

        // 0x3 is the user bit or the invalidate-all bit; without either of them nothing in this
        // row is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            if (user != null) {
                // read user.deviceName
                userDeviceName = user.getDeviceName();
                // read user.devicePic
                userDevicePic = user.getDevicePic();
            }


            // read (user) != (null)
            userNotNullValueUser = (user) != (null);
            // read (user) == (null)
            userNullValueUser = (user) == (null);
            // Adds 0x8 for a non-null user or 0x4 for a null one; only 0x8 later allows the id to
            // count as logged in.
            if ((dirtyFlags & 0x3L) != 0) {
                if (userNotNullValueUser) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Adds 0x10 when the user is not null or 0x20 when it is, so a non-null user carries
            // both 0x8 and 0x10 and a null one carries 0x4 and 0x20.
            if ((dirtyFlags & 0x3L) != 0) {
                if (userNullValueUser) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // the user id is only read when a user is set
        if ((dirtyFlags & 0x18L) != 0) {

            // read user.getUserId()
            int userId = (user != null) ? (user.getUserId()) : (0);
            // Example: userId 5 gives positive true and not-positive false; userId 0 or -1 gives
            // positive false and not-positive true.
            userIdPositive = ((dirtyFlags & 0x8L) != 0) && userId > 0;
            userIdNotPositive = ((dirtyFlags & 0x10L) != 0) && userId <= 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // logged-in views need a user with a positive id; otherwise the not-logged-in layout shows
            loggedInVisible = userNotNullValueUser ? userIdPositive : false;
            // Traced: a null user gives notLoggedIn true and loggedIn false; a user with id 5
            // gives loggedIn true and notLoggedIn false.
            notLoggedInVisible = userNullValueUser ? true : userIdNotPositive;

            CommonBindingAdapter.setVisible(this.loggedInLayout, loggedInVisible);
            CommonBindingAdapter.setVisible(this.notLoggedInLayout, notLoggedInVisible);
            // The icon follows the logged-in flag, so it is hidden whenever the not-logged-in
            // layout shows.
            CommonBindingAdapter.setVisible(this.modelIcon, loggedInVisible);
            // The default model drawable goes to loadImage together with the picture, which is
            // null when there is no user.
            CommonBindingAdapter.loadImage(this.modelIcon, userDevicePic, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.modelIcon.getContext(),R.drawable.ic_model_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userDeviceName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

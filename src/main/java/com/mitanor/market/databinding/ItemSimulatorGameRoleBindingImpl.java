/*
 * Binds a SimulatorGameRoleInfo to the role row. The icon string goes to roleIcon through
 * CommonBindingAdapter.loadRoundedImageFit, and the name goes to roleSkillName. Setting the value
 * marks bit 1 and invalidateAll marks bit 2; either one requests a rebind. executeBindings then
 * takes and clears the flags under the lock and updates both views when either bit is set. The
 * constructor invalidates, so the views are bound once even before any value is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SimulatorGameRoleInfo;

public class ItemSimulatorGameRoleBindingImpl extends ItemSimulatorGameRoleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // No ids are needed, because the root and both bound views are found by mapBindings
        // through their binding tags, filling all 3 slots.
        sViewsWithIds = null;
    }

    public ItemSimulatorGameRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSimulatorGameRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.roleIcon.setTag(null);
        this.roleSkillName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root LinearLayout in slot 0 has no field in the superclass, so it is kept here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside the 3L mask, so the next executeBindings runs the image and text
            // calls even with a null mRoleInfo.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the binding variable id of the bound item
        if (95 == variableId) {
            setRoleInfo((SimulatorGameRoleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoleInfo(@Nullable SimulatorGameRoleInfo RoleInfo) {
        this.mRoleInfo = RoleInfo;
        synchronized(this) {
            // OR keeps a pending bit 2. A setter call before the first frame still produces one
            // combined pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset happen under one lock, so a concurrent setRoleInfo leaves a nonzero
            // flag for the next pass.
            mDirtyFlags = 0;
        }
        // A null roleInfo leaves the icon and name null. The image call then gets a null source
        // and the text is cleared.
        SimulatorGameRoleInfo roleInfo = mRoleInfo;
        String roleInfoName = null;
        String roleInfoIcon = null;

        if ((dirtyFlags & 3L) != 0) {

                if (roleInfo != null) {
                    // read roleInfo.name
                    roleInfoName = roleInfo.getName();
                    // read roleInfo.icon
                    roleInfoIcon = roleInfo.getIcon();
                }
        }
        if ((dirtyFlags & 3L) != 0) {

            ImageView roleIconViewObj = this.roleIcon;
            // Passes the icon string, the icon_default drawable, the dp_5 dimension (which
            // getDimension returns in pixels as a float) and null as the last argument.
            CommonBindingAdapter.loadRoundedImageFit(roleIconViewObj, roleInfoIcon, AppCompatResources.getDrawable(roleIconViewObj.getContext(), R.drawable.icon_default), roleIconViewObj.getResources().getDimension(R.dimen.dp_5), null);
            // Writes the role's name into the view named roleSkillName.
            TextViewBindingAdapter.setText(this.roleSkillName, roleInfoName);
        }
    }
}

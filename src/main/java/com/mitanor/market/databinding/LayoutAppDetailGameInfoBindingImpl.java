/*
 * Forwards the bound AppDetailInfo into the included version-information binding and keeps that
 * child in step with this binding. Bits in mDirtyFlags record a change reported by the child
 * (0x1), a new info (0x2) and a full invalidation (0x4). invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the child. executeBindings pushes the info down when 0x2 or
 * 0x4 is set, then always runs the child's pending bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class LayoutAppDetailGameInfoBindingImpl extends LayoutAppDetailGameInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The root, view index 0, includes one layout whose binding goes into slot 1. The array
        // therefore has two slots: the root and the include.
        sIncludes.setIncludes(0
            , new String[] {"layout_app_version_information"}
            , new int[] {1}
            , new int[] {com.mitanor.market.R.layout.layout_app_version_information});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutAppDetailGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is for the child binding, which is watched as local field 0.
        // setContainedBinding makes this binding the child's container.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.LayoutAppVersionInformationBinding) bindings[1]
            );
        setContainedBinding(this.versionInformation);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its views refresh even when the info has not changed.
        versionInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (versionInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        versionInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppDetailInfo AppJson) {
        this.mAppJson = AppJson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the child binding, is handled; any other id returns false.
                return onVersionInfoChanged((com.mitanor.market.databinding.LayoutAppVersionInformationBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onVersionInfoChanged(LayoutAppVersionInformationBinding VersionInformation, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child sets bit 0x1 and returns true; other field ids return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppDetailInfo appJson = mAppJson;

        // The 0x6 mask covers a new info and a full invalidation. A change reported only by the
        // child (0x1) skips setAppDetailInfo.
        if ((dirtyFlags & 0x6L) != 0) {
                versionInformation.setAppDetailInfo(appJson);
        }
        // Runs whatever the child has pending, including the value just passed to it.
        executeBindingsOn(versionInformation);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

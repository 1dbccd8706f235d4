/*
 * Implements the activity_message_settings binding, which has no variables and no expressions. The
 * constructor fills the twelve superclass views from a slot array built by mapBindings, and each
 * bind pass only clears mDirtyFlags. Nothing is watched, because the local field count is 0 and
 * onFieldChange always returns false. The flags are set only by invalidateAll, which the
 * constructor calls once.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMessageSettingsBindingImpl extends ActivityMessageSettingsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are found by id; slot 0 is the root ConstraintLayout, passed to the
        // superclass as tabContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idAbl, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvTitle, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idAllMessageCl, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idSwitchTitle, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idSwitchSummary, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idAllMessageSwitch, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idMessageSettingsLine, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idMessageSettingsTitle, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idFlContent, 11);
    }

    public ActivityMessageSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityMessageSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Switch) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[9]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Only the root carried a binding tag to clear; all other views were found by id.
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

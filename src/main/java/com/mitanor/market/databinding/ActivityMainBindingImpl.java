/*
 * Implements the activity_main binding with no expressions. The constructor fills the superclass
 * views from a 9-slot array, the two variable setters only store their values, and a bind pass
 * just clears mDirtyFlags. The local field count is 0 and onFieldChange always returns false, so
 * no observable is watched. Only invalidateAll marks this binding dirty.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewmodel.BaseVM;
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 are found by id; slot 0, the root RelativeLayout, and slot 1, the bottom
        // bar, are located by their binding tags, and no layouts are included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTabHome, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idTabSimulator, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idTabDiscount, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTabRank, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idTabMine, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idVpContent, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvDiscount, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one past the highest index 8 used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (com.mitanor.market.widget.viewpager.NoScrollViewPager) bindings[7]
            );
        this.bnvBottom.setTag(null);
        // The root is kept here because the superclass has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 over the all-ones start value and schedules a pass, which then clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (105 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.MainVM) variable);
        }
        else if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.MainVM ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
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

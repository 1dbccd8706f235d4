/*
 * Binds the category game fragment layout to an SrlCommonVM, which it only forwards to the
 * included include_srl_common binding. Views are mapped once into a seven-element array, and the
 * constructor casts its slots into the superclass fields. setSrlCommonVm and changes in the
 * included binding set bits in mDirtyFlags. executeBindings consumes those bits under the instance
 * lock before passing the model down and running the child's bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentNetplayCategoryGameBindingImpl extends FragmentNetplayCategoryGameBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is clList holding the include, 2 is the included binding,
        // and 3 to 6 are the views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_srl_common"},
            new int[] {2},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvBack, 3);
        sViewsWithIds.put(R.id.idTvTitle, 4);
        sViewsWithIds.put(R.id.btn_go_search, 5);
        sViewsWithIds.put(R.id.idIvFilter, 6);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentNetplayCategoryGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentNetplayCategoryGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btnGoSearch comes
        // first, from slot 5. The 1 means one watched local field, slot 0, which is the included
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            );
        this.clList.setTag(null);
        // Makes the included binding a child, so this binding drives its rebinds.
        setContainedBinding(this.srlCommon);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits; nothing is lost, since executeBindings treats 0x4 like
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own observers follow the same
        // lifecycle.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 185 returns false and leaves the model untouched.
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, because the local field count passed to the superclass is 1.
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            // A change report with field id 0 sets 0x1; that bit alone reruns the child's bindings
            // but does not call setVm.
            case 0: {
                synchronized(this) {
                        mDirtyFlags 
                            |= 0x1L;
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
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;
        // Example: after setSrlCommonVm the flags are 0x2, and 0x2 & 0x6 = 2, so the model is
        // passed; after a child change alone, 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

            this.srlCommon.setVm(srlCommonVm);
        }
        executeBindingsOn(srlCommon);
    }
    // dirty flags: 0x1 included layout changed, 0x2 view model set, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_collection: the root ConstraintLayout hosts two included layouts,
 * a toolbar and a refresh list, and this class forwards its view model variables into them.
 * setSrlCommon and setBaseVM set their bits and request a rebind. executeBindings then passes each
 * value to the matching include only when that value's bit or the full-invalidation bit is set,
 * and afterwards runs both includes' own bindings. Invalidation, pending checks and the lifecycle
 * owner are all passed on to both includes.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityCollectionBindingImpl extends ActivityCollectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, with the toolbar include in slot 1 and the list include in slot 2;
        // no views are looked up by id alone.
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common", "include_srl_common"}, new int[]{1, 2},
                new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public ActivityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: id 0 is the toolbar include and id 1 is the list
        // include.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and is part of both the 0x24 and 0x30 masks,
                // so both variables are pushed to their includes on the next pass.
                mDirtyFlags = 0x20L;
        }
        includeToolbar.invalidateAll();
        includeSrl.invalidateAll();
        requestRebind();
    }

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
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 185, 46 and 28 select the three setters; any other id returns false.
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommon((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (46 == variableId) {
            setCollection((com.mitanor.market.viewmodel.activity.collection.CollectionVM) variable);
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
    public void setSrlCommon(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM srlCommon) {
        this.mSrlCommon = srlCommon;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x24 mask, so a new SrlCommonVM reaches includeSrl
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setCollection(@Nullable com.mitanor.market.viewmodel.activity.collection.CollectionVM collection) {
        // Only stored: no bit is set and no rebind is requested.
        this.mCollection = collection;
    }
    @Override
    public void setBaseVM(@Nullable BaseVM baseVM) {
        this.mBaseVM = baseVM;
        synchronized(this) {
            // Bit 0x10 belongs to the 0x30 mask. Example: calling setBaseVM on a bound screen
            // leaves only 0x10 set, so only includeToolbar.setBaseVM runs before both includes
            // execute.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar(((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object), fieldId);
            case 1 :
                return onChangeIncludeSrl(((com.mitanor.market.databinding.IncludeSrlCommonBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeToolbar, int fieldId) {
        // Only field id 0 marks the include. Neither mask tests this bit, so it triggers a pass
        // that sets no new variable values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes made during this pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommon = mSrlCommon;
        BaseVM baseVM = mBaseVM;
        if ((dirtyFlags & 0x24L) != 0) {
                this.includeSrl.setVm(srlCommon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.includeToolbar.setBaseVM(baseVM);
        }
        // Both includes run their pending bindings on every pass, toolbar first.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSrl);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

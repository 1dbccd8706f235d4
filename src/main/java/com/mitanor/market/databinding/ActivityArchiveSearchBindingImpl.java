/*
 * Implements the archive search binding with two included bindings, a search toolbar and the
 * common list layout, and no other mapped views. Setters, child callbacks and invalidateAll record
 * what changed as bits in mDirtyFlags. executeBindings takes and clears those bits atomically and
 * hands srlViewModel to srlCommon when needed. It then runs both children. baseViewModel is stored
 * but never read here, so setting it triggers nothing.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityArchiveSearchBindingImpl extends ActivityArchiveSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Three slots: the root in slot 0 declares include_search_toolbar in slot 1 and
        // include_srl_common in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, 
            new String[]{"include_search_toolbar", "include_srl_common"}, 
            new int[]{1, 2}, 
            new int[]{R.layout.include_search_toolbar, R.layout.include_srl_common});
        // No view outside the includes has an id mapped to a slot, so there is no id map.
        viewIdMap = null;
    }

    public ActivityArchiveSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    public ActivityArchiveSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2: onFieldChange treats local id 0 as searchToolbar and 1 as srlCommon.
        // The arguments follow the field order, so slot 2 goes to srlCommon before slot 1 goes to
        // searchToolbar.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeSearchToolbarBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Both included bindings get this as parent, so their rebinds run through it.
        setContainedBinding(this.srlCommon);
        setContainedBinding(this.searchToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 clears every other bit. Together with 0x4 it forms the 0x14 mask
                // that executeBindings checks, so srlViewModel is re-applied after every full
                // invalidation.
                mDirtyFlags = 0x10L;
        }
        searchToolbar.invalidateAll();
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is set here or if either child reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchToolbar.hasPendingBindings()) {
            return true;
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 185 goes to setSrlViewModel and 28 to setBaseViewModel; any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (185 == variableId) {
            setSrlViewModel((SrlCommonVM) variable);
        }
        else if (28 == variableId) {
            setBaseViewModel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlViewModel(@Nullable SrlCommonVM SrlViewModel) {
        this.srlViewModel = SrlViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings pass the value to srlCommon.setVm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseViewModel(@Nullable BaseVM BaseViewModel) {
        // Stored only: no bit, notification or rebind follows.
        this.baseViewModel = BaseViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchToolbar.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchToolbarChange((com.mitanor.market.databinding.IncludeSearchToolbarBinding) object, fieldId);
            case 1 :
                return onSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSearchToolbarChange(IncludeSearchToolbarBinding SearchToolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the toolbar binding (_all) is recorded, as 0x1;
            // returning true lets the runtime schedule a rebind.
            case com.mitanor.market.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSrlCommonChange(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            // Same rule for srlCommon, recorded as 0x2.
            case com.mitanor.market.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing this pass keeps its bit for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlViewModelVar = this.srlViewModel;
        // 0x14 is 0x10 | 0x4. Example: only 0x2 set after a srlCommon change gives 0x2 & 0x14 = 0,
        // so setVm is skipped. Right after construction the flags are 0x10, so setVm runs, with
        // null if no view model was set yet.
        if ((dirtyFlags & 0x14L) != 0) {
            this.srlCommon.setVm(srlViewModelVar);
        }
        // The toolbar runs before srlCommon on every pass, whatever bits were set.
        executeBindingsOn(searchToolbar);
        executeBindingsOn(srlCommon);
    }
    // dirty flags: 0x1 searchToolbar, 0x2 srlCommon, 0x4 srlViewModel, 0x10 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

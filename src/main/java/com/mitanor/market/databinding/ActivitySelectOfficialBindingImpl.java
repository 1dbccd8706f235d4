/*
 * Connects the select-official screen's views to its view models: the BaseVM title fills tvTitle,
 * and the SrlCommonVM is handed on to the included include_srl_common binding. Setters and
 * observer callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, and the masks it tests decide which views are
 * refreshed. The included binding shares this binding's lifecycle owner, pending state and
 * invalidation, and it runs at the end of each pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.other.SelectOfficialVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivitySelectOfficialBindingImpl extends ActivitySelectOfficialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are six binding slots: 0 is the root layout, 1 the title view, 2 the included
        // layout, and 3 to 5 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under root slot 0 and is stored in slot 2, which matches the cast in
        // the three-argument constructor.
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{2}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 3);
        sViewsWithIds.put(R.id.idTvSure, 4);
        sViewsWithIds.put(R.id.idVLine, 5);
    }

    /**
     * The field starts with every bit set, and the constructor's invalidateAll replaces that with
     * 0x20 before any bind runs.
     */
    public long mDirtyFlags = -1L;

    public ActivitySelectOfficialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBaseVm(@Nullable BaseVM baseVm) {
        this.mBaseVm = baseVm;
        // Bit 0x10 marks a new BaseVM; 28 is the same id that setVariable dispatches on.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts as pending here, because this
        // binding executes it.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSelectOfficialVm(@Nullable SelectOfficialVM selectOfficialVm) {
        // Only the reference is stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field.
        this.mSelectOfficialVm = selectOfficialVm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable id goes to its typed setter, and a value of the wrong type fails the cast
        // with ClassCastException. An unknown id changes nothing and returns false.
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else if (172 == variableId) {
            setSelectOfficialVm((SelectOfficialVM) variable);
        } else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm) {
        this.mSrlCommonVm = srlCommonVm;
        synchronized (this) {
            // Bit 0x4 marks a new SrlCommonVM.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBaseVMTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onBaseVMTitleChanged(ObservableField<String> baseVMTitle, int fieldId) {
        // Only field id 0, meaning the whole value changed, marks the title dirty; other ids
        // return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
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
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // the views are being set marks fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVm = this.mSrlCommonVm;
        ObservableField<String> baseVMTitle = null;
        String baseVMTitleGet = null;
        BaseVM baseVm = this.mBaseVm;

        // 0x31 covers title changed (0x1), new BaseVM (0x10) and invalidateAll (0x20). For
        // example, after setBaseVm alone the flags are 0x10, which passes this test but not the
        // 0x24 test, so the title is re-read while the included view model is left alone.
        if ((dirtyFlags & 0x31L) != 0) {

            if (baseVm != null) {
                // read baseVM.title
                baseVMTitle = baseVm.getTitle();
            }
            // Points observer slot 0 at the current title field, so a later set on it reaches
            // onBaseVMTitleChanged; a null BaseVM passes null here.
            updateRegistration(0, baseVMTitle);


            if (baseVMTitle != null) {
                // read baseVM.title.get()
                baseVMTitleGet = baseVMTitle.get();
            }
        }
        // 0x24 covers a new SrlCommonVM (0x4) and invalidateAll (0x20).
        if ((dirtyFlags & 0x24L) != 0) {

            this.includeSrlCommon.setVm(srlCommonVm);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, baseVMTitleGet);
        }
        executeBindingsOn(this.includeSrlCommon);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, so earlier bits are dropped; 0x20 on its own
            // already passes both tests in executeBindings.
            mDirtyFlags = 0x20L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    public ActivitySelectOfficialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, 0 for the title and 1 for the included binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.view.View) bindings[5]
        );
        this.clRoot.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }
}

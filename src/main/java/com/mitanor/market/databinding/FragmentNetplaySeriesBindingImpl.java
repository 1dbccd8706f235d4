/*
 * Concrete binding for the series screen. Its one data path runs from setViewModel into the
 * included include_srl_common binding. Three dirty bits record what changed: 0x1 when the include
 * reports field 0, 0x2 for a new view model and 0x4 for invalidateAll. executeBindings takes and
 * clears the flags under the lock, passes the view model to srlInclude.setVm only when bit 0x2 or
 * 0x4 is set, and then runs the include's own pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner all reach into srlInclude as well, so the pair behaves as one binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentNetplaySeriesBindingImpl extends FragmentNetplaySeriesBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 7 matches the array size passed to mapBindings. setIncludes states that inside the
        // view at slot 1 (clList) the include tagged include_srl_common fills slot 2.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[]{"include_srl_common"}
                , new int[]{2}
                , new int[]{R.layout.include_srl_common});
        // These ids fill slots 3 to 6. Slots 0 to 2 are the root, clList and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBack, 3);
        sViewsWithIds.put(R.id.idTvTitle, 4);
        sViewsWithIds.put(R.id.btn_go_search, 5);
        sViewsWithIds.put(R.id.idIvFilter, 6);
    }

    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public FragmentNetplaySeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentNetplaySeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field count is the slot that onFieldChange uses for srlInclude. The casts
        // follow the superclass parameter order, so slot 5 (btnGoSearch) comes first.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
        );
        this.clList.setTag(null);
        // setContainedBinding ties srlInclude to this binding as its container.
        setContainedBinding(this.srlInclude);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind. The include is invalidated too, so it also redraws.
            mDirtyFlags = 0x4L;
        }
        srlInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here.
        if (srlInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 is accepted, which is the id setViewModel notifies with. Any other id
        // returns false.
        if (185 == variableId) {
            setViewModel((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is what lets executeBindings pass the new value on to srlInclude.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe with the same lifecycle.
        this.srlInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is srlInclude, and no other slot exists.
        switch (localFieldId) {
            case 0:
                return onChangeSrlInclude((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlInclude(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlInclude, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId is ignored.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM viewModel = mViewModel;
        // 0x6 covers a new view model or a full rebind. For example, flags of 0x2 give 0x2 & 0x6 =
        // 0x2, so setVm runs. If only 0x1 is set, 0x1 & 0x6 = 0, so setVm is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srlInclude.setVm(viewModel);
        }
        // This runs after any setVm, so the include binds with the latest view model.
        executeBindingsOn(srlInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the welfare record layout, with no expressions of its own. It forwards its
 * two variables into two included layouts: SrlCommonVM goes to the refresh-list include and BaseVM
 * to the toolbar include. Setters set dirty bits and request a rebind. executeBindings reads and
 * clears the bits, calls the include setters the bits select, then runs both includes' pending
 * bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityWelfareActivity648RecordBindingImpl extends ActivityWelfareActivity648RecordBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the toolbar include changed, 2 the refresh-list include changed, 4 vm was set, 8
     * baseVm was set, and 16 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common", "include_srl_common"}, new int[]{1, 2}, new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSContent, 3);
        sViewsWithIds.put(R.id.idVLineStart, 4);
        sViewsWithIds.put(R.id.idTvRecordDesc, 5);
        sViewsWithIds.put(R.id.idVLineEnd, 6);
    }

    public ActivityWelfareActivity648RecordBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public ActivityWelfareActivity648RecordBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 6 and 4 are passed in that order so that slot 4 lands in idVLineStart and slot 6
        // in idVLineEnd, matching the id table above.
        super(dataBindingComponent, view, 2, (ConstraintLayout) objArr[0], (IncludeSrlCommonBinding) objArr[2], (IncludeAppToolbarCommonBinding) objArr[1], (Space) objArr[3], (TextView) objArr[5], (View) objArr[6], (View) objArr[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.srlCommon);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.mitanor.market.databinding.ActivityWelfareActivity648RecordBinding
    public void setVm(@Nullable SrlCommonVM srlCommonVM) {
        this.mVm = srlCommonVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override // com.mitanor.market.databinding.ActivityWelfareActivity648RecordBinding
    public void setBaseVm(@Nullable BaseVM baseVM) {
        this.mBaseVm = baseVM;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        switch (i2) {
            case 0:
                return onChangeToolbar((IncludeAppToolbarCommonBinding) obj, i3);
            case 1:
                return onChangeSrlCommon((IncludeSrlCommonBinding) obj, i3);
            default:
                return false;
        }
    }

    public final boolean onChangeToolbar(IncludeAppToolbarCommonBinding includeAppToolbarCommonBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding includeSrlCommonBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SrlCommonVM srlCommonVM = this.mVm;
        BaseVM baseVM = this.mBaseVm;
        long j2 = j & 24;
        // Mask 20 is bits 4 and 16 and mask 24 is bits 8 and 16; for example, setBaseVm alone
        // leaves j at 8, so only the toolbar gets a view model, while invalidateAll (16) feeds
        // both.
        if ((j & 20) != 0) {
            this.srlCommon.setVm(srlCommonVM);
        }
        if (j2 != 0) {
            this.toolbar.setBaseVM(baseVM);
        }
        // Both includes run their own pending bindings on every pass, even when neither mask
        // matched, such as when only bit 1 or 2 was set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.srlCommon);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any earlier bits, but 16 lies in both masks, so both includes
            // receive their view models again.
            this.mDirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        this.srlCommon.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Ids 185 and 28 are the ones the two setters raise through notifyPropertyChanged; any
        // other id is reported as not handled by returning false.
        if (185 == i2) {
            setVm((SrlCommonVM) obj);
            return true;
        } else if (28 != i2) {
            return false;
        } else {
            setBaseVm((BaseVM) obj);
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.srlCommon.setLifecycleOwner(lifecycleOwner);
    }
}

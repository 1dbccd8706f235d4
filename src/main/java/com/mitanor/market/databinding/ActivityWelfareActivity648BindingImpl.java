/*
 * Binds the welfare screen's layout to a SrlCommonVM. The view model's title observable fills the
 * title text view, and the same view model is passed down to the included refresh-list binding.
 * Setters and field-change callbacks only set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits and pushes only the affected
 * values into the views. The included binding is invalidated, rebound and given the lifecycle
 * owner along with this one.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ActivityWelfareActivity648BindingImpl extends ActivityWelfareActivity648Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 1 means the title observable changed, bit 2 the included binding changed, bit 4 the view
     * model was replaced, and bit 8 a full invalidation; it is read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(2, new String[]{"include_srl_common"}, new int[]{3}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 4);
    }

    public ActivityWelfareActivity648BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ActivityWelfareActivity648BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots from mapBindings are 0 root, 1 title text, 2 content layout, 3 included binding
        // and 4 toolbar; the 2 is the number of observed fields, ids 0 and 1 in onFieldChange.
        super(dataBindingComponent, view, 2, (ConstraintLayout) objArr[2], (IncludeSrlCommonBinding) objArr[3], (Toolbar) objArr[4], (MediumBoldTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.mitanor.market.databinding.ActivityWelfareActivity648Binding
    public void setViewModel(@Nullable SrlCommonVM srlCommonVM) {
        this.mViewModel = srlCommonVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Raises the same id that setVariable routes to this setter.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        switch (i2) {
            case 0:
                return onChangeVmTitle((ObservableField) obj, i3);
            case 1:
                return onChangeSrlCommon((IncludeSrlCommonBinding) obj, i3);
            default:
                return false;
        }
    }

    public final boolean onChangeVmTitle(ObservableField<String> observableField, int i2) {
        // Only property id 0 marks the binding dirty; any other id returns false and causes no
        // rebind.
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
        SrlCommonVM srlCommonVM;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SrlCommonVM srlCommonVM2 = this.mViewModel;
        // Mask 13 is bits 1, 4 and 8, so the title is recomputed when the observable fires, the
        // view model is replaced or everything is invalidated; for example, after setViewModel
        // alone j is 4, j & 13 is 4 and the title is read again.
        long j2 = j & 13;
        if (j2 != 0) {
            ObservableField<String> observableField = null;
            if (srlCommonVM2 != null) {
                observableField = srlCommonVM2.getTitle();
            }
            // Moves field id 0's listener to the current title observable; with a null view model
            // it unregisters, and the title text becomes null.
            updateRegistration(0, observableField);
            if (observableField != null) {
                str = observableField.get();
                srlCommonVM = srlCommonVM2;
            } else {
                srlCommonVM = srlCommonVM2;
                str = null;
            }
        } else {
            srlCommonVM = srlCommonVM2;
            str = null;
        }
        // Mask 12 is bits 4 and 8, so a change reported by the included binding (bit 2) does not
        // reassign its view model.
        if ((j & 12) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        // The included binding runs its own pending work on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.includeSrlCommon);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 8 lies in both masks above, so every value is bound
            // again.
            this.mDirtyFlags = 8L;
        }
        this.includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        switch (i2) {
            case 185:
                setViewModel((SrlCommonVM) obj);
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same lifecycle.
        this.includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }
}

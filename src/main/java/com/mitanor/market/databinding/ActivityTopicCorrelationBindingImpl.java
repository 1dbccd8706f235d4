/*
 * Binds the topic correlation screen. It maps the root and two included layouts, then pushes the
 * two view models into those includes when they change. Each setter stores its value, sets a dirty
 * bit, notifies the property id and requests a rebind. executeBindings then copies and clears the
 * flags under the lock and forwards only the view models whose bit, or the full-invalidate bit, is
 * set. The nested toolbar and srl bindings are also invalidated, queried, given the lifecycle
 * owner and executed together with this one.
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
public class ActivityTopicCorrelationBindingImpl extends ActivityTopicCorrelationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit layout: 0x1 toolbar include changed, 0x2 srl include changed, 0x4 srlCommonVm set, 0x8
     * baseVm set, 0x10 full invalidate. -1 keeps every bit set until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // Three slots: 0 is the root, 1 the toolbar include and 2 the srl include, both included
        // directly under the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common", "include_srl_common"},
                new int[]{1, 2},
                new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        // No other views need slots.
        sViewsWithIds = null;
    }

    public ActivityTopicCorrelationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityTopicCorrelationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local observable fields, matching the switch in onFieldChange: id 0 for
        // includeToolbar and id 1 for includeSrl. Slot 2 feeds the srl parameter ahead of slot 1.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        );
        this.clRoot.setTag(null);
        // Links each nested binding to this one as its containing binding.
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0b10000 is bit 0x10, which both masks in executeBindings contain, so the first pass
            // forwards both view models.
            dirtyFlags = 0b10000;
        }
        includeToolbar.invalidateAll();
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 185 and 28 select the two view models; any other id returns false.
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        this.srlCommonVm = SrlCommonVm;
        synchronized (this) {
            // Bit 0x4 is tested by the 0x14 mask in executeBindings.
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of property 185, then schedules the rebind.
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.baseVm = BaseVm;
        synchronized (this) {
            // Bit 0x8 is tested by the 0x18 mask in executeBindings.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeToolbarChanged((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onIncludeSrlChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onIncludeToolbarChanged(IncludeAppToolbarCommonBinding IncludeToolbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeSrlChanged(IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        // Only field id 0 sets bit 0x2 and returns true; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SrlCommonVM srlCommonVm = this.srlCommonVm;
        BaseVM baseVm = this.baseVm;
        // 0x14 is the srlCommonVm bit 0x4 plus the invalidate bit 0x10. For example, after
        // setBaseVm alone the flags are 0x8, so only the toolbar branch below runs.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeSrl.setVm(srlCommonVm);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeToolbar.setBaseVM(baseVm);
        }
        // The nested bindings are executed after they receive their view models, so they bind with
        // the new values.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSrl);
    }
}

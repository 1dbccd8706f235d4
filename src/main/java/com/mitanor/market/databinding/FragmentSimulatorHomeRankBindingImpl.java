/*
 * Concrete binding for the rank layout. It maps the root and three id-found views into four slots
 * and stores the SimulatorAllClassifyHomeVM it is given. Its executeBindings writes nothing to any
 * view and only clears the dirty bits, and it tracks no observable fields.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentSimulatorHomeRankBindingImpl extends FragmentSimulatorHomeRankBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The indicator, the filter button and the pager take slots 1 to 3. The root stays in slot
        // 0.
        sViewsWithIds.put(R.id.idSivTitle, 1);
        sViewsWithIds.put(R.id.idIvFiltrate, 2);
        sViewsWithIds.put(R.id.idVpContent, 3);
    }

    /**
     * Root view, taken from slot 0. It is kept only so the constructor can clear its tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSimulatorHomeRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentSimulatorHomeRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[1], (com.mitanor.market.widget.viewpager.NoScrollViewPager) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the initial flag in this class's mapping.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 176 is the vm variable id. Any other id is declined.
        if (176 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM Vm) {
        // Only stores the view model. No flag is set and no rebind is requested.
        this.vm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the only effect of a pass, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

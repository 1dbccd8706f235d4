/*
 * Binds the hour-game screen layout, which has a root ConstraintLayout, an included common
 * toolbar, a title ScrollIndicatorView and a ViewPager. Views are gathered into a four-slot array,
 * and the constructor hands them to the parent binding. No expression in this class reads a view
 * model, so a binding pass only clears the dirty flags and forwards to the toolbar's binding. The
 * toolbar binding is watched as local field 0. A change reported for it, or a call to
 * invalidateAll, schedules a rebind that reaches the toolbar through executeBindingsOn.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.home.HourGameVM;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public class ActivityHourGameBindingImpl extends ActivityHourGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The four slots match the count passed to mapBindings. The include at root slot 0 puts
        // the toolbar binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {R.layout.include_app_toolbar_common});
        // Views found by id go into slots 2 and 3, which the second constructor casts to the title
        // indicator and the pager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSivTitle, 2);
        sViewsWithIds.put(R.id.idVpContent, 3);
    }

    public ActivityHourGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityHourGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed field, which onFieldChange handles as id 0
        // (the toolbar).
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (IncludeAppToolbarCommonBinding) bindings[1]
            , (ScrollIndicatorView) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.includeAppToolbarCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is this class's full-invalidate bit. Setting it alone makes
                // hasPendingBindings true, and invalidating the toolbar too keeps the two bindings
                // in step.
                mDirtyFlags = 0x8L;
        }
        includeAppToolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the two ids it recognizes; any other id is left unset and reported
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setHourGameVM((HourGameVM) variable);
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
    public void setHourGameVM(@Nullable HourGameVM HourGameVM) {
        // Only stores the reference; unlike other bindings here it sets no dirty bit and requests
        // no rebind.
        this.hourGameVM = HourGameVM;
    }

    /**
     * Sets the variable {@code baseVM}.
     *
     * @param BaseVM the object to set.
     */
    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // Field id 0 marks a change of the whole included binding; bit 0x1 then keeps
        // hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing reads the dirty bits before they are cleared, so every pass does the same
            // thing: it rebinds the included toolbar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAppToolbarCommon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

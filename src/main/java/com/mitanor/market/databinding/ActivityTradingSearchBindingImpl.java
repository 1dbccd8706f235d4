/*
 * Concrete binding for the trading search layout that maps six slots (the root, the toolbar
 * include and four views referenced only by id) and binds no values of its own. Its only observed
 * object is the toolbar include. executeBindings just clears the dirty flags and lets the toolbar
 * run its bindings. Setting the view model stores it but triggers no refresh, because
 * executeBindings reads nothing from it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityTradingSearchBindingImpl extends ActivityTradingSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root LinearLayout whose toolbar include lands in slot 1, and slots 2
        // to 5 hold the id-only views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0, new String[] { "include_app_toolbar_common" },
                new int[] { 1 },
                new int[] { R.layout.include_app_toolbar_common });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idEtSearch, 2);
        sViewsWithIds.put(R.id.game_list, 3);
        sViewsWithIds.put(R.id.no_data_layout, 4);
        sViewsWithIds.put(R.id.no_data_hint, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public ActivityTradingSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once to fill the six-slot array in the order used by the casts in the
        // other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityTradingSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the toolbar include, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which for this layout only runs the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; here it only keeps hasPendingBindings true until the
                // next executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 214 and routes it to setViewModel; any other id returns false.
        if (214 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.trading.TradingSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.trading.TradingSearchVM ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar include on the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // fieldId 0 is a change of the whole include and sets 0x1, which marks pending work until
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit without reading it, since no view in this layout takes a value from
            // them; the toolbar then binds from its own flags.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flags: 0x1 toolbarBinding, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

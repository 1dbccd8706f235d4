/*
 * Connects a LinearLayout root, six views found by id and one included toolbar layout to the
 * ActivityTradingBindSdkGameBinding fields, and keeps the toolbar binding in step with this one.
 * mapBindings uses the two static tables to fill an eight-slot array, and the second constructor
 * passes those slots to the superclass. invalidateAll then schedules the first pass. Dirty bits in
 * mDirtyFlags, changed while holding the lock on this, record pending work, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to the toolbar binding
 * too.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTradingBindSdkGameBindingImpl extends ActivityTradingBindSdkGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the toolbar include placed inside the root, and slots 2 to 7
        // the id-mapped views, so the array needs eight entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.sorting_type, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.sdk_account_layout, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.sdk_account, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.account_pop_hint, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.content_view, 6);
        // For example, the view with id account_list lands in slot 7 and reaches the superclass
        // below as the RecyclerView argument.
        sViewsWithIds.put(com.mitanor.market.R.id.account_list, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityTradingBindSdkGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the eight slots that the static
        // tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityTradingBindSdkGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the toolbar binding, as
        // onFieldChange shows. The casts depend on the slot order in the static tables, so
        // changing only one side breaks them.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root, before setRootTag links this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4, which is separate from the toolbar bit 0x1, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 198 is handled. Any other id returns false with nothing stored, and a
        // value of another type fails the cast.
        if (198 == variableId) {
            setTradingVM((com.mitanor.market.viewmodel.activity.trading.TradingBindSdkGameVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradingVM(@Nullable com.mitanor.market.viewmodel.activity.trading.TradingBindSdkGameVM TradingBindSdkGameVM) {
        // Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
        // reads nothing from it.
        this.tradingVM = TradingBindSdkGameVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding AppToolbar, int fieldId) {
        // Any other fieldId is ignored and returns false, leaving the dirty bits unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable  androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change reported while it binds sets
            // a new bit and is not lost. This binding has no expressions of its own, so its pass
            // only runs the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

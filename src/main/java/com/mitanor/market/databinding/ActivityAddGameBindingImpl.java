/*
 * Binds the add-game layout: it locates the views once and forwards a base view model to an
 * included toolbar binding. A bit mask decides when a rebind is needed. Setters and change
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes and clears the mask, pushes the view model into the toolbar and runs the toolbar's
 * own pending bindings. Bit 0x1 marks a toolbar field change, 0x4 a new base view model and 0x8 a
 * full invalidation.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameVM;

import viewmodel.BaseVM;
public class ActivityAddGameBindingImpl extends ActivityAddGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the included toolbar and 2 and 3 the views listed below.
        // The include is declared on the root, index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_app_toolbar_common"}, new int[] {1}, new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 2);
        sViewsWithIds.put(R.id.idClContent, 3);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x8
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityAddGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of four, the same count that
        // sIncludes uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityAddGameBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 declares one observed field, slot 0. That slot is the toolbar linked by
        // setContainedBinding below, and its changes come back through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        setContainedBinding(this.appToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a full invalidation replaces any single bits
                // already pending.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so its own views are bound again on the next pass.
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when this mask or the included toolbar still has changes to
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (6 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.personalcenter.AddGameVM) variable);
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
    public void setViewModel(@Nullable AddGameVM ViewModel) {
        // Only stores the reference. No bit is set, no rebind is requested and executeBindings
        // never reads the field.
        this.viewModel = ViewModel;
    }
    @Override
    public void setBaseVM(@Nullable BaseVM baseVM) {
        this.baseVM = baseVM;
        synchronized(this) {
            // Example: with no bits pending, the mask becomes 0x4. executeBindings then computes
            // 0x4 & 0xc = 0x4 and hands the model to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppToolbarChange((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true. Any other id returns false and leaves the
     * mask unchanged.
     */
    public final boolean onAppToolbarChange(IncludeAppToolbarCommonBinding AppToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle as this binding.
        appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change that arrives during
            // binding sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVMJavaLangObjectNull = baseVM;
        // Hand the view model on to the included toolbar when it or the whole binding changed
        if ((dirtyFlags & 0xcL) != 0) {
        appToolbar.setBaseVM(baseVMJavaLangObjectNull);
        }
        // Runs even when only 0x1 was set (0x1 & 0xc = 0), so changes inside the toolbar still
        // bind without the view model being sent again.
        executeBindingsOn(appToolbar);
    }
}

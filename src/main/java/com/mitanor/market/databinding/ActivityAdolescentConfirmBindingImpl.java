/*
 * Binds the adolescent confirm layout: six slots are resolved once, and the base view model flows
 * on to the included toolbar binding. mDirtyFlags records work as bits under the object lock. Bit
 * 0x1 marks a toolbar field change, 0x2 a new view model and 0x4 a full invalidation. Setters set
 * bits and request a rebind. executeBindings clears the mask, forwards the model when 0x2 or 0x4
 * was set, and then binds the toolbar's own pending changes.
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

import viewmodel.BaseVM;
public class ActivityAdolescentConfirmBindingImpl extends ActivityAdolescentConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 root, 1 toolbar include, 2 title, 3 summary, 4 code entry and 5 the action
        // view, matching the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_app_toolbar_common"}, new int[] {1}, new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTitle, 2);
        sViewsWithIds.put(R.id.idSummary, 3);
        sViewsWithIds.put(R.id.idPassWordText, 4);
        sViewsWithIds.put(R.id.idOpenAdolescent, 5);
    }

    /**
     * Begins with every bit set. invalidateAll in the constructor then leaves only 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityAdolescentConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six entries from one walk of the tree. The count must agree with
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAdolescentConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the slot table: 1 toolbar, 5 action view, 4 code entry, 3 summary and 2
        // title. A mismatch would fail with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.mitanor.market.widget.VerificationCode) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            );
        // Makes the toolbar observed field 0, so its changes reach onFieldChange.
        setContainedBinding(this.appToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, so any single pending bits are folded into a full rebind.
                mDirtyFlags = 0x4L;
        }
        // The nested toolbar is invalidated as well, so it rebinds in the same pass.
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this mask or the toolbar still holds unbound changes.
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
        // Any other variable id is rejected by returning false.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM baseVM) {
        this.baseVM = baseVM;
        synchronized(this) {
            // Example: from 0 the mask becomes 0x2, and executeBindings evaluates 0x2 & 0x6 = 0x2,
            // so the model reaches the toolbar.
            mDirtyFlags |= 0x2L;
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
     * Only toolbar field id 0 sets 0x1 and returns true. Others return false with the mask
     * untouched.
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
        // Gives the included binding the same lifecycle owner.
        appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change during binding sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVMJavaLangObjectNull = baseVM;
        // Hand the view model on to the included toolbar when it or the whole binding changed
        if ((dirtyFlags & 0x6L) != 0) {
        appToolbar.setBaseVM(baseVMJavaLangObjectNull);
        }
        // Runs on every pass, so a 0x1-only change (0x1 & 0x6 = 0) still binds the toolbar without
        // forwarding the model.
        executeBindingsOn(appToolbar);
    }
}

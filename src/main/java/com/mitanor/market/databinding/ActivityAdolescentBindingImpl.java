/*
 * Binds the adolescent layout by resolving seven slots once and passing its base view model down
 * to the included toolbar binding. Changes are tracked as bits in mDirtyFlags, guarded by the
 * object lock. Bit 0x1 marks a toolbar field change, 0x2 a new base view model and 0x4 a full
 * invalidation. executeBindings takes and clears the mask, forwards the model when bit 0x2 or 0x4
 * is set, and then lets the toolbar bind its own pending changes.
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
public class ActivityAdolescentBindingImpl extends ActivityAdolescentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 included toolbar, then 2 to 6 for the icon, title, summary,
        // content and button ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_app_toolbar_common"}, new int[] {1}, new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIcon, 2);
        sViewsWithIds.put(R.id.idTitle, 3);
        sViewsWithIds.put(R.id.idSummary, 4);
        sViewsWithIds.put(R.id.idContent, 5);
        sViewsWithIds.put(R.id.idOpenAdolescent, 6);
    }

    /**
     * Every bit starts set until the constructor's call to invalidateAll narrows the mask to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityAdolescentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must match the slot count above, or the indices cast in the next constructor would
        // not exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityAdolescentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots go to the parent by type: 5 content, 1 toolbar, 2 icon, 6 button, 4 summary and 3
        // title. Reordering them here would cast the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the toolbar as observed field 0, which is the id that onFieldChange dispatches
        // on.
        setContainedBinding(this.appToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so earlier single bits are dropped in favour of a full
                // rebind.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the nested binding so that its views refresh in the same pass.
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either a bit in this mask or unbound work in the toolbar.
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
        // Only this id is recognised; any other id returns false.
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
            // Example: from an empty mask the value becomes 0x2. In executeBindings, 0x2 & 0x6 =
            // 0x2, so the toolbar receives the model.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(28) uses the same id that setVariable accepts, so listeners of
        // that variable see the change.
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
     * Field id 0 from the toolbar sets bit 0x1 and reports the change as handled. Other ids report
     * nothing.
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
        // Keeps the nested binding's lifecycle in step with this one.
        appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so updates made while binding set
            // new bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVMJavaLangObjectNull = baseVM;
        // Hand the view model on to the included toolbar when it or the whole binding changed
        if ((dirtyFlags & 0x6L) != 0) {
        appToolbar.setBaseVM(baseVMJavaLangObjectNull);
        }
        // Also runs when only 0x1 was set (0x1 & 0x6 = 0), so toolbar-side changes bind without
        // the model being forwarded again.
        executeBindingsOn(appToolbar);
    }
}

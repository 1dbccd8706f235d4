/*
 * Concrete binding for the all-classify screen. It maps three view slots (root, included toolbar
 * and fragment container), keeps the included toolbar binding in step, and tracks only that
 * toolbar as a local field. It binds no views of its own, so a binding pass only clears its dirty
 * flags and flushes the toolbar binding. The BaseVM setter just stores the reference returned by
 * getBaseVM.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityHomeAllClassifyBindingImpl extends ActivityHomeAllClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the included toolbar, and slot 2 the fragment container found
        // by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{1}, new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idFcvContent, 2);
    }

    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout rootLayout;


    public ActivityHomeAllClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }


    public ActivityHomeAllClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0: the included toolbar binding handled in onFieldChange.
        super(bindingComponent, root, 1
                , (FragmentContainerView) bindings[2]
                , (IncludeAppToolbarCommonBinding) bindings[1]);

        this.mDirtyFlags = -1L;
        setContainedBinding(this.includeToolbar);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 marks a full invalidation; bit 1 is the toolbar change set by
            // onChangeIncludeToolbar.
            this.mDirtyFlags = 4L;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar binding counts as pending here, since executeBindings
        // flushes it.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            default:
                return false;
        }
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes under the same lifecycle owner.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only variable id 28 is accepted; any other id returns false and leaves state as it is.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final boolean onChangeIncludeToolbar(IncludeAppToolbarCommonBinding includeToolbar, int fieldId) {

        // Field id 0 is the whole-object change notice from the toolbar binding, and it sets bit
        // 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM baseVM) {
        this.baseVM = baseVM;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, as no view here depends on them; only the
        // included toolbar's own bindings run.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.includeToolbar);
    }

}

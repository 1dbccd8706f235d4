/*
 * Implements the list-screen binding: it maps five slots from the layout, links the toolbar and
 * srl includes, and refreshes them from a bit mask. Every setter ORs its own bit into mDirtyFlags
 * under the object lock and requests a rebind; executeBindings takes and clears the mask, pushes
 * srlCommonVM and baseVM into the includes when their bits are set, and runs the includes'
 * bindings last. A click on the publish button goes through a PositionClickListener built in the
 * constructor, which calls onClick here, and onClick forwards to the list view model.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.UpShareListVM;

import app.callback.PositionClickListener;
import viewmodel.BaseVM;

public class ActivityUpShareListBindingImpl extends ActivityUpShareListBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two includes inside view 0: the toolbar layout fills slot 2 and the srl layout fills
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"include_app_toolbar_common", "include_srl_common"}
                , new int[]{2, 3}
                , new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // Only the separator line is found by id, at slot 4; slots 0 to 3 come from the layout's
        // tags and includes.
        sViewsWithIds.put(R.id.idVLine, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener instance, created in the constructor and reused on every full rebind, so
     * rebinding does not create a new one.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityUpShareListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array: 0 root, 1 fabPublish, 2 toolbar include, 3 srl
        // include, 4 line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUpShareListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.fabPublish.setTag(null);
        // Both includes are registered as children, so rebinds they request are driven from this
        // binding.
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeAppToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back to onClick as callbackId; the listener is built before
        // invalidateAll so executeBindings finds it set.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces every pending bit with 0x20, since each branch of
            // executeBindings also fires on 0x20.
            mDirtyFlags = 0x20L;
        }
        // Each include keeps its own mask, so both are invalidated explicitly.
        includeAppToolbar.invalidateAll();
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this mask or either include has any.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbar.hasPendingBindings()) {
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
        // Ids not listed return false, so the caller can see this layout does not declare the
        // variable.
        if (121 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (131 == variableId) {
            setUpShareListVM((UpShareListVM) variable);
        } else if (20 == variableId) {
            setBaseVM((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized (this) {
            // 0x4 is the srlCommonVM bit, tested by the 0x24 mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized (this) {
            // 0x10 is the baseVM bit, tested by the 0x30 mask in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setUpShareListVM(@Nullable UpShareListVM UpShareListVM) {
        this.upShareListVM = UpShareListVM;
        synchronized (this) {
            // 0x8 marks upShareListVM, but no branch in executeBindings tests it; onClick reads
            // the field at click time, so the new model takes effect without a view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 the srl include; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onChangeSrl((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Id 0 is the all-properties id; bit 0x1 only makes hasPendingBindings report
                    // true, since no branch tests it.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSrl(IncludeSrlCommonBinding Srl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2, like 0x1 for the toolbar, only marks work as pending; no branch in
                    // executeBindings tests it.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes follow the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a setter racing this pass keeps its bit for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so each check and call below uses one consistent
        // value.
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        BaseVM baseVM = this.baseVM;

        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is set only on a full rebind, that is once after construction and
            // again after each invalidateAll.
            CommonBindingAdapter.setDebouncingClickListener(this.fabPublish, mCallback1);
        }
        // 0x24 is 0x20 | 0x4: after setSrlCommonVM alone the mask is 0x4, and 0x4 & 0x24 is
        // nonzero, so the srl include receives the model; a null model is passed on as null.
        if ((dirtyFlags & 0x24L) != 0) {
            includeSrl.setVm(srlCommonVM);
        }
        // 0x30 is 0x20 | 0x10: the toolbar gets baseVM on a full rebind or after setBaseVM.
        if ((dirtyFlags & 0x30L) != 0) {
            includeAppToolbar.setBaseVM(baseVM);
        }
        // The includes run after their variables are set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(includeAppToolbar);
        executeBindingsOn(includeSrl);
    }

    // Called through mCallback1 when the publish button is clicked
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // The field is read at click time, so the model set most recently is the one used; with no
        // model the click does nothing.
        UpShareListVM upShareListVM = this.upShareListVM;
        if (upShareListVM != null) {
            upShareListVM.openPublishPage();
        }
    }
    // Dirty flags: 0x1 toolbar include, 0x2 srl include, 0x4 srlCommonVM, 0x8 upShareListVM, 0x10 baseVM, 0x20 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds fragment_posts_draft_list. Its only binding work is to pass srlCommonVm down to the
 * included IncludeSrlCommonBinding and then run that nested binding in the same pass.
 * Invalidation, the pending check and the lifecycle owner are all forwarded to the nested binding,
 * so the two bindings act as one. Bits in dirtyFlags record pending work: 0x1 nested binding
 * changed, 0x2 srlCommonVm replaced, 0x8 everything invalid.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDraftListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentPostsDraftListBindingImpl extends FragmentPostsDraftListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Three slots: 0 the root, 1 the include, 2 the description view. setIncludes states that
        // the view in slot 0 contains the include_srl_common layout, whose binding lands in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvDesc, 2);
    }

    public FragmentPostsDraftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentPostsDraftListBindingImpl(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // One observable slot, slot 0, which onFieldChange maps to the nested binding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (IncludeSrlCommonBinding) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        // Makes this binding the parent of the nested one, so the nested binding's rebind requests
        // go through this binding.
        setContainedBinding(this.srlCommonBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8, which passes mask 0xa in executeBindings. It also invalidates the nested
     * binding, so both bindings rebuild in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        srlCommonBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has bits set or the nested binding reports pending
     * work; the lock covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts 185 for srlCommonVm and 65 for draftListVm and returns false for any other id; a
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else if (65 == variableId) {
            setDraftListVm((PostsDraftListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 passes mask 0xa, so the next pass hands the new model to the nested binding.
     */
    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        this.srlCommonVm = SrlCommonVm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Treats fieldId 0 as a change to the nested binding as a whole and sets bit 0x1. Bit 0x1 lies
     * outside mask 0xa, so on its own it does not re-send srlCommonVm, although executeBindingsOn
     * still runs.
     */
    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock. Mask 0xa covers bit 0x2 (model replaced) and bit
     * 0x8 (full invalidate).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SrlCommonVM srlCommonVm = this.srlCommonVm;

        if ((dirtyFlags & 0xaL) != 0) {

            this.srlCommonBinding.setVm(srlCommonVm);
        }
        // Runs the nested binding's pending work in this same pass, whether or not the model was
        // re-sent.
        executeBindingsOn(srlCommonBinding);
    }

    /**
     * Forwards the owner so that the nested binding observes under the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDraftListVm(@Nullable PostsDraftListVM draftListVm) {
        this.draftListVm = draftListVm;
    }
}

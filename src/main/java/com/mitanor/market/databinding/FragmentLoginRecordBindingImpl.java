/*
 * Binds the login-record fragment layout and forwards an SrlCommonVM into the included
 * include_srl_common layout. The constructor maps the layout's views into typed fields, links the
 * included binding as a child, tags the root and schedules a first pass. Setters and change
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes the flags, resets them to zero, pushes the view model into the include when its bits
 * are set, and runs the include's own pending bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentLoginRecordBindingImpl extends FragmentLoginRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the bindings array that mapBindings fills; slot 0 (the root) holds the
        // include_srl_common include, whose binding lands at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
        // Each entry maps a view id to its slot in the bindings array; the casts in the second
        // constructor use these same slots, so a change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvOtherLogin, 2);
        sViewsWithIds.put(R.id.idTvOtherLoginDesc, 3);
        sViewsWithIds.put(R.id.idSLeft, 4);
        sViewsWithIds.put(R.id.idIbQQLogin, 5);
        sViewsWithIds.put(R.id.idCbAgreementPolicy, 6);
        sViewsWithIds.put(R.id.idTvAgreementPolicy, 7);
        sViewsWithIds.put(R.id.idIbWxLogin, 8);
        sViewsWithIds.put(R.id.idSRight, 9);
    }

    public FragmentLoginRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 10-slot array: 0 is the root layout, 1 the
        // included binding, 2 to 9 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentLoginRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable slots; slot 0 is taken by the included binding,
        // whose changes arrive in onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root carried a tag so mapBindings could find it; once the view is mapped the tag is
        // cleared.
        this.clRoot.setTag(null);
        setContainedBinding(this.iSrl);
        setRootTag(root);
        // Runs last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the all-ones initial value and any pending bits are
                // replaced by 0x8, which is part of the 0xc mask in executeBindings and forces the
                // view model push.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it is invalidated here as well, or its views would
        // not refresh on a full rebind.
        iSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so this stays true until both this binding and
        // the include have no dirty bits.
        if (iSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id it does not handle, so a caller can tell the variable was not
        // taken; id 103 goes to a setter that only stores the reference.
        if (103 == variableId) {
            setLoginRecordVm((com.mitanor.market.viewmodel.fragment.auth.LoginRecordVM) variable);
        }
        else if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginRecordVm(@Nullable com.mitanor.market.viewmodel.fragment.auth.LoginRecordVM LoginRecordVm) {
        this.mLoginRecordVm = LoginRecordVm;
    }
    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized(this) {
            // 0x4 marks the view model as changed; with 0x8 from invalidateAll it makes up the 0xc
            // mask tested in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeSrlCommonChange(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0xc mask, so a change reported by the include does not
                    // push the view model again; returning true makes the base class request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits that are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SrlCommonVM srlCommonVm = mSrlCommonVm;
        // Example: after only setSrlCommonVm, dirtyFlags is 0x4 and 0x4 & 0xc is nonzero, so the
        // view model is pushed; a lone 0x1 gives 0 and the push is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.iSrl.setVm(srlCommonVm);
        }
        // Runs the include's bindings right away, after the new view model is set, instead of
        // waiting for its own scheduled pass.
        executeBindingsOn(iSrl);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

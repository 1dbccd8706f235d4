/*
 * Implements the binding for activity_app_history_list. Setters and change callbacks mark bits in
 * mDirtyFlags and request a rebind, and executeBindings later clears the bits and applies them. It
 * passes mSrlVm to the included srl binding and shows the current value of mBaseVm's title field
 * in titleView. Listener slot 0 stays on that field, so a change to the title alone triggers
 * another pass. The srl include also receives invalidation, pending-binding checks and the
 * lifecycle owner from this binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public class ActivityAppHistoryListBindingImpl extends ActivityAppHistoryListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, titleView at 1, the srl include at 2, and the toolbar and
        // description views at 3 and 4 through the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {2},
            new int[] {R.layout.include_srl_common});
        // The toolbar and description view are found by id into slots 3 and 4; no data is bound to
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 3);
        sViewsWithIds.put(R.id.idTvDesc, 4);
    }
    // bit flags of the bindings waiting to be executed
    public long mDirtyFlags = -1L;

    public ActivityAppHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityAppHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 watches mBaseVm's title ObservableField and 1 the srl include,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (IncludeSrlCommonBinding) bindings[2]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            , (MediumBoldTextView) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.srlBinding);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks tested in executeBindings, so a full invalidation
                // refreshes both the srl variable and the title text.
                mDirtyFlags = 0x10L;
        }
        srlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 185 and 28 return false so the caller knows the variable is not part of
        // this layout.
        if (185 == variableId) {
            setSrlVm((SrlCommonVM) variable);
        }
        else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlVm(@Nullable SrlCommonVM SrlVm) {
        this.mSrlVm = SrlVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.mBaseVm = BaseVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSrlChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Called when the observed title field changes; bit 0x1 is inside the 0x19 mask, so the next
     * pass re-reads the title.
     */
    public final boolean onTitleChanged(ObservableField<String> BaseVmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSrlChanged(IncludeSrlCommonBinding SrlBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlVm = mSrlVm;
        long dirtyFlagsForConditions2 = dirtyFlags & 0x14L;
        // Stays null when mBaseVm is null, so the registration is dropped and titleView is given
        // null text.
        ObservableField<String> baseVmTitle = null;
        BaseVM baseVm = mBaseVm;
        // 0x19 covers a title change, a new mBaseVm and full invalidation. Setting only the title
        // gives flags 0x1: 0x1 & 0x19 is nonzero, so the text is refreshed, while 0x1 & 0x14 is
        // zero, so the srl include is not handed its variable again.
        long dirtyFlagsForConditions0 = dirtyFlags & 0x19L;
        String baseVmTitleGet = null;

        if (dirtyFlagsForConditions0 != 0) {
            if (baseVm != null) {
                // read baseVm.title
                baseVmTitle = baseVm.getTitle();
            }
            // Moves slot 0's listener to the current title field; after mBaseVm is replaced,
            // changes to the old object's title no longer mark this binding dirty.
            updateRegistration(0, baseVmTitle);


            if (baseVmTitle != null) {
                // read baseVm.title.get()
                baseVmTitleGet = baseVmTitle.get();
            }
        }
        if (dirtyFlagsForConditions2 != 0) {
            this.srlBinding.setVm(srlVm);
        }
        // Uses the same condition as the read above, so the text is written only when the title
        // may have changed.
        if (dirtyFlagsForConditions0 != 0) {
            TextViewBindingAdapter.setText(this.titleView, baseVmTitleGet);
        }
        // Runs the include after its setVm above, so it renders the new value in this pass.
        executeBindingsOn(srlBinding);
    }
}

/*
 * Binds the games-update layout to two view models. Setters and list observers record what changed
 * as bits in mDirtyFlags and request a rebind. executeBindings then reads the flags and recomputes
 * only the affected outputs: description visibility from the update list size, description text
 * from the SRL list size, and the view model handed to the included list binding. The included
 * binding is invalidated, made lifecycle-aware and executed together with this one, so the two
 * never drift apart.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesUpdateVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentMyGamesUpdateBindingImpl extends FragmentMyGamesUpdateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four view slots, matched by the constructor casts: 0 is the root, 1 is the description
        // text, 2 is the included list binding, and 3 is the all-update text. The include in slot
        // 2 is inflated from include_srl_common under the root in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {2},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only idMtvAllUpdate is found by id; it fills slot 3, which becomes mtvAllUpdate and
        // takes no data in executeBindings.
        sViewsWithIds.put(R.id.idMtvAllUpdate, 3);
    }

    public FragmentMyGamesUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentMyGamesUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, as handled in onFieldChange: 0 is the SRL item list, 1 is the
        // update item list and 2 is the included binding.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.clRoot.setTag(null);
        // Registers the include as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.srlBinding);
        this.mtvUpdateDesc.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show no data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 SRL list, 0x2 update list, 0x4 included binding, 0x8 updateVM,
                // 0x10 srlVM, 0x20 full refresh. Plain assignment is enough because 0x20 is in
                // every mask that executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the list section.
        if (srlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (209 == variableId) {
            setUpdateVM((MyGamesUpdateVM) variable);
        }
        else if (185 == variableId) {
            setSrlVM((SrlCommonVM) variable);
        }
        else {
            // Any other id leaves both view models untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateVM(@Nullable MyGamesUpdateVM UpdateVM) {
        this.mUpdateVM = UpdateVM;
        synchronized(this) {
            // 0x8 makes the next pass re-read the update list and recompute the description
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setSrlVM(@Nullable SrlCommonVM SrlVM) {
        this.mSrlVM = SrlVM;
        synchronized(this) {
            // 0x10 affects both the description text and the view model passed to the include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so lifecycle-aware observation inside it follows this
        // fragment's lifecycle.
        srlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class that a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onSrlListChanged((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onUpdateListChanged((androidx.databinding.ObservableList) object, fieldId);
            case 2 :
                return onSrlBindingChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSrlListChanged(androidx.databinding.ObservableList SrlList, int fieldId) {
        // fieldId 0 is the whole-object change id, which list observers report for any mutation of
        // the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUpdateListChanged(androidx.databinding.ObservableList UpdateList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSrlBindingChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyGamesUpdateVM updateVM = mUpdateVM;
        java.lang.String mtvUpdateDescAndroidStringGameUpdateNumMSrlListSize = null;
        SrlCommonVM srlVM = mSrlVM;
        int mSrlListSize = 0;
        int mUpdateListSize = 0;
        androidx.databinding.ObservableList SrlList = null;
        androidx.databinding.ObservableList UpdateList = null;
        boolean mUpdateListSizeGt0 = false;

        // 0x2a is 0x2, 0x8 and 0x20: the update list changed, a new updateVM was set, or a full
        // refresh was requested.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (updateVM != null) {
                    // read updateVM.items
                    UpdateList = updateVM.getItems();
                }
                // Registering again on every pass moves the observer to the current list. A null
                // list drops the old registration and leaves the size at 0.
                updateRegistration(1, UpdateList);

                if (UpdateList != null) {
                    // read updateVM.items.size()
                    mUpdateListSize = UpdateList.size();
                }

                // read updateVM.items.size() > 0
                mUpdateListSizeGt0 = (mUpdateListSize) > (0);
        }
        // 0x31 is 0x1, 0x10 and 0x20: the SRL list changed, a new srlVM was set, or a full refresh
        // was requested.
        if ((dirtyFlags & 0x31L) != 0) {

                if (srlVM != null) {
                    // read srlVM.items
                    SrlList = srlVM.getItems();
                }
                updateRegistration(0, SrlList);

                if (SrlList != null) {
                    // read srlVM.items.size()
                    mSrlListSize = SrlList.size();
                }

                // Example: an SRL list of 5 items formats game_update_num with 5. With no srlVM
                // the count is 0, and the text is still set.
                mtvUpdateDescAndroidStringGameUpdateNumMSrlListSize = mtvUpdateDesc.getResources().getString(R.string.game_update_num, mSrlListSize);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // Only a new srlVM or a full refresh passes the view model down; a change to list
            // contents alone does not hand the same object over again.
            this.srlBinding.setVm(srlVM);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Example: an update list of 2 items gives 2 > 0, so the description is shown; an
            // empty or missing list hides it.
            CommonBindingAdapter.setVisible(this.mtvUpdateDesc, mUpdateListSizeGt0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvUpdateDesc, mtvUpdateDescAndroidStringGameUpdateNumMSrlListSize);
        }
        // The include's pending bindings run after this layout's, so its views reflect the view
        // model just passed to it.
        executeBindingsOn(srlBinding);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

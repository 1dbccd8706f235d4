/*
 * Concrete binding for activity_history_download_manager. The constructor maps four slots (root,
 * two includes, the idVLine divider) and starts with a full bind. setHistoryDownloadVM sets one
 * bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings clears the bits
 * and, when that bit or the full-rebind bit is set, passes the same view model to both includes
 * before running them. A single variable therefore drives both the toolbar and the list include.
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
import com.mitanor.market.viewmodel.fragment.personalcenter.HistoryDownloadMangerVM;

public class ActivityHistoryDownloadManagerBindingImpl
        extends ActivityHistoryDownloadManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the includes at 1 and 2, and the idVLine view at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"include_app_toolbar_common", "include_srl_common"}
                , new int[]{1, 2}
                , new int[]{R.layout.include_app_toolbar_common,
                        R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // Bits: 1 toolbar include, 2 list include, 4 historyDownloadVM, 8 full rebind
    private long mDirtyFlags = -1L;

    public ActivityHistoryDownloadManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityHistoryDownloadManagerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the count of local field ids, matching cases 0 and 1 in onFieldChange. The
        // divider in slot 3 is not observed.
        super(bindingComponent, root, 2
                , (IncludeSrlCommonBinding) bindings[2]
                , (IncludeAppToolbarCommonBinding) bindings[1]
                , (android.view.View) bindings[3]);
        // Makes this binding the container of each include, so their rebind requests come here and
        // their bindings run from executeBindingsOn.
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbarCommon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment rather than an OR, because bit 8 alone passes the single mask tested
            // in executeBindings.
            mDirtyFlags = 8;
        }
        includeAppToolbarCommon.invalidateAll();
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same id is sent to notifyPropertyChanged in setHistoryDownloadVM. Any other id
        // returns false, and an object of the wrong type fails the cast.
        if (57 == variableId) {
            setHistoryDownloadVM((HistoryDownloadMangerVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHistoryDownloadVM(@Nullable HistoryDownloadMangerVM HistoryDownloadVM) {
        this.historyDownloadVM = HistoryDownloadVM;
        synchronized (this) {
            // One bit covers both includes, since both receive this same object in
            // executeBindings.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAppToolbarCommonChanged((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAppToolbarCommonChanged(IncludeAppToolbarCommonBinding IncludeAppToolbarCommon, int fieldId) {
        // Only field id 0 marks the include dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSrlCommonChanged(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that both includes use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear in one locked step, so a change made during binding sets bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.fragment.personalcenter.HistoryDownloadMangerVM historyDownloadVM = this.historyDownloadVM;
        // 0xc covers bits 4 and 8. After a setter call the flags are 4 and 4 & 0xc is 4, so both
        // includes receive the object. If only bit 2 is set, 2 & 0xc is 0 and neither is updated,
        // though both still execute below. A null view model reaches both includes as null.
        if ((dirtyFlags & 0xcL) != 0) {
            includeSrlCommon.setVm(historyDownloadVM);
            includeAppToolbarCommon.setBaseVM(historyDownloadVM);
        }
        executeBindingsOn(includeAppToolbarCommon);
        executeBindingsOn(includeSrlCommon);
    }
}

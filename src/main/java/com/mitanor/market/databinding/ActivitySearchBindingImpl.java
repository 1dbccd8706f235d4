/*
 * Binds the search screen's layout: a root ConstraintLayout holding two included layouts
 * (include_search_toolbar and include_srl_common) and a FragmentContainerView, and passes one
 * view-model, SrlCommonVM, into the srl include. The setter and the include change callbacks
 * record work as bits in mDirtyFlags under the object lock, then ask for a rebind. executeBindings
 * later takes and clears those bits in one locked step. It pushes the view-model if its bit or the
 * full-invalidate bit is set, then runs both includes' pending bindings. invalidateAll and
 * setLifecycleOwner are passed down to both includes so they stay in step with this binding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The included-layout table has four slots, one for each binding index. Row 0, the root,
        // includes include_search_toolbar at index 1 and include_srl_common at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_search_toolbar", "include_srl_common"},
            new int[] {1, 2},
            new int[] {com.mitanor.market.R.layout.include_search_toolbar,
                com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // The container view is found by its id and stored at index 3, which the second
        // constructor casts to FragmentContainerView.
        sViewsWithIds.put(com.mitanor.market.R.id.container, 3);
    }

    /**
     * Bit set of pending work: 0x1 means the toolbar include changed, 0x2 the srl include changed,
     * 0x4 SrlCommonVM was set, and 0x8 is a full invalidation. It starts at -1 and becomes 0x8
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Instantiates a new Activity search binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 4-element array using sIncludes and
        // sViewsWithIds. The next constructor relies on that array's index order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, the two includes, which appear as local
        // field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeSearchToolbarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registering both includes as contained bindings lets their changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.includeSrl);
        setContainedBinding(this.includeToolbar);
        this.clRoot.setTag(null);
        setRootTag(root);
        // This first invalidateAll schedules the first full bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full invalidation replaces any partial bits,
                // and 0x8 alone is enough for executeBindings to push the view-model.
                mDirtyFlags = 0x8L;
        }
        includeToolbar.invalidateAll();
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit of its own means work is pending. Otherwise the answer comes from the
            // includes, so pending work inside either include also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // 185 is the same id that setSrlCommonVM passes to notifyPropertyChanged. Any other id
          // returns false, telling the caller this layout has no such variable.
          if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM) {
        this.mSrlCommonVM = srlCommonVM;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees it. The field
            // itself is written outside the lock.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 return false, so no rebind is triggered for them.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchToolbar((com.mitanor.market.databinding.IncludeSearchToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchToolbar(IncludeSearchToolbarBinding searchToolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; other field ids return false. No
        // mask in executeBindings tests 0x1, so it only keeps hasPendingBindings true until the
        // next pass.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding srlCommon, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means a setter that runs during the
            // pass adds its bits for the next pass, and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;

        // 0xc is 0x4 | 0x8. After only setSrlCommonVM, flags are 0x4 and 0x4 & 0xc = 4, so the
        // include gets the view-model. After only a toolbar change, 0x1 & 0xc = 0 and this step is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeSrl.setVm(srlCommonVM);
        }
        // Both includes are executed on every pass whatever the flags are, so any work queued
        // inside them is flushed too.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSrl);
    }

}

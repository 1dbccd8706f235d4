/*
 * Binds the community home fragment layout and hands a single BaseVM variable on to the included
 * toolbar binding. Setters and change callbacks OR bits into mDirtyFlags under the instance lock
 * and then request a rebind. executeBindings later takes and clears those bits, and pushes the
 * view model into the toolbar only when bit 0x2 or 0x4 is set. Invalidation, pending-binding
 * checks and the lifecycle owner are all passed down to the toolbar binding so the two stay in
 * step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class FragmentCommunityHomeBindingImpl extends FragmentCommunityHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots in all: the root at 0, the included toolbar at 1, and the four id-based views
        // at 2 to 5, the same indexes the constructor reads back from the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar"},
                new int[]{1}, new int[]{R.layout.include_app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idLlContent, 2);
        sViewsWithIds.put(R.id.idSivTitle, 3);
        sViewsWithIds.put(R.id.idVpContent, 4);
        sViewsWithIds.put(R.id.idAibPublish, 5);
    }

    public FragmentCommunityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentCommunityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar binding is field 0, so its
        // changes come back through onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (com.mitanor.market.databinding.IncludeAppToolbarBinding) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.includeAppToolbar);
        setRootTag(root);
        // Called last, once every field is assigned, so the first executeBindings pushes the view
        // model into the toolbar even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bits are replaced by the invalidate-all bit, which
            // executeBindings treats the same as a new view model.
            mDirtyFlags = 0x4L;
        }
        includeAppToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 28 is handled; any other id leaves the binding untouched and returns false, so
        // the caller can tell the variable does not belong here.
        if (28 == variableId) {
            setCommunityVm((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommunityVm(@Nullable BaseVM CommunityVm) {
        this.mCommunityVm = CommunityVm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeAppToolbar((com.mitanor.market.databinding.IncludeAppToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeAppToolbar(com.mitanor.market.databinding.IncludeAppToolbarBinding IncludeAppToolbar, int fieldId) {
        // Only field id 0 counts; it sets bit 0x1, which makes hasPendingBindings true but on its
        // own does not re-push the view model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear happen under one lock, so a setter running at the same time lands its
            // bit in the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM communityVm = this.mCommunityVm;

        // Example: after setCommunityVm the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // toolbar gets the view model; after only a toolbar change the flags are 0x1, 0x1 & 0x6 is
        // 0, and only the toolbar's own bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeAppToolbar.setBaseVM(communityVm);
        }
        executeBindingsOn(includeAppToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppToolbar
        flag 1 (0x2L): communityVm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

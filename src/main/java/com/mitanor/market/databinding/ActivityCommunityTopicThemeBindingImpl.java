/*
 * Binds the community topic theme layout by forwarding its BaseVM into the included toolbar
 * binding and keeping the two in step. Setting the view model or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then copies the view model into
 * includeToolbar and flushes the child's pending bindings. Invalidation and the lifecycle owner
 * are passed down to the include too, and hasPendingBindings also reports the child's pending
 * work.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityCommunityTopicThemeBindingImpl extends ActivityCommunityTopicThemeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the include_app_toolbar_common include inside
        // it, and 2 the fragment container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCommunityTopicThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityCommunityTopicThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the included binding, registered by setContainedBinding so
        // that its changes can reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh; the include is invalidated too, so its views are
                // rebound in the same pass.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            // Bit 0x2 marks a new view model; notifyPropertyChanged uses the same id 28 that
            // setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included toolbar would not get the lifecycle owner for any
        // lifecycle-aware observables it binds.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeToolbar, int fieldId) {
        // Field id 0 signals a change to the included binding as a whole. It sets bit 0x1, which
        // executeBindings does not test, so such a change leads only to the child flush.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVM = this.baseVM;
        // 0x6 covers a new view model (0x2) and a full refresh (0x4). For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x6 is non-zero, so the toolbar gets the
        // current baseVM even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            includeToolbar.setBaseVM(baseVM);
        }
        executeBindingsOn(includeToolbar);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_my_attention: it maps the views into slots, tracks pending work as
 * bits in mDirtyFlags and copies vm.title into tvTitle. setVm and the change callbacks only set
 * bits and request a rebind. executeBindings later reads and clears the bits under the object
 * lock, re-registers the title observer and writes the text, then runs the included tab binding.
 * Bits: 0x1 title field changed, 0x2 tab binding changed, 0x4 vm replaced, 0x8 full invalidation.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMyAttentionBindingImpl extends ActivityMyAttentionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the include filling slot 3 sits inside the view in slot 2,
        // clContent.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {3},
            new int[] {com.mitanor.market.R.layout.part_tablayout_viewpager});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no expression, so it is mapped to slot 4 by id only.
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;

    public ActivityMyAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the second
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMyAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for vm.title and slot 1 for tab,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        // Clears the lookup tags that mapBindings used to find these views.
        this.clContent.setTag(null);
        // Links tab to this binding so that rebind requests from the part are routed through this
        // one.
        setContainedBinding(this.tab);
        this.tvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x8 passes the only mask executeBindings tests,
                // so older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // The tab part is also fully invalidated, so it rebinds completely on the next pass.
        tab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; otherwise the answer depends on the included tab.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 114 is the same id that setVm reports through notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (114 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.personalspace.MyAttentionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.personalspace.MyAttentionVM Vm) {
        // The field write happens outside the lock; only the bit update is synchronized.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that variable 114 changed; the text itself is written
        // only by the later executeBindings.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included layout observes the same owner.
        tab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeVmTitle((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeTab((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeVmTitle(androidx.databinding.ObservableField vmTitle, int fieldId) {
        // Only field id 0, a whole-object change, marks the title dirty; any other id returns
        // false and queues no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTab(com.mitanor.market.databinding.PartTablayoutViewpagerBinding Tab, int fieldId) {
        // Bit 0x2 lies outside the 0xd mask, so a tab change never rewrites tvTitle; it only makes
        // hasPendingBindings true until the next pass.
        if (fieldId == 0) {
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
            // Taking a snapshot and clearing under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence vmTitleGet = null;
        com.mitanor.market.viewmodel.activity.personalspace.MyAttentionVM vm = this.vm;
        androidx.databinding.ObservableField vmTitle = null;

        // 0xd = 0x1|0x4|0x8, meaning the title changed, the vm was replaced or a full refresh was
        // requested. For example, after setVm the flags are 0x4, and 0x4 & 0xd is 0x4, so the text
        // is rewritten; a tab-only 0x2 gives 0 and skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Moves observer slot 0 to the current title field; with a null vm, vmTitle is
                // null and the previous field stops being watched.
                updateRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = (java.lang.CharSequence) vmTitle.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null vm or title passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        // Runs the included tab binding's pending work after this layout's own text is set.
        executeBindingsOn(tab);
    }
}

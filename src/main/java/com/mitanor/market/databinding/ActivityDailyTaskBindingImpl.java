/*
 * Concrete daily task binding that keeps which values changed in the bit set mDirtyFlags and
 * applies only those on the next binding pass. The constructor finds all 11 views and includes
 * once, through sIncludes and sViewsWithIds, then invalidates everything. Each setter stores its
 * value, sets its bit under the lock, notifies its property id and requests a rebind.
 * executeBindings then takes and clears the bits and updates the toolbar include and the two
 * RecyclerViews. The toolbar binding is treated as a child: invalidation, pending state, lifecycle
 * owner and execution are all forwarded to it.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ActivityDailyTaskBindingImpl extends ActivityDailyTaskBinding {

    /**
     * Eleven binding slots; slot 0, the root, contains the toolbar include, which lands at index
     * 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"include_app_toolbar_common"},
                new int[]{3},
                new int[]{R.layout.include_app_toolbar_common});
        // Views that have an id but no bound expression, mapped to indices 4 to 10, which the
        // constructor casts to the field types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVLine01, 4);
        sViewsWithIds.put(R.id.idIvBanner, 5);
        sViewsWithIds.put(R.id.idTvNoviceTask, 6);
        sViewsWithIds.put(R.id.idTvDailyTask, 7);
        sViewsWithIds.put(R.id.idTvGoodCommentsDescLeft, 8);
        sViewsWithIds.put(R.id.idTvGoodCommentsDescRight, 9);
        sViewsWithIds.put(R.id.idTvGoodCommentsDescBottom, 10);
    }

    /**
     * Bits: 0x1 toolbar include changed, 0x2 midAdapter, 0x4 dailyTaskVM, 0x8 topAdapter, 0x10
     * everything. It starts as all ones until invalidateAll sets it to 0x10, and every access
     * holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills the array that the second constructor unpacks
     * by index.
     */
    public ActivityDailyTaskBindingImpl(@Nullable DataBindingComponent brc, @NonNull View v) {
        this(brc, v, mapBindings(brc, v, 11, sIncludes, sViewsWithIds));
    }

    public ActivityDailyTaskBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The index order must match sIncludes and sViewsWithIds: 3 toolbar, 5 banner, 1 and 2
        // RecyclerViews, 4 and 6 to 10 the rest. The count 1 covers the include.
        super(bindingComponent, root, 1,
                (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[3],
                (android.widget.ImageView) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[6],
                (android.view.View) bindings[4]);
        // Registers the include as local field 0, so its changes are routed into onFieldChange.
        setContainedBinding(this.includeAppToolbarCommon);
        // These views were found by tag during mapping; their tags are cleared now that the
        // references are held.
        this.recyclerView01.setTag(null);
        this.recyclerView02.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass applies all three variables, even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bits are replaced by 0x10, which every mask in
            // executeBindings contains, so all values are applied.
            mDirtyFlags = 0x10L;
        }
        includeAppToolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the toolbar include still counts as pending here.
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the same ids that the setters pass to notifyPropertyChanged. An unknown id
     * returns false and changes nothing; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setMidAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        } else if (52 == variableId) {
            setDailyTaskVM((com.mitanor.market.viewmodel.activity.personalcenter.DailyTaskVM) variable);
        } else if (188 == variableId) {
            setTopAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Order matters: the field is stored before the dirty bit and the rebind request, so the pass
     * that reads the bit also sees the new value.
     */
    @Override
    public void setDailyTaskVM(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.DailyTaskVM DailyTaskVM) {
        this.dailyTaskVM = DailyTaskVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Forwarded so that observable data in the toolbar binding follows the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar include, is observed; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeAppToolbarCommon((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1 and reports a change; other field ids of the include are
     * ignored here.
     */
    public final boolean onChangeIncludeAppToolbarCommon(IncludeAppToolbarCommonBinding IncludeAppToolbarCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMidAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter MidAdapter) {
        this.midAdapter = MidAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setTopAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter TopAdapter) {
        this.topAdapter = TopAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // pass sets its bit again and gets a later rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.base.adapter.BaseRecylerViewBindingAdapter midAdapter = this.midAdapter;
        com.mitanor.market.viewmodel.activity.personalcenter.DailyTaskVM dailyTaskVM = this.dailyTaskVM;
        com.mitanor.base.adapter.BaseRecylerViewBindingAdapter topAdapter = this.topAdapter;

        // Mask 0x14 is dailyTaskVM or everything. For example, after setTopAdapter alone the flags
        // are 0x8, 0x8 & 0x14 is 0, and the toolbar is left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            includeAppToolbarCommon.setBaseVM(dailyTaskVM);
        }
        // Mask 0x18 is topAdapter or everything: with flags 0x8, 0x8 & 0x18 is 0x8, so
        // recyclerView01 gets the new adapter.
        if ((dirtyFlags & 0x18) != 0) {
            this.recyclerView01.setAdapter(topAdapter);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.recyclerView02.setAdapter(midAdapter);
        }
        // Runs after setBaseVM, so the include's pending bindings see the new view model in the
        // same pass.
        executeBindingsOn(includeAppToolbarCommon);
    }
}

/*
 * Concrete binding for fragment_home_one_discount: it locates the layout's views once, keeps a
 * bitmask of pending changes and pushes the BaseVM into the included toolbar binding. setBaseVM
 * and a field change reported by the toolbar set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask under the lock, forwards baseVM to the toolbar
 * when its bit or the invalidate-all bit is set, and runs the toolbar's own pending bindings.
 * Besides that toolbar variable, no view here is written by these bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public class FragmentHomeOneDiscountBindingImpl extends FragmentHomeOneDiscountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: index 0 is the root, index 1 the included toolbar, and 2 to 11 the views
        // listed in sViewsWithIds; the include entry says that root slot 0 contains
        // include_app_toolbar at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_app_toolbar});
        // Maps each view id to its index in the bindings array, which the second constructor casts
        // by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.behavior_rl, 2);
        sViewsWithIds.put(R.id.idClTabRoot, 3);
        sViewsWithIds.put(R.id.idSivTitle, 4);
        sViewsWithIds.put(R.id.idIvActivity, 5);
        sViewsWithIds.put(R.id.idTvActivity, 6);
        sViewsWithIds.put(R.id.idVpContent, 7);
        sViewsWithIds.put(R.id.idClActivity, 8);
        sViewsWithIds.put(R.id.idIvImage, 9);
        sViewsWithIds.put(R.id.idIvClose, 10);
        sViewsWithIds.put(R.id.idIvActivityBox, 11);
    }

    public FragmentHomeOneDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the twelve-element array the second
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentHomeOneDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the toolbar, the only object this
        // binding watches.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (IncludeAppToolbarBinding) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ScrollIndicatorView) bindings[4]
            , (MediumBoldTextView) bindings[6]
            , (ViewPager) bindings[7]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding so its changes reach this binding through
        // onFieldChange slot 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Overwrites the all-ones initial mask with the invalidate-all bit, so the first
        // executeBindings forwards baseVM even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits; 0x4 alone still passes the 0x6
                // test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its own bindings rerun on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any local bit is set or when the nested toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 belongs to this layout; any other id returns false without storing
        // anything.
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
        this.mBaseVM = BaseVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind defers executeBindings, so several setter calls in a row share one binding
        // pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so its observers start and stop with this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar; no other slot is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeAppToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeAppToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty. Bit 0x1 is outside the 0x6 test, so a toolbar
        // change alone leads only to executeBindingsOn(toolbar).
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
            // Taking and clearing the mask inside the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVM = mBaseVM;
        // 0x6 is the baseVM bit (0x2) or invalidate all (0x4). After setBaseVM the mask is 0x2 and
        // the value is forwarded; after only a toolbar change it is 0x1 and forwarding is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setBaseVM(baseVM);
        }
        // Runs unconditionally so the toolbar's own pending bindings execute in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): baseVM
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

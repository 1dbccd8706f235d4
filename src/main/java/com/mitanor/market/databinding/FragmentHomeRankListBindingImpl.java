/*
 * Concrete binding for fragment_home_rank_list that shows or hides the included toolbar from the
 * view model's rank name and passes the BaseVM to that toolbar. Setters and observed changes set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears the mask, then
 * recomputes the toolbar visibility when the view model, its rankName field or the invalidate-all
 * bit changed, and forwards baseVM when that bit or invalidate all is set. It observes two
 * objects: the toolbar binding in slot 0 and the rankName ObservableField in slot 1, the latter
 * registered afresh on each recompute.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.HomeRankListVM;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public class FragmentHomeRankListBindingImpl extends FragmentHomeRankListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, the included toolbar at 1, and the indicator and pager at 2 and
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSivTitle, 2);
        sViewsWithIds.put(R.id.idVpContent, 3);
    }

    public FragmentHomeRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the four views once and returns them in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentHomeRankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the toolbar, slot 1 the rankName field registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (CoordinatorLayout) bindings[0]
            , (IncludeAppToolbarBinding) bindings[1]
            , (ScrollIndicatorView) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both the 0x1a and 0x14 masks, so the first pass computes the
                // toolbar visibility and forwards baseVM.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Id 87 selects the view model and 28 the BaseVM; any other id returns false and
            // stores nothing.
            if (87 == variableId) {
                setViewModel((HomeRankListVM) variable);
            }
            else if (28 == variableId) {
                setBaseVM((BaseVM) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeRankListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside the 0x1a mask, so a new view model causes rankName to be re-read
            // and re-registered in slot 1.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized(this) {
            // Bit 0x4 is only inside the 0x14 mask, so changing baseVM alone leaves the toolbar
            // visibility untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 holds the ObservableField<String> registered by updateRegistration(1, ...), so
        // the cast matches what was registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeAppToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRankName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeAppToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRankName(ObservableField<String> ViewModelRankName, int fieldId) {
        // Only field id 0 marks the rank name dirty and returns true; any other id causes no
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults matter: with a null view model, rankName and its value stay null,
        // TextUtils.isEmpty(null) is true, and the toolbar ends up VISIBLE.
        ObservableField<String> viewModelRankName = null;
        boolean viewModelRankNameGetBooleanIsGetViewModelRankNameEmpty = false;
        int viewModelRankNameGetBooleanIsGetViewModelRankNameEmptyViewVISIBLEViewGONE = 0;
        HomeRankListVM viewModel = mViewModel;
        BaseVM baseVM = mBaseVM;
        String viewModelRankNameGet = null;

        // 0x1a is rankName (0x2), viewModel (0x8) or invalidate all (0x10); any of them triggers
        // the recompute.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.rankName
                    viewModelRankName = viewModel.getRankName();
                }
                // Re-registered on each recompute so that, once the view model is replaced, slot 1
                // watches the new view model's field.
                updateRegistration(1, viewModelRankName);


                if (viewModelRankName != null) {
                    // read viewModel.rankName.get()
                    viewModelRankNameGet = viewModelRankName.get();
                }


                // read TextUtils.isEmpty(viewModel.rankName.get())
                viewModelRankNameGetBooleanIsGetViewModelRankNameEmpty = TextUtils.isEmpty(viewModelRankNameGet);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelRankNameGetBooleanIsGetViewModelRankNameEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(viewModel.rankName.get()) ? View.VISIBLE : View.GONE
                viewModelRankNameGetBooleanIsGetViewModelRankNameEmptyViewVISIBLEViewGONE = ((viewModelRankNameGetBooleanIsGetViewModelRankNameEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // The toolbar is shown only when no rank name is present: a value of "" or null gives
        // View.VISIBLE, while "Weekly" gives View.GONE and hides the whole included toolbar root.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.toolbar.getRoot().setVisibility(viewModelRankNameGetBooleanIsGetViewModelRankNameEmptyViewVISIBLEViewGONE);
        }
        // 0x14 is baseVM (0x4) or invalidate all (0x10); a rankName change alone does not
        // re-forward baseVM.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setBaseVM(baseVM);
        }
        // Runs every pass so the toolbar applies the baseVM and any of its own pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.rankName
        flag 2 (0x4L): baseVM
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): rank name not empty, toolbar GONE
        flag 6 (0x40L): rank name empty, toolbar VISIBLE
    flag mapping end*/
}

/*
 * Connects the assets upload screen's layout to its view models. The static tables tell
 * mapBindings where each view and the included tab/pager layout sit in a 13-slot array, and the
 * constructor hands those slots to the superclass. executeBindings then pushes baseVM's observable
 * title into titleText. Shared state is mDirtyFlags, a bit set that setBaseVM, invalidateAll and
 * the observer callback onFieldChange change under this object's lock, and that each bind pass
 * clears at its start. Every invalidation and bind pass is also passed on to the included tab
 * binding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.BR;

import viewmodel.BaseVM;
public class ActivityMainAssetsUploadBindingImpl extends ActivityMainAssetsUploadBinding  {

    /**
     * Include table sized for all 13 binding slots; the entry below says the view in slot 2
     * contains one include of part_tablayout_viewpager, whose binding goes into slot 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {3},
            new int[] {com.mitanor.market.R.layout.part_tablayout_viewpager});
        // Views found by id, each with its slot; slots 4 to 12 come from here, while slots 0 to 2
        // are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idAbl, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idCtl, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idClTl, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvSearch, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvMyRes, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idVMyRes, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddAssetsUpload, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idUploadProgressBar, 12);
    }

    /**
     * Builds the slot array by walking the inflated tree once, then passes it to the array-taking
     * constructor.
     */
    public ActivityMainAssetsUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityMainAssetsUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches the included binding and slot 1 watches
        // baseVM's title, matching the cases in onFieldChange. Each cast must match the view type
        // at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (com.mitanor.market.widget.UploadRingProgressBar) bindings[12]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Registers the included binding as a child, so it follows this binding's rebind
        // scheduling.
        setContainedBinding(this.tabViewPagerInclude);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit and
        // schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x10 alone is enough, because it falls inside the 0x16 mask tested in
        // executeBindings, so the next pass rereads the title.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        tabViewPagerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the included binding still has
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabViewPagerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabViewPagerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else if (104 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.upShare.MainAssetsUploadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.upShare.MainAssetsUploadVM ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTablayoutBinding((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1 :
                return onChangeBaseVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the included binding marks bit 0x1; changes of
     * single properties are ignored here.
     */
    public final boolean onChangeTablayoutBinding(com.mitanor.market.databinding.PartTablayoutViewpagerBinding TablayoutBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Likewise only BR._all marks bit 0x2, which is the notification an ObservableField sends when
     * it is set.
     */
    public final boolean onChangeBaseVMTitle(androidx.databinding.ObservableField<java.lang.String> BaseVMTitle, int fieldId) {
        if (fieldId == BR._all) {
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
        java.lang.String baseVMTitleGet = null;
        BaseVM baseVM = this.baseVM;
        androidx.databinding.ObservableField<java.lang.String> baseVMTitle = null;

        // 0x16 combines the invalidate-all, baseVM and title bits. Example: if only 0x1 is set
        // because the included binding changed, 0x1 & 0x16 is 0, so the title is neither reread
        // nor set, but the included binding below still executes.
        if ((dirtyFlags & 0x16L) != 0) {



                if (baseVM != null) {
                    // read baseVM.title
                    baseVMTitle = baseVM.getTitle();
                }
                // Runs even when baseVMTitle is null, so the observer moves to the current title
                // object, or stops watching when there is none.
                updateRegistration(1, baseVMTitle);


                if (baseVMTitle != null) {
                    // read baseVM.title.get()
                    baseVMTitleGet = baseVMTitle.get();
                }
        }
        // A null baseVM or a null title leaves baseVMTitleGet null, and setText receives that
        // null.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, baseVMTitleGet);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(tabViewPagerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1L: tabViewPagerInclude, 0x2L: baseVM title, 0x4L: baseVM, 0x10L: invalidate all */
}

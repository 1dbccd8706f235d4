/*
 * Binds a layout to a NewGameScanVM. The layout holds a root ConstraintLayout, a title text, a
 * toolbar and an included PartTablayoutViewpagerBinding. Setting the view model, or a change in
 * its title ObservableField, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, reads the title again, writes it to titleText and then runs the
 * included binding's pending work. The included binding is invalidated, given the lifecycle owner
 * and checked for pending work together with this one.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ActivityNewGameScanBindingImpl extends ActivityNewGameScanBinding  {

    /**
     * Describes one include that sits inside the view at index 0, with its binding stored at index
     * 2 of the four-slot array built by mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {2},
            new int[] {com.mitanor.market.R.layout.part_tablayout_viewpager});
        // The toolbar is found by id and stored at index 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 3);
    }

    public ActivityNewGameScanBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree into a four-entry array, and the other constructor casts
        // its entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityNewGameScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the title field and slot 1 for the
        // included tab binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.tabLayout);
        this.titleText.setTag(null);
        setRootTag(root);
        // The field starts at all bits set, but this call replaces that with 0x8 alone. The first
        // executeBindings still writes the title, because 0x8 is in its mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits. 0x8 alone is enough because
                // the only mask in executeBindings, 0xd, contains it.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        tabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // also runs it.
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setViewModel passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (122 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the variable change, then schedules the rebind that reads the new
        // model's title.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the included binding's observers to the same lifecycle.
        this.tabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or to the constructor's count.
        // Slots other than 0 and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTabLayout((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only fieldId 0 marks the title dirty. Any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTabLayout(com.mitanor.market.databinding.PartTablayoutViewpagerBinding TabLayout, int fieldId) {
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
        // Copying and clearing under the lock keeps bits that are set while the views are being
        // written for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> Title = null;
        com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM viewModel = mViewModel;

        // 0xd joins the title (0x1), view model (0x4) and invalidateAll (0x8) bits, so a
        // tab-binding change (0x2) alone skips this block. For example, after setViewModel the
        // flags are 0x4, and 0x4 & 0xd is nonzero, so the title is read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTitle()
                    Title = viewModel.getTitle();
                }
                // Registering slot 0 on every pass points the change listener at the current
                // model's title field.
                updateRegistration(0, Title);


                // With no model or no field the text stays null, and setText receives that null.
                if (Title != null) {
                    // read viewModel.getTitle().get()
                    androidxDatabindingViewDataBindingSafeUnboxTitleGet = Title.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the block above, so the text is written only on a pass that
            // recomputed it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxTitleGet);
        }
        // Runs the included binding whatever this binding's flags are, since that binding's own
        // flags decide its work.
        executeBindingsOn(tabLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle()
        flag 1 (0x2L): tabLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll()
    flag mapping end*/
}

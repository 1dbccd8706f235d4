/*
 * Binds the followed-topics screen: it sets the title text view from the view model's observable
 * title and forwards lifecycle, invalidation and rebinds to the included tab-layout binding.
 * Pending work is tracked as bits in mDirtyFlags. setViewModel, invalidateAll and the field-change
 * callbacks set bits and request a rebind. executeBindings later takes a snapshot of the bits,
 * clears them and updates only the views those bits concern. The constructor calls invalidateAll
 * so that the first pass always writes the title.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ActivityMyFollowTopicBindingImpl extends ActivityMyFollowTopicBinding {

    /**
     * Sized for 5 binding slots; the static block records that the include placed inside slot 2
     * (the content layout) gets its binding in slot 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(2, new String[]{"part_tablayout_viewpager"}, new int[]{3}, new int[]{R.layout.part_tablayout_viewpager});
        // The toolbar is found by its resource id and stored in slot 4, since it carries no
        // binding expression of its own.
        sViewsWithIds.put(R.id.idTl, 4);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public ActivityMyFollowTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 5-slot array that the next
        // constructor unpacks: slot 0 root layout, 1 title text, 2 content layout, 3 included
        // binding, 4 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityMyFollowTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two sources onFieldChange handles: id 0 is the
        // title observable and id 1 is the included tab-layout binding.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.clContent.setTag(null);
        // Registers the included binding as a child, so its changes reach this binding as local
        // field 1.
        setContainedBinding(this.partTablayout);
        this.tvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has filled mDirtyFlags with all ones, and narrows it to
        // the invalidate-all bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, because bit 0x8 alone already satisfies every mask
            // executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        partTablayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partTablayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 48 is accepted, which is the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (48 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.community.CommunityHomeVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.community.CommunityHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings fetch the title observable again from the new
            // view model, which may be null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partTablayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTablayout((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> title, int fieldId) {
        // Only a change reported with property id 0 marks the title dirty. Other property ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTablayout(com.mitanor.market.databinding.PartTablayoutViewpagerBinding Tablayout, int fieldId) {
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
        // The flags are copied and cleared under the same lock the setters use, so a bit set
        // during this pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        com.mitanor.market.viewmodel.activity.community.CommunityHomeVM viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> title = null;

        // Mask 0xd covers title (0x1), viewModel (0x4) and invalidate-all (0x8). For example,
        // after setViewModel the flags are 0x4, 0x4 & 0xd is nonzero, and the title is re-read. A
        // change only in the tab layout (0x2) gives 0x2 & 0xd = 0, so the text view is left alone.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                // Moves the listener for local field 0 to the current observable, or drops it when
                // the view model or its title is null. Later title changes then come back through
                // onChangeTitle.
                updateRegistration(0, title);


                if (title != null) {
                    // read viewModel.title.get()
                    titleGet = title.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or its title is null, titleGet stays null and that null is
            // passed to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleGet);
        }
        // Runs the included binding's own pending work on every pass, whatever bits were set here.
        executeBindingsOn(partTablayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): partTablayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}

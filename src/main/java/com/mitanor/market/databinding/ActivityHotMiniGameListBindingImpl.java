/*
 * Keeps the hot mini game list title in step with BaseVM.getTitle(). setBaseVM sets a dirty bit
 * and requests a rebind; executeBindings then reads the observable title, registers on it in local
 * slot 1 and writes its current string into titleText. When that ObservableField changes,
 * onFieldChange sets bit 0x2 and the next pass reads it again. The included tab and view-pager
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed along
 * with this one.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityHotMiniGameListBindingImpl extends ActivityHotMiniGameListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six bound views. The include sits inside the view at index 2, contentLayout, and is
        // stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {3},
            new int[] {R.layout.part_tablayout_viewpager});
        // The toolbar and line view are found by id alone and placed at slots 4 and 5, since no
        // binding expression touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 4);
        sViewsWithIds.put(R.id.idVLine, 5);
    }

    public ActivityHotMiniGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityHotMiniGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observer slots: slot 0 is the include and slot 1 the BaseVM title field.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.includeTablayoutViewpager);
        // Only views that were tagged for binding have their tags cleared; the toolbar and line
        // view were found by id instead.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of mask 0xe, so the first pass always sets the title.
                mDirtyFlags = 0x8L;
        }
        includeTablayoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTablayoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the only id handled here, the same one setBaseVM passes to notifyPropertyChanged.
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
            // Bit 0x4 falls inside mask 0xe, so a new BaseVM makes the next pass re-register on
            // its title and reread it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTablayoutViewpager((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1 :
                // Slot 1 holds whichever title field the last executeBindings registered.
                return onChangeBaseVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTablayoutViewpager(com.mitanor.market.databinding.PartTablayoutViewpagerBinding IncludeTablayoutViewpager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseVMTitle(androidx.databinding.ObservableField<java.lang.String> BaseVMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTablayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVM = this.baseVM;
        androidx.databinding.ObservableField<java.lang.String> baseVMTitle = null;
        java.lang.String baseVMTitleGet = null;

        // 0xe is title 0x2, baseVM 0x4 and invalidateAll 0x8. Worked case: a change in the include
        // alone gives flags 0x1, 0x1 & 0xe is 0, so the title is neither reread nor set.
        if ((dirtyFlags & 0xeL) != 0) {



                if (baseVM != null) {
                    // read baseVM.title
                    baseVMTitle = baseVM.getTitle();
                }
                // Runs even when baseVMTitle is null; with a null field it drops the previous
                // registration. Swapping BaseVM therefore moves the observer from the old title to
                // the new one.
                updateRegistration(1, baseVMTitle);


                if (baseVMTitle != null) {
                    // read baseVM.title.get()
                    baseVMTitleGet = baseVMTitle.get();
                }
        }
        // Uses the same mask as the read above, so text is only set in a pass that just read it.
        // The value stays null when baseVM or its title is null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, baseVMTitleGet);
        }
        // The include's pending bindings run after this binding's own views are updated.
        executeBindingsOn(includeTablayoutViewpager);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTablayoutViewpager
        flag 1 (0x2L): baseVM.title
        flag 2 (0x4L): baseVM
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

/*
 * Fills the activity_discount_account views from a BaseVM: the title text view shows the view
 * model's title field, and the included PartTablayoutViewpagerBinding is carried along. setBaseVM
 * and the field callbacks only set dirty bits and request a rebind. executeBindings takes and
 * clears the bits, then re-reads the title and re-registers its listener when any title-related
 * bit is set. It then runs the included binding. Data flows one way only, from the view model to
 * the view.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public class ActivityDiscountAccountBindingImpl extends ActivityDiscountAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are six slots. Slot 2 is the container holding the include, whose binding goes
        // into slot 3, and slots 4 and 5 are the toolbar and disclaimer image taken from
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"part_tablayout_viewpager"}, new int[]{3}, new int[]
                {R.layout.part_tablayout_viewpager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 4);
        sViewsWithIds.put(R.id.idTvDisclaimer, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView2;
    /**
     * The bits are 0x1 for the included binding, 0x2 for the title field, 0x4 for the view model
     * and 0x8 for full invalidation. The value -1 marks everything until invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityDiscountAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityDiscountAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the included binding and 1 for the title field.
        super(bindingComponent, root, 2
                , (PartTablayoutViewpagerBinding) bindings[3], (Toolbar) bindings[4]
                , (ImageView) bindings[5], (MediumBoldTextView) bindings[1]);
        setContainedBinding(this.tablayoutViewpager);
        this.tvTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated together with this one, so a full refresh reaches
        // its views as well.
        tablayoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (tablayoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted, and setBaseVM passes the same id to
        // notifyPropertyChanged.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized (this) {
            // Bit 0x4 is part of mask 0xe, so a new view model makes the next pass re-read its
            // title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tablayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTablayoutChange((PartTablayoutViewpagerBinding) object, fieldId);
            case 1:
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTablayoutChange(PartTablayoutViewpagerBinding Tablayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChange(ObservableField<String> Title, int fieldId) {
        // Only field id 0 sets bit 0x2, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        BaseVM baseVM = mBaseVM;

        // 0xe is title 0x2, view model 0x4 and full 0x8 combined. A change in only the included
        // binding (0x1) skips the read and leaves the text untouched.
        if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> baseVMTitle = null;

                if (baseVM != null) {
                    // read baseVM.Title
                    baseVMTitle = baseVM.getTitle();
                }
                // Registering null when there is no view model or title field releases the
                // previous field's listener on slot 1.
                updateRegistration(1, baseVMTitle);


                if (baseVMTitle != null) {
                    // read baseVM.Title.get()
                    titleGet = baseVMTitle.get();
                }
        }
        // Uses the same mask as the read, so the text is set whenever it was re-read, and set to
        // null if no title was found.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleGet);
        }
        executeBindingsOn(tablayoutViewpager);
    }

}

/*
 * Binds a list-item layout whose root holds one included sub-layout and a cover image, and
 * forwards its binding work to that included binding. The constructor maps the views into a
 * three-slot array, registers the included binding as local field 0 and marks everything dirty. A
 * change in the included binding then sets bit 0 through onFieldChange, and executeBindings clears
 * the flags and runs the included binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import model.ItemData;

public class ItemAllPicturesBindingImpl extends ItemAllPicturesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots match the bindings array built in the constructor; slot 0, the root,
        // contains an include whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_rv_more_pictures_image_type_merge"},
            new int[] {1},
            new int[] {R.layout.item_rv_more_pictures_image_type_merge});
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id, and idImgCover lands in slot 2 of the bindings array.
        sViewsWithIds.put(R.id.idImgCover, 2);
    }

    public ItemAllPicturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAllPicturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included binding, and the casts follow the slot order: 0
        // root, 1 include, 2 cover image.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ItemRvMorePicturesImageTypeMergeBinding) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Registers the included binding so that its changes come back through onFieldChange with
        // local field id 0.
        setContainedBinding(this.imageTypeBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the force-rebind
                // bit; the included binding is then invalidated too, so both sides rebind.
                mDirtyFlags = 0x8L;
        }
        imageTypeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are 0.
        if (imageTypeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 95 and 96 go to the two setters through casts, so a value of the wrong type throws
        // ClassCastException; any other id returns false.
        if (95 == variableId) {
            setPicturesData((ItemData) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicturesData(@Nullable ItemData PicturesData) {
        this.mPicturesData = PicturesData;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageTypeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMergeChange((ItemRvMorePicturesImageTypeMergeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onMergeChange(ItemRvMorePicturesImageTypeMergeBinding ImageTypeMerge, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true, which makes the base class request a rebind;
            // other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view of this layout is set from the variables, so clearing the flags and running
            // the included binding through executeBindingsOn is the whole pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(imageTypeBinding);
    }
    // bit 0: included image type binding changed; invalidateAll() sets 0x8 to force a rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the rich single-picture post item. The constructor locates the three views, registers the
 * included image-type binding as a child and schedules a first bind. Dirty state lives in
 * mDirtyFlags, guarded by synchronizing on this: invalidateAll sets 0x8, a child change reported
 * through onFieldChange sets 0x1, and executeBindings clears the flags and then runs the child's
 * pending work. The two variable setters only store their values, while invalidation, pending
 * checks and the lifecycle owner are forwarded to the child.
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

public class ItemPostsRichSinglePictureBindingImpl extends ItemPostsRichSinglePictureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: index 0 is the root, which contains the include stored at index
        // 1, and the cover image, found by its id, goes to index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_rv_more_pictures_image_type_merge"},
            new int[] {1},
            new int[] {R.layout.item_rv_more_pictures_image_type_merge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idImgCover, 2);
    }

    public ItemPostsRichSinglePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the Object[] that the next constructor casts by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPostsRichSinglePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included binding, which matches the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ItemRvMorePicturesImageTypeMergeBinding) bindings[1]
            , (ImageView) bindings[2]
            );
        this.idClRoot.setTag(null);
        // Registering the child routes its changes into onFieldChange and ties its rebinds to this
        // binding.
        setContainedBinding(this.idIImageType);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags goes from all ones to exactly 0x8
        // before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, otherwise its views would keep old values after a full
        // invalidate.
        idIImageType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since executeBindings is what drives
        // it.
        if (idIImageType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 routes to item data and 96 to position; any other id returns false so the caller
        // knows the variable is not part of this layout.
        if (95 == variableId) {
            setItemData((ItemData) variable);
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
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // No dirty bit is set and no rebind is requested, so a new position alone causes no view
        // update.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable ItemData ItemData) {
        this.mItemData = ItemData;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idIImageType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding registered in the constructor; every other slot
                // reports no change.
                return onChangeIdIImageType((ItemRvMorePicturesImageTypeMergeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIdIImageType(ItemRvMorePicturesImageTypeMergeBinding IdIImageType, int fieldId) {
        // Only field id 0 marks 0x1 and returns true to request a rebind; other field ids are
        // ignored.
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
        synchronized(this) {
            // The flags are cleared before the child binds, so a change arriving during that call
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idIImageType);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the rich image row binding with no bound expressions: executeBindings writes nothing
 * to the views and only clears the dirty flags. The root layout is the only tagged view. The
 * image, delete icon, text view and description field are found through the ID table. Both
 * variables are just stored, so setting them does not trigger a rebind.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;

public class ItemRvRichImageBindingImpl extends ItemRvRichImageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The IDs map to slots 1 to 4 of the five-slot array; slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvImage, 1);
        sViewsWithIds.put(R.id.idIvDel, 2);
        sViewsWithIds.put(R.id.idTvEdit, 3);
        sViewsWithIds.put(R.id.idEtImageDesc, 4);
    }

    public long mDirtyFlags = -1L;

    public ItemRvRichImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvRichImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the table above: 4 is the EditText, 2 the delete icon, 1 the image
        // and 3 the text view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // The root is the only view with a binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4 and requests a rebind, whose pass here only resets the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 is the item data and 96 the position. Any other id returns false, and a value of
        // the wrong type fails its cast.
        if (95 == variableId) {
            setItemData((ItemRichImage) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stored only, with no dirty bit and no rebind, the same as setItemData.
        this.mPosition = Position;
    }

    @Override
    public void setItemData(@Nullable ItemRichImage ItemData) {
        this.mItemData = ItemData;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout, only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds one big-picture ad row in a list to an ItemAdBigPicture, loading the cover URL found at
 * item.appJson.cover into the gameCover image. All pending work is tracked in mDirtyFlags. setItem
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under a
 * lock, then reloads the image if either bit was set. The constructor maps two views, tags the
 * root with a string resource and ends with invalidateAll, so the first binding pass has work to
 * do.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.rv.item.ItemAdBigPicture;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding implementation for the item_ad_big_picture layout.
 */
public class ItemAdBigPictureBindingImpl extends ItemAdBigPictureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemAdBigPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: index 0 is the root ConstraintLayout and index 1
        // is the cover image. Both static tables are null, so there are no includes and no views
        // looked up only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemAdBigPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            );
        this.gameCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(mboundView0.getResources().getString(R.string.str_ad_in_list));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment drops a pending 0x1 bit. That is harmless: 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the id of the item variable
        if (95 == variableId) {
            setItem((ItemAdBigPicture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemAdBigPicture Item) {
        this.item = Item;
        synchronized(this) {
            // The OR keeps any pending invalidate bit; with both set the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setItem call made during binding sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdBigPicture item = this.item;
        String ItemAppJsonCover = null;
        AppJson itemAppJson = null;

        // The mask 0x3 covers both flag bits. The initial all-ones value also matches, so the
        // first pass always loads.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.appJson
                    itemAppJson = item.getAppJson();
                }

                if (itemAppJson != null) {
                    // read item.appJson.cover
                    ItemAppJsonCover = itemAppJson.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item, appJson or cover all end as a null URL, which is passed on together
            // with the icon_default_third drawable.
            CommonBindingAdapter.loadImage(this.gameCover, ItemAppJsonCover, AppCompatResources.getDrawable(gameCover.getContext(), R.drawable.icon_default_third));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

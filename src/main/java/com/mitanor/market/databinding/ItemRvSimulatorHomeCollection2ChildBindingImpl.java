/*
 * Binds an AppJsonSimulator to the collection2-child item: it shows the item's name and loads one
 * image into the cover view, using the cover url and falling back to the logo url when the cover
 * is empty. setItem sets dirty bit 0x2 and requests a rebind, invalidateAll sets 0x4, and
 * executeBindings takes and clears the bits under the lock and acts on the mask 0x6. Inside
 * executeBindings two local bits, 0x8 and 0x10, record which way the cover check went, so the logo
 * is read only when it will be shown. Position is stored but drives nothing.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSimulatorHomeCollection2ChildBindingImpl extends ItemRvSimulatorHomeCollection2ChildBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The subtitle has no binding expression, so it is found by R.id.idTvSubTitle and placed
        // in slot 3; that is why the array size is 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvSubTitle, 3);
    }

    public ItemRvSimulatorHomeCollection2ChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorHomeCollection2ChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the three views found by binding tag have their tags cleared; the subtitle was
        // found by id.
        this.clRoot.setTag(null);
        this.ivCover.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills the views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 95 is the id setItem notifies with and 96 is the position id; other ids return false.
        if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item; together with the invalidate bit 0x4 it forms the 0x6 mask
            // that executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value; no bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means a setItem during binding leaves a bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLogo = null;
        boolean itemCoverIsEmpty = false;
        com.mitanor.market.repository.entry.AppJsonSimulator item = mItem;
        java.lang.String itemCover = null;
        java.lang.String itemName = null;
        java.lang.String itemCoverIsEmptyItemLogoItemCover = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, cover and name stay null, the cover counts as empty, and the
                // later logo read is skipped, so the image adapter gets a null url.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.name
                    itemName = item.getName();
                }


                // read TextUtils.isEmpty(item.cover)
                itemCoverIsEmpty = android.text.TextUtils.isEmpty(itemCover);
            // Records the branch in the local copy only, 0x10 for an empty cover and 0x8
            // otherwise; these bits never reach mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemCoverIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // item.logo is only needed when the cover is empty
        if ((dirtyFlags & 0x10L) != 0) {
                if (item != null) {
                    // read item.logo
                    itemLogo = item.getLogo();
                }
        }

        // Example: cover null and logo "a.png" picks "a.png"; cover "b.png" picks "b.png" and the
        // logo is never read.
        if ((dirtyFlags & 0x6L) != 0) {
                // read TextUtils.isEmpty(item.cover) ? item.logo : item.cover
                itemCoverIsEmptyItemLogoItemCover = ((itemCoverIsEmpty) ? (itemLogo) : (itemCover));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter gets the chosen url, icon_default as the placeholder, the dp_4 dimension
            // in pixels as the radius, and CornerType.TOP.
            CommonBindingAdapter.loadRoundedImageFit(this.ivCover, itemCoverIsEmptyItemLogoItemCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default), this.ivCover.getResources().getDimension(R.dimen.dp_4), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an AppJsonSimulator to the collection3-child item: it shows the name and loads one image
 * into the cover view, choosing the vertical cover url first, then the cover url, then the logo
 * url, each step taken only when the one before it is empty. setItem sets dirty bit 0x2 and
 * requests a rebind, invalidateAll sets 0x4, and executeBindings takes and clears the bits under
 * the lock and acts on the mask 0x6. Local bits 0x20 and 0x40 record the vertical-cover check, and
 * 0x8 and 0x10 record the cover check, so each fallback field is read only when it will be used.
 * Position is stored but unused.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSimulatorHomeCollection3ChildBindingImpl extends ItemRvSimulatorHomeCollection3ChildBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so the three bound views are the only ones
        // mapped; hence the array size of 3.
        sViewsWithIds = null;
    }

    public ItemRvSimulatorHomeCollection3ChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorHomeCollection3ChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to locate the three views.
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
            // Bit 0x2 marks the item; with the invalidate bit 0x4 it forms the 0x6 mask tested
            // below.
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
        com.mitanor.market.repository.entry.AppJsonSimulator item = mItem;
        java.lang.String itemCoverVertical = null;
        boolean itemCoverIsEmpty = false;
        boolean itemCoverIsEmpty2 = false;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item every read is skipped, both emptiness checks come out true, and
                // the image adapter ends up with a null url.
                if (item != null) {
                    // read item.coverVertical
                    itemCoverVertical = item.getCoverVertical();
                    // read item.name
                    itemName = item.getName();
                }


                // read TextUtils.isEmpty(item.coverVertical)
                itemCoverIsEmpty = android.text.TextUtils.isEmpty(itemCoverVertical);
            // Sets 0x40 for an empty vertical cover and 0x20 otherwise, in the local copy only.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemCoverIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        java.lang.String itemCover = null;
        java.lang.String itemLogo = null;

        // item.cover is only needed when the vertical cover is empty
        if ((dirtyFlags & 0x40L) != 0) {



                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                }


                // read TextUtils.isEmpty(item.cover)
                itemCoverIsEmpty2 = android.text.TextUtils.isEmpty(itemCover);
            // Sets 0x10 for an empty cover and 0x8 otherwise; reached only on the empty-vertical
            // branch.
            if((dirtyFlags & 0x40L) != 0) {
                if(itemCoverIsEmpty2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // item.logo is only needed when the cover is empty as well
        if ((dirtyFlags & 0x10L) != 0) {
                if (item != null) {
                    // read item.logo
                    itemLogo = item.getLogo();
                }
        }

        // read TextUtils.isEmpty(item.cover) ? item.logo : item.cover
        java.lang.String itemCoverIsEmptyItemLogoItemCover = null;
        // The inner choice is only computed when the vertical cover was empty; otherwise it stays
        // null and is not used.
        if ((dirtyFlags & 0x40L) != 0) {
                itemCoverIsEmptyItemLogoItemCover = ((itemCoverIsEmpty2) ? (itemLogo) : (itemCover));
        }


        // read TextUtils.isEmpty(item.coverVertical) ? TextUtils.isEmpty(item.cover) ? item.logo : item.cover : item.coverVertical
        java.lang.String itemCoverVerticalIsEmptyItemCoverIsEmptyItemLogoItemCoverItemCoverVertical = null;
        // Example: coverVertical null and cover "c.png" sets 0x40 then 0x8, skips the logo, and
        // yields "c.png"; coverVertical "v.png" yields "v.png" with neither cover nor logo read.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemCoverIsEmpty) {
                    itemCoverVerticalIsEmptyItemCoverIsEmptyItemLogoItemCoverItemCoverVertical = itemCoverIsEmptyItemLogoItemCover;
            }
            else {
                    itemCoverVerticalIsEmptyItemCoverIsEmptyItemLogoItemCoverItemCoverVertical = itemCoverVertical;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter gets the chosen url, icon_default as the placeholder, the dp_4 dimension
            // in pixels as the radius, and CornerType.TOP.
            CommonBindingAdapter.loadRoundedImageFit(this.ivCover, itemCoverVerticalIsEmptyItemCoverIsEmptyItemLogoItemCoverItemCoverVertical, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default), this.ivCover.getResources().getDimension(R.dimen.dp_4), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

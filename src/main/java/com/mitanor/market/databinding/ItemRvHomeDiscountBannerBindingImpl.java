/*
 * Concrete binding for the discount banner: it loads the banner item's gif URL into the cover
 * ImageView. It rebinds whenever the item is replaced or its observable gif field changes. setItem
 * and onItemGifChange set bits in mDirtyFlags under a lock, and requestRebind schedules
 * executeBindings. That method takes and clears the flags, moves the observer to the current gif
 * field and loads the image. The background image and inner RecyclerView are captured as views but
 * not bound.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvHomeDiscountBannerBindingImpl extends ItemRvHomeDiscountBannerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The background and RecyclerView have ids but no expressions, so they are located by id
        // into slots 2 and 3 rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvBg, 2);
        sViewsWithIds.put(R.id.idRv, 3);
    }
    // 0x1: gif field changed, 0x2: item set, 0x4: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public ItemRvHomeDiscountBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the cover image, 2 the background, 3 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeDiscountBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, holds the observed gif field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.ivAppCover.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside the 0x7 mask, so a full invalidate reruns every
                // expression.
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
        // 95 is the id this binding uses for the item variable; any other id leaves state
        // untouched and returns false.
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountBanner Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified before the rebind is scheduled, and both happen even when the
        // same item is set again.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made in executeBindings; the unchecked cast relies on
                // only the gif field being registered there.
                return onItemGifChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onItemGifChange(androidx.databinding.ObservableField<java.lang.String> ItemDataGif, int fieldId) {
        // Only field id 0 sets the gif bit; returning true tells the base class to schedule a
        // rebind, while other ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change arriving mid-bind
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountBanner item = mItem;
        java.lang.String itemGifGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemGif = null;

        // For example, setItem alone leaves dirtyFlags at 0x2; 0x2 & 0x7 is nonzero, so the gif is
        // read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    itemGif = item.getGifUrl();
                }
                // Moves the slot 0 listener to the current item's gif field; with a null item,
                // itemGif stays null and the slot is cleared.
                updateRegistration(0, itemGif);


                if (itemGif != null) {
                    itemGifGet = itemGif.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or empty gif field still reaches loadImage as a null URL, with the
            // square placeholder drawable supplied as the fallback.
            CommonBindingAdapter.loadImage(this.ivAppCover, itemGifGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAppCover.getContext(), R.drawable.bg_placehold_square));
        }
    }
}

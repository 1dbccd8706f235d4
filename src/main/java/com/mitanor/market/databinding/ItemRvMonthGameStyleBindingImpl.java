/*
 * Fills the icon, watermark badge and name views from an AppJson. setItem stores the item, sets
 * dirty bit 0x2 and requests a rebind, while invalidateAll sets bit 0x8. executeBindings snapshots
 * and clears the flags under the lock. When either bit is set, it reads the logo, watermark URL
 * and name and passes them to CommonBindingAdapter and TextViewBindingAdapter. Position and
 * presenter are stored without touching the flags, so changing them alone schedules no rebind.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public class ItemRvMonthGameStyleBindingImpl extends ItemRvMonthGameStyleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public long mDirtyFlags = -1L;

    public ItemRvMonthGameStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all four slots, the root in slot 0 and three children, are
        // filled from the layout's binding tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvMonthGameStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[3]
            );
        // Clears the tags mapBindings relied on, now that every view is held in a field.
        this.ivGameIcon.setTag(null);
        this.rlGameRoot.setTag(null);
        this.ivGameMod.setTag(null);
        this.tvGameName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItem((AppJson) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AppJson Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified of property 95 before the rebind is scheduled. It is the same id
        // that setVariable routes to setItem.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in effect when item is null. Both image loads then receive null
        // URLs, setVisible receives false and the name text is set to null.
        java.lang.String itemWatermarkUrl = null;
        AppJson item = mItem;
        java.lang.String itemLogo = null;
        boolean itemWatermarkUrlNotEmpty  = false;
        java.lang.String itemName = null;

        // Mask 0xa is 0x2 | 0x8. After setItem the flags are 0x2, and 0x2 & 0xa is nonzero, so the
        // fields are read. A pass with neither bit set skips the reads.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.watermarkUrl
                    itemWatermarkUrl = item.getWatermarkUrl();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.name
                    itemName = item.getName();
                }

                // the watermark is shown only when a URL is present
                itemWatermarkUrlNotEmpty = !TextUtils.isEmpty(itemWatermarkUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The icon load passes the icon_default drawable and the dp_16 dimension as its extra
            // arguments, whereas the badge load below passes null and 0.0f.
            CommonBindingAdapter.loadRoundedImageFit(this.ivGameIcon, itemLogo, AppCompatResources.getDrawable(this.ivGameIcon.getContext(), R.drawable.icon_default), this.ivGameIcon.getResources().getDimension(R.dimen.dp_16), null);
            CommonBindingAdapter.setVisible(this.ivGameMod, itemWatermarkUrlNotEmpty);
            CommonBindingAdapter.loadRoundedImageFit(this.ivGameMod, itemWatermarkUrl, null, 0.0f, null);
            TextViewBindingAdapter.setText(this.tvGameName, itemName);
        }
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

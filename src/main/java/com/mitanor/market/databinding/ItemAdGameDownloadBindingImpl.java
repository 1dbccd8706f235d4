/*
 * Shows an ad's cover image and title from itemData.adInfo, an ObservableField<AdInfo>, and
 * listens to that field so swapping its value triggers a rebind. Flag 0x1 marks an adInfo change,
 * 0x4 a new itemData and 0x10 a full invalidate. executeBindings snapshots and clears these,
 * re-registers local field 0 against the current adInfo, then sets the cover and title if any of
 * these bits is set. Position and presenter are only stored: setting them neither sets a flag nor
 * requests a rebind.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;

import presenter2.Marker;

/**
 * Binding implementation for the item_ad_game_download layout.
 */
public class ItemAdGameDownloadBindingImpl extends ItemAdGameDownloadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ad_rv has no binding expression, so it is found by id and placed at index 3 of the
        // four-slot bindings array.
        sViewsWithIds.put(R.id.ad_rv, 3);
    }
    @NonNull
    public final CardView mboundView0;

    public ItemAdGameDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAdGameDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the listener on itemData.adInfo.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.gameCover.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(mboundView0.getResources().getString(R.string.str_ad_in_list));
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside the 0x15 mask, so a full invalidate refreshes both cover and
                // title.
                mDirtyFlags = 0x10L;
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
        // 96: position, 95: item data, 97: presenter
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((ItemAdGameDownload) variable);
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
    public void setItemData(@Nullable ItemAdGameDownload ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Marks only the itemData bit; executeBindings then re-reads adInfo from the new
            // object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value. executeBindings reads neither position nor presenter, so there is
        // nothing to refresh.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever registered with itemData.getAdInfo()
                // in executeBindings.
                return onChangeItemDataAdInfo((ObservableField<AdInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemDataAdInfo(ObservableField<AdInfo> ItemDataAdInfo, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means the ObservableField's value was replaced via set. Returning
                    // true reports that this binding is now dirty.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other property ids are ignored, since only the whole adInfo value is bound.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdGameDownload itemData = mItemData;
        ObservableField<AdInfo> itemDataAdInfo = null;
        String itemDataAdInfoCoverImageUrl = null;
        AdInfo adInfoGet = null;
        String adInfoGetTitle = null;

        // 0x15 is 0x1, 0x4 and 0x10 combined. For example, after setItemData the flags are 0x4,
        // and 0x4 & 0x15 = 0x4 passes.
        if ((dirtyFlags & 0x15L) != 0) {

                if (itemData != null) {
                    // read itemData.adInfo
                    itemDataAdInfo = itemData.getAdInfo();
                }
            // This moves the slot-0 listener to the current adInfo, or drops it when adInfo is
            // null. An old itemData's field then stops triggering rebinds.
            updateRegistration(0, itemDataAdInfo);

                if (itemDataAdInfo != null) {
                    // read itemData.adInfo.get()
                    adInfoGet = itemDataAdInfo.get();
                }

                if (adInfoGet != null) {
                    // read itemData.adInfo.get().coverImageUrl
                    itemDataAdInfoCoverImageUrl = adInfoGet.getCoverImageUrl();
                    // read itemData.adInfo.get().title
                    adInfoGetTitle = adInfoGet.getTitle();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Missing data at any level gives a null URL and a null title. These are passed on as
            // they are, with icon_default_third as the image placeholder.
            CommonBindingAdapter.loadImage(this.gameCover, itemDataAdInfoCoverImageUrl, AppCompatResources.getDrawable(gameCover.getContext(), R.drawable.icon_default_third));
            TextViewBindingAdapter.setText(this.title, adInfoGetTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: itemData.adInfo
        0x4L: itemData
        0x10L: null
    flag mapping end*/
}

/*
 * Fills the transfer-list row from an UpResInfo record. setItemData sets dirty bit 0x1 and
 * requests a rebind. executeBindings later writes the title, version, formatted size and transfer
 * date into text views and puts the download string into the button's tag. invalidateAll sets bit
 * 0x4, so the mask 0x5 covers both triggers, and all reads and writes of the flag word are
 * synchronized. Position is stored but never causes a refresh, and the icon and delete views are
 * held without being bound.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.utils.AppHelper;

import app.storage2.DateTimeUtils;

public class ItemRvMyUpResTransferBindingImpl extends ItemRvMyUpResTransferBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have only an id take slots 6 to 11, and the bound views found through their
        // layout tags take slots 0 to 5.
        sViewsWithIds.put(R.id.idCbSelected, 6);
        sViewsWithIds.put(R.id.idSivAppIcon, 7);
        sViewsWithIds.put(R.id.idVLine, 8);
        sViewsWithIds.put(R.id.idSMid, 9);
        sViewsWithIds.put(R.id.idLlHandle, 10);
        sViewsWithIds.put(R.id.idTvDel, 11);
    }
    public long mDirtyFlags = -1L;

    public ItemRvMyUpResTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates twelve slots, one for each index 0 through 11 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemRvMyUpResTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Space) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        // The tags that mapBindings used to find the bound views are cleared once the references
        // are held. For downloadButton, this frees the tag for the download string written in
        // executeBindings.
        this.clRoot.setTag(null);
        this.downloadButton.setTag(null);
        this.appName.setTag(null);
        this.appSize.setTag(null);
        this.appVersion.setTag(null);
        this.createDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, which replaces the initial -1 and schedules a full first
                // pass.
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
        // Accepts only ids 95 and 96 and returns false for anything else, including 97, which the
        // remove row maps to its presenter.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.UpResInfo) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.UpResInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks item data. Together with invalidateAll's 0x4 it makes up the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value. Setting the position marks nothing dirty, so it cannot refresh
        // the row by itself.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setter that fires
            // during the pass then sets a new bit and schedules another rebind instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.UpResInfo itemData = mItemData;
        java.lang.String itemDataDownloadUrl = null;
        java.lang.String itemDataVerName = null;
        java.lang.String itemDataTitle = null;
        long itemDataBytes = 0;
        long itemDataCreatedAt = 0;
        java.lang.String appVersionText = null;
        java.lang.String appSizeText = null;
        java.lang.String transferDateText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With null data the strings stay null and the numbers stay 0, and the views are still
            // written with results derived from those defaults.
            if (itemData != null) {
                itemDataDownloadUrl = itemData.getDownloadUrl();
                itemDataVerName = itemData.getVerName();
                itemDataBytes = itemData.getBytes();
                itemDataTitle = itemData.getTitle();
                itemDataCreatedAt = itemData.getCreatedAt();
            }
            // Example: a verName of 2.1 yields V2.1.
            appVersionText = "V" + itemDataVerName;
            // Delegates size formatting to AppHelper with the raw byte count, which is 0 when
            // there is no data.
            appSizeText = AppHelper.formatFileSize(itemDataBytes);
            // createdAt is in seconds
            transferDateText = "转存时间：" + DateTimeUtils.formatMillisWith(itemDataCreatedAt * 1000L, "yyyy-MM-dd");
        }
        // Example: a createdAt of 3600 was turned into 3600000 ms above. After only setItemData,
        // 0x1 & 0x5 is nonzero, so every view below is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // The button tag carries the download string for code that reads it back from the
            // view. It is replaced on every rebind, even with null.
            this.downloadButton.setTag(itemDataDownloadUrl);
            TextViewBindingAdapter.setText(this.appName, itemDataTitle);
            TextViewBindingAdapter.setText(this.appSize, appSizeText);
            TextViewBindingAdapter.setText(this.appVersion, appVersionText);
            TextViewBindingAdapter.setText(this.createDate, transferDateText);
        }
    }
}

/*
 * Turns an update record and a download tag into the row's view state. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the object's lock, derives the size, version and date strings from the record, and writes
 * them to the text views; the tag goes onto the download button. Bit 0x1 marks the record, 0x4 the
 * tag and 0x8 a full invalidation, so mask 0x9 selects record-driven work and mask 0xc selects
 * tag-driven work.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage2.DateTimeUtils;
import app.storage2.TextFormats;

public class ItemRvAppDetailUpdateHistoryBindingImpl extends ItemRvAppDetailUpdateHistoryBinding  {

    /**
     * Both are null because the layout has no included layouts and no views mapped only by ID.
     * mapBindings finds all six views through their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAppDetailUpdateHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six views into an array indexed 0 to 5 and hands it to the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvAppDetailUpdateHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This index order fixes which view fills which field: 1 is the date text, 2 the version
        // text, 3 the size text, 4 the download button and 5 the reason text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the library used to locate the views. This matters most for the download
        // button, whose tag is later reused to hold downloadTag.
        this.rootLayout.setTag(null);
        this.gameDownloadButton.setTag(null);
        this.appSizeText.setTag(null);
        this.appVersionText.setTag(null);
        this.updateDateText.setTag(null);
        this.updateReasonText.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so all texts and the tag are set even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0x9 and the 0xc masks, so the next pass recomputes
                // every text and reapplies the tag.
                mDirtyFlags = 0x8L;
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
        // These IDs match the ones the setters pass to notifyPropertyChanged. An unknown ID
        // returns false, telling the caller that this layout lacks that variable.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppUpdateRecord) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (64 == variableId) {
            setDownloadTag((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppUpdateRecord ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setDownloadTag(@Nullable String DownloadTag) {
        this.downloadTag = DownloadTag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads it.
     */
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }

    /**
     * The binding observes no fields (its local field count is 0), so there is never a change to
     * react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter that runs during the pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppUpdateRecord itemData = this.itemData;
        java.lang.String downloadTag = this.downloadTag;
        java.lang.String itemDataVersionName = null;
        boolean itemDataVersionNameNull = false;
        java.lang.String sizeString = null;
        java.lang.String updateDateString = null;
        java.lang.String itemDataContent = null;
        boolean versionUnknown = false;
        java.lang.String versionString = null;

        // Record-driven work. When the record is null, every value stays at its default: the size
        // is formatted from 0, the date from 0 ms, the reason text is cleared and the version
        // counts as unknown.
        if ((dirtyFlags & 0x9L) != 0) {
            long itemDataSize = 0;
            long itemDataUpdateDate = 0;

            // read itemData
            if (itemData != null) {
                itemDataSize = itemData.getSize();
                itemDataUpdateDate = itemData.getUpdateDate();
                itemDataContent = itemData.getContent();
                itemDataVersionName = itemData.getVersionName();
            }

            java.lang.String formattedSize = TextFormats.formatFileSize(itemDataSize);
            // updateDate is given in seconds
            long itemDataUpdateDateMillis = itemDataUpdateDate * 1000L;
            itemDataVersionNameNull = itemDataVersionName == null;
            // This test always matches inside the enclosing block. It sets 0x80 for a null version
            // name and 0x40 for a present one.
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemDataVersionNameNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Both strings start with a fixed label, and the date uses the year-month-day pattern.
            sizeString = ("大小") + (formattedSize);
            updateDateString = ("更新于") + (DateTimeUtils.formatMillisWith(itemDataUpdateDateMillis, "yyyy-MM-dd"));
        }
        // the emptiness check is only evaluated for a non-null version name
        if ((dirtyFlags & 0x40L) != 0) {
            versionUnknown = TextUtils.isEmpty(itemDataVersionName);
        }
        // A null name forces the unknown state, while a present name keeps the isEmpty result, so
        // "" also counts as unknown. Bits 0x20 and 0x10 record the outcome.
        if ((dirtyFlags & 0x9L) != 0) {
            if (itemDataVersionNameNull) {
                versionUnknown = true;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (versionUnknown) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            versionUnknown = false;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: the name "2.1" gives the label plus "2.1", while null or "" gives the label
            // plus a fixed placeholder.
            versionString = ("版本") + (versionUnknown ? "未知" : itemDataVersionName);
        }
        // Runs on a tag change or a full invalidation. A record-only change leaves the button's
        // tag alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.gameDownloadButton.setTag(downloadTag);
        }
        // The texts are written only on a record change or a full invalidation, so a tag-only
        // change leaves them as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appSizeText, sizeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionText, versionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateDateText, updateDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateReasonText, itemDataContent);
        }
    }

}

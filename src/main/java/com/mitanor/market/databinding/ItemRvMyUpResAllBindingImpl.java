/*
 * Binds one UpResInfo record to a list row: title, formatted size, version, four download counts
 * capped at "999+", a status-dependent time line, an update date, and a reason text with its
 * visibility. The constructor maps the views, clears their tags and calls invalidateAll so the
 * first pass writes every view. setUpResInfo and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes and clears those bits. It then adds
 * branch bits to its local copy to pick which strings to build, and writes all views in one block.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.storage2.DateTimeUtils;

public class ItemRvMyUpResAllBindingImpl extends ItemRvMyUpResAllBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are looked up by id and placed in slots 11–29 of the
        // array built by mapBindings. Slots 0–10 hold the bound views, which are found by their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idCbSelected, 11);
        sViewsWithIds.put(R.id.idSivAppIcon, 12);
        sViewsWithIds.put(R.id.idIvType, 13);
        sViewsWithIds.put(R.id.idSTitleEnd, 14);
        sViewsWithIds.put(R.id.idTvAuditStatus, 15);
        sViewsWithIds.put(R.id.idVLine, 16);
        sViewsWithIds.put(R.id.idTvHandle, 17);
        sViewsWithIds.put(R.id.idSMid, 18);
        sViewsWithIds.put(R.id.idLlHandle, 19);
        sViewsWithIds.put(R.id.idTvEdit, 20);
        sViewsWithIds.put(R.id.idVEdit, 21);
        sViewsWithIds.put(R.id.idTvCopyLink, 22);
        sViewsWithIds.put(R.id.idVCopyLink, 23);
        sViewsWithIds.put(R.id.idTvDel, 24);
        sViewsWithIds.put(R.id.idVDel, 25);
        sViewsWithIds.put(R.id.idTvData, 26);
        sViewsWithIds.put(R.id.idClDownRank, 27);
        sViewsWithIds.put(R.id.idTvDownDesc, 28);
        sViewsWithIds.put(R.id.idTvDownUnit, 29);
    }

    /**
     * Bit 0x1 means the UpResInfo changed and 0x4 means a full rebind. Higher bits are only set on
     * the local copy inside executeBindings. Starting at -1 reports work as pending until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvMyUpResAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array, one slot for each index 0 through 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public ItemRvMyUpResAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects at that position, so the
        // argument order must match the base class exactly.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[11]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[19]
                , (Space) bindings[18]
                , (Space) bindings[14]
                , (ShapeableImageView) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[22]
                , (TextView) bindings[4]
                , (TextView) bindings[26]
                , (TextView) bindings[24]
                , (MediumBoldTextView) bindings[10]
                , (MediumBoldTextView) bindings[7]
                , (MediumBoldTextView) bindings[28]
                , (MediumBoldTextView) bindings[9]
                , (TextView) bindings[29]
                , (MediumBoldTextView) bindings[8]
                , (TextView) bindings[20]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
                , (MediumBoldTextView) bindings[6]
                , (View) bindings[23]
                , (View) bindings[25]
                , (View) bindings[21]
                , (View) bindings[16]
        );
        // Clears the tags on the bound views after mapping; setRootTag then stores this binding on
        // the root view.
        this.clRoot.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppSize.setTag(null);
        this.tvAppVersion.setTag(null);
        this.tvCreateDate.setTag(null);
        this.tvDownDTotal.setTag(null);
        this.tvDownDay.setTag(null);
        this.tvDownMonth.setTag(null);
        this.tvDownWeek.setTag(null);
        this.tvFailedReason.setTag(null);
        this.tvUpdateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is absorbed into the full rebind;
            // executeBindings treats both alike through its 0x5 mask.
            mDirtyFlags = 0x4L;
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
        // Only ids 96 and 95 are accepted; any other id returns false so the caller knows it was
        // not handled. A value of the wrong type throws ClassCastException at the cast.
        if (96 == variableId) {
            setItemCount((Integer) variable);
        } else if (95 == variableId) {
            setUpResInfo((UpResInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemCount(@Nullable Integer ItemPosition) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mItemCount = ItemPosition;
    }

    @Override
    public void setUpResInfo(@Nullable UpResInfo ItemData) {
        this.mUpResInfo = ItemData;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a pass is kept for the next pass.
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
        synchronized (this) {
            // Snapshot-and-clear: the rest of the method works on the local copy and may add bits
            // to it without touching the shared field.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpResInfo itemData = mUpResInfo;
        // Non-zero when the item changed (0x1) or a full rebind was requested (0x4).
        long dirtyItemData = dirtyFlags & 0x5L;
        long itemDataUpdatedAt;
        int itemDataWeekDownNum;
        int itemDataStatus;
        int itemDataTotalDownNum;
        int itemDataDayDownNum;
        int itemDataMonthDownNum;
        boolean weekDownNumOver999;
        boolean statusIs0;
        boolean totalDownNumOver999;
        boolean dayDownNumOver999;
        boolean monthDownNumOver999;
        String timeLabel;
        boolean statusIs2;
        String updateTimeText;
        String formatFileSizeItemDataBytes;
        String aPlusItemDataVerName;
        String itemDataTitle;

        if (dirtyItemData != 0) {
            long itemDataBytes;
            String itemDataVerName;
            // A null item is bound as zero counts, zero timestamps, status 0 and null strings, so
            // the row is still written.
            if (itemData != null) {
                itemDataWeekDownNum = itemData.getWeekDownNum();
                itemDataStatus = itemData.getStatus();
                itemDataBytes = itemData.getBytes();
                itemDataTitle = itemData.getTitle();
                itemDataTotalDownNum = itemData.getTotalDownNum();
                itemDataDayDownNum = itemData.getDayDownNum();
                itemDataUpdatedAt = itemData.getUpdatedAt();
                itemDataVerName = itemData.getVerName();
                itemDataMonthDownNum = itemData.getMonthDownNum();
            } else {
                itemDataBytes = 0L;
                itemDataUpdatedAt = 0L;
                itemDataVerName = null;
                itemDataTitle = null;
                itemDataMonthDownNum = 0;
                itemDataTotalDownNum = 0;
                itemDataDayDownNum = 0;
                itemDataWeekDownNum = 0;
                itemDataStatus = 0;
            }

            // Each count above 999 is later shown as 999+; for example 1500 shows 999+ and 999
            // shows 999.
            weekDownNumOver999 = itemDataWeekDownNum > 999;
            statusIs2 = itemDataStatus == 2;
            statusIs0 = itemDataStatus == 0;
            formatFileSizeItemDataBytes = AppHelper.formatFileSize(itemDataBytes);
            totalDownNumOver999 = itemDataTotalDownNum > 999;
            dayDownNumOver999 = itemDataDayDownNum > 999;
            // timestamps are in seconds
            long updatedAtMillis = itemDataUpdatedAt * 1000L;
            // The version name gets a V prefix, for example 2.1 becomes V2.1.
            aPlusItemDataVerName = "V" + itemDataVerName;
            monthDownNumOver999 = itemDataMonthDownNum > 999;

            // mark which dependent values have to be computed below
            if (dirtyItemData != 0) {
                // The branches below record which alternative strings are needed later.
                // 0x20000/0x40000 is week, 0x80/0x2000 versus 0x100/0x4000 is status 2 or not,
                // 0x800/0x8000 versus 0x1000/0x10000 is status 0 or not. 0x8/0x10 is total,
                // 0x20/0x40 is day and 0x200/0x400 is month.
                if (weekDownNumOver999) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusIs2) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusIs0) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (totalDownNumOver999) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dayDownNumOver999) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (monthDownNumOver999) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // The label prefix depends only on whether the status is 0.
            timeLabel = statusIs0 ? "创建时间: " : "审核时间: ";
            // updatedAt is multiplied by 1000 before formatting as yyyy-MM-dd; for example 86400
            // seconds becomes 86400000 ms.
            updateTimeText = "更新时间: " + DateTimeUtils.formatMillisWith(updatedAtMillis, "yyyy-MM-dd");
        } else {
            // With no relevant bit set, values are reset and the view-writing block below is
            // skipped by the same 0x5 test, so the views keep their previous contents.
            itemDataTitle = null;
            timeLabel = null;
            aPlusItemDataVerName = null;
            formatFileSizeItemDataBytes = null;
            updateTimeText = null;
            itemDataMonthDownNum = 0;
            statusIs2 = false;
            statusIs0 = false;
            monthDownNumOver999 = false;
            itemDataTotalDownNum = 0;
            itemDataDayDownNum = 0;
            itemDataWeekDownNum = 0;
            itemDataStatus = 0;
            weekDownNumOver999 = false;
            totalDownNumOver999 = false;
            dayDownNumOver999 = false;
            itemDataUpdatedAt = 0L;
        }

        // Each string below is built only when its branch bit is set. For example, the fail text
        // is assembled only for status 2, and a plain count string only when that count is at most
        // 999.
        String outDescText = null;
        if ((dirtyFlags & 0x80L) != 0) {
            outDescText = "下架说明：" + ((itemData != null) ? itemData.getOutDesc() : null);
        }
        String weekDownNumText = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            weekDownNumText = "" + itemDataWeekDownNum;
        }
        // True only when the status is not 2 and equals 3.
        boolean statusIs3 = (dirtyFlags & 0x2000L) != 0 && itemDataStatus == 3;
        String failText = null;
        if ((dirtyFlags & 0x100L) != 0) {
            failText = "失败原因：" + ((itemData != null) ? itemData.getFail() : null);
        }
        String dayDownNumText = null;
        if ((dirtyFlags & 0x20L) != 0) {
            dayDownNumText = "" + itemDataDayDownNum;
        }
        // createdAt is read only when the status is 0, the one case where it is displayed.
        long itemDataCreatedAt = ((dirtyFlags & 0x10000L) != 0 && itemData != null) ? itemData.getCreatedAt() : 0L;
        String monthDownNumText = null;
        if ((dirtyFlags & 0x200L) != 0) {
            monthDownNumText = "" + itemDataMonthDownNum;
        }
        String totalDownNumText = null;
        if ((dirtyFlags & 0x8L) != 0) {
            totalDownNumText = "" + itemDataTotalDownNum;
        }

        String totalDownNumShown = null;
        String dayDownNumShown = null;
        String monthDownNumShown = null;
        String weekDownNumShown = null;
        String reasonText = null;
        boolean reasonVisible = false;
        String createDateText = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // Chooses between the cap label and the plain count built above; total 1000 gives
            // 999+, total 12 gives 12.
            totalDownNumShown = totalDownNumOver999 ? "999+" : totalDownNumText;
            dayDownNumShown = dayDownNumOver999 ? "999+" : dayDownNumText;
            // Status 2 shows the fail text and every other status the out-description text. Status
            // 1, for example, gets the out-description text, but the view is hidden.
            reasonText = statusIs2 ? failText : outDescText;
            monthDownNumShown = monthDownNumOver999 ? "999+" : monthDownNumText;
            // the reason is always shown for status 2, for other states only for status 3
            reasonVisible = statusIs2 ? true : statusIs3;
            weekDownNumShown = weekDownNumOver999 ? "999+" : weekDownNumText;
            // Status 0 formats createdAt, any other status formats updatedAt, both converted from
            // seconds to milliseconds first.
            createDateText = timeLabel + DateTimeUtils.formatMillisWith(1000L * (statusIs0 ? itemDataCreatedAt : itemDataUpdatedAt), "yyyy-MM-dd");
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvAppName, itemDataTitle);
            TextViewBindingAdapter.setText(this.tvAppSize, formatFileSizeItemDataBytes);
            TextViewBindingAdapter.setText(this.tvAppVersion, aPlusItemDataVerName);
            TextViewBindingAdapter.setText(this.tvCreateDate, createDateText);
            TextViewBindingAdapter.setText(this.tvDownDTotal, totalDownNumShown);
            TextViewBindingAdapter.setText(this.tvDownDay, dayDownNumShown);
            TextViewBindingAdapter.setText(this.tvDownMonth, monthDownNumShown);
            TextViewBindingAdapter.setText(this.tvDownWeek, weekDownNumShown);
            // Visibility goes through CommonBindingAdapter.setVisible, and the reason text is
            // written even when the view is hidden.
            CommonBindingAdapter.setVisible(this.tvFailedReason, reasonVisible);
            TextViewBindingAdapter.setText(this.tvFailedReason, reasonText);
            TextViewBindingAdapter.setText(this.tvUpdateTime, updateTimeText);
        }
    }

}

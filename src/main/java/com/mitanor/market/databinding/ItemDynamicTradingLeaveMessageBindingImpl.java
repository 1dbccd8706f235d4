/*
 * Fills one trading leave-message row from an ItemTradingLeaveMessage. setItemData stores the
 * data, sets dirty bit 0x1 and asks for a rebind. executeBindings then reads the data's
 * DynamicTradingInfo, builds the labels, relative times and watermark visibility, and writes them
 * to the row's views. The constructor maps the inflated layout into 17 slots and starts a full
 * bind through invalidateAll. mDirtyFlags is the state shared between the setters and
 * executeBindings, and it is touched only under the instance lock.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.dynamic.DynamicTradingInfo;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingLeaveMessage;

import app.storage2.DateTimeUtils;

import java.util.Date;

/**
 * Fixes the mapping from array slots to the view fields declared in the abstract class; it must
 * stay in step with sViewsWithIds.
 */
public class ItemDynamicTradingLeaveMessageBindingImpl extends ItemDynamicTradingLeaveMessageBinding  {

    /**
     * No nested layouts are included, so mapBindings only walks this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 12 to 16 hold views located only by id. Slots 0 to 11 are the twelve bound views that
     * the constructor clears of tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idClAppContent, 12);
        sViewsWithIds.put(R.id.idTvRemarkType, 13);
        sViewsWithIds.put(R.id.idAccountCl, 14);
        sViewsWithIds.put(R.id.idChildRecord, 15);
        sViewsWithIds.put(R.id.idGameCl, 16);
    }

    /**
     * Creates the 17-slot array (twelve bound views plus five id-only views) and passes it to the
     * array constructor.
     */
    public ItemDynamicTradingLeaveMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemDynamicTradingLeaveMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the abstract constructor, so reordering a slot
        // hands the wrong view to a field or throws ClassCastException. The 0 means no observable
        // local fields, so onFieldChange is never consulted.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the binding tags from the bound views once they have been located, leaving each
        // tag slot empty.
        this.idChildName.setTag(null);
        this.idClRoot.setTag(null);
        this.idGameZone.setTag(null);
        this.idIvGameMod.setTag(null);
        this.idIvImg.setTag(null);
        this.idMtvGameName.setTag(null);
        this.idSellMoney.setTag(null);
        this.idSellTime.setTag(null);
        this.idSivGameIcon.setTag(null);
        this.idTvRemarkContent.setTag(null);
        this.idTvRemarkDate.setTag(null);
        this.idTvUserName.setTag(null);
        // Registers this binding on the root view so it can be looked up from it later.
        setRootTag(root);
        // Starts the first full bind, so the row is filled even if setItemData is never called.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x4, which executeBindings treats like a data change
     * because it tests the 0x5 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True between any setter or invalidateAll and the next executeBindings, which clears the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 95 goes to setItemData and 96 to setItemPosition, both with unchecked casts that throw
     * ClassCastException on a wrong type. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingLeaveMessage) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the position; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    /**
     * Stores the data, sets bit 0x1 under the lock, notifies listeners of property 95 and requests
     * a rebind. The views update later in executeBindings. A null value is accepted and gives the
     * default texts.
     */
    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingLeaveMessage ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so a field change never needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the dirty bits inside the lock, so a setter running during this pass
     * schedules its own pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values that reach the views start as null, 0 or false, and those defaults are what the
        // views receive when the data or its trading info is null.
        java.lang.String itemDataTradingInfoContent = null;
        java.lang.String itemDataTradingInfoUserName = null;
        java.lang.String itemDataTradingInfoUserAvatar = null;
        java.lang.String itemDataTradingInfoAppName = null;
        java.lang.String gameNameString = null;
        java.lang.String sellMoneyString = null;
        java.lang.String remarkDateString = null;
        java.lang.String sellTimeString = null;
        java.lang.String itemDataTradingInfoAppLogo = null;
        java.lang.String itemDataTradingInfoAppWatermarkUrl = null;
        boolean itemDataTradingInfoAppNameEmpty = false;
        java.lang.String itemDataTradingInfoTradeChildNameString = null;
        boolean gameModVisible = false;
        java.lang.String itemDataTradingInfoTradeQufuString = null;
        ItemTradingLeaveMessage itemData = mItemData;
        // Either bit 0x1 (new data) or bit 0x4 (full refresh) causes all values to be recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

                // Scoped inside this block because only the computed strings and flags are needed
                // later.
                DynamicTradingInfo itemDataTradingInfo = null;
                if (itemData != null) {
                    // read itemData.tradingInfo
                    itemDataTradingInfo = itemData.getTradingInfo();
                }

                // These raw values are used only to build labels and dates inside this block.
                // Their 0 or null defaults still feed the concatenations, for example a null trade
                // zone becomes the zone prefix followed by the word null.
                java.lang.String itemDataTradingInfoTradeChildName = null;
                long itemDataTradingInfoTradeCreatedAt = 0;
                java.lang.String itemDataTradingInfoTradeQufu = null;
                long itemDataTradingInfoCreatedAt = 0;
                int itemDataTradingInfoTradePrice = 0;
                // The eleven fields are read together. Unlike the focus row, content rather than
                // the trade title feeds the remark text view.
                if (itemDataTradingInfo != null) {
                    // read itemData.tradingInfo.userName
                    itemDataTradingInfoUserName = itemDataTradingInfo.getUserName();
                    // read itemData.tradingInfo.createdAt
                    itemDataTradingInfoCreatedAt = itemDataTradingInfo.getCreatedAt();
                    // read itemData.tradingInfo.tradeQufu
                    itemDataTradingInfoTradeQufu = itemDataTradingInfo.getTradeQufu();
                    // read itemData.tradingInfo.tradeCreatedAt
                    itemDataTradingInfoTradeCreatedAt = itemDataTradingInfo.getTradeCreatedAt();
                    // read itemData.tradingInfo.tradeChildName
                    itemDataTradingInfoTradeChildName = itemDataTradingInfo.getTradeChildName();
                    // read itemData.tradingInfo.appName
                    itemDataTradingInfoAppName = itemDataTradingInfo.getAppName();
                    // read itemData.tradingInfo.content
                    itemDataTradingInfoContent = itemDataTradingInfo.getContent();
                    // read itemData.tradingInfo.tradePrice
                    itemDataTradingInfoTradePrice = itemDataTradingInfo.getTradePrice();
                    // read itemData.tradingInfo.appLogo
                    itemDataTradingInfoAppLogo = itemDataTradingInfo.getAppLogo();
                    // read itemData.tradingInfo.appWatermarkUrl
                    itemDataTradingInfoAppWatermarkUrl = itemDataTradingInfo.getAppWatermarkUrl();
                    // read itemData.tradingInfo.userAvatar
                    itemDataTradingInfoUserAvatar = itemDataTradingInfo.getUserAvatar();
                }

                // read ("游戏区服：" + itemData.tradingInfo.tradeQufu)
                itemDataTradingInfoTradeQufuString = ("游戏区服：" + itemDataTradingInfoTradeQufu);

                // read ("小        号：" + itemData.tradingInfo.tradeChildName)
                itemDataTradingInfoTradeChildNameString = ("小        号：" + itemDataTradingInfoTradeChildName);

                // read TextUtils.isEmpty(itemData.tradingInfo.appName)
                itemDataTradingInfoAppNameEmpty = TextUtils.isEmpty(itemDataTradingInfoAppName);

                // read ("售       价：" + itemData.tradingInfo.tradePrice + "元")
                sellMoneyString = ("售       价：" + itemDataTradingInfoTradePrice) + "元";

                // read !TextUtils.isEmpty(itemData.tradingInfo.appWatermarkUrl)
                gameModVisible = !TextUtils.isEmpty(itemDataTradingInfoAppWatermarkUrl);
            // Marks the branch of the app-name choice in the local snapshot only, 0x10 for empty
            // and 0x8 otherwise. The text choice below uses the boolean directly.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDataTradingInfoAppNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Both timestamps are treated as seconds and turned into milliseconds: 3600
                // becomes 3600000. With missing trading info, 0 is still passed through.
                Date createdDate = DateTimeUtils.normalizeDate(itemDataTradingInfoCreatedAt * 1000L, "yyyy-MM-dd HH:mm");
                Date tradeCreatedDate = DateTimeUtils.normalizeDate(itemDataTradingInfoTradeCreatedAt * 1000L, "yyyy-MM-dd HH:mm");

                // read DateTimeUtils.formatRelative(createdAt)
                remarkDateString = DateTimeUtils.formatTimeAgo(createdDate);

                // read ("上架时间：" + DateTimeUtils.formatRelative(tradeCreatedAt))
                sellTimeString = ("上架时间：" + DateTimeUtils.formatTimeAgo(tradeCreatedDate));
        }
        // A null or empty app name shows fixed fallback text; any other name is shown unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
                // read TextUtils.isEmpty(itemData.tradingInfo.appName) ? "该游戏已不存在" : itemData.tradingInfo.appName
                gameNameString = ((itemDataTradingInfoAppNameEmpty) ? "该游戏已不存在" : itemDataTradingInfoAppName);
        }
        // All twelve bound views are written together. The watermark is visible only when its URL
        // is non-empty and is loaded from that same URL. The avatar load passes the icon_default
        // drawable as its third argument, while the game icon and watermark loads pass null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.idChildName, itemDataTradingInfoTradeChildNameString);
            TextViewBindingAdapter.setText(this.idGameZone, itemDataTradingInfoTradeQufuString);
            CommonBindingAdapter.setVisible(this.idIvGameMod, gameModVisible);
            CommonBindingAdapter.loadImage(this.idIvGameMod, itemDataTradingInfoAppWatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.idIvImg, itemDataTradingInfoUserAvatar, AppCompatResources.getDrawable(this.idIvImg.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.idMtvGameName, gameNameString);
            TextViewBindingAdapter.setText(this.idSellMoney, sellMoneyString);
            TextViewBindingAdapter.setText(this.idSellTime, sellTimeString);
            CommonBindingAdapter.loadImage(this.idSivGameIcon, itemDataTradingInfoAppLogo, null);
            TextViewBindingAdapter.setText(this.idTvRemarkContent, itemDataTradingInfoContent);
            TextViewBindingAdapter.setText(this.idTvRemarkDate, remarkDateString);
            TextViewBindingAdapter.setText(this.idTvUserName, itemDataTradingInfoUserName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

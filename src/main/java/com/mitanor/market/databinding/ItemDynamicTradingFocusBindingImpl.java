/*
 * Fills one trading-focus list row from an ItemTradingFocus. setItem stores the item, raises dirty
 * bit 0x1 and requests a rebind. executeBindings later reads the item's DynamicTradingInfo, builds
 * the label strings, relative times and the watermark visibility, and writes them into the row's
 * views. The constructor maps the inflated layout into a 17-slot array, passes the views to the
 * superclass, and calls invalidateAll so the first pass runs under bit 0x4. mDirtyFlags is the
 * state shared between the setters and executeBindings, and it is read and changed only under the
 * instance lock.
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
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingFocus;

import app.storage2.DateTimeUtils;

import java.util.Date;

/**
 * Concrete binding whose constructor fixes which array slot holds which view; the slot numbers
 * must agree with sViewsWithIds and with the binding tags in the layout.
 */
public class ItemDynamicTradingFocusBindingImpl extends ItemDynamicTradingFocusBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression get slots 12 to 16. Slots 0 to 11 are exactly
     * the twelve views whose tags the constructor clears.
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
     * Builds the 17-entry view array from the root and forwards it: five id-only slots (12 to 16)
     * plus twelve bound slots (0 to 11).
     */
    public ItemDynamicTradingFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemDynamicTradingFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor; putting a slot in the wrong
        // place casts the wrong view or throws ClassCastException. The leading 0 is the count of
        // observed local fields, which is why onFieldChange has nothing to handle.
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
        // Clears the binding tags left on the bound views once mapBindings has used them to locate
        // each view.
        this.childName.setTag(null);
        this.clRoot.setTag(null);
        this.gameZone.setTag(null);
        this.ivGameMod.setTag(null);
        this.ivImg.setTag(null);
        this.mtvGameName.setTag(null);
        this.sellMoney.setTag(null);
        this.sellTime.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvRemarkContent.setTag(null);
        this.tvRemarkDate.setTag(null);
        this.tvUserName.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before setItem is ever
        // called.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x4, the full-refresh bit that executeBindings accepts
     * through its 0x5 mask, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, which is the span between a setter or invalidateAll
     * and the next executeBindings.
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
     * Routes a variable by id: 95 goes to setItem and 96 to setCount. Both casts are unchecked, so
     * a value of the wrong type throws ClassCastException. Any other id returns false, telling the
     * caller this binding does not take it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingFocus) variable);
        }
        else if (96 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setCount(@Nullable java.lang.Integer ItemPosition) {
        this.mCount = ItemPosition;
    }

    /**
     * Stores the item, sets bit 0x1 under the lock, notifies listeners of property 95 and requests
     * a rebind. The views change on the next executeBindings, not here. A null item is accepted
     * and makes executeBindings fall back to its default values.
     */
    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingFocus Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. A setter that runs during
     * the bind therefore sets fresh bits for another pass instead of being lost, and all view
     * writes use the snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, 0 or false. When the item or its trading info is null, these
        // defaults are what reach the views.
        java.lang.String itemTradingInfoUserName = null;
        java.lang.String itemTradingInfoUserAvatar = null;
        java.lang.String itemTradingInfoTradeTitle = null;
        java.lang.String sellMoneyString = null;
        java.lang.String tvRemarkDateString = null;
        java.lang.String gameNameString = null;
        java.lang.String tradeChildNameString = null;
        java.lang.String checkStatus = null;
        java.lang.String itemTradingInfoAppWatermarkUrl = null;
        java.lang.String itemTradingInfoAppLogo = null;
        int itemTradingInfoTradePrice = 0;
        boolean gameModImageVisible = false;
        java.lang.String gameZoneString = null;
        java.lang.String itemTradingInfoTradeChildName = null;
        DynamicTradingInfo itemTradingInfo = null;
        java.lang.String itemTradingInfoTradeQufu = null;
        long itemTradingInfoCreatedAt = 0;
        long itemTradingInfoTradeCreatedAt = 0;
        ItemTradingFocus item = mItem;
        java.lang.String mboundView2GameApplicationInfoName = null;
        boolean gameMboundView2GameApplicationInfoNameEmpty = false;

        // Either bit 0x1 (new item) or bit 0x4 (full refresh) causes every value to be recomputed.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.tradingInfo
                    itemTradingInfo = item.getTradingInfo();
                }


                // The eleven fields are read together. If itemTradingInfo is null they keep their
                // defaults, and the string concatenations below then give each label prefix
                // followed by the word null, and the price label shows 0.
                if (itemTradingInfo != null) {
                    // read item.tradingInfo.userName
                    itemTradingInfoUserName = itemTradingInfo.getUserName();
                    // read item.tradingInfo.createdAt
                    itemTradingInfoCreatedAt = itemTradingInfo.getCreatedAt();
                    // read item.tradingInfo.tradeQufu
                    itemTradingInfoTradeQufu = itemTradingInfo.getTradeQufu();
                    // read item.tradingInfo.tradeCreatedAt
                    itemTradingInfoTradeCreatedAt = itemTradingInfo.getTradeCreatedAt();
                    // read item.tradingInfo.tradeTitle
                    itemTradingInfoTradeTitle = itemTradingInfo.getTradeTitle();
                    // read item.tradingInfo.tradeChildName
                    itemTradingInfoTradeChildName = itemTradingInfo.getTradeChildName();
                    // read item.tradingInfo.appName
                    mboundView2GameApplicationInfoName = itemTradingInfo.getAppName();
                    // read item.tradingInfo.tradePrice
                    itemTradingInfoTradePrice = itemTradingInfo.getTradePrice();
                    // read item.tradingInfo.appLogo
                    itemTradingInfoAppLogo = itemTradingInfo.getAppLogo();
                    // read item.tradingInfo.appWatermarkUrl
                    itemTradingInfoAppWatermarkUrl = itemTradingInfo.getAppWatermarkUrl();
                    // read item.tradingInfo.userAvatar
                    itemTradingInfoUserAvatar = itemTradingInfo.getUserAvatar();
                }


                // read ("游戏区服：" + item.tradingInfo.tradeQufu)
                gameZoneString = ("游戏区服：" + itemTradingInfoTradeQufu);

                // read ("小        号：" + item.tradingInfo.tradeChildName)
                tradeChildNameString = ("小        号：" + itemTradingInfoTradeChildName);

                // read TextUtils.isEmpty(item.tradingInfo.appName)
                gameMboundView2GameApplicationInfoNameEmpty = TextUtils.isEmpty(mboundView2GameApplicationInfoName);

                // read ("售       价：" + item.tradingInfo.tradePrice + "元")
                sellMoneyString = ("售       价：" + itemTradingInfoTradePrice) + "元";

                // read !TextUtils.isEmpty(item.tradingInfo.appWatermarkUrl)
                gameModImageVisible = !TextUtils.isEmpty(itemTradingInfoAppWatermarkUrl);
            // Records the branch of the app-name choice in the local snapshot only, 0x10 for an
            // empty name and 0x8 otherwise. The choice itself is taken again from the boolean
            // further down.
            if((dirtyFlags & 0x5L) != 0) {
                if(gameMboundView2GameApplicationInfoNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Multiplying by 1000 treats both timestamps as seconds and passes them on as
                // milliseconds: 90 becomes 90000. A timestamp left at 0 by missing trading info is
                // still passed through as 0.
                Date createdDate = DateTimeUtils.normalizeDate(itemTradingInfoCreatedAt * 1000L, "yyyy-MM-dd HH:mm");
                Date tradeCreatedDate = DateTimeUtils.normalizeDate(itemTradingInfoTradeCreatedAt * 1000L, "yyyy-MM-dd HH:mm");

                // read DateTimeUtils.formatRelative(createdAt)
                tvRemarkDateString = DateTimeUtils.formatTimeAgo(createdDate);

                // read ("上架时间：" + DateTimeUtils.formatRelative(tradeCreatedAt))
                checkStatus = ("上架时间：" + DateTimeUtils.formatTimeAgo(tradeCreatedDate));
        }

        // A null or empty app name is replaced by fixed fallback text, so an appName of "" shows
        // the fallback, while any non-empty name is shown unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
                // read TextUtils.isEmpty(item.tradingInfo.appName) ? "该游戏已不存在" : item.tradingInfo.appName
                gameNameString = ((gameMboundView2GameApplicationInfoNameEmpty) ? ("该游戏已不存在") : (mboundView2GameApplicationInfoName));
        }
        // All twelve bound views are written together under the same mask. The watermark view is
        // made visible only for a non-empty URL and is also loaded from that URL. The avatar load
        // gets the icon_default drawable as its third argument, and the other two image loads get
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.childName, tradeChildNameString);
            TextViewBindingAdapter.setText(this.gameZone, gameZoneString);
            CommonBindingAdapter.setVisible(this.ivGameMod, gameModImageVisible);
            CommonBindingAdapter.loadImage(this.ivGameMod, itemTradingInfoAppWatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.ivImg, itemTradingInfoUserAvatar, AppCompatResources.getDrawable(this.ivImg.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.mtvGameName, gameNameString);
            TextViewBindingAdapter.setText(this.sellMoney, sellMoneyString);
            TextViewBindingAdapter.setText(this.sellTime, checkStatus);
            CommonBindingAdapter.loadImage(this.sivGameIcon, itemTradingInfoAppLogo, null);
            TextViewBindingAdapter.setText(this.tvRemarkContent, itemTradingInfoTradeTitle);
            TextViewBindingAdapter.setText(this.tvRemarkDate, tvRemarkDateString);
            TextViewBindingAdapter.setText(this.tvUserName, itemTradingInfoUserName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

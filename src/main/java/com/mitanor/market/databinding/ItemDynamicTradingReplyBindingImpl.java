/*
 * Copies one ItemTradingReply into the trading-reply row. Setting itemData raises dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x4. executeBindings takes and clears the
 * flags under the object lock. If either bit is present (mask 0x5), it reads the item's
 * DynamicTradingInfo, builds prefixed labels and relative times, then writes them through
 * TextViewBindingAdapter and CommonBindingAdapter. The constructor maps 19 view slots into the
 * superclass fields and schedules a first full bind. Item position is stored but never read while
 * binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.dynamic.DynamicTradingInfo;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingReply;

import app.storage2.DateTimeUtils;

public class ItemDynamicTradingReplyBindingImpl extends ItemDynamicTradingReplyBinding {

  /**
   * The layout has no included layouts, so mapBindings receives null here.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Gives views that have an id but no binding expression slots 12 to 18 in the bindings array.
   * Slots 0 to 11 hold the root and the views tagged for binding.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  // views with ids that are not bound to any expression
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idClAppContent, 12);
    sViewsWithIds.put(R.id.idTvRemarkType, 13);
    sViewsWithIds.put(R.id.idAccountCl, 14);
    sViewsWithIds.put(R.id.idChildRecord, 15);
    sViewsWithIds.put(R.id.idVLine, 16);
    sViewsWithIds.put(R.id.idReplyContent, 17);
    sViewsWithIds.put(R.id.idGameCl, 18);
  }

  public ItemDynamicTradingReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an array of 19 slots, indices 0 to 18, which the other
    // constructor casts into typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  /**
   * Each bindings[i] cast must match the view type in that slot. The argument order follows the
   * superclass constructor; for example, slot 14 becomes accountCl and slot 0, the root, becomes
   * rootCl. The local field count of 0 means no observable fields are tracked, which matches
   * onFieldChange returning false.
   */
  public ItemDynamicTradingReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (View) bindings[16]
        );
    // Clears the tag on the twelve views from slots 0 to 11 once they have been located.
    this.childName.setTag(null);
    this.rootCl.setTag(null);
    this.gameZone.setTag(null);
    this.gameModImage.setTag(null);
    this.image.setTag(null);
    this.gameName.setTag(null);
    this.sellMoney.setTag(null);
    this.sellTime.setTag(null);
    this.gameIcon.setTag(null);
    this.remarkContent.setTag(null);
    this.remarkDate.setTag(null);
    this.userName.setTag(null);
    // setRootTag lets a later bind on this root find this binding. invalidateAll then sets bit
    // 0x4, so the first pass fills every view even before itemData is set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because 0x4 alone already passes the 0x5 test in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters and executeBindings use, so a concurrently set flag is
    // seen.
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
    if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingReply) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemTradingReply ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    // Copies and zeroes the flags in one locked step. A setter that runs after this block raises
    // fresh bits for the next pass instead of having them lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults survive when itemData or its tradingInfo is null: numbers stay 0 and strings
    // stay null.
    int androidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradePrice = 0;
    int itemDataTradingInfoTradePrice = 0;
    java.lang.String itemDataTradingInfoContent = null;
    java.lang.String itemDataTradingInfoUserName = null;
    long itemDataTradingInfoCreatedAt = 0;
    long androidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoCreatedAtJavaLangLongLong = 0;
    java.lang.String itemDataTradingInfoTradeQufu = null;
    long itemDataTradingInfoTradeCreatedAt = 0;
    long androidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradeCreatedAtJavaLangLongLong = 0;
    java.lang.String itemDataTradingInfoTradeChildName = null;
    java.lang.String stringGameModImageJavaLangStringGameMod = null;
    boolean javaLangStringEmptyTradingInfoAppName = false;
    boolean appLogoIsEmptyAndTradingInfoAppName = false;
    java.lang.String tradingInfoAppName = null;
    java.lang.String stringRemarkDateJavaLangObjectNullableAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoCreatedAtJavaLangLongLONGJavaLangStringDate = null;
    java.lang.String tradingInfoAppWatermarkUrl = null;
    java.lang.String stringAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradePriceAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradePriceJavaLangIntegerJavaLangStringJavaLangS = null;
    java.lang.String itemDataTradingInfoAppLogo = null;
    java.lang.String stringSellTimeAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradeCreatedAtJavaLangLongLONGJavaLangStringDate = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxTradingInfoAppWatermarkUrlIsEmpty = false;
    java.lang.String itemDataTradingInfoUserAvatar = null;
    java.lang.String stringGameNameAppName = null;
    java.lang.String stringGameZone = null;
    DynamicTradingInfo itemDataTradingInfo = null;

    ItemTradingReply itemData = mItemData;
    // The 0x5 mask covers bit 0x1 (itemData set) and bit 0x4 (invalidateAll), so either one
    // recomputes every view.
    if ((dirtyFlags & 0x5L) != 0) {

        if (itemData != null) {
            // read itemData.tradingInfo
            itemDataTradingInfo = itemData.getTradingInfo();
        }
        else {
            itemDataTradingInfo = null;
        }


        // Both timestamps are multiplied by 1000 before normalizeDate with pattern "yyyy-MM-dd
        // HH:mm", and the result goes to formatTimeAgo. For example, a createdAt of 90 becomes
        // 90000. The listing time gets a fixed prefix; the remark date is shown without one.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null tradingInfo none of these getters run, yet the labels below are still
            // built. Each prefixed label ends in the text null, the price label shows 0 before its
            // suffix, isEmpty(null) is true so the game name falls back to the placeholder, and
            // the watermark image is hidden.
            if (itemDataTradingInfo != null) {
                // read itemData.tradingInfo.createdAt
                itemDataTradingInfoCreatedAt = itemDataTradingInfo.getCreatedAt();
                // read itemData.tradingInfo.tradePrice
                itemDataTradingInfoTradePrice = itemDataTradingInfo.getTradePrice();
                // read itemData.tradingInfo.userAvatar
                itemDataTradingInfoUserAvatar = itemDataTradingInfo.getUserAvatar();
                // read itemData.tradingInfo.tradeQufu
                itemDataTradingInfoTradeQufu = itemDataTradingInfo.getTradeQufu();
                // read itemData.tradingInfo.tradeCreatedAt
                itemDataTradingInfoTradeCreatedAt = itemDataTradingInfo.getTradeCreatedAt();
                // read itemData.tradingInfo.tradeChildName
                itemDataTradingInfoTradeChildName = itemDataTradingInfo.getTradeChildName();
                // read itemData.tradingInfo.appName
                tradingInfoAppName = itemDataTradingInfo.getAppName();
                // read itemData.tradingInfo.content
                itemDataTradingInfoContent = itemDataTradingInfo.getContent();
                // read itemData.tradingInfo.appLogo
                itemDataTradingInfoAppLogo = itemDataTradingInfo.getAppLogo();
                // read itemData.tradingInfo.appWatermarkUrl
                tradingInfoAppWatermarkUrl = itemDataTradingInfo.getAppWatermarkUrl();
                // read itemData.tradingInfo.userName
                itemDataTradingInfoUserName = itemDataTradingInfo.getUserName();
            }


                // read (itemData.tradingInfo.createdAt * 1000L)
                androidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoCreatedAtJavaLangLongLong = (itemDataTradingInfoCreatedAt) * (1000L);
                // read TextUtils.isEmpty(itemData.tradingInfo.appName)
                javaLangStringEmptyTradingInfoAppName = android.text.TextUtils.isEmpty(tradingInfoAppName);
                // read itemData.tradingInfo.tradePrice
                androidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradePrice = (itemDataTradingInfoTradePrice);
                // read TextUtils.isEmpty(itemData.tradingInfo.appWatermarkUrl)
                appLogoIsEmptyAndTradingInfoAppName = android.text.TextUtils.isEmpty(tradingInfoAppWatermarkUrl);


            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangStringEmptyTradingInfoAppName) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read "游戏区服：" + itemData.tradingInfo.tradeQufu
                stringGameZone = ("游戏区服：") + (itemDataTradingInfoTradeQufu);
                // read (itemData.tradingInfo.tradeCreatedAt * 1000L)
                androidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradeCreatedAtJavaLangLongLong = (itemDataTradingInfoTradeCreatedAt) * (1000L);
                // read "小        号：" + itemData.tradingInfo.tradeChildName
                stringGameModImageJavaLangStringGameMod = ("小        号：") + (itemDataTradingInfoTradeChildName);


                // read DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate((itemData.tradingInfo.createdAt * 1000L), "yyyy-MM-dd HH:mm"))
                stringRemarkDateJavaLangObjectNullableAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoCreatedAtJavaLangLongLONGJavaLangStringDate = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate((androidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoCreatedAtJavaLangLongLong), "yyyy-MM-dd HH:mm"));
                // read (("售       价：") + (itemData.tradingInfo.tradePrice)) + ("元")
                stringAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradePriceAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradePriceJavaLangIntegerJavaLangStringJavaLangS = (("售       价：") + (androidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradePrice)) + ("元");
                // read "上架时间：" + DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate((itemData.tradingInfo.tradeCreatedAt * 1000L), "yyyy-MM-dd HH:mm"))
                stringSellTimeAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradeCreatedAtJavaLangLongLONGJavaLangStringDate = ("上架时间：") + (DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate((androidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradeCreatedAtJavaLangLongLong), "yyyy-MM-dd HH:mm")));
                // read !TextUtils.isEmpty(itemData.tradingInfo.appWatermarkUrl)
                androidxDatabindingViewDataBindingSafeUnboxTradingInfoAppWatermarkUrlIsEmpty = !appLogoIsEmptyAndTradingInfoAppName;
        }
    }
    // gameName shows the fixed placeholder text when appName is null or empty, and otherwise shows
    // appName unchanged.
    if ((dirtyFlags & 0x5L) != 0) {

            // read TextUtils.isEmpty(itemData.tradingInfo.appName) ? "该游戏已不存在" : itemData.tradingInfo.appName
            stringGameNameAppName = javaLangStringEmptyTradingInfoAppName ? ("该游戏已不存在") : (tradingInfoAppName);
    }
    // All views are written in one block, so any rebind replaces every text and image, even if
    // only one field of the item changed.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childName, stringGameModImageJavaLangStringGameMod);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameZone, stringGameZone);
        // gameModImage is visible only when appWatermarkUrl is non-empty. loadImage still receives
        // the URL, possibly null, with no placeholder drawable.
        CommonBindingAdapter.setVisible(this.gameModImage, androidxDatabindingViewDataBindingSafeUnboxTradingInfoAppWatermarkUrlIsEmpty);
        CommonBindingAdapter.loadImage(this.gameModImage, tradingInfoAppWatermarkUrl, null);
        // Only the avatar gets a fallback, the icon_default drawable; gameIcon and gameModImage
        // pass null instead.
        CommonBindingAdapter.loadImage(this.image, itemDataTradingInfoUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.icon_default));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, stringGameNameAppName);
        // The int price is concatenated without formatting: a tradePrice of 150 yields the prefix,
        // then 150, then the fixed suffix.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellMoney, stringAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradePriceAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradePriceJavaLangIntegerJavaLangStringJavaLangS);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellTime, stringSellTimeAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoTradeCreatedAtJavaLangLongLONGJavaLangStringDate);
        CommonBindingAdapter.loadImage(this.gameIcon, itemDataTradingInfoAppLogo, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkContent, itemDataTradingInfoContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkDate, stringRemarkDateJavaLangObjectNullableAndroidxDatabindingViewDataBindingSafeUnboxItemDataTradingInfoCreatedAtJavaLangLongLONGJavaLangStringDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, itemDataTradingInfoUserName);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the redemption row binding for an AccountRecycleInfo object that it does not observe,
 * so only setItem and invalidateAll trigger updates. executeBindings reads the item's fields once
 * and derives display strings: child name plus zone, the jindou count, and two timestamps
 * converted from seconds, formatted by DateTimeUtils and given fixed prefixes. It writes them to
 * five TextViews and loads the logo image. The mask has two bits, one for a new item and one for a
 * full refresh, and either leads to the same full pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItenRvRedemptionBindingImpl extends ItenRvRedemptionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These two views have ids but no expressions, so mapBindings places them at slots 7 and 8 by
    // id, while slots 0–6 hold the bound views it finds by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvGameTitle, 7);
    sViewsWithIds.put(R.id.idTvRedemption, 8);
  }
  // variables
  public long mDirtyFlags = -1L;

  public ItenRvRedemptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: 0–6 for the bound views and 7–8 for the id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItenRvRedemptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is observed, which is why onFieldChange always returns
    // false; the slot order differs from the parameter order, e.g. slot 4 becomes gameAccount and
    // slot 2 becomes gameName.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // Binding tags are cleared once the views are mapped; gameTitle and redemption are not touched
    // here.
    this.container.setTag(null);
    this.logo.setTag(null);
    this.gameAccount.setTag(null);
    this.gameZone.setTag(null);
    this.gameName.setTag(null);
    this.jidou.setTag(null);
    this.time.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; it passes the 0x3 test in executeBindings just as a new
        // item does.
        mDirtyFlags = 0x2L;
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
      if (95 == variableId) {
        setItem((com.mitanor.market.repository.entry.AccountRecycleInfo) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.mitanor.market.repository.entry.AccountRecycleInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set even when the same object is passed again, so calling setItem after changing the
      // entry's fields refreshes the row.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemJidou = 0;
    com.mitanor.market.repository.entry.AccountRecycleInfo item = mItem;
    java.lang.String itemGameZone = null;
    java.lang.String itemChildNameItemGameZone = null;
    com.mitanor.market.repository.entry.AppJson itemApp = null;
    java.lang.String appJsonName = null;
    java.lang.String itemLogo = null;
    java.lang.String itemJidouString = null;
    java.lang.String itemExpiredAtDateTimetimeMillis = null;
    long itemExpiredAt = 0;
    long itemExpiredAtToPart = 0;
    java.lang.String itemChildName = null;
    java.lang.String itemCreatedAtDateTimetimeMillis = null;
    long itemCreatedAt = 0;
    long itemCreatedAtToPart = 0;
    java.lang.String recycleTimeText = null;
    java.lang.String redeemDeadlineText = null;

    // Both bits lead to the same pass, so every bound view in the row is rewritten on any change.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the strings and app stay null and both timestamps and jindou
                // stay 0; the derived values are still built, so string concatenation renders the
                // null parts as the text null and valueOf gives "0".
                if (item != null) {
                    // read item.gameZone
                    itemGameZone = item.getGameZone();
                    // read item.expiredAt
                    itemExpiredAt = item.getExpiredAt();
                    // read item.jindou
                    itemJidou = item.getJindou();
                    // read item.childName
                    itemChildName = item.getChildName();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                    // read item.app
                    itemApp = item.getApp();
                }
                // read (item.childName) + (" ") + (item.gameZone)
                itemChildNameItemGameZone = (itemChildName) + (" ") + (itemGameZone);
                // read item.expiredAt * 1000
                itemExpiredAtToPart = (itemExpiredAt) * (1000);
                // read java.lang.String.valueOf(item.jindou)
                itemJidouString = java.lang.String.valueOf(itemJidou);
                // read item.createdAt * 1000
                itemCreatedAtToPart = (itemCreatedAt) * (1000);

                // A missing app leaves appJsonName null, which clears gameName when it is set
                // below.
                if (itemApp != null) {
                    // read item.app.name
                    appJsonName = itemApp.getName();
                }
                // timestamps are in seconds, the formatter takes milliseconds
                itemExpiredAtDateTimetimeMillis = DateTimeUtils.formatDateTimeMillis(itemExpiredAtToPart);
                // Example: a createdAt of 90 becomes 90000 before formatting; with no item, both
                // calls receive 0.
                itemCreatedAtDateTimetimeMillis = DateTimeUtils.formatDateTimeMillis(itemCreatedAtToPart);
                // read "回收时间：" + formatted item.createdAt
                recycleTimeText = "回收时间：" + itemCreatedAtDateTimetimeMillis;
                // read "提示：赎回截止时间" + formatted item.expiredAt
                redeemDeadlineText = "提示：赎回截止时间" + itemExpiredAtDateTimetimeMillis;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The row uses the icon_default placeholder, fetched from the logo's context on each pass.
        binding.CommonBindingAdapter.loadImage(this.logo, itemLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logo.getContext(), R.drawable.icon_default));
        // TextViewBindingAdapter.setText returns early when the text has not changed, so rebinding
        // the same item does not reset these views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameAccount, recycleTimeText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameZone, itemChildNameItemGameZone);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, appJsonName);
        // Example: a jindou of 250 is shown as "250".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jidou, itemJidouString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, redeemDeadlineText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}

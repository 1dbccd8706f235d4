/*
 * Fills an item view from an AppGift: the redeem code, the claim time, the app's name, icon and
 * watermark image, and a handle label that is checked when a code exists. setGift records the
 * value, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x4. executeBindings
 * takes and clears the dirty bits under a lock, derives every text and flag from the gift, and
 * writes them to the views only when bit 0x1 or 0x4 was set. The position variable is stored but
 * never drawn.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.AppJson;

import app.storage2.DateTimeUtils;

public class ItemRvWelfareActivity648RecordBindingImpl extends ItemRvWelfareActivity648RecordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These two views have ids but no bound expressions, so they sit in slots 7 and 8, past the
    // six tagged views in slots 1 to 6 and the root in slot 0.
    sViewsWithIds.put(R.id.idSTitleEnd, 7);
    sViewsWithIds.put(R.id.idTvAppTitle, 8);
  }

  public ItemRvWelfareActivity648RecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root, six bound views and the two id-only views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  public ItemRvWelfareActivity648RecordBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local observable fields, because nothing in this layout watches an observable; bindings
    // are indexed by the slot numbers the layout assigned.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Space) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.CheckedTextView) bindings[6]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags the layout used to locate bound views, so those tags are free for other uses
    // after mapping.
    this.rootLayout.setTag(null);
    this.gameModImage.setTag(null);
    this.appIcon.setTag(null);
    this.activityHandleText.setTag(null);
    this.appNameText.setTag(null);
    this.getTimeText.setTag(null);
    this.snText.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so views show the gift as soon as one is set, or
    // null-derived defaults if none is.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, leaving only the full-refresh bit, which is part of the 0x5
        // mask checked in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial all-ones value before the first
        // pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Generic variable setting by numeric id: 95 routes to the gift and 96 to the position; any
    // other id is reported as not set.
    if (95 == variableId) {
      setGift((AppGift) variable);
    }
    else if (96 == variableId) {
      // setPosition only stores the value and marks nothing dirty, so changing it alone never
      // redraws the row.
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGift(@Nullable AppGift Gift) {
    this.mGift = Gift;
    synchronized(this) {
      // Bit 0x1 marks the gift as changed; it is ORed so a pending full refresh is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter call that arrives during binding
      // sets fresh bits and triggers another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppGift gift = mGift;
    boolean hasWatermark = false;
    String snLabel;
    String logo;
    String name;
    String watermarkUrl;
    String handleLabel;
    String timeLabel;
    boolean hasSn;

    // Mask 0x5 combines the gift bit 0x1 with the full-refresh bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
        String sn = null;
        long useTime = 0L;
        AppJson app = null;
        if (gift != null) {
            sn = gift.getSn();
            useTime = gift.getUseTime();
            app = gift.getApp();
        }
        snLabel = "兑换码：" + sn;
        boolean snEmpty = TextUtils.isEmpty(sn);
        // use time is given in seconds
        long useTimeMillis = useTime * 1000L;
        if (app != null) {
            logo = app.getLogo();
            name = app.getName();
            watermarkUrl = app.getWatermarkUrl();
        } else {
            watermarkUrl = null;
            logo = null;
            name = null;
        }
        hasSn = !snEmpty;
        String formattedTime = DateTimeUtils.formatMillisWith(useTimeMillis, "yyyy-MM-dd HH:mm:ss");
        boolean watermarkEmpty = TextUtils.isEmpty(watermarkUrl);
        if ((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= hasSn ? 0x10L : 0x8L;
        }
        // With a non-empty code the handle reads "复制" and is checked; with a null or empty code it
        // reads "已失效" and is unchecked.
        handleLabel = hasSn ? "复制" : "已失效";
        timeLabel = "领取时间：" + formattedTime;
        // The watermark view is shown only when the app has a non-empty watermark URL; a null app
        // gives a null URL and hides it.
        hasWatermark = !watermarkEmpty;
    } else {
        // These defaults are never written to views, because the same 0x5 test below skips the
        // view updates.
        hasSn = false;
        watermarkUrl = null;
        timeLabel = null;
        handleLabel = null;
        snLabel = null;
        logo = null;
        name = null;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        CommonBindingAdapter.setVisible(this.gameModImage, hasWatermark);
        CommonBindingAdapter.loadImage(this.gameModImage, watermarkUrl, null);
        // icon_default is passed as the fallback drawable while loading the app logo, and is what
        // shows when the gift or its app is null.
        CommonBindingAdapter.loadImage(this.appIcon, logo, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
        // Checked state follows hasSn so the handle's look matches its label.
        this.activityHandleText.setChecked(hasSn);
        TextViewBindingAdapter.setText(this.activityHandleText, handleLabel);
        TextViewBindingAdapter.setText(this.appNameText, name);
        TextViewBindingAdapter.setText(this.getTimeText, timeLabel);
        TextViewBindingAdapter.setText(this.snText, snLabel);
    }
  }
  // pending rebind bits, all set until the first binding
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an AppJson item into a list row with an app icon, a watermark badge, a title and a
 * month-day update date. setItemData stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, reads the item's fields once
 * and writes all five views in one pass. Position and presenter are only stored: they set no bit,
 * request no rebind and are never read when binding. invalidateAll sets bit 0x8, so the first pass
 * after construction writes every view even while itemData is still null.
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
import com.mitanor.market.repository.entry.AppJson;

import app.storage2.DateTimeUtils;

import presenter2.Marker;

public class ItemRvNewAppRecentUpdateBindingImpl extends ItemRvNewAppRecentUpdateBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable public static final SparseIntArray viewIds = null;
  // 0x1L: itemData changed, 0x8L: rebind everything
  public long mDirtyFlags = -1L;

  /**
   * mapBindings collects the five tagged views under root into an array indexed by binding slot,
   * which the next constructor unpacks.
   */
  public ItemRvNewAppRecentUpdateBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  public ItemRvNewAppRecentUpdateBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order is not the field order: the icon is slot 1 and the badge slot 2. Passing 0
    // local fields means no observable fields are tracked, which is why onFieldChange can simply
    // return false.
    super(
        bindingComponent,
        root,
        0,
        // clRoot
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        // ivAppType
        (android.widget.ImageView) bindings[2],
        // sivAppIcon
        (com.google.android.material.imageview.ShapeableImageView) bindings[1],
        // tvAppTitle
        (android.widget.TextView) bindings[3],
        // tvUpdateDate
        (android.widget.TextView) bindings[4]);
    this.clRoot.setTag(null);
    this.ivAppType.setTag(null);
    this.sivAppIcon.setTag(null);
    this.tvAppTitle.setTag(null);
    this.tvUpdateDate.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find it later from that view.
    setRootTag(root);
    // Schedules the first full bind, so the views are filled even if setItemData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing drops a pending 0x1, which is harmless because 0x8 falls
      // inside the same 0x9 mask that executeBindings tests.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // mDirtyFlags starts at -1, so this reports pending work even before the constructor's
      // invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 95: itemData, 97: presenter, 96: position
    switch (variableId) {
      case 95:
        {
          setItemData((AppJson) variable);
          return true;
        }
      case 97:
        {
          setPresenter((Marker) variable);
          return true;
        }
      case 96:
        {
          setPosition((Integer) variable);
          return true;
        }
    }
    // Returning false for any other id tells the caller that this layout has no such variable.
    return false;
  }

  @Override
  public void setItemData(@Nullable AppJson ItemData) {
    this.mItemData = ItemData;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    // Lets listeners registered on this binding hear that variable 95 changed before the views are
    // rebound.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Only stored: no dirty bit is set and executeBindings never reads mPosition, so changing it
    // alone updates nothing on screen.
    this.mPosition = Position;
  }

  @Override
  public void setPresenter(@Nullable Marker ItemPresenter) {
    this.mPresenter = ItemPresenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together means a setter that runs during binding sets a fresh
    // bit and triggers another pass, instead of being wiped out.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDataWatermarkUrl = null;
    boolean itemDataWatermarkUrlNonEmpty = false;
    com.mitanor.market.repository.entry.AppJson itemData = mItemData;
    java.lang.String itemDataLogo = null;
    long itemDataUpdatedAtMillis = 0;
    java.lang.String itemDataUpdatedAtBinderYyyyMmDd = null;
    java.lang.String itemDataName = null;

    // 0x9 covers both the itemData bit 0x1 and the full-rebind bit 0x8, so either one recomputes
    // every value.
    if ((dirtyFlags & 0x9L) != 0) {

      // With null itemData the strings stay null and the timestamp stays 0. updatedAt is treated
      // as seconds and multiplied by 1000, so 1,700,000,000 becomes 1,700,000,000,000 ms before
      // formatting, and only month and day are shown.
      if (itemData != null) {
        // read itemData.updatedAt
        itemDataUpdatedAtMillis = itemData.getUpdatedAt();
        // read itemData.watermarkUrl
        itemDataWatermarkUrl = itemData.getWatermarkUrl();
        // read itemData.logo
        itemDataLogo = itemData.getLogo();
        // read itemData.name
        itemDataName = itemData.getName();
      }

      // read itemData.updatedAt.millis
      itemDataUpdatedAtMillis = itemDataUpdatedAtMillis * 1000L;
      // read itemData.watermarkUrl.nonEmpty
      itemDataWatermarkUrlNonEmpty = !TextUtils.isEmpty(itemDataWatermarkUrl);
      // format itemData.updatedAt as MM-dd
      itemDataUpdatedAtBinderYyyyMmDd =
          DateTimeUtils.formatMillisWith(itemDataUpdatedAtMillis, "MM-dd");
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {

      // The badge is hidden when the watermark URL is null or empty, yet loadImage still receives
      // that URL with no placeholder drawable.
      CommonBindingAdapter.setVisible(this.ivAppType, itemDataWatermarkUrlNonEmpty);
      CommonBindingAdapter.loadImage(this.ivAppType, itemDataWatermarkUrl, null);
      // Unlike the badge, the icon call passes icon_default as its third argument.
      CommonBindingAdapter.loadImage(
          this.sivAppIcon,
          itemDataLogo,
          AppCompatResources.getDrawable(
              this.sivAppIcon.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.tvAppTitle, itemDataName);
      TextViewBindingAdapter.setText(this.tvUpdateDate, itemDataUpdatedAtBinderYyyyMmDd);
    }
  }
}

/*
 * Binds an AppJsonOfficial entry into a row with a cover image, a name, a combined date and status
 * line, and a remark. setItemData sets dirty bit 0x1 and requests a rebind, and executeBindings
 * takes the flags and reads the fields once. The status line is the yyyy-MM-dd date followed by "
 * · " plus fettle, or, when fettle is empty, one of two labels chosen by whether desUpdateCount is
 * zero. Branch bits 0x40 and 0x80 are added only to the local flag copy, so they steer a single
 * pass and are never stored. Position and presenter are only stored.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;

import app.storage2.DateTimeUtils;

import presenter2.Marker;

public class ItemRvNewAppSuperUpdateBindingImpl extends ItemRvNewAppSuperUpdateBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * tvAppTitle is found by its view id rather than a binding tag, so it gets slot 5, and
   * mapBindings is asked for 6 slots.
   */
  @Nullable public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.idTvAppTitle, 5);
  }

  // 0x1L: itemData changed, 0x8L: rebind everything, 0x10L-0x80L: text branch flags
  public long mDirtyFlags = -1L;

  public ItemRvNewAppSuperUpdateBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  public ItemRvNewAppSuperUpdateBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5, the id-mapped view, becomes tvAppTitle, and the tagged views fill slots 0 to 4.
    super(
        bindingComponent,
        root,
        0,
        // clRoot
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        // sivAppCover
        (com.google.android.material.imageview.ShapeableImageView) bindings[1],
        // tvAppName
        (android.widget.TextView) bindings[2],
        // tvAppOpenTime
        (android.widget.TextView) bindings[3],
        // tvAppTitle
        (android.widget.TextView) bindings[5],
        // tvUpdateDate
        (android.widget.TextView) bindings[4]);
    this.clRoot.setTag(null);
    this.sivAppCover.setTag(null);
    this.tvAppName.setTag(null);
    this.tvAppOpenTime.setTag(null);
    // tvAppTitle is left out of the tag clearing, and executeBindings never writes to it either.
    this.tvUpdateDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 8 replaces any pending 0x1, which is harmless because the 0x9 mask covers both
      // bits.
      mDirtyFlags = 8;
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
    // 95: itemData, 97: itemPresenter, 96: itemPosition
    switch (variableId) {
      case 95:
        {
          setItemData((AppJsonOfficial) variable);
          return true;
        }
      case 97:
        {
          setItemPresenter((Marker) variable);
          return true;
        }
      case 96:
        {
          setItemPosition((Integer) variable);
          return true;
        }
    }
    // Returning false for any other id tells the caller that this layout has no such variable.
    return false;
  }

  @Override
  public void setItemData(@Nullable AppJsonOfficial ItemData) {
    this.mItemData = ItemData;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    // Notifies listeners of variable 95 before the rebind runs.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setItemPosition(@Nullable Integer Position) {
    // Only stored: no dirty bit is set and executeBindings never reads it.
    this.mItemPosition = Position;
  }

  @Override
  public void setItemPresenter(@Nullable Marker ItemPresenter) {
    this.mItemPresenter = ItemPresenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setter that runs during binding
    // schedules another pass rather than being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDataCover = null;
    java.lang.String itemDataName = null;
    long itemDataUpdatedAtMillis = 0;
    java.lang.String itemDataRemark = null;
    com.mitanor.market.repository.entry.AppJsonOfficial itemData = mItemData;
    java.lang.String stringFormatUpdatedTime = null;
    java.lang.String stringDesFettleConverInvertedUpdatedCount = null;
    java.lang.String itemDataUpdatedAtBinderYyyyMmDd = null;
    java.lang.String stringDesFettleConverInverted = null;
    java.lang.String itemDataFettle = null;
    boolean itemDataFettleEmpty = false;

    if ((dirtyFlags & 0x9L) != 0) {

      // With null itemData, fettle is null and therefore counted as empty, desUpdateCount reads as
      // 0 and the timestamp is 0, so the line becomes the formatted zero date plus the zero-count
      // label. updatedAt is in seconds and is multiplied by 1000.
      if (itemData != null) {
        // read itemData.cover
        itemDataCover = itemData.getCover();
        // read itemData.fettle
        itemDataFettle = itemData.getFettle();
        // read itemData.updatedAt
        itemDataUpdatedAtMillis = itemData.getUpdatedAt();
        // read itemData.remark
        itemDataRemark = itemData.getRemark();
        // read itemData.name
        itemDataName = itemData.getName();
      }

      // read itemData.fettle.isEmpty
      itemDataFettleEmpty = TextUtils.isEmpty(itemDataFettle);
      // read itemData.updatedAt.millis
      itemDataUpdatedAtMillis = itemDataUpdatedAtMillis * 1000L;
      // format itemData.updatedAt as yyyy-MM-dd
      itemDataUpdatedAtBinderYyyyMmDd =
          DateTimeUtils.formatMillisWith(itemDataUpdatedAtMillis, "yyyy-MM-dd");
      // Exactly one of 0x80 (fettle empty) or 0x40 (fettle present) is set, and only the matching
      // suffix is built below.
      if ((dirtyFlags & 0x9L) != 0) {
        if (itemDataFettleEmpty) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
    }

    // For example, fettle "Beta" gives " · Beta".
    if ((dirtyFlags & 0x40L) != 0) {
      // read (" · ") + (itemData.fettle)
      stringDesFettleConverInverted = " · " + itemDataFettle;
    }

    // Reached only when fettle is empty. A null itemData counts as a zero update count.
    if ((dirtyFlags & 0x80L) != 0) {
      // read itemData.desUpdateCount.zero
      boolean itemDataDesUpdateCountZero =
          (itemData != null ? itemData.getDesUpdateCount() : 0) == 0;
      if ((dirtyFlags & 0x80L) != 0) {
        if (itemDataDesUpdateCountZero) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }

      // The first label is used when the count is 0 and the second for any other value, such as 3.
      stringDesFettleConverInvertedUpdatedCount =
          itemDataDesUpdateCountZero ? " · 上线" : " · 更新";
    }

    // When fettle is empty the label suffix is used, otherwise the fettle suffix, so the unused
    // branch's null string is never concatenated.
    if ((dirtyFlags & 0x9L) != 0) {
      // date followed by the fettle text, or by the release/update label if there is none
      stringFormatUpdatedTime =
          itemDataUpdatedAtBinderYyyyMmDd
              + (itemDataFettleEmpty
                  ? stringDesFettleConverInvertedUpdatedCount
                  : stringDesFettleConverInverted);
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {

      // The cover gets icon_default as loadImage's third argument.
      CommonBindingAdapter.loadImage(
          this.sivAppCover,
          itemDataCover,
          AppCompatResources.getDrawable(
              this.sivAppCover.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.tvAppName, itemDataName);
      // tvAppOpenTime shows the combined date and status line, while tvUpdateDate, despite its
      // name, shows the remark.
      TextViewBindingAdapter.setText(this.tvAppOpenTime, stringFormatUpdatedTime);
      TextViewBindingAdapter.setText(this.tvUpdateDate, itemDataRemark);
    }
  }
}

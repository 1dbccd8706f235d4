/*
 * Binds an AppJson item into a row with an icon, a watermark badge and a title. This layout uses
 * different bits from the sibling bindings: setItemData sets 0x2, invalidateAll sets 0x4, and
 * executeBindings tests the mask 0x6. executeBindings takes and clears the flags under the lock,
 * reads the logo, watermark URL and name once, and writes the three content views. Position is
 * only stored and never read when binding.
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

public class ItemRvNewAppTestBindingImpl extends ItemRvNewAppTestBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable public static final SparseIntArray viewIds = null;

  // 0x2L: itemData changed, 0x4L: rebind everything
  public long mDirtyFlags = -1L;

  public ItemRvNewAppTestBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four binding slots: the root and three tagged child views.
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public ItemRvNewAppTestBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which matches onFieldChange always returning
    // false. The icon is slot 1 and the badge slot 2.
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
        (android.widget.TextView) bindings[3]);
    this.clRoot.setTag(null);
    this.ivAppType.setTag(null);
    this.sivAppIcon.setTag(null);
    this.tvAppTitle.setTag(null);
    // Stores the binding on root so DataBindingUtil can find it from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is the full-rebind bit here, not the 8 used by the other row bindings, and it lies
      // inside the 0x6 mask.
      mDirtyFlags = 4;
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
    // 96: itemPosition, 95: itemData
    switch (variableId) {
      case 96:
        {
          setItemPosition((Integer) variable);
          return true;
        }
      case 95:
        {
          setItemData((AppJson) variable);
          return true;
        }
    }
    // Any id other than 95 or 96 returns false, meaning this layout has no such variable.
    return false;
  }

  @Override
  public void setItemPosition(@Nullable Integer Position) {
    // Only stored: no dirty bit is set and no rebind is requested.
    this.mItemPosition = Position;
  }

  @Override
  public void setItemData(@Nullable AppJson ItemData) {
    this.mItemData = ItemData;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    // Listeners hear the change to variable 95 before the rebind is requested.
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
    // Clearing the flags inside the lock lets a setter that runs mid-bind schedule a further pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemDataWatermarkUrlNonEmpty = false;
    java.lang.String itemDataWatermarkUrl = null;
    java.lang.String itemDataLogo = null;
    java.lang.String itemDataName = null;
    com.mitanor.market.repository.entry.AppJson itemData = mItemData;

    // Either itemData's bit 0x2 or the full-rebind bit 0x4 recomputes every value.
    if ((dirtyFlags & 0x6L) != 0) {

      // With null itemData all three strings stay null, so the badge is hidden and the icon call
      // gets a null URL.
      if (itemData != null) {
        // read itemData.watermarkUrl
        itemDataWatermarkUrl = itemData.getWatermarkUrl();
        // read itemData.logo
        itemDataLogo = itemData.getLogo();
        // read itemData.name
        itemDataName = itemData.getName();
      }

      // read itemData.watermarkUrl.nonEmpty
      itemDataWatermarkUrlNonEmpty = !TextUtils.isEmpty(itemDataWatermarkUrl);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

      // The badge is visible only when the watermark URL is neither null nor empty, and it is
      // loaded with no placeholder.
      CommonBindingAdapter.setVisible(this.ivAppType, itemDataWatermarkUrlNonEmpty);
      CommonBindingAdapter.loadImage(this.ivAppType, itemDataWatermarkUrl, null);
      // The icon passes icon_default as loadImage's third argument, where the badge passes null.
      CommonBindingAdapter.loadImage(
          this.sivAppIcon,
          itemDataLogo,
          AppCompatResources.getDrawable(
              this.sivAppIcon.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.tvAppTitle, itemDataName);
    }
  }
}

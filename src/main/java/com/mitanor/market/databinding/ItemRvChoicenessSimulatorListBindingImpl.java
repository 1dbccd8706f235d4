/*
 * Fills the simulator-list row from an AppJson entry. setVariable sends ids 96, 95 and 97 to the
 * position, data and presenter setters. setItemData sets flag 0x2 and requests a rebind, and
 * invalidateAll sets 0x8. executeBindings takes and clears the flags under the lock. When either
 * bit is present, it reads the watermark URL, logo and name from the entry and pushes them into
 * the type image, the icon and the title.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvChoicenessSimulatorListBindingImpl extends ItemRvChoicenessSimulatorListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvChoicenessSimulatorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers four views. The constructor below reads slot 0 as the root, slot 1 as
    // the icon, slot 2 as the type image and slot 3 as the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemRvChoicenessSimulatorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[2]
      , (ShapeableImageView) bindings[1]
      , (TextView) bindings[3]
      );
    this.constraintRoot.setTag(null);
    this.appTypeImage.setTag(null);
    this.appIconImage.setTag(null);
    this.appTitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id not listed returns false, which tells the caller this layout has no such variable.
    if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((AppJson) variable);
    }
    else if (97 == variableId) {
      setItemPresenter((Marker) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable AppJson ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 95 is the same id that setVariable routes to setItemData, so observers of the itemData
    // property are told about the change.
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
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
    synchronized(this) {
      // The flags are copied and zeroed together under the lock, so a setter running during
      // binding sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemDataLogo = null;
    AppJson itemData = mItemData;
    String itemDataWatermarkUrl = null;
    String itemDataName = null;
    boolean itemDataWatermarkUrlNotEmpty = false;

    // 0xa is 0x2 | 0x8, for itemData or a full invalidate. For example, after construction the
    // flags are 0x8, and 0x8 & 0xa = 0x8, so the row binds.
    if ((dirtyFlags & 0xaL) != 0) {



        // With a null entry all three strings stay null, so the title gets null text and both
        // image adapters receive a null URL.
        if (itemData != null) {
          // read itemData.watermarkUrl
          itemDataWatermarkUrl = itemData.getWatermarkUrl();
          // read itemData.logo
          itemDataLogo = itemData.getLogo();
          // read itemData.name
          itemDataName = itemData.getName();
        }


        // read !TextUtils.isEmpty(itemData.watermarkUrl)
        itemDataWatermarkUrlNotEmpty = !TextUtils.isEmpty(itemDataWatermarkUrl);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // TextUtils.isEmpty is true for null or "", so the type image's visibility is false whenever
      // there is no watermark URL, including when the entry is null.
      CommonBindingAdapter.setVisible(this.appTypeImage, itemDataWatermarkUrlNotEmpty);
      CommonBindingAdapter.loadImage(this.appTypeImage, itemDataWatermarkUrl, null);
      // The icon adapter also gets the icon_default drawable and the dp_14 dimension, which
      // getDimension resolves to pixels for the current display.
      CommonBindingAdapter.loadRoundedImageFit(this.appIconImage, itemDataLogo, AppCompatResources.getDrawable(appIconImage.getContext(), R.drawable.icon_default), appIconImage.getResources().getDimension(R.dimen.dp_14), null);
      TextViewBindingAdapter.setText(this.appTitleText, itemDataName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): itemData
      flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Fills a recommended-game row from an AppJson. setAppJson or invalidateAll raises a dirty bit and
 * schedules a rebind. executeBindings then takes and clears the mask, reads the logo, name, remark
 * and watermark URL, and pushes them to the icon, texts and badge. Position and Marker are only
 * stored on their fields and raise no bit, so changing them alone does not redraw the row.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvWelfareHotRecommendBindingImpl extends ItemRvWelfareHotRecommendBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No included layouts and no id-only views, so all five views come from the walk of root.
    sViewsWithIds = null;
  }

  public ItemRvWelfareHotRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 layout, 1 icon, 2 badge, 3 name, 4 remark.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemRvWelfareHotRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        );
    this.gameIcon.setTag(null);
    this.gameLayout.setTag(null);
    this.gameName.setTag(null);
    this.gameRemark.setTag(null);
    this.gameModImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the invalidate bit, and executeBindings tests 0xa = 0x2 | 0x8, so this alone
        // forces a full pass.
        mDirtyFlags = 0x8L;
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
    // Three ids are recognised: 96 position, 95 AppJson, 97 Marker. Anything else returns false.
    if (96 == variableId) {
        setPosition((java.lang.Integer) variable);
    }
    else if (95 == variableId) {
        setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
    }
    else if (97 == variableId) {
        setPresenter((presenter2.Marker) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    // Stores the value only, with no dirty bit, notification or rebind following.
    this.mPosition = Position;
  }
  @Override
  public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
    this.mAppJson = ItemData;
    synchronized(this) {
        // Bit 0x2 is the appJson bit in the flag mapping below.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable presenter2.Marker ItemPresenter) {
    // Like setPosition, stores the value without scheduling a rebind.
    this.mPresenter = ItemPresenter;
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
    com.mitanor.market.repository.entry.AppJson appJson = mAppJson;
    java.lang.String appJsonWatermarkUrl = null;
    boolean appJsonWatermarkUrlIsEmpty = false;
    java.lang.String appJsonLogo = null;
    java.lang.String appJsonRemark = null;
    java.lang.String appJsonName = null;

    // For example, after setAppJson the mask is 0x2, and 0x2 & 0xa = 0x2, so every value is
    // re-read.
    if ((dirtyFlags & 0xaL) != 0) {



        if (appJson != null) {
          // read appJson.watermarkUrl
          appJsonWatermarkUrl = appJson.getWatermarkUrl();
          // read appJson.logo
          appJsonLogo = appJson.getLogo();
          // read appJson.remark
          appJsonRemark = appJson.getRemark();
          // read appJson.name
          appJsonName = appJson.getName();
        }


        // read TextUtils.isEmpty(appJson.watermarkUrl)
        appJsonWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(appJsonWatermarkUrl);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // The logo is loaded with a null placeholder.
      CommonBindingAdapter.loadImage(this.gameIcon, appJsonLogo, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, appJsonName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameRemark, appJsonRemark);
      // the mod badge is shown only when a watermark image is present
      CommonBindingAdapter.setVisible(this.gameModImage, !appJsonWatermarkUrlIsEmpty);
      // The URL is handed to the loader on every pass, whatever visibility was just set.
      CommonBindingAdapter.loadImage(this.gameModImage, appJsonWatermarkUrl, null);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): appJson
      flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Renders the small-style recommendation row from the item's observable AppJson. It sets the icon,
 * a watermark badge made visible only when a watermark URL is present, the name, the score as
 * text, the formatted size, and the download URL or id as the download button's tag. Four dirty
 * bits cover appInfo contents, the included properties binding, the item, and a full refresh. Only
 * the appInfo, item and full-refresh bits re-run the view updates, while every pass ends by
 * executing the included binding. Invalidation, pending checks and the lifecycle owner are all
 * passed on to gameProperties, so parent and child stay in step.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemBtGameRecommendSamllStyle;

public class ItemBtGameRecommendSamllStyleBindingImpl extends ItemBtGameRecommendSamllStyleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are nine slots in all: the root's include of layout_game_properties goes into slot 7,
    // game_title is mapped by id into slot 8, and slots 0 to 6 hold the views whose tags are
    // cleared below.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"layout_game_properties"}, new int[]{7}, new int[]{R.layout.layout_game_properties});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.game_title, 8);
  }

  @SuppressWarnings("unchecked")
  public ItemBtGameRecommendSamllStyleBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
        sViewsWithIds));
  }
  public ItemBtGameRecommendSamllStyleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 2 matches onFieldChange, where slot 0 is appInfo and slot 1 the included
    // binding.
    super(bindingComponent, root, 2
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
        , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[7]
        );
    this.gameIcon.setTag(null);
    this.gameLayout.setTag(null);
    this.gameMod.setTag(null);
    this.gameName.setTag(null);
    this.gameScoreNum.setTag(null);
    this.gameSize.setTag(null);
    this.downloadButton.setTag(null);
    // Makes this binding the container of gameProperties, so rebinds of the child are scheduled
    // through this binding.
    setContainedBinding(this.gameProperties);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The child is invalidated too, so that a full refresh also redraws the property views.
    gameProperties.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so this returns true even when this
    // binding's own flags are zero.
    if (gameProperties.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 95 maps to setItem; other ids return false.
    if (95 == variableId) {
      setItem((ItemBtGameRecommendSamllStyle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemBtGameRecommendSamllStyle Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes with the same lifecycle owner as this row.
    gameProperties.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemDataChanged((ObservableField<AppJson>) object, fieldId);
      case 1 :
        return onGamePropertiesChanged((LayoutGamePropertiesBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onItemDataChanged(ObservableField<AppJson> ItemDataInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onGamePropertiesChanged(LayoutGamePropertiesBinding GameProperties, int fieldId) {
    // A whole-object change from the included binding sets bit 0x2, which lies outside the 0xd
    // mask in executeBindings, so it changes none of this row's views and only the closing
    // executeBindingsOn call acts on it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    long itemAppInfoGetBytes = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemAppInfoWatermarkUrl = null;
    float itemAppInfoScore = 0;
    java.lang.String itemAppInfoName = null;
    com.mitanor.market.repository.entry.AppJson itemAppInfoGet = null;
    boolean watermarkUrlIsEmptyItemAppInfoGet = false;
    java.lang.String itemAppInfoLogo = null;
    java.lang.String itemAppInfoScoreString = null;
    java.lang.String javaLangStringItemDownloadUrl = null;
    com.mitanor.market.viewmodel.rv.item.choiceness.ItemBtGameRecommendSamllStyle item = mItem;
    java.lang.String itemAppInfoSizeHFormatFormatFileSizeItemAppInfoGetSize = null;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> itemAppInfo1 = null;

    // 0xd is 0x1 | 0x4 | 0x8; e.g. setItem sets 0x4, and 0x4 & 0xd = 0x4, so appInfo is read again
    // and re-registered.
    if ((dirtyFlags & 0xdL) != 0) {



        if (item != null) {
          // read item.appInfo
          itemAppInfo1 = item.getAppInfo();
        }
        updateRegistration(0, itemAppInfo1);


        if (itemAppInfo1 != null) {
          // read item.appInfo.get()
          itemAppInfoGet = itemAppInfo1.get();
        }


        // With no AppJson the score and bytes stay 0, so the score text becomes "0.0" and the size
        // comes from formatFileSize(0); a score of 4.5 would show as "4.5".
        if (itemAppInfoGet != null) {
          // read item.appInfo.get().score
          itemAppInfoScore = itemAppInfoGet.getScore();
        }
        if (itemAppInfoGet != null) {
          // read item.appInfo.get().name
          itemAppInfoName = itemAppInfoGet.getName();
        }
        if (itemAppInfoGet != null) {
          // read item.appInfo.get().logo
          itemAppInfoLogo = itemAppInfoGet.getLogo();
        }
        if (itemAppInfoGet != null) {
          // read item.appInfo.get().watermarkUrl
          itemAppInfoWatermarkUrl = itemAppInfoGet.getWatermarkUrl();
        }
        if (itemAppInfoGet != null) {
          // read item.appInfo.get().bytes
          itemAppInfoGetBytes = itemAppInfoGet.getBytes();
        }


        // read DownloadUrlUtils.getDownloadUrlOrId(item.appInfo.get())
        javaLangStringItemDownloadUrl = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemAppInfoGet);


        // read Float.toString(item.appInfo.get().score)
        itemAppInfoScoreString = java.lang.Float.toString(itemAppInfoScore);


        // The emptiness test is negated a few steps below, so the flag ends up true only for a
        // non-empty watermark URL; a null AppJson leaves the URL null and sends false to
        // setVisible.
        watermarkUrlIsEmptyItemAppInfoGet = android.text.TextUtils.isEmpty(itemAppInfoWatermarkUrl);


        // read AppHelper.formatFileSize(item.appInfo.get().bytes)
        itemAppInfoSizeHFormatFormatFileSizeItemAppInfoGetSize = com.mitanor.market.utils.AppHelper.formatFileSize(itemAppInfoGetBytes);


        // read !TextUtils.isEmpty(item.appInfo.get().watermarkUrl)
        watermarkUrlIsEmptyItemAppInfoGet = !watermarkUrlIsEmptyItemAppInfoGet;
    }
    if ((dirtyFlags & 0xdL) != 0) {

      CommonBindingAdapter.loadImage(this.gameIcon, itemAppInfoLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
      CommonBindingAdapter.setVisible(this.gameMod, watermarkUrlIsEmptyItemAppInfoGet);
      // The watermark image load runs whatever the flag is, with no placeholder drawable.
      CommonBindingAdapter.loadImage(this.gameMod, itemAppInfoWatermarkUrl, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemAppInfoName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreNum, itemAppInfoScoreString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSize, itemAppInfoSizeHFormatFormatFileSizeItemAppInfoGetSize);
      // The download URL or id is kept as the button's tag rather than being displayed.
      this.downloadButton.setTag(javaLangStringItemDownloadUrl);
    }
    // Runs on every pass, whatever bits were set, so the included binding gets its own update each
    // time this one executes.
    executeBindingsOn(gameProperties);
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.appInfo
      flag 1 (0x2L): gameProperties
      flag 2 (0x4L): item
      flag 3 (0x8L): null
    flag mapping end*/
}

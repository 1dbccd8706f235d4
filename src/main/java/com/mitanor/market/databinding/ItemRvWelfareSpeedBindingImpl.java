/*
 * Fills the welfare-speed item views from an AppJson and keeps them in step when a new item is
 * set. setItemData raises dirty bit 0x2, and invalidateAll raises bit 0x10. The next
 * executeBindings then reads the flags under a lock and clears them. If either bit is set, it
 * reads the item's fields once and pushes them to the icon, watermark image, name, size and score
 * views, and it tags the download button. The included game-properties binding is invalidated,
 * lifecycle-linked and executed together with this one on every pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public class ItemRvWelfareSpeedBindingImpl extends ItemRvWelfareSpeedBinding {
  /**
   * Has 11 binding slots. Slot 0 (the root) includes layout_game_properties, whose binding goes
   * into slot 7.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have ids but no expressions are found by id and placed in slots 8 to 10.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x10.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[]{"layout_game_properties"}, new int[]{7}, new int[]{R.layout.layout_game_properties});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvAppTitle, 8);
    sViewsWithIds.put(R.id.idSTitleEnd, 9);
    sViewsWithIds.put(R.id.idVLineBottom, 10);
  }

  public ItemRvWelfareSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the 11-slot array that the other
    // constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ItemRvWelfareSpeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one local field: the included binding, which onFieldChange receives as field 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (DownloadProgressButton) bindings[6]
        , (LayoutGamePropertiesBinding) bindings[7]
        , (ImageView) bindings[2]
        , (Space) bindings[9]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (MediumBoldTextView) bindings[4]
        , (TextView) bindings[8]
        , (View) bindings[10]
        );
    // Clears the tags of the views that have expressions. tvAppTitle, sTitleEnd and vLineBottom
    // hold none and keep their tags.
    this.clRoot.setTag(null);
    this.dpbGame.setTag(null);
    setContainedBinding(this.includeGameProperties);
    this.ivGameMod.setTag(null);
    this.sivAppIcon.setTag(null);
    this.tvAppName.setTag(null);
    this.tvAppPlayedNum.setTag(null);
    this.tvAppScore.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 falls inside the 0x12 mask in executeBindings, so a full invalidate refreshes
        // every item view. The nested binding is invalidated as well.
        mDirtyFlags = 0x10L;
    }
    includeGameProperties.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work if this binding has any dirty bit or the nested binding still has
        // pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeGameProperties.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 95: itemData, 97: itemPresenter, 96: itemPosition
    if (95 == variableId) {
      setItemData((AppJson) variable);
    }
    else if (97 == variableId) {
      setItemPresenter((Marker) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x2, notifies id 95 and requests a rebind. The views change only on the following
   * executeBindings.
   */
  public void setItemData(@Nullable AppJson ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeGameProperties((LayoutGamePropertiesBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field 0 of the nested binding sets bit 0x1 and returns true to ask for a rebind. Bit 0x1 is
   * outside the 0x12 mask, so only executeBindingsOn runs for it.
   */
  public final boolean onChangeIncludeGameProperties(LayoutGamePropertiesBinding IncludeGameProperties, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter that runs during this pass marks
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemDataDownloadUrl = null;
    String itemDataLogo = null;
    String itemDataBytesFileSize = null;
    AppJson itemData = mItemData;
    String itemDataScoreString = null;
    long itemDataBytes = 0L;
    String itemDataWatermarkUrl = null;
    boolean itemDataWatermarkUrlNotEmpty = false;
    float itemDataScore = 0.0f;
    String itemDataName = null;
    boolean itemDataWatermarkUrlEmpty = false;

    if ((dirtyFlags & 0x12L) != 0) {
      // Runs before the null check, so getDownloadUrlOrId receives null when no item is set.
      itemDataDownloadUrl = DownloadUrlUtils.getDownloadUrlOrId(itemData);

      if (itemData != null) {
        // read itemData.bytes
        itemDataBytes = itemData.getBytes();
        // read itemData.watermarkUrl
        itemDataWatermarkUrl = itemData.getWatermarkUrl();
        // read itemData.logo
        itemDataLogo = itemData.getLogo();
        // read itemData.score
        itemDataScore = itemData.getScore();
        // read itemData.name
        itemDataName = itemData.getName();
      }

      // Bytes stay at 0 when the item is null, so formatFileSize still gets a value.
      itemDataBytesFileSize = AppHelper.formatFileSize(itemDataBytes);

      // read TextUtils.isEmpty(itemData.watermarkUrl)
      itemDataWatermarkUrlEmpty = TextUtils.isEmpty(itemDataWatermarkUrl);
      // read "" + itemData.score
      itemDataScoreString = "" + itemDataScore;
      // read !TextUtils.isEmpty(itemData.watermarkUrl)
      itemDataWatermarkUrlNotEmpty = !itemDataWatermarkUrlEmpty;
    }

    if ((dirtyFlags & 0x12L) != 0) {
      // The download button's tag holds the URL or id string.
      this.dpbGame.setTag(itemDataDownloadUrl);
      // The watermark view is visible only for a non-empty watermarkUrl. A null or empty URL hides
      // it and still passes that URL to loadImage.
      CommonBindingAdapter.setVisible(this.ivGameMod, itemDataWatermarkUrlNotEmpty);
      CommonBindingAdapter.loadImage(this.ivGameMod, itemDataWatermarkUrl, null);
      // The logo is loaded with icon_default as the fallback drawable.
      CommonBindingAdapter.loadImage(this.sivAppIcon, itemDataLogo, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.tvAppName, itemDataName);
      TextViewBindingAdapter.setText(this.tvAppPlayedNum, itemDataBytesFileSize);
      TextViewBindingAdapter.setText(this.tvAppScore, itemDataScoreString);
    }
    // Runs the nested binding on every pass, even when the 0x12 mask is clear.
    executeBindingsOn(includeGameProperties);
  }

  /**
   * Stores the value only. It sets no dirty bit and requests no rebind, and executeBindings never
   * reads it.
   */
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }

  @Override
  public void setItemPresenter(@Nullable Marker ItemPresenter) {
    this.mItemPresenter = ItemPresenter;
  }

  /**
   * Forwards the owner to the included binding, so both share one lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeGameProperties.setLifecycleOwner(lifecycleOwner);
  }
}

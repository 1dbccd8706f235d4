/*
 * Binds one AppJson item to the welfare round row, with an included game-properties layout and a
 * bottom divider. setItemData records dirty bit 0x2 and requests a rebind. executeBindings then
 * snapshots and clears mDirtyFlags under synchronized(this), reads the item's name, logo, bytes,
 * watermark URL and score once, and writes them to the row views. The nested binding is executed
 * last on every pass. Bit 0x10 means a full invalidation, and bit 0x1 is set when the included
 * binding reports field 0 through onFieldChange.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public class ItemRvWelfareRoundBindingImpl extends ItemRvWelfareRoundBinding {
  /**
   * Include map: root slot 0 holds layout_game_properties, and its binding goes to slot 7 of the
   * eleven-entry array.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Begins with all bits set; the constructor's invalidateAll overwrites this with 0x10.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_game_properties"},
        new int[] {7},
        new int[] {R.layout.layout_game_properties});
    // Untagged views are found by id: the title text goes to slot 8, the spacer to slot 9 and the
    // bottom line to slot 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvAppTitle, 8);
    sViewsWithIds.put(R.id.idSTitleEnd, 9);
    sViewsWithIds.put(R.id.idVLineBottom, 10);
  }

  public ItemRvWelfareRoundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings visits the inflated tree once and fills eleven slots indexed as in the maps
    // above, for example slot 4 for the score text and slot 10 for the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ItemRvWelfareRoundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 gives the included binding observer slot 0, which is the case handled in
    // onFieldChange.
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
    // These tags were the markers mapBindings used to locate each view; clearing them frees the
    // tag, which dpbGame later reuses for the download URL or id.
    this.clRoot.setTag(null);
    this.dpbGame.setTag(null);
    // Registering the nested binding routes its property changes into onFieldChange.
    setContainedBinding(this.includeGameProperties);
    this.ivGameMod.setTag(null);
    this.sivAppIcon.setTag(null);
    this.tvAppName.setTag(null);
    this.tvAppPlayedNum.setTag(null);
    this.tvAppScore.setTag(null);
    setRootTag(root);
    // A full invalidation ensures the first pass binds every view before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing, since 0x10 subsumes the other bits.
        mDirtyFlags = 0x10L;
    }
    // Forces the nested properties binding to rebind fully too.
    includeGameProperties.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // This row reports pending work while the nested binding still has some.
    if (includeGameProperties.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Maps variable ids to setters: 95 to item data, 97 to presenter and 96 to position. An
    // unknown id returns false, so the caller learns the variable does not belong to this layout.
    if (95 == variableId) {
      setItemData((AppJson) variable);
    }
    else if (97 == variableId) {
      setPresenter((Marker) variable);
    }
    else if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable AppJson ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      // Bit 0x2 falls inside the 0x12 mask tested by executeBindings, so all data-driven views
      // refresh.
      mDirtyFlags |= 0x2L;
    }
    // Observers of id 95 hear of the change before the rebind request.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable Marker Presenter) {
    // Keeps the value only; there is no dirty bit and no rebind request, unlike setItemData.
    this.presenter = Presenter;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout receives the same lifecycle owner, so both observe on one lifecycle.
    includeGameProperties.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the included binding, is observed; other slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeGameProperties((LayoutGamePropertiesBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeGameProperties(LayoutGamePropertiesBinding includeGameProperties,
      int fieldId) {
    // Field id 0 sets bit 0x1, which lies outside the 0x12 mask, so the row views are not
    // rewritten for it; the nested binding is still executed at the end of each pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Stores only, with no dirty bit and no rebind.
    this.position = Position;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under one lock means a setter that fires mid-pass leaves its bit for the
    // following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDataGetName = null;
    java.lang.String itemDataGetLogo = null;
    // The local copy pins one item for the whole pass, even if the field is replaced meanwhile.
    com.mitanor.market.repository.entry.AppJson itemData = this.itemData;
    java.lang.String formatFileSizeItemDataBytes = null;
    boolean itemDataGetWatermarkUrlIsEmpty = false;
    long itemDataBytes = 0;
    java.lang.String downloadUrlOrIdItemData = null;
    java.lang.String itemDataGetWatermarkUrl = null;
    java.lang.String stringValueOfItemDataScore = null;
    float itemDataScore = 0f;

    // 0x2: item data changed, 0x10: everything invalidated
    if ((dirtyFlags & 0x12L) != 0) {



        // read downloadUrlOrId(itemData)
        downloadUrlOrIdItemData = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemData);


        // A null item leaves the defaults: null strings, zero bytes and score 0f.
        // getDownloadUrlOrId, formatFileSize and isEmpty still run on those values.
        if (itemData != null) {
          // read itemData.getName()
          itemDataGetName = itemData.getName();
          // read itemData.getLogo()
          itemDataGetLogo = itemData.getLogo();
          // read itemData.getBytes()
          itemDataBytes = itemData.getBytes();
          // read itemData.getWatermarkUrl()
          itemDataGetWatermarkUrl = itemData.getWatermarkUrl();
          // read itemData.getScore()
          itemDataScore = itemData.getScore();
        }


        // read com.mitanor.market.utils.AppHelper.formatFileSize(itemData.getBytes())
        formatFileSizeItemDataBytes = com.mitanor.market.utils.AppHelper.formatFileSize(itemDataBytes);
        // read android.text.TextUtils.isEmpty(itemData.getWatermarkUrl())
        itemDataGetWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(itemDataGetWatermarkUrl);
        // read ("") + (itemData.getScore())
        stringValueOfItemDataScore = ("") + (itemDataScore);
    }
    // Same mask as the read step, so the views change only after new item data or a full
    // invalidation.
    if ((dirtyFlags & 0x12L) != 0) {

      // The download button's tag now holds the URL or id, replacing the null set during
      // construction.
      this.dpbGame.setTag(downloadUrlOrIdItemData);
      // For a null or empty watermark URL the badge receives false and is hidden.
      binding.CommonBindingAdapter.setVisible(this.ivGameMod, !itemDataGetWatermarkUrlIsEmpty);
      binding.CommonBindingAdapter.loadImage(this.ivGameMod, itemDataGetWatermarkUrl, (android.graphics.drawable.Drawable) null);
      // The app icon falls back to icon_default, while the watermark load passes a null
      // placeholder.
      binding.CommonBindingAdapter.loadImage(this.sivAppIcon, itemDataGetLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(sivAppIcon.getContext(), R.drawable.icon_default));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemDataGetName);
      // The played-number text receives the formatted byte size.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppPlayedNum, formatFileSizeItemDataBytes);
      // The score is formatted by float concatenation: for example, 3.0f becomes "3.0", which is
      // also what a null item shows as "0.0".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppScore, stringValueOfItemDataScore);
    }
    // Outside the mask, so the nested properties binding applies its own pending changes on every
    // pass.
    executeBindingsOn(includeGameProperties);
  }

}

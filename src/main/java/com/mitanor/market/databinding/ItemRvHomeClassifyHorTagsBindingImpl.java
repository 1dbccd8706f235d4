/*
 * Writes one row's views from an AppJsonOfficial: icon, name, formatted size, score, watermark
 * badge and a tag on the download button, then runs the included label binding. Dirty bit 0x1
 * comes from the included binding changing, 0x2 from setItemData and 0x8 from invalidateAll.
 * executeBindings rewrites the row's own views only when 0xa matches, and always delegates to the
 * label binding afterwards. Setters and change callbacks only mark bits and request passes; the
 * writes happen later, in executeBindings.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvHomeClassifyHorTagsBindingImpl extends ItemRvHomeClassifyHorTagsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots in total; the root at slot 0 contains the layout_game_label include, whose
    // binding goes into slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_game_label"},
        new int[] {7},
        new int[] {R.layout.layout_game_label});
    sViewsWithIds = new SparseIntArray();
    // These three views carry no binding expression, so they are found by id and placed in slots 8
    // to 10.
    sViewsWithIds.put(R.id.idTvAppTitle, 8);
    sViewsWithIds.put(R.id.idSTitleEnd, 9);
    sViewsWithIds.put(R.id.idVLineBottom, 10);
  }

  // Bit mask of pending changes; -1 marks everything dirty before the first bind.
  public long mDirtyFlags = -1L;

  public ItemRvHomeClassifyHorTagsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ItemRvHomeClassifyHorTagsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the included label, which reports its changes through
    // onFieldChange with local id 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (DownloadProgressButton) bindings[6]
        , (LayoutGameLabelBinding) bindings[7]
        , (ImageView) bindings[2]
        , (Space) bindings[9]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (MediumBoldTextView) bindings[4]
        , (TextView) bindings[8]
        , (View) bindings[10]
        );
    this.clRoot.setTag(null);
    this.dpbGame.setTag(null);
    // Registers the nested binding so it rebinds with this one; it is not given a setTag call, and
    // neither are the id-only views.
    setContainedBinding(this.iAppLabel);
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
        mDirtyFlags = 8L;
    }
      // The nested binding is invalidated too, so a full refresh also rewrites the label.
      iAppLabel.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested label also counts, so a caller flushing bindings does not skip
    // it.
    if (iAppLabel.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 95 and 96 are accepted here; anything else returns false.
    if (95 == variableId) {
      setItemData((AppJsonOfficial) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setItemData(@Nullable AppJsonOfficial ItemData) {
      this.itemData = ItemData;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(95);
      super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
      // The value is only stored; nothing is marked dirty, so changing the position alone does not
      // redraw the row.
      this.itemPosition = ItemPosition;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIAppLabel((LayoutGameLabelBinding) object, fieldId);
      default:
        return false;
    }
  }
  public final boolean onChangeIAppLabel(LayoutGameLabelBinding iAppLabel, int fieldId) {
    // Field id 0 stands for a change of the whole nested binding. It sets bit 0x1, which lies
    // outside the 0xa mask, and returning true makes ViewDataBinding schedule a pass. That pass
    // leaves the row views alone and reaches the label through executeBindingsOn.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long itemDataBytes = 0;
    float itemDataScore = 0f;
    java.lang.String tvAppPlayedNumAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes = null;
    java.lang.String itemDataWatermarkUrl = null;
    java.lang.String itemDataLogo = null;
    java.lang.String itemDataName = null;
    java.lang.String tvAppScoreItemDataScore = null;
    // Read through the AppJson supertype; DownloadUrlUtils is handed this reference before the
    // null check below, so it may receive null.
    AppJson itemData = this.itemData;
    boolean ivGameModVisibleTvAppPlayedNumItemDataWatermarkUrlIsEmpty = false;
    boolean itemDataWatermarkUrlIsEmpty = false;
    java.lang.String itemDataDownloadUrlOrId = null;

    if ((dirtyFlags & 0xaL) != 0) {


        itemDataDownloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(itemData);


        // With a null item the defaults stand: the score text becomes "0.0" from concatenating 0f,
        // the size text is the formatted size of 0, and the badge is hidden. A score of 4.5f would
        // show "4.5".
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
    // read tvAppPlayedNumAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes
    tvAppPlayedNumAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes = AppHelper.formatFileSize(itemDataBytes);
    // read !TextUtils.isEmpty(itemData.watermarkUrl)
    itemDataWatermarkUrlIsEmpty = !TextUtils.isEmpty(itemDataWatermarkUrl);
    // read tvAppScoreItemDataScore
    tvAppScoreItemDataScore = ""+itemDataScore;
    // the watermark icon is shown only when a watermark url is set
    ivGameModVisibleTvAppPlayedNumItemDataWatermarkUrlIsEmpty = itemDataWatermarkUrlIsEmpty ? true : false;


    }
    if ((dirtyFlags & 0xaL) != 0) {

      // The button's tag holds the download url or id of the item last bound, so code reading the
      // tag later sees this row's item.
      dpbGame.setTag(itemDataDownloadUrlOrId);
      CommonBindingAdapter.setVisible(this.ivGameMod, ivGameModVisibleTvAppPlayedNumItemDataWatermarkUrlIsEmpty);
      CommonBindingAdapter.loadImage(this.ivGameMod, itemDataWatermarkUrl, null);
      CommonBindingAdapter.loadImage(this.sivAppIcon, itemDataLogo, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.tvAppName, itemDataName);
      // tvAppPlayedNum receives the formatted byte size, whatever its name suggests.
      TextViewBindingAdapter.setText(this.tvAppPlayedNum, tvAppPlayedNumAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes);
      TextViewBindingAdapter.setText(this.tvAppScore, tvAppScoreItemDataScore);
    }
      // Runs on every pass, even when no bit in 0xa was set, so label changes flagged by bit 0x1
      // still get written.
      ViewDataBinding.executeBindingsOn(iAppLabel);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to the nested binding so both bindings observe with the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.iAppLabel.setLifecycleOwner(lifecycleOwner);
  }
}

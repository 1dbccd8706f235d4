/*
 * Fills a daily item from an AppJsonSimulator: setItemData stores it, sets dirty bit 0x2 and asks
 * for a rebind, and executeBindings then shows the name and picks one image URL. The image falls
 * back from coverVertical to cover to logo, and each step is taken only when the one before it is
 * null or empty. The extra bits 0x40 and 0x10 mark which fallbacks must be read. The dirty mask is
 * guarded by synchronized(this) and cleared at the start of each pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemRvSimulatorHomeDailyChildBindingImpl extends ItemRvSimulatorHomeDailyChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The date view is found by id in slot 3 rather than through a layout tag.
    sViewsWithIds.put(R.id.idTvDate, 3);
  }

  // dirty bits: 0x2 item data changed, 0x4 invalidate all
  public long mDirtyFlags = -1L;

  public ItemRvSimulatorHomeDailyChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses four slots, holding the root, cover, name and date.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemRvSimulatorHomeDailyChildBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.coverImage.setTag(null);
    // The date view gets no setTag(null) here because it was found by id, and nothing in
    // executeBindings writes to it.
    this.nameView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass runs even if no data is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Routes 96 to item position and 95 to item data; any other id returns false and changes
    // nothing.
    if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((AppJsonSimulator) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings never
   * reads it.
   */
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }
  @Override
  public void setItemData(@Nullable AppJsonSimulator ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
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
    // Takes a snapshot of the flags and clears them under the lock, so data set during this pass
    // marks itself dirty for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemDataCoverVerticalEmpty = false;
    java.lang.String itemDataCoverVertical = null;
    java.lang.String itemDataName = null;
    boolean androidTextTextUtilsIsEmptyItemDataCover = false;
    java.lang.String itemDataCover = null;
    java.lang.String itemDataLogo = null;
    java.lang.String itemDataCoverJavaLangObjectNull = null;
    com.mitanor.market.repository.entry.AppJsonSimulator itemData = mItemData;
    java.lang.String itemDataCoverJavaLangObjectNullItemDataCoverVertical = null;

    if ((dirtyFlags & 0x6L) != 0) {



      if (itemData != null) {
        // read itemData.coverVertical
        itemDataCoverVertical = itemData.getCoverVertical();
        // read itemData.name
        itemDataName = itemData.getName();
      }


      // read TextUtils.isEmpty(itemData.coverVertical)
      itemDataCoverVerticalEmpty = TextUtils.isEmpty(itemDataCoverVertical);
    // TextUtils.isEmpty treats null and "" alike. An empty coverVertical sets 0x40, which makes
    // the cover branch below run.
    if((dirtyFlags & 0x6L) != 0) {
        if(itemDataCoverVerticalEmpty) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }
    }

    if ((dirtyFlags & 0x40L) != 0) {



      if (itemData != null) {
        // read itemData.cover
        itemDataCover = itemData.getCover();
      }


      // read TextUtils.isEmpty(itemData.cover)
      androidTextTextUtilsIsEmptyItemDataCover = TextUtils.isEmpty(itemDataCover);
    // An empty cover sets 0x10 so that the logo is read; otherwise 0x8 is set and the cover itself
    // is used.
    if((dirtyFlags & 0x40L) != 0) {
        if(androidTextTextUtilsIsEmptyItemDataCover) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
    }

    // Null item data gives a null logo here, so the image URL ends up null.
    if ((dirtyFlags & 0x10L) != 0) {
        // read (itemData) ? (itemData.logo) : (null)
        itemDataLogo = (itemData != null) ? itemData.getLogo() : null;
    }

    if ((dirtyFlags & 0x40L) != 0) {
        // read (TextUtils.isEmpty(itemData.cover)) ? (itemData.logo) : (itemData.cover)
        itemDataCoverJavaLangObjectNull = (androidTextTextUtilsIsEmptyItemDataCover) ? (itemDataLogo) : (itemDataCover);
    }

    // For example, coverVertical null with cover "a.png" gives "a.png". A coverVertical of "v.png"
    // gives "v.png", and cover and logo are never read.
    if ((dirtyFlags & 0x6L) != 0) {



        // read (TextUtils.isEmpty(itemData.coverVertical)) ? (cover or logo) : (itemData.coverVertical)
        itemDataCoverJavaLangObjectNullItemDataCoverVertical = (itemDataCoverVerticalEmpty) ? (itemDataCoverJavaLangObjectNull) : (itemDataCoverVertical);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Rounds only the top corners, using R.dimen.dp_4 in pixels as the radius and passing the
        // default drawable alongside the chosen URL.
        CommonBindingAdapter.loadRoundedImageFit(this.coverImage, (java.lang.String) itemDataCoverJavaLangObjectNullItemDataCoverVertical, AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.icon_default), (float) this.coverImage.getResources().getDimension(R.dimen.dp_4), (RoundedCornersTransformation.CornerType) RoundedCornersTransformation.CornerType.TOP);
        TextViewBindingAdapter.setText(this.nameView, itemDataName);
    }
  }
}

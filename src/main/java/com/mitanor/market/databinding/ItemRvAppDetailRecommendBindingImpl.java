/*
 * Concrete binding that copies an AppJson entry into the recommend item's cover image, name,
 * remark and category tag. Setting the data marks a dirty bit and asks for a rebind.
 * executeBindings later snapshots and clears the bits under the object lock, reads the data once,
 * and pushes text, image and visibility to the views. Inside executeBindings, extra bits record
 * which branch each test took, so later steps read only what that branch needs.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;

import java.util.List;

import presenter2.Marker;

public class ItemRvAppDetailRecommendBindingImpl extends ItemRvAppDetailRecommendBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title view is registered by id. It gets slot 5 in the six-slot array that
    // mapBindings fills, and no expression writes to it.
    sViewsWithIds.put(R.id.idTvGameTitle, 5);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
   */
  public long mDirtyFlags = -1L;

  public ItemRvAppDetailRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemRvAppDetailRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order comes from the layout: 0 is the root CardView, 1 the cover, 2 the name, 3 the tag
    // and 4 the remark, so remark and tag are not in parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (CardView) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.gameCover.setTag(null);
    this.gameName.setTag(null);
    this.gameRemark.setTag(null);
    this.recommendLayout.setTag(null);
    this.tvTag.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 means rebind everything. executeBindings tests the mask 0x9, so either this bit or
        // the itemData bit 0x1 alone is enough to refresh every view.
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

  @Override
  public void setItemData(@Nullable AppJson ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPresenter(@Nullable Marker ItemPresenter) {
    // Presenter and position are only stored: they set no dirty bit, request no rebind, and
    // executeBindings never reads them.
    this.itemPresenter = ItemPresenter;
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.itemPosition = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits in one locked step means a setter called while binding runs
      // sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppJson itemData = this.itemData;
    int tvTagVisibility = 0;
    String itemDataCover = null;
    List<ClassifyInfo> itemDataCategories = null;
    String itemDataRemark = null;
    String itemDataName = null;
    boolean itemDataNotNull = false;
    boolean hasCategories = false;
    ClassifyInfo firstCategory = null;
    String firstCategoryName = null;
    boolean canShowTag = false;
    boolean isOriginal = false;

    if ((dirtyFlags & 0x9L) != 0) {
        if (itemData != null) {
          // read itemData.cover
          itemDataCover = itemData.getCover();
          // read itemData.categories
          itemDataCategories = itemData.getCategories();
          // read itemData.remark
          itemDataRemark = itemData.getRemark();
          // read itemData.name
          itemDataName = itemData.getName();
        }
        // read itemData != null
        itemDataNotNull = itemData != null;
        if ((dirtyFlags & 0x9L) != 0) {
          if (itemDataNotNull) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
        // read itemData.categories.size() > 0
        hasCategories = (itemDataCategories != null ? itemDataCategories.size() : 0) > 0;
        if ((dirtyFlags & 0x9L) != 0) {
          if (hasCategories) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
    }
    // Bit 0x20 is set only when the list has at least one entry, so get(0) here never runs on an
    // empty list.
    if ((dirtyFlags & 0x20L) != 0) {
        if (itemData != null) {
            // read itemData.categories
            itemDataCategories = itemData.getCategories();
        }
        // read itemData.categories[0]
        firstCategory = itemDataCategories != null ? itemDataCategories.get(0) : null;
        // read itemData.categories[0].name
        firstCategoryName = firstCategory != null ? firstCategory.getName() : null;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // read itemData != null ? itemData.categories.size() > 0 : false
        canShowTag = itemDataNotNull ? hasCategories : false;
        if ((dirtyFlags & 0x9L) != 0) {
          if (canShowTag) {
            dirtyFlags |= 0x2000L;
          }
          else {
            dirtyFlags |= 0x1000L;
          }
        }
    }
    // read itemData.categories.size() > 0 ? itemData.categories[0].name : ""
    String tvTagText = (dirtyFlags & 0x9L) != 0 ? (hasCategories ? firstCategoryName : "") : null;
    if ((dirtyFlags & 0x2000L) != 0) {
        if (itemData != null) {
            itemDataCategories = itemData.getCategories();
        }
        if (itemDataCategories != null) {
            firstCategory = itemDataCategories.get(0);
        }
        if (firstCategory != null) {
            firstCategoryName = firstCategory.getName();
        }
        // TextUtils.equals accepts null, so a category with no name compares unequal instead of
        // throwing.
        isOriginal = TextUtils.equals(firstCategoryName, tvTag.getResources().getString(R.string.game_original));
        if ((dirtyFlags & 0x2000L) != 0) {
            if (isOriginal) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
    }
    // the tag is shown only for an original or mod category
    boolean isOriginalOrMod = (dirtyFlags & 0x100L) != 0 ? TextUtils.equals(firstCategoryName, tvTag.getResources().getString(R.string.game_mod)) : false;
    // Example: one category whose name equals the game_mod string yields bits 0x2000 and 0x100,
    // the mod test makes isOriginalOrMod true, and the tag keeps visibility 0 (VISIBLE). Without
    // bit 0x2000 the result is forced to false.
    if ((dirtyFlags & 0x2000L) != 0) {
        if (isOriginal) {
            isOriginalOrMod = true;
        }
    }
    else {
        isOriginalOrMod = false;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        if (!canShowTag) {
            isOriginalOrMod = false;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (isOriginalOrMod) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        // View.GONE
        if (!isOriginalOrMod) {
            tvTagVisibility = 8;
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        ImageView coverView = this.gameCover;
        // When itemData is null the cover URL is null, and loadImage receives it together with the
        // icon_default_mid drawable.
        CommonBindingAdapter.loadImage(coverView, itemDataCover, AppCompatResources.getDrawable(coverView.getContext(), R.drawable.icon_default_mid));
        TextViewBindingAdapter.setText(this.gameName, itemDataName);
        TextViewBindingAdapter.setText(this.gameRemark, itemDataRemark);
        TextViewBindingAdapter.setText(this.tvTag, tvTagText);
        this.tvTag.setVisibility(tvTagVisibility);
    }
  }
}

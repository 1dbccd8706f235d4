/*
 * Fills a collection card from a CollectionInfo item and its User. setItemData raises dirty bit
 * 0x1, and invalidateAll raises bit 0x8. On the next executeBindings, either bit makes the method
 * read the cover, favourite count, specials count, title and user once. It then writes them to two
 * images and four text views. There is no included layout and no observable field, so
 * onFieldChange always reports no change.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public class ItemRvWonderfulSetBindingImpl extends ItemRvWonderfulSetBinding {
  /**
   * The layout includes nothing, so no include table is needed.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The root ConstraintLayout has an id but no expressions, so it is found by id and placed in
    // slot 7.
    sViewsWithIds.put(R.id.idClRoot, 7);
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll sets 0x8.
   */
  public long mDirtyFlags = -1L;

  public ItemRvWonderfulSetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an 8-slot array from the inflated tree. The second constructor casts the
    // slots into the fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemRvWonderfulSetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares zero local fields. The card itself is slot 0, the root of the bound tree, while
    // clRoot comes from slot 7.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[7]
        , (CardView) bindings[0]
        , (ShapeableImageView) bindings[4]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    // Clears the tags only on the views with expressions, so clRoot keeps its tag.
    this.cvCollection.setTag(null);
    this.ivImg.setTag(null);
    this.mtvCollectionName.setTag(null);
    this.mtvGameFollows.setTag(null);
    this.sivCollectionIcon.setTag(null);
    this.tvCollectionNum.setTag(null);
    this.tvRemarkUser.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is part of the 0x9 mask in executeBindings, so a full invalidate refreshes every
        // view.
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
    // 95: itemData, 97: itemPresenter, 96: itemPosition
    if (95 == variableId) {
      setItemData((CollectionInfo) variable);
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
   * Sets bit 0x1, notifies id 95 and requests a rebind. The views are updated on the next
   * executeBindings.
   */
  public void setItemData(@Nullable CollectionInfo ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // Reads and clears the flags under one lock, so a setItemData call during this pass schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemDataFavNum = 0;
    String itemDataCover = null;
    String tvCollectionNumAndroidStringCollectionAppsNum = null;
    CollectionInfo itemData = mItemData;
    String itemDataFavNumJavaLangString = null;
    String itemDataUserAvatar = null;
    String itemDataUserName = null;
    String itemDataTitle = null;
    int itemDataSpecialsCount = 0;
    User itemDataUser = null;

    if ((dirtyFlags & 0x9L) != 0) {

      if (itemData != null) {
        // read itemData.cover
        itemDataCover = itemData.getCover();
        // read itemData.favNum
        itemDataFavNum = itemData.getFavNum();
        // read itemData.specialsCount
        itemDataSpecialsCount = itemData.getSpecialsCount();
        // read itemData.user
        itemDataUser = itemData.getUser();
        // read itemData.title
        itemDataTitle = itemData.getTitle();
      }

      // read "" + itemData.favNum
      itemDataFavNumJavaLangString = "" + itemDataFavNum;
      // read @string/collection_apps_num
      tvCollectionNumAndroidStringCollectionAppsNum = tvCollectionNum.getResources().getString(R.string.collection_apps_num, Integer.valueOf(itemDataSpecialsCount));

      // A missing user leaves both the name and avatar null. tvRemarkUser is then given null text,
      // and ivImg falls back to icon_default.
      if (itemDataUser != null) {
        // read itemData.user.name
        itemDataUserName = itemDataUser.getName();
        // read itemData.user.avatar
        itemDataUserAvatar = itemDataUser.getAvatar();
      }
    }

    if ((dirtyFlags & 0x9L) != 0) {
      // ivImg shows the user's avatar, not the cover. The cover goes to sivCollectionIcon below.
      CommonBindingAdapter.loadImage(this.ivImg, itemDataUserAvatar, AppCompatResources.getDrawable(this.ivImg.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.mtvCollectionName, itemDataTitle);
      TextViewBindingAdapter.setText(this.mtvGameFollows, itemDataFavNumJavaLangString);
      CommonBindingAdapter.loadImage(this.sivCollectionIcon, itemDataCover, AppCompatResources.getDrawable(this.sivCollectionIcon.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.tvCollectionNum, tvCollectionNumAndroidStringCollectionAppsNum);
      TextViewBindingAdapter.setText(this.tvRemarkUser, itemDataUserName);
    }
  }

  @Override
  public void setItemPresenter(@Nullable Marker ItemPresenter) {
    this.mItemPresenter = ItemPresenter;
  }

  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }
}

/*
 * Fills the up-resource row's views from a UpResInfo and a list position, and tracks what changed
 * in a bit mask. setItemData and setPosition store their value, set a dirty bit and request a
 * rebind. executeBindings later takes and clears the mask under the object lock, then rewrites
 * only the views whose inputs changed. Item data drives the icon, title, size, version, uploader
 * text and the download button's tag, and position drives a rank number and its colour. The
 * presenter is stored but no binding reads it.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public class ItemRvUpResDownloadNoCollectBindingImpl extends ItemRvUpResDownloadNoCollectBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = null;
      // Views with no binding expression are found by id: the rank-invisible text goes to slot 8
      // and the divider line to slot 9 of the bindings array.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.idTvNumInvisible, 8);
      sViewsWithIds.put(R.id.idVLine, 9);
  }

  @NonNull
  public final MediumBoldTextView mboundView1;

  // 0x1: item data, 0x4: position, 0x8: invalidate all
  public long mDirtyFlags = -1L;

  public ItemRvUpResDownloadNoCollectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // Ten slots: slots 0 to 7 come from views tagged in the layout, and slots 8 and 9 come from
      // the id table above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ItemRvUpResDownloadNoCollectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (DownloadProgressButton) bindings[7], (ShapeableImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (android.view.View) bindings[9]);
      // Clearing the tags removes the lookup markers once the views are resolved; gameButton's tag
      // is set again later to hold the download URL.
      this.rootLayout.setTag(null);
      this.gameButton.setTag(null);
      this.appIcon.setTag(null);
      this.appName.setTag(null);
      this.appSize.setTag(null);
      this.appVersion.setTag(null);
      this.uploader.setTag(null);
      // Slot 1 is the rank text, which only this subclass holds because the abstract binding has
      // no field for it.
      this.mboundView1 = (MediumBoldTextView) bindings[1];
      this.mboundView1.setTag(null);
      setRootTag(root);
      // Sets the invalidate-all bit so the first executeBindings fills every bound view.
      invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          // Any set bit means the views are stale, including the invalidate-all bit left by the
          // constructor.
          if (mDirtyFlags != 0L) {
              return true;
          }
          return false;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Overwrites the mask instead of ORing into it; bit 8 alone is enough because both
          // checks in executeBindings include it (0x9 and 0xc).
          mDirtyFlags = 8L;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // An unknown id falls through and returns false, so the caller can tell that nothing was
      // stored.
      if (95 == variableId) {
          setItemData((UpResInfo) variable);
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
  public void setItemData(@Nullable UpResInfo ItemData) {
    this.mItemData = ItemData;
    synchronized (this) {
      // Bit 1 is matched by the 0x9 mask, so only the views driven by the item are refreshed.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable Marker ItemPresenter) {
    // Sets no dirty bit and requests no rebind; executeBindings never reads the presenter.
    this.mPresenter = ItemPresenter;
  }


  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    this.mPosition = ItemPosition;
    synchronized (this) {
      // Bit 4 is matched by the 0xc mask, so only the rank text and its colour are refreshed.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never triggers a rebind.
      switch (localFieldId) {
          default:
              return false;
      }
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
          // Taking and clearing the mask under the lock means a setter that runs during binding
          // leaves its bit for the next pass instead of losing it.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      UpResInfo itemData = mItemData;
      int androidxDatabindingViewDataBindingSafeUnboxMPosition = 0;
      String itemDataVerName = null;
      String itemDataDownloadUrl = null;
      String itemDataUserName = null;
      User itemDataUser = null;
      int androidxDatabindingViewDataBindingSafeUnboxMPositionInteger28 = 0;
      String itemDataTitle = null;
      String itemDataSizeToString = null;
      long itemDataBytes = 0;
      int mboundView1AndroidColorColor = 0;
      String itemDataLogo = null;
      boolean androidxDatabindingViewDataBindingSafeUnboxMPositionInt3 = false;
      Integer mPosition = this.mPosition;
      String displayPositionMPosition28 = null;
      String androidxDatabinding = null;


      // True when bit 1 or bit 8 is set: either the item changed or everything was invalidated.
      if ((dirtyFlags & 0x9L) != 0) {



              // With no item, every value keeps its default, so bytes stay 0 and the user stays
              // null.
              if (itemData != null) {
                  // read itemData.downloadUrl
                  itemDataDownloadUrl = itemData.getDownloadUrl();
                  // read itemData.verName
                  itemDataVerName = itemData.getVerName();
                  // read itemData.user
                  itemDataUser = itemData.getUser();
                  // read itemData.bytes
                  itemDataBytes = itemData.getBytes();
                  // read itemData.logo
                  itemDataLogo = itemData.getLogo();
                  // read itemData.title
                  itemDataTitle = itemData.getTitle();
              }


              // For a verName of "1.2", the version text becomes "V1.2".
              androidxDatabinding = ("V" + itemDataVerName);
              // read AppHelper.formatFileSize(itemData.bytes)
              itemDataSizeToString = AppHelper.formatFileSize(itemDataBytes);
              // read ("UP主: " + (itemData.user != null ? itemData.user.name : null))
              itemDataUserName = ("UP主: " + (itemDataUser != null ? itemDataUser.getName() : null));
      }
      // Keeps bit 4 or bit 8: either the position changed or everything was invalidated.
      long positionFlags = dirtyFlags & 0xcL;
      if (positionFlags != 0) {



              // A null position unboxes to 0, so it shows as rank 1.
              androidxDatabindingViewDataBindingSafeUnboxMPosition = ViewDataBinding.safeUnbox(mPosition);

              // read (position + 1)
              androidxDatabindingViewDataBindingSafeUnboxMPositionInteger28 = (androidxDatabindingViewDataBindingSafeUnboxMPosition + 1);

              // read (mPosition) >= 3
              androidxDatabindingViewDataBindingSafeUnboxMPositionInt3 = (androidxDatabindingViewDataBindingSafeUnboxMPosition) >= 3;
            // Example: position 0 shows "1" in green_31BC63, position 2 shows "3" in green, and
            // position 3 shows "4" in black_6, so only the first three ranks are green.
            if(positionFlags != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMPositionInt3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read "" + (mPosition + 1)
                displayPositionMPosition28 = "" + (androidxDatabindingViewDataBindingSafeUnboxMPositionInteger28);


                // read (mPosition) >= 3 ? @color/black_6 : @color/green_31BC63
                mboundView1AndroidColorColor = ViewDataBinding.getColorFromResource(mboundView1,
                    androidxDatabindingViewDataBindingSafeUnboxMPositionInt3
                    ? R.color.black_6
                    : R.color.green_31BC63);
      }
      // Uses the same mask as the computing block, so every value written here was computed in
      // this pass.
      if ((dirtyFlags & 0x9L) != 0) {

          // Stores the item's download URL as the button's tag instead of showing it.
          this.gameButton.setTag(itemDataDownloadUrl);
          // Passes the logo URL and the icon_default drawable, resolved with the icon's own
          // context, to the shared image loader.
          CommonBindingAdapter.loadImage(this.appIcon, itemDataLogo, AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
          TextViewBindingAdapter.setText(this.appName, itemDataTitle);
          TextViewBindingAdapter.setText(this.appSize, itemDataSizeToString);
          TextViewBindingAdapter.setText(this.appVersion, androidxDatabinding);
          TextViewBindingAdapter.setText(this.uploader, itemDataUserName);
      }
      if ((dirtyFlags & 0xcL) != 0) {

          // Text and colour are written together, so the rank never keeps a colour left over from
          // an earlier position.
          TextViewBindingAdapter.setText(this.mboundView1, displayPositionMPosition28);
          this.mboundView1.setTextColor(mboundView1AndroidColorColor);
      }
  }
}

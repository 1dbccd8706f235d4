/*
 * Fills the review row's views from a UpResInfo and tracks pending work in a dirty-bit mask.
 * setItemData stores the item, sets bit 1 and requests a rebind. executeBindings takes and clears
 * the mask under the object lock. When the item bit or the invalidate-all bit is set, it writes
 * the icon, extension, title, size, version and upload date, and the download button's tag.
 * Position and presenter are stored, but no binding reads them.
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

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

import presenter2.Marker;

public class ItemRvUpResDownloadReviewBindingImpl extends ItemRvUpResDownloadReviewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Ten views with no binding expression are found by id in slots 8 to 17: the divider lines,
      // the exception prompt, and the review, refuse, edit and delete buttons.
      sViewsWithIds.put(R.id.idVLine, 8);
      sViewsWithIds.put(R.id.idVLine1, 9);
      sViewsWithIds.put(R.id.idClExceptionPrompt, 10);
      sViewsWithIds.put(R.id.idTvRefuse, 11);
      sViewsWithIds.put(R.id.idTvExceptionCheck, 12);
      sViewsWithIds.put(R.id.idTvReview, 13);
      sViewsWithIds.put(R.id.idVReviewLine, 14);
      sViewsWithIds.put(R.id.idTvEdit, 15);
      sViewsWithIds.put(R.id.idVEditLine, 16);
      sViewsWithIds.put(R.id.idTvDelete, 17);
  }

  // 0x1: item data, 0x8: invalidate all
  public long mDirtyFlags = -1L;

  public ItemRvUpResDownloadReviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // Eighteen slots: slots 0 to 7 come from tagged views, and slots 8 to 17 come from the id
      // table above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public ItemRvUpResDownloadReviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[0], (DownloadProgressButton) bindings[7], (ShapeableImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[6], (android.view.View) bindings[16], (android.view.View) bindings[8], (android.view.View) bindings[9], (android.view.View) bindings[14]);
      // Clears the lookup tags only on the views that are bound; gameButton's tag is set again
      // later to the download URL.
      this.rootLayout.setTag(null);
      this.gameButton.setTag(null);
      this.appIcon.setTag(null);
      this.appFormat.setTag(null);
      this.appName.setTag(null);
      this.appSize.setTag(null);
      this.appVersion.setTag(null);
      this.uploaderTime.setTag(null);
      setRootTag(root);
      // Bit 8 makes the first executeBindings fill every bound view.
      invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          // True while any bit is set, including the invalidate-all bit left by the constructor.
          if (mDirtyFlags != 0L) {
              return true;
          }
          return false;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized (this) {
          // Bit 8 alone is enough because executeBindings tests it through the 0x9 mask.
          mDirtyFlags = 8L;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // An unknown id returns false, which tells the caller that nothing was stored.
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
      // Bit 1 falls inside the 0x9 mask, so the next pass rewrites every bound view.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable Marker ItemPresenter) {
    // Sets no dirty bit; no binding reads the presenter.
    this.mPresenter = ItemPresenter;
  }


  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    // Stores the position without setting a dirty bit or requesting a rebind; no binding in this
    // row reads it.
    this.mPosition = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so field changes never schedule a rebind.
      switch (localFieldId) {
          default:
              return false;
      }
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
          // Taking and clearing the mask under the lock means a bit set by a concurrent setter
          // survives for the next pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      UpResInfo itemData = mItemData;
      String uploadTimeText = null;
      String itemDataVerName = null;
      long itemDataCreatedAt = 0;
      String itemDataTitle = null;
      String itemDataExt = null;
      String itemDataDownloadUrl = null;
      String itemDataSizeToString = null;
      String itemDataLogo = null;
      long itemDataBytes = 0;
      String androidxDatabinding = null;


      if ((dirtyFlags & 0x9L) != 0) {



              // With no item, the values keep their defaults, so bytes and createdAt stay 0 and
              // the strings stay null.
              if (itemData != null) {
                  // read itemData.ext
                  itemDataExt = itemData.getExt();
                  // read itemData.downloadUrl
                  itemDataDownloadUrl = itemData.getDownloadUrl();
                  // read itemData.verName
                  itemDataVerName = itemData.getVerName();
                  // read itemData.bytes
                  itemDataBytes = itemData.getBytes();
                  // read itemData.logo
                  itemDataLogo = itemData.getLogo();
                  // read itemData.title
                  itemDataTitle = itemData.getTitle();
                  // read itemData.createdAt
                  itemDataCreatedAt = itemData.getCreatedAt();
              }


              // A verName of "2.0" becomes "V2.0". The upload date below multiplies the seconds
              // value by 1000 before formatting, so 86400 becomes 86,400,000 ms, which is printed
              // as yyyy-MM-dd after the label.
              androidxDatabinding = ("V" + itemDataVerName);
              // read AppHelper.formatFileSize(itemData.bytes)
              itemDataSizeToString = AppHelper.formatFileSize(itemDataBytes);
              // createdAt is in seconds
              uploadTimeText = "上传时间：" + DateTimeUtils.formatMillisWith(itemDataCreatedAt * 1000L, "yyyy-MM-dd");
      }
      // Uses the same mask as the computing block, so every value written here was computed in
      // this pass.
      if ((dirtyFlags & 0x9L) != 0) {

          // Stores the download URL as the button's tag instead of showing it.
          this.gameButton.setTag(itemDataDownloadUrl);
          // Passes the logo URL and the icon_default drawable, resolved with the icon's context,
          // to the shared image loader.
          CommonBindingAdapter.loadImage(this.appIcon, itemDataLogo, AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
          TextViewBindingAdapter.setText(this.appFormat, itemDataExt);
          TextViewBindingAdapter.setText(this.appName, itemDataTitle);
          TextViewBindingAdapter.setText(this.appSize, itemDataSizeToString);
          TextViewBindingAdapter.setText(this.appVersion, androidxDatabinding);
          // Shows the date string built above, with its label already included.
          TextViewBindingAdapter.setText(this.uploaderTime, uploadTimeText);
      }
  }
}

/*
 * Fills the app-row views from an UpResInfo, tracking pending work in the mDirtyFlags bit word.
 * The constructor maps eight view slots, clears their tags and calls invalidateAll, so the first
 * pass binds every view. setItemData sets bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x8. executeBindings takes and clears the flags under the object lock, then rebinds the icon and
 * the name, size, version and uploader text when either bit is set. The presenter and position
 * setters only store their values.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvUpResClassifyAppBindingImpl extends ItemRvUpResClassifyAppBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The two divider views are found by resource id and placed in slots 6 and 7 of the eight-slot
    // array built below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idVLine, 6);
    sViewsWithIds.put(R.id.idVLineBottom, 7);
  }

  public ItemRvUpResClassifyAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemRvUpResClassifyAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched. The super constructor
    // takes tvAppSize before tvAppVersion, so slot 4 becomes the size view and slot 3 the version
    // view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.clRoot.setTag(null);
    this.sivAppIcon.setTag(null);
    this.tvAppName.setTag(null);
    this.tvAppSize.setTag(null);
    this.tvAppVersion.setTag(null);
    this.tvUploader.setTag(null);
    setRootTag(root);
    // The field initializer set every dirty bit; this resets the word to the invalidate-all bit
    // alone and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit remains, which lasts until executeBindings clears
    // the word.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // variable ids: 95 itemData, 96 itemPosition, 97 itemPresenter
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by id to the typed setters. Any other id returns false and changes nothing, and a
    // value of the wrong type makes the cast throw ClassCastException.
    boolean variableSet = true;
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.UpResInfo) variable);
    }
    else if (97 == variableId) {
      setItemPresenter((presenter2.Marker) variable);
    }
    else if (96 == variableId) {
      setItemPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.UpResInfo ItemData) {
    // Sets only bit 0x1 and notifies listeners of property 95 before asking for a rebind, so
    // several calls before the next pass still produce a single executeBindings run.
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
    // Stores the presenter without a dirty bit or a rebind request, so changing it alone never
    // refreshes the views.
    this.mItemPresenter = ItemPresenter;
  }
  @Override
  public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
    // Like the presenter, the position is only stored; nothing in executeBindings reads it.
    this.mItemPosition = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, so no field change can dirty this
    // binding.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock the setters use means a setItemData that races this pass
    // leaves its bit set for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.UpResInfo itemData = mItemData;
    java.lang.String itemDataVerNameVVerName = null;
    java.lang.String itemDataBytesLongFormatFileSizeLong = null;
    java.lang.String clRootTvUploaderAndroidStringUpJavaLangString = null;
    java.lang.String itemDataTitle = null;
    java.lang.String itemDataLogoString = null;
    com.mitanor.base.repository.User itemDataContributor = null;
    long itemDataBytesLong = 0;
    java.lang.String itemDataContributorName = null;
    java.lang.String itemDataVerName = null;

    // Mask 0x9 joins the item-data bit 0x1 and the invalidate-all bit 0x8. For example, right
    // after construction the flags are 0x8, 0x8 & 0x9 = 0x8, so the row binds even before any data
    // is set.
    if ((dirtyFlags & 0x9L) != 0) {

        // With null item data every read is skipped, and the locals keep their defaults: null
        // strings and a byte count of 0.
        if (itemData != null) {
            // read itemData.verName
            itemDataVerName = itemData.getVerName();
            // read itemData.user
            itemDataContributor = itemData.getUser();
            // read itemData.bytes
            itemDataBytesLong = itemData.getBytes();
            // read itemData.logo
            itemDataLogoString = itemData.getLogo();
            // read itemData.title
            itemDataTitle = itemData.getTitle();
        }


        // read "V" + itemData.verName
        itemDataVerNameVVerName = "V" + itemDataVerName;
        // read AppHelper.formatFileSize(itemData.bytes)
        itemDataBytesLongFormatFileSizeLong = com.mitanor.market.utils.AppHelper.formatFileSize(itemDataBytesLong);
        // The uploader name is read only when the item has a user; otherwise it stays null and is
        // still appended to the fixed prefix below.
        if (itemDataContributor != null) {
            // read itemData.user.name
            itemDataContributorName = itemDataContributor.getName();
        }

        clRootTvUploaderAndroidStringUpJavaLangString = "UP\u4e3b\uff1a" + itemDataContributorName;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // The icon_default drawable is resolved from the icon view's own context and passed to
        // CommonBindingAdapter.loadImage together with the logo string.
        CommonBindingAdapter.loadImage(this.sivAppIcon, itemDataLogoString, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemDataTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppSize, itemDataBytesLongFormatFileSizeLong);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppVersion, itemDataVerNameVVerName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUploader, clRootTvUploaderAndroidStringUpJavaLangString);
    }
  }
  // dirty flag: 0x1L itemData, 0x8L invalidate all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

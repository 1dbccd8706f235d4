/*
 * Fills the mini ad game download row from an ItemAdMiniGameDownload using dirty bits.
 * setItemData, and any change to the item's observable app version, set bits and request a rebind;
 * executeBindings then clears the bits and copies the logo, name, download URL, size, category and
 * ad title into the views. The observable field is re-registered on each bind, so a later set on
 * that field reruns the bind without another setItemData call. Presenter, adapter and position are
 * only stored here and are never read during binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public class ItemRvMiniAdGameDownloadBindingImpl extends ItemRvMiniAdGameDownloadBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Dirty bits: 0x1 means the observed app version changed, 0x2 new item data and 0x20 full
   * invalidation; the starting value of -1 marks everything pending until the constructor's
   * invalidateAll narrows it to 0x20.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Views that have ids but no expressions: the two spacers, placed at slots 7 and 8 of the
    // nine-slot binding array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idSTop, 7);
    sViewsWithIds.put(R.id.idSBottom, 8);
  }

  public ItemRvMiniAdGameDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and returns nine views indexed as the next constructor
    // casts them, with slots 0 to 6 holding the bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemRvMiniAdGameDownloadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is declared because only the item's app version is observed.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (DownloadProgressButton) bindings[6]
        , (TextView) bindings[3]
        , (MaterialTextView) bindings[2]
        , (TextView) bindings[4]
        , (Space) bindings[8]
        , (Space) bindings[7]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        );
    // The bound views have their tags reset to null, but the root keeps the str_ad_in_list string
    // as its tag.
    this.rootLayout.setTag(rootLayout.getResources().getString(R.string.str_ad_in_list));
    this.downloadButton.setTag(null);
    this.evaluateNum.setTag(null);
    this.gameName.setTag(null);
    this.gameSize.setTag(null);
    this.gameIcon.setTag(null);
    this.remark.setTag(null);
    setRootTag(root);
    // Schedules the first bind so a newly created row is filled even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x20 lies inside the 0x23 mask that executeBindings tests, so
        // every view is rewritten.
        mDirtyFlags = 0x20L;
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
    // Maps variable ids to setters; an unknown id returns false, telling the caller the variable
    // does not belong to this layout.
    if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload) variable);
    }
    else if (97 == variableId) {
      setPresenter((presenter2.Marker) variable);
    }
    else if (96 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (4 == variableId) {
      setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: it sets no dirty bit and requests no rebind, so changing it alone
   * leaves the views unchanged.
   */
  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    this.position = ItemPosition;
  }

  @Override
  public void setPresenter(@Nullable Marker ItemPresenter) {
    this.presenter = ItemPresenter;
  }

  @Override
  public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
    this.adapter = Adapter;
  }

  @Override
  public void setItemData(@Nullable ItemAdMiniGameDownload ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      // Bit 0x2 falls inside the 0x23 mask: flags of 0 become 0x2, and 0x2 & 0x23 = 0x2, so the
      // next executeBindings reloads every view.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of this binding under id 95, the same id setVariable routes to
    // setItemData.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the ObservableField registered in executeBindings; returning true tells
        // the base class to rebind.
        return onChangeItemDataGameInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonMultiVer>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItemDataGameInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonMultiVer> ItemDataGameInfo, int fieldId) {
    // Field id 0 is the whole-value change an ObservableField reports on set; any other id is
    // ignored and causes no rebind.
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
    long itemDataGameInfoBytes = 0L;
    // Taking and clearing the bits under the lock means a change that arrives during this bind
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemAdMiniGameDownload itemData = this.itemData;
    String itemDataGameInfoLogo = null;
    String itemDataGameInfoName = null;
    String itemDataDownloadUrl = null;
    String adGameInfoTitle = null;
    String gameSizeText = null;
    String itemDataCategoryName = null;

    if ((dirtyFlags & 0x23L) != 0) {
        ObservableField<AppJsonMultiVer> itemDataGameInfoGet = null;
        AppJsonMultiVer itemDataGameInfo = null;
        AdGameInfo adGameInfo = null;
        AdGameInfo.AppInfoDTO appInformation = null;

        if (itemData != null) {
            // read itemData.gameInfo
            itemDataGameInfoGet = itemData.getAppVersion();
        }
        // Called even when the field is null, so a previous item's field stops triggering this
        // row; a non-null field reports later sets through onFieldChange.
        updateRegistration(0, itemDataGameInfoGet);

        if (itemDataGameInfoGet != null) {
            // read itemData.gameInfo.get()
            itemDataGameInfo = itemDataGameInfoGet.get();
        }

        // With no app version the strings stay null and the byte count stays 0, so the views are
        // cleared rather than left with the previous item's values.
        if (itemDataGameInfo != null) {
            itemDataGameInfoLogo = itemDataGameInfo.getLogo();
            itemDataGameInfoName = itemDataGameInfo.getName();
            adGameInfo = itemDataGameInfo.getAdGameInfo();
            itemDataDownloadUrl = itemDataGameInfo.getDownloadUrl();
            itemDataGameInfoBytes = itemDataGameInfo.getBytes();
        }

        // Runs even without data, so gameSize shows the separator plus the formatted zero size
        // instead of staying empty.
        String formattedSize = AppHelper.formatFileSize(itemDataGameInfoBytes);

        if (adGameInfo != null) {
            adGameInfoTitle = adGameInfo.getTitle();
            appInformation = adGameInfo.getAppInfo();
        }

        // The separator prefix is added whenever this block runs, including when no size is known.
        gameSizeText = " \u00b7 " + formattedSize;
        if (appInformation != null) {
            itemDataCategoryName = appInformation.getCategoryName();
        }
    }
    // Same mask as the read block, so views are written only in a pass where their values were
    // just computed.
    if ((dirtyFlags & 0x23L) != 0) {
        // Stores the download URL as the button's tag; it is null when there is no app version.
        this.downloadButton.setTag(itemDataDownloadUrl);
        // evaluateNum receives the ad's category name.
        TextViewBindingAdapter.setText(this.evaluateNum, itemDataCategoryName);
        TextViewBindingAdapter.setText(this.gameName, itemDataGameInfoName);
        TextViewBindingAdapter.setText(this.gameSize, gameSizeText);
        // Passes the logo URL, the icon_default drawable and the dp_16 dimension in pixels, all
        // resolved from resources on each bind.
        CommonBindingAdapter.loadRoundedImageFit(this.gameIcon, itemDataGameInfoLogo, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default), this.gameIcon.getResources().getDimension(R.dimen.dp_16), null);
        TextViewBindingAdapter.setText(this.remark, adGameInfoTitle);
    }
  }
}

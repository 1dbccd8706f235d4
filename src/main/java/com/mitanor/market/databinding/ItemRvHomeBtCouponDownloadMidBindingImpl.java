/*
 * Fills the coupon download row from the app info held in an observable field on the row model,
 * and keeps the row current when that field or the included game-properties binding changes.
 * Setting itemData or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind, and a
 * set() on the appInfo field sets a bit through onFieldChange. executeBindings takes and clears
 * the bits under the object's lock. If bit 0x1, 0x4 or 0x20 is set, it recomputes the icon,
 * watermark, name, score, size and button tag, then always runs the included binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;

import presenter2.Marker;

public class ItemRvHomeBtCouponDownloadMidBindingImpl extends ItemRvHomeBtCouponDownloadMidBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven view slots; slot 0, the root, includes layout_game_properties into slot 7, whose
    // binding becomes includeGameProperties.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"layout_game_properties"}, new int[] {7}, new int[] {R.layout.layout_game_properties});
    // Views with ids but no binding expressions are placed by id into slots 8 to 10: the title
    // text, the title end space and the bottom line.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvAppTitle, 8);
    sViewsWithIds.put(R.id.idSTitleEnd, 9);
    sViewsWithIds.put(R.id.idVLineBottom, 10);
  }
  /**
   * Dirty bits are 0x1 for an appInfo field change, 0x2 for an included binding change, 0x4 for a
   * replaced itemData and 0x20 for a full invalidate; the field starts at -1 so that every bit is
   * set before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public ItemRvHomeBtCouponDownloadMidBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ItemRvHomeBtCouponDownloadMidBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: slot 0 watches the appInfo field and slot 1 watches the included
    // binding.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
        , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Space) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[10]
        );
    // Clears the tags the layout used to locate views; dpbGame's tag is set again from data in
    // executeBindings.
    this.clRoot.setTag(null);
    this.dpbGame.setTag(null);
    // Makes this binding the include's container, so rebind requests from the include go through
    // this row.
    setContainedBinding(this.includeGameProperties);
    this.ivGameMod.setTag(null);
    this.sivAppIcon.setTag(null);
    this.tvAppName.setTag(null);
    this.tvAppScore.setTag(null);
    this.tvAppSize.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only bit 0x20, which lies in the 0x25 mask, so the next
        // pass refreshes every view.
        mDirtyFlags = 0x20L;
    }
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
    if (includeGameProperties.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadMid) variable);
    }
    else if (97 == variableId) {
      setPresenter((Marker) variable);
    }
    else if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      // Ids this layout does not declare return false, so the caller can tell that the variable
      // was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadMid ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
        // Bit 0x4 is in the 0x25 mask, so a new row model redraws the row on the next pass, even
        // when its appInfo holds the same app.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemDataAppInfoChanged((ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial>) object, fieldId);
      case 1 :
        return onIncludedChanged((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onItemDataAppInfoChanged(ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial> ItemDataAppInfo, int fieldId) {
    // fieldId 0 is the whole-value notice an ObservableField sends on set(); returning true marks
    // the row dirty, so a rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onIncludedChanged(com.mitanor.market.databinding.LayoutGamePropertiesBinding IdIncludeGameProperties, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 lies outside the 0x25 mask, so a change in the include refreshes none of this
          // row's own views; the include rebinds through executeBindingsOn.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeGameProperties.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    this.mPosition = ItemPosition;
  }

  @Override
  public void setPresenter(@Nullable Marker ItemPresenter) {
    this.mPresenter = ItemPresenter;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change that arrives mid-pass sets
      // fresh bits and schedules another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDataAppInfoLogo = null;
    java.lang.String itemDataAppInfoName = null;
    float itemDataAppInfoScore = 0f;
    com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadMid itemData = mItemData;
    ObservableField<AppJsonOfficial> itemDataAppInfoField = null;
    com.mitanor.market.repository.entry.AppJsonOfficial itemDataAppInfo = null;
    long itemDataAppInfoBytes = 0;
    java.lang.String presenterOnClickItemDataAppInfoDownloadUrl = null;
    java.lang.String presenterFormatBytesItemDataAppInfoBytes = null;
    java.lang.String itemDataAppInfoWatermarkUrl = null;
    java.lang.String presenterOnClickItemDataAppInfoScore = null;
    boolean itemDataAppInfoWatermarkUrlUrlNotNullUrl = false;

    if ((dirtyFlags & 0x25L) != 0) {



        if (itemData != null) {
            // read itemData.appInfo
            itemDataAppInfoField = itemData.getAppInfo();
        }
        // Moves the slot 0 listener to the current appInfo field, or drops it when that field is
        // null, so a later set() on the new field reaches onItemDataAppInfoChanged.
        updateRegistration(0, itemDataAppInfoField);

        if (itemDataAppInfoField != null) {
            itemDataAppInfo = itemDataAppInfoField.get();
        }


        if (itemDataAppInfo != null) {
            // read itemData.appInfo.bytes
            itemDataAppInfoBytes = itemDataAppInfo.getBytes();
            // read itemData.appInfo.logo
            itemDataAppInfoLogo = itemDataAppInfo.getLogo();
            // read itemData.appInfo.name
            itemDataAppInfoName = itemDataAppInfo.getName();
            // read itemData.appInfo.score
            itemDataAppInfoScore = itemDataAppInfo.getScore();
            // read itemData.appInfo.watermarkUrl
            itemDataAppInfoWatermarkUrl = itemDataAppInfo.getWatermarkUrl();
        }


        if((dirtyFlags & 0x25L) != 0) {

                // read DownloadUrlUtils.getDownloadUrlOrId(itemDataAppInfo)
                presenterOnClickItemDataAppInfoDownloadUrl = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemDataAppInfo);
        }
        if((dirtyFlags & 0x25L) != 0) {

                // read AppHelper.formatFileSize(itemDataAppInfoBytes)
                presenterFormatBytesItemDataAppInfoBytes = com.mitanor.market.utils.AppHelper.formatFileSize(itemDataAppInfoBytes);
        }
        // String concatenation gives Java float text: a score of 4.5f shows as 4.5, 4f shows as
        // 4.0, and 0.0 is shown when there is no app info.
        if((dirtyFlags & 0x25L) != 0) {

                // read (itemDataAppInfoScore) + ("")
                presenterOnClickItemDataAppInfoScore = (itemDataAppInfoScore) + ("");
        }


        // read !TextUtils.isEmpty(itemDataAppInfoWatermarkUrl)
        itemDataAppInfoWatermarkUrlUrlNotNullUrl = !android.text.TextUtils.isEmpty(itemDataAppInfoWatermarkUrl);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        // Only the button's tag is bound, to the result of DownloadUrlUtils.getDownloadUrlOrId for
        // the current app info, which may be null.
        this.dpbGame.setTag(presenterOnClickItemDataAppInfoDownloadUrl);
        // The watermark image is shown only when its URL is neither null nor empty.
        CommonBindingAdapter.setVisible(this.ivGameMod, itemDataAppInfoWatermarkUrlUrlNotNullUrl);
        CommonBindingAdapter.loadImage(this.ivGameMod, itemDataAppInfoWatermarkUrl, null);
        // Loads the logo with icon_default as the placeholder; the dp_14 dimension is passed
        // already converted to pixels.
        CommonBindingAdapter.loadRoundedImageFit(this.sivAppIcon, itemDataAppInfoLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default), sivAppIcon.getResources().getDimension(R.dimen.dp_14), null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemDataAppInfoName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppScore, presenterOnClickItemDataAppInfoScore);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppSize, presenterFormatBytesItemDataAppInfoBytes);
    }
    // Runs outside the flag check, so the include binds on every pass.
    executeBindingsOn(includeGameProperties);
  }
}

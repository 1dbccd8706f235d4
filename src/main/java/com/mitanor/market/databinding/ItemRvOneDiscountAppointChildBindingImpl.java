/*
 * Fills a game row from the app nested in an OnlineGameEventInfo. It sets the icon, name, score, a
 * launch-date line, a watermark badge and the download button's tag, and passes id > 0 to
 * setVisible for the root layout. setItemData sets a dirty bit and requests a rebind.
 * executeBindings clears the bits under the lock, reads the app once, and adds local branch bits
 * for the null and non-null cases, so the watermark URL is read only when an app exists. The
 * included game label is observed as a field, and it is rebound at the end of every pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.utils.DownloadUrlUtils;

import app.storage2.DateTimeUtils;

import presenter2.Marker;

public class ItemRvOneDiscountAppointChildBindingImpl extends ItemRvOneDiscountAppointChildBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are ten binding slots. The root in slot 0 includes layout_game_label, whose binding
    // goes into slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {7},
            new int[] {com.mitanor.market.R.layout.layout_game_label});
    // The spacer and the title carry no binding tag, so they are found by id and placed in slots 8
    // and 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idSTitleEnd, 8);
    sViewsWithIds.put(R.id.idGameTitle, 9);
  }

  /**
   * Bit 0x1 is a label change, 0x2 a new item and 0x10 a full invalidation. Bits 0x20 to 0x100 are
   * only set on the local copy inside executeBindings. Starting at -1 sets every bit.
   */
  public long mDirtyFlags = -1;

  public ItemRvOneDiscountAppointChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ItemRvOneDiscountAppointChildBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 1 because the included label binding is observed as field 0.
    super(bindingComponent, root, 1
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Space) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
        );
    // The title and spacer are skipped here because they were located by id, not by tag.
    this.dpbGame.setTag(null);
    this.gameIcon.setTag(null);
    this.gameLayout.setTag(null);
    this.gameName.setTag(null);
    // Makes the label binding a child of this one, so its rebind requests go through this binding.
    setContainedBinding(this.includeGameLabel);
    this.ivGameMod.setTag(null);
    this.tvAppOpenTime.setTag(null);
    this.tvAppScore.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x10, which the 0x12 mask in executeBindings treats the
      // same as a new item.
      mDirtyFlags = 0x10L;
    }
    // The nested label is invalidated as well, so it is redrawn in the same pass.
    includeGameLabel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the label counts even when this binding's own bits are clear.
    if (includeGameLabel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 95, 97 and 96 route to item data, presenter and position. Any other id returns false and
    // changes nothing.
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.online.OnlineGameEventInfo) variable);
    }
    else if (97 == variableId) {
      setPresenter((presenter2.Marker) variable);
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
  public void setItemData(@Nullable OnlineGameEventInfo ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    // This only stores the value. executeBindings reads neither the position nor the presenter, so
    // no rebind is requested.
    this.mItemPosition = ItemPosition;
  }
  @Override
  public void setPresenter(@Nullable Marker Presenter) {
    this.mPresenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the included label and is the only observed field.
      case 0 :
        return onGameLabelChanged((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onGameLabelChanged(LayoutGameLabelBinding GameLabel, int fieldId) {
    // field id 0 marks a change of the whole included binding
    if (fieldId == 0) {
      // Bit 0x1 matches none of the masks in executeBindings. Returning true still schedules a
      // pass, and in that pass only the label is rebound.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the label layout's observed values follow the same lifecycle.
    includeGameLabel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // After the clear, the local copy gains the branch bits 0x20 to 0x100, which are never
      // written back to mDirtyFlags.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnlineGameEventInfo itemData = mItemData;
    float itemDataAppScore = 0F;
    AppJson itemDataApp = null;
    boolean itemDataAppEqualsNull = false;
    boolean itemDataAppNotNull = false;
    java.lang.String dpbGameTag = null;
    java.lang.String itemDataAppLogo = null;
    java.lang.String itemDataAppName = null;
    java.lang.String tvAppScoreText = null;
    java.lang.String tvAppOpenTimeText = null;
    boolean itemDataAppIdGt0 = false;
    java.lang.String itemDataAppWatermarkUrl = null;
    boolean itemDataAppWatermarkUrlNotEmpty = false;
    boolean ivGameModVisible = false;

    // 0x12 covers a new item (0x2) or a full invalidation (0x10).
    if ((dirtyFlags & 0x12L) != 0) {
        long itemDataAppOnlineTime = 0;
        int itemDataAppId = 0;

        // A null item leaves the app null and takes the same path as an item without an app.
        if (itemData != null) {
          // read itemData.app
          itemDataApp = itemData.getApp();
        }

        // read itemData.app == null
        itemDataAppEqualsNull = (itemDataApp) == (null);
        // read itemData.app != null
        itemDataAppNotNull = (itemDataApp) != (null);
        // read DownloadUrlUtils.getDownloadUrlOrId(itemData.app)
        dpbGameTag = DownloadUrlUtils.getDownloadUrlOrId(itemDataApp);
      // Exactly one of 0x100 (app null) or 0x80 (app present) is set here. Below, exactly one of
      // 0x20 or 0x40 is set.
      if ((dirtyFlags & 0x12L) != 0) {
        if (itemDataAppEqualsNull) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x12L) != 0) {
        if (itemDataAppNotNull) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }

        // With no app, the score stays 0F and renders as "0.0", the id stays 0, and onlineTime
        // stays 0. onlineTime is treated as seconds and scaled by 1000L before formatting, so
        // 86400 becomes 86400000, and a fixed suffix is then appended.
        if (itemDataApp != null) {
          // read itemData.app.logo
          itemDataAppLogo = itemDataApp.getLogo();
          // read itemData.app.score
          itemDataAppScore = itemDataApp.getScore();
          // read itemData.app.onlineTime
          itemDataAppOnlineTime = itemDataApp.getOnlineTime();
          // read itemData.app.name
          itemDataAppName = itemDataApp.getName();
          // read itemData.app.id
          itemDataAppId = itemDataApp.getId();
        }

        // read "" + itemData.app.score
        tvAppScoreText = "" + itemDataAppScore;
        // read itemData.app.id > 0
        itemDataAppIdGt0 = (itemDataAppId) > (0);
        // read DateTimeUtils.formatRelativeDayLabel(1000L * itemData.app.onlineTime, "yyyy-MM-dd") + "上线"
        tvAppOpenTimeText = (DateTimeUtils.formatRelativeDayLabel(1000L * itemDataAppOnlineTime, "yyyy-MM-dd")) + ("上线");
    }
    // 0xC0 is set exactly when the app is present, so the watermark is read only then. Bit 0x40
    // alone gates the emptiness check.
    if ((dirtyFlags & 0xC0L) != 0) {
        if (itemDataApp != null) {
          // read itemData.app.watermarkUrl
          itemDataAppWatermarkUrl = itemDataApp.getWatermarkUrl();
        }
        if ((dirtyFlags & 0x40L) != 0) {
          // read !TextUtils.isEmpty(itemData.app.watermarkUrl)
          itemDataAppWatermarkUrlNotEmpty = !TextUtils.isEmpty(itemDataAppWatermarkUrl);
        }
    }
    // For example, an app whose watermark is empty gives false and passes the empty URL on. A null
    // app gives false and replaces the URL with an empty string.
    if ((dirtyFlags & 0x12L) != 0) {
        // read (itemData.app != null) ? !TextUtils.isEmpty(itemData.app.watermarkUrl) : false
        ivGameModVisible = itemDataAppNotNull ? itemDataAppWatermarkUrlNotEmpty : false;
        // read (itemData.app == null) ? "" : itemData.app.watermarkUrl
        if (itemDataAppEqualsNull) {
          itemDataAppWatermarkUrl = "";
        }
    }
    else {
        itemDataAppWatermarkUrl = null;
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // The button's tag is refreshed on every item change, including to whatever
      // getDownloadUrlOrId returns for a null app.
      this.dpbGame.setTag(dpbGameTag);
      CommonBindingAdapter.loadImage(this.gameIcon, itemDataAppLogo,
          AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
      // The root row is hidden when the app id is zero or negative, for instance the id 0 left by
      // a missing app.
      CommonBindingAdapter.setVisible(this.gameLayout, itemDataAppIdGt0);
      TextViewBindingAdapter.setText(this.gameName, itemDataAppName);
      // Visibility is set first, then loadImage runs with no placeholder, so an empty watermark
      // leaves the badge hidden.
      CommonBindingAdapter.setVisible(this.ivGameMod, ivGameModVisible);
      CommonBindingAdapter.loadImage(this.ivGameMod, itemDataAppWatermarkUrl, null);
      TextViewBindingAdapter.setText(this.tvAppOpenTime, tvAppOpenTimeText);
      TextViewBindingAdapter.setText(this.tvAppScore, tvAppScoreText);
    }
    // This runs on every pass, even one where only bit 0x1 was set, and that is how label changes
    // reach the screen.
    executeBindingsOn(includeGameLabel);
  }
}

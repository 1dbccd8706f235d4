/*
 * Binds one home-list row to an ItemRvHomeNewAppSpeed, filling the name, logo, score, description,
 * game type, watermark image and the download button tag from the item's observable app info.
 * Setters and change callbacks set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits in one step, reads the app info once, derives
 * display values and pushes them into the views, then flushes the included label layout. The app
 * info field is observed as slot 0 and the label binding as slot 1, so changes in either lead back
 * here.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.GameTypeUtils;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppSpeed;

import java.util.List;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvHomeNewGameSpeedBindingImpl extends ItemRvHomeNewGameSpeedBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The label container at index 6 hosts the included layout_game_label, whose binding is stored
    // at index 9 of the 13-entry bindings array.
    sIncludes.setIncludes(6, 
        new String[] {"layout_game_label"},
        new int[] {9},
        new int[] {R.layout.layout_game_label});
    // These views have ids but no expressions; giving them indices 10 to 12 still lets mapBindings
    // return them for the fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvAppTitle, 10);
    sViewsWithIds.put(R.id.idSTitleEnd, 11);
    sViewsWithIds.put(R.id.idIvAppStar, 12);
  }

  /**
   * Bits: 0x1 app info value changed, 0x2 label binding changed, 0x4 item data replaced, 0x20 full
   * invalidation; 0x40 to 0x200 are set only inside executeBindings to choose branches. The
   * initial -1 is replaced by 0x20 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ItemRvHomeNewGameSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills 13 slots using the include and id tables
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ItemRvHomeNewGameSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 matches the two observed slots: the app info field and the included label.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[8]
      , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[9]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.Space) bindings[11]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[10]
      , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
      , (android.widget.TextView) bindings[7]
      );
    // Clearing tags removes the markers used during mapping; the gameButton tag is later reused to
    // hold the download URL or id.
    this.labelLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.gameButton.setTag(null);
    // Links the included binding so that this binding drives its rebinds and lifecycle.
    setContainedBinding(this.gameLabel);
    this.modImage.setTag(null);
    this.logoImage.setTag(null);
    this.descText.setTag(null);
    this.nameText.setTag(null);
    this.evaluateNumText.setTag(null);
    this.typeText.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, because invalidateAll touches gameLabel and schedules
    // the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing leaves only 0x20, which falls inside the 0x25 mask and so
      // refreshes every bound view.
      mDirtyFlags = 0x20L;
    }
    // The included label keeps its own flags, so it needs its own invalidation.
    gameLabel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the label also counts, even when this binding has no dirty bits.
    if (gameLabel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves variableSet false, telling the caller that this layout has no such
    // variable.
    if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppSpeed) variable);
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
  public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppSpeed ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      // 0x4 is inside the 0x25 mask, so the next pass recomputes every derived value from the new
      // item.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    // Only stores the field: no dirty bit is set and no rebind is requested, and executeBindings
    // does not read it.
    this.itemPosition = ItemPosition;
  }

  @Override
  public void setItemPresenter(@Nullable Marker ItemPresenter) {
    // Like the position setter, this only stores the field and changes no view.
    this.itemPresenter = ItemPresenter;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included label follows the same lifecycle.
    gameLabel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for app info, 1 for the label.
    switch (localFieldId) {
      case 0 :
        return onChangeItemData((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial>) object, fieldId);
      case 1 :
        return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItemData(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial> ItemDataAppInfo, int fieldId) {
    // Only fieldId 0, meaning the whole observable changed, marks work; other ids return false and
    // add no bits.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding GameLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 lies outside the 0x25 mask, so a label change alone only reaches executeBindingsOn
          // at the end of the pass.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes that arrive during the pass set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemRvHomeNewAppSpeed itemData = this.itemData;
    ObservableField<AppJsonOfficial> itemDataAppInfo = null;
    AppJsonOfficial itemDataAppInfoGet = null;
    String itemDataAppInfoName = null;
    float itemDataAppInfoScore = 0;
    String itemDataAppInfoFettle = null;
    String itemDataAppInfoLogo = null;
    int itemDataAppInfoType = 0;
    List<ClassifyInfo> itemDataAppInfoCategories = null;
    String itemDataAppInfoWatermarkUrl = null;
    String itemDataAppInfoRemark = null;
    String downloadUrlOrId = null;
    String scoreText = null;
    String gameTypeName = null;
    String descValue = null;
    boolean fettleEmpty = false;
    boolean categoriesNull = false;
    boolean categoriesEmpty = false;
    boolean watermarkVisible = false;
    boolean gameTypeVisible = false;

    // The 0x25 mask covers full invalidation, item replacement and an app info value change.
    if ((dirtyFlags & 0x25L) != 0) {
        if (itemData != null) {
            // read itemData.appInfo
            itemDataAppInfo = itemData.getAppInfo();
        }
        // Re-registers slot 0 on the current item's field, replacing any earlier registration, so
        // a later set on it marks 0x1.
        updateRegistration(0, itemDataAppInfo);

        if (itemDataAppInfo != null) {
            itemDataAppInfoGet = itemDataAppInfo.get();
        }

        // With no app info the locals keep their defaults (null strings, score 0, type 0), and the
        // views are reset to those values.
        if (itemDataAppInfoGet != null) {
            itemDataAppInfoName = itemDataAppInfoGet.getName();
            itemDataAppInfoScore = itemDataAppInfoGet.getScore();
            itemDataAppInfoFettle = itemDataAppInfoGet.getFettle();
            itemDataAppInfoLogo = itemDataAppInfoGet.getLogo();
            itemDataAppInfoType = itemDataAppInfoGet.getType();
            itemDataAppInfoCategories = itemDataAppInfoGet.getCategories();
            itemDataAppInfoWatermarkUrl = itemDataAppInfoGet.getWatermarkUrl();
        }

        // Called even when the app info is null, so the button tag is recomputed on every pass
        // that has these bits.
        downloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(itemDataAppInfoGet);
        // Score is formatted with the pattern "#0.0", giving one decimal place.
        scoreText = NumberFormatter.format(itemDataAppInfoScore, "#0.0");
        fettleEmpty = TextUtils.isEmpty(itemDataAppInfoFettle);
        gameTypeName = GameTypeUtils.getGameTypeName(itemDataAppInfoType);
        categoriesNull = itemDataAppInfoCategories == null;
        // the remark is only read when the fettle is empty
        if (fettleEmpty) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
        // the category count is only read when the categories are present
        if (categoriesNull) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
        watermarkVisible = !TextUtils.isEmpty(itemDataAppInfoWatermarkUrl);
    }
    // The null check covers the case where the fettle is empty only because the app info is
    // missing.
    if ((dirtyFlags & 0x200L) != 0 && itemDataAppInfoGet != null) {
        itemDataAppInfoRemark = itemDataAppInfoGet.getRemark();
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Reached only when categories is non-null, so the zero fallback is never used; for
        // example, a two-entry list gives false.
        categoriesEmpty = (itemDataAppInfoCategories != null ? itemDataAppInfoCategories.size() : 0) == 0;
    }
    if ((dirtyFlags & 0x25L) != 0) {
        // Example: null categories gives true, an empty list gives true and a three-entry list
        // gives false, so the type text shows only when there are no categories.
        gameTypeVisible = categoriesNull ? true : categoriesEmpty;
        // Example: fettle "" with remark "Fast" shows "Fast"; a non-empty fettle shows the fettle,
        // and the remark stays null because it was never read.
        descValue = fettleEmpty ? itemDataAppInfoRemark : itemDataAppInfoFettle;
    }
    if ((dirtyFlags & 0x25L) != 0) {
        this.gameButton.setTag(downloadUrlOrId);
        CommonBindingAdapter.setVisible(this.modImage, watermarkVisible);
        // The watermark is loaded with no placeholder, while the logo falls back to icon_default.
        CommonBindingAdapter.loadImage(this.modImage, itemDataAppInfoWatermarkUrl, null);
        CommonBindingAdapter.loadImage(this.logoImage, itemDataAppInfoLogo, AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.descText, descValue);
        TextViewBindingAdapter.setText(this.nameText, itemDataAppInfoName);
        TextViewBindingAdapter.setText(this.evaluateNumText, scoreText);
        CommonBindingAdapter.setVisible(this.typeText, gameTypeVisible);
        TextViewBindingAdapter.setText(this.typeText, gameTypeName);
    }
    // Runs on every pass, even when no bit in 0x25 is set, so pending work in the included label
    // is flushed here.
    executeBindingsOn(gameLabel);
  }
}

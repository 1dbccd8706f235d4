/*
 * Concrete binding that fills a game row from an AppJsonOfficial. It shows the logo with a default
 * icon, the name, a description (fettle, or remark when fettle is empty), a formatted score, a
 * watermark image that is visible only when its URL is non-empty, and a game-type label that is
 * visible only when there are no categories. It also stores a URL-or-id tag on the download
 * button. Stored flags are 0x1 (label binding), 0x2 (appInfo set) and 0x10 (full invalidate). Bits
 * 0x20 to 0x100 exist only in the local copy inside executeBindings, where they decide which
 * conditional values are read. The included label binding is invalidated, checked, given the
 * lifecycle owner and executed together with this binding.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.GameTypeUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvNewGameSpeedBindingImpl extends ItemRvNewGameSpeedBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 13 binding slots. The label layout is included inside slot 6 (clLabel) and its
    // binding goes into slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(6, 
            new String[] {"layout_game_label"},
            new int[] {9},
            new int[] {R.layout.layout_game_label});
    // Views found by their real ids rather than by binding tags go into slots 10 to 12: the title
    // text, the title-end space and the star icon.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvAppTitle, 10);
    sViewsWithIds.put(R.id.idSTitleEnd, 11);
    sViewsWithIds.put(R.id.idIvAppStar, 12);
  }

  public ItemRvNewGameSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ItemRvNewGameSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot layout: 0 is the root, 1 the logo, 2 the watermark image, 3 the name, 4 the score, 5
    // the description, 6 the label container, 7 the game type, 8 the download button and 9 the
    // included label binding. Slots 10 to 12 hold the id-mapped views.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (DownloadProgressButton) bindings[8]
        , (LayoutGameLabelBinding) bindings[9]
        , (ImageView) bindings[2]
        , (ImageView) bindings[12]
        , (Space) bindings[11]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (MediumBoldTextView) bindings[4]
        , (TextView) bindings[7]
        );
    // Only views that were mapped by binding tags have their tag cleared. The id-mapped title,
    // space and star keep their tags.
    this.clLabel.setTag(null);
    this.clRoot.setTag(null);
    this.downloadButton.setTag(null);
    // Makes this binding the container of the label binding, which the label binding executes
    // inside this binding's pass.
    setContainedBinding(this.gameLabelBinding);
    this.ivAppMod.setTag(null);
    this.ivAppLogo.setTag(null);
    this.tvAppDesc.setTag(null);
    this.tvAppName.setTag(null);
    this.tvEvaluateNum.setTag(null);
    this.tvGameType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x10. That is enough, since 0x10 lies inside the 0x12
        // mask that drives every view update.
        mDirtyFlags = 0x10L;
    }
    // The child keeps its own flags, so it has to be invalidated separately.
    gameLabelBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending child counts as pending work for this row as well.
    if (gameLabelBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (95 == variableId) {
      setAppInfo((AppJsonOfficial) variable);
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
  public void setAppInfo(@Nullable AppJsonOfficial ItemData) {
    this.appInfo = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    // Sets bit 0x2 and requests a rebind, so a new appInfo refreshes every view in the next pass.
    super.requestRebind();
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    // Unlike setAppInfo, this only stores the value. It sets no flag and requests no rebind.
    this.itemPosition = ItemPosition;
  }
  @Override
  public void setItemPresenter(@Nullable Marker ItemPresenter) {
    // Stored only. Setting it schedules no bind pass.
    this.itemPresenter = ItemPresenter;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so that the included label binding follows the same lifecycle.
    gameLabelBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIGamelabel((LayoutGameLabelBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIGamelabel(LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes and clears the flags under the lock, so changes that arrive mid-pass are kept for
      // the next pass.
      mDirtyFlags = 0;
    }
    AppJsonOfficial appInfo = this.appInfo;
    String appInfoFettle = null;
    List<ClassifyInfo> appInfoCategories = null;
    boolean appInfoFettleIsEmpty = false;
    boolean appInfoCategoriesIsNull = false;
    String scoreText = null;
    String gameTypeName = null;
    boolean ivAppModVisible = false;
    String downloadUrlOrId = null;
    String appInfoWatermarkUrl = null;
    String appInfoLogo = null;
    String appInfoName = null;
    boolean appInfoCategoriesIsEmpty = false;
    String appInfoRemark = null;
    String appDesc = null;
    boolean tvGameTypeVisible = false;

    if ((dirtyFlags & 0x12L) != 0) {
      // Called with appInfo as it is, even when appInfo is null.
      downloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(appInfo);
      // With a null appInfo these defaults of 0 are what get formatted and looked up.
      float appInfoScore = 0.0f;
      int appInfoType = 0;
      if (appInfo != null) {
        appInfoFettle = appInfo.getFettle();
        appInfoCategories = appInfo.getCategories();
        appInfoWatermarkUrl = appInfo.getWatermarkUrl();
        appInfoLogo = appInfo.getLogo();
        appInfoScore = appInfo.getScore();
        appInfoType = appInfo.getType();
        appInfoName = appInfo.getName();
      }
      appInfoFettleIsEmpty = TextUtils.isEmpty(appInfoFettle);
      appInfoCategoriesIsNull = appInfoCategories == null;
      boolean appInfoWatermarkUrlIsEmpty = TextUtils.isEmpty(appInfoWatermarkUrl);
      scoreText = NumberFormatter.format(appInfoScore, "#0.0");
      gameTypeName = GameTypeUtils.getGameTypeName(appInfoType);
      // Sets local bit 0x40 when the fettle is empty and 0x20 when it is not. Later blocks test
      // these bits to decide whether the remark must be read.
      if((dirtyFlags & 0x12L) != 0) {
        if(appInfoFettleIsEmpty) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x12L) != 0) {
        if(appInfoCategoriesIsNull) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      // Example: an empty watermark URL gives false, so the watermark image is hidden.
      ivAppModVisible = !appInfoWatermarkUrlIsEmpty;
    }

    if ((dirtyFlags & 0x80L) != 0) {
      // Example: an empty category list has size 0, so this is true. A list with one item gives
      // false.
      appInfoCategoriesIsEmpty = (appInfoCategories != null ? appInfoCategories.size() : 0) == 0;
    }

    if ((dirtyFlags & 0x40L) != 0) {
      if (appInfo != null) {
        // The remark is read only when the fettle is empty. Otherwise appInfoRemark stays null and
        // is not used.
        appInfoRemark = appInfo.getRemark();
      }
    }

    // Example: fettle "" with remark "X" gives the description "X", while fettle "A" gives "A".
    // Null categories or an empty list make the game type visible, and a non-empty list hides it.
    if ((dirtyFlags & 0x12L) != 0) {
      // the remark stands in for an empty fettle
      appDesc = appInfoFettleIsEmpty ? appInfoRemark : appInfoFettle;
      // the game type shows only when there are no categories
      tvGameTypeVisible = appInfoCategoriesIsNull ? true : appInfoCategoriesIsEmpty;
    }

    if ((dirtyFlags & 0x12L) != 0) {
        // The button carries the value from DownloadUrlUtils as its view tag.
        this.downloadButton.setTag(downloadUrlOrId);
        CommonBindingAdapter.setVisible(this.ivAppMod, ivAppModVisible);
        // The image load runs even when the view is hidden and the URL is empty.
        CommonBindingAdapter.loadImage(this.ivAppMod, appInfoWatermarkUrl, null);
        ImageView ivAppLogo = this.ivAppLogo;
        // icon_default is passed along with the logo URL for the logo image view.
        CommonBindingAdapter.loadImage(ivAppLogo, appInfoLogo, AppCompatResources.getDrawable(ivAppLogo.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.tvAppDesc, appDesc);
        TextViewBindingAdapter.setText(this.tvAppName, appInfoName);
        TextViewBindingAdapter.setText(this.tvEvaluateNum, scoreText);
        CommonBindingAdapter.setVisible(this.tvGameType, tvGameTypeVisible);
        TextViewBindingAdapter.setText(this.tvGameType, gameTypeName);
    }
    // Runs the label binding's pending work on every pass, whatever this row's flags are.
    executeBindingsOn(gameLabelBinding);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): gameLabel
      flag 1 (0x2L): appInfo
      flag 4 (0x10L): null
      flag 5 (0x20L): appInfo.fettle is not empty
      flag 6 (0x40L): appInfo.fettle is empty
      flag 7 (0x80L): appInfo.categories is not null
      flag 8 (0x100L): appInfo.categories is null
    flag mapping end*/
}

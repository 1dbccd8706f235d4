/*
 * Fills a coupon row from one WelfareGameCouponsInfo.Game. setGameData or invalidateAll raises a
 * dirty bit, and executeBindings takes and clears the mask, derives each displayed value from the
 * game and pushes it to its view. The icon goes through CommonBindingAdapter with a default
 * drawable, and the name is copied. The size comes from AppHelper.formatFileSize on the byte
 * count, and the coupon count is formatted into a string resource. A null game still yields a full
 * pass, with null logo and name, zero bytes and zero coupons.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.utils.AppHelper;

public class ItemRvWelfareGameCouponsBindingImpl extends ItemRvWelfareGameCouponsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The recycler and title are found by id into slots 5 and 6, while slots 0 to 4 come from
    // views that have their tags cleared in the constructor.
    sViewsWithIds.put(R.id.idRvCoupons, 5);
    sViewsWithIds.put(R.id.game_title, 6);
  }
  /**
   * The size and coupon-count labels are bound here but exposed only on this subclass, not on the
   * abstract type.
   */
  @NonNull
  public final TextView sizeText;
  @NonNull
  public final TextView couponsCountText;

  public ItemRvWelfareGameCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots: 0 container, 1 size text, 2 count text, 3 icon, 4 name, 5 recycler, 6
    // title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemRvWelfareGameCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Tags are cleared only on the five views not looked up by id.
    this.gameIcon.setTag(null);
    this.gameName.setTag(null);
    this.couponsContainer.setTag(null);
    this.sizeText = (TextView) bindings[1];
    this.sizeText.setTag(null);
    this.couponsCountText = (TextView) bindings[2];
    this.couponsCountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full pass, because executeBindings tests 0x3, which includes it.
        mDirtyFlags = 0x2L;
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
    // Accepts only id 95 and casts to Game, so a value of another type throws ClassCastException.
    if (95 == variableId) {
        setGameData((com.mitanor.market.repository.entry.WelfareGameCouponsInfo.Game) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGameData(@Nullable com.mitanor.market.repository.entry.WelfareGameCouponsInfo.Game ItemData) {
    this.mGameData = ItemData;
    synchronized(this) {
        // Bit 0x1 is set before notifying and rebinding, so the pending pass sees the new game.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so every value in this pass comes from the same game object.
    com.mitanor.market.repository.entry.WelfareGameCouponsInfo.Game gameData = mGameData;
    java.lang.String gameDataLogo = null;
    java.lang.String gameDataName = null;
    java.util.List<com.mitanor.market.repository.entry.GameCouponsInfo> gameDataCoupons = null;
    // Stays 0 when the game is null, so formatFileSize is still called, with zero bytes.
    long gameDataBytes = 0L;
    int gameDataCouponsCount = 0;
    java.lang.String gameSize = null;
    java.lang.String gameDataCouponsCountCouponsCountRString = null;
    android.graphics.drawable.Drawable appCompatResourcesGetDrawable0GameIconAndroidContentContext = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (gameData != null) {
          // read gameData.logo
          gameDataLogo = gameData.getLogo();
          // read gameData.coupons
          gameDataCoupons = gameData.getCoupons();
          // read gameData.name
          gameDataName = gameData.getName();
          // read gameData.bytes
          gameDataBytes = gameData.getBytes();
        }


        // read AppHelper.formatFileSize(gameData.bytes)
        gameSize = AppHelper.formatFileSize(gameDataBytes);


        // A game without a coupon list counts as zero coupons. For example, a list of 3 gives
        // getString(R.string.app_coupons_num, 3).
        if (gameDataCoupons != null) {
          // read gameDataCoupons.count
          gameDataCouponsCount = gameDataCoupons.size();
        }


        // read couponsCountText.resources.getString(R.string.app_coupons_num, gameDataCouponsCount)
        gameDataCouponsCountCouponsCountRString = couponsCountText.getResources().getString(R.string.app_coupons_num, gameDataCouponsCount);

        // read AppCompatResources.getDrawable(gameIcon.context, R.drawable.icon_default)
        appCompatResourcesGetDrawable0GameIconAndroidContentContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Hands the logo URL, which may be null, together with the default drawable to the shared
      // image loader.
      CommonBindingAdapter.loadImage(this.gameIcon, gameDataLogo, appCompatResourcesGetDrawable0GameIconAndroidContentContext);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, gameDataName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, gameSize);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponsCountText, gameDataCouponsCountCouponsCountRString);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): gameData
      flag 1 (0x2L): null
    flag mapping end*/
}

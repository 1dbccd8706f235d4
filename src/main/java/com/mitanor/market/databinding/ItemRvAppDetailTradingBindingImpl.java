/*
 * Implements the trading-listing binding by pulling views from a fourteen-slot array into the
 * inherited fields and six extra fields. It turns one TradingGameInfo into text, visibility and
 * image loads. setTradingGameInfo sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x4. executeBindings snapshots and clears the bits under the object's lock. When either bit is
 * set, it derives all display values first and then pushes them to the views through
 * CommonBindingAdapter and TextViewBindingAdapter. setAdapter only stores its value and never
 * triggers a refresh.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class ItemRvAppDetailTradingBindingImpl extends ItemRvAppDetailTradingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 12 and 13 come from view ids; the constructor takes the other slots from the
    // array and clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selling_time, 12);
    sViewsWithIds.put(R.id.bottom_money_view, 13);
  }

  /**
   * These six views are written only by executeBindings and filled from slots 1 to 5 and 7.
   */
  @NonNull
  public final RelativeLayout imagesLayout;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final ShapeableImageView thirdImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvGameName;

  /**
   * Bit 0x1 means the trading info changed and 0x4 means everything is invalid; executeBindings
   * acts on either.
   */
  public long mDirtyFlags = -1L;

  public ItemRvAppDetailTradingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots cover indices 0 to 13, matching the highest id slot, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ItemRvAppDetailTradingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        );
    this.attention.setTag(null);
    this.contentView.setTag(null);
    this.gameIcon.setTag(null);
    this.intoAccount.setTag(null);
    this.imagesLayout = (android.widget.RelativeLayout) bindings[1];
    this.imagesLayout.setTag(null);
    this.firstImage = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
    this.firstImage.setTag(null);
    this.secondImage = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
    this.secondImage.setTag(null);
    this.thirdImage = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
    this.thirdImage.setTag(null);
    this.tvTitle = (android.widget.TextView) bindings[5];
    this.tvTitle.setTag(null);
    this.tvGameName = (android.widget.TextView) bindings[7];
    this.tvGameName.setTag(null);
    this.rechargeAmount.setTag(null);
    this.sellAmount.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first binding pass fills every view even if no trading info has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Ids other than 95 and 4 return false, so the caller knows the variable is not part of this
    // layout.
    if (95 == variableId) {
      setTradingGameInfo((TradingGameInfo) variable);
    }
    else if (4 == variableId) {
      setAdapter((BaseRecylerViewBindingAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTradingGameInfo(@Nullable TradingGameInfo ItemData) {
    this.mTradingGameInfo = ItemData;
    synchronized(this) {
      // The bit is set under the lock so a concurrent executeBindings either sees it now or leaves
      // it for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
    // No dirty bit is set here, so changing the adapter never causes a rebind.
    this.mAdapter = Adapter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together, so a setter call during this pass sets fresh bits
    // and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TradingGameInfo tradingGameInfo = mTradingGameInfo;
    String gameName = null;
    String title = null;
    String auditFailureText = null;
    String rechargeText = null;
    String amountText = null;
    String attentionText = null;
    String appLogo = null;
    String firstImageUrl = null;
    String secondImageUrl = null;
    String thirdImageUrl = null;
    boolean attentionVisible = false;
    boolean hasFirstImage = false;
    boolean hasSecondImage = false;
    boolean hasThirdImage = false;
    int remarkVisibility = 0;

    // Mask 0x5 combines the item bit 0x1 and the full-invalidate bit 0x4; for example, after the
    // constructor the flags are 0x4 and 0x4 & 0x5 = 4, so the views are bound.
    if ((dirtyFlags & 0x5L) != 0) {
      List<String> images = null;
      String remark = null;
      String money = null;
      AppJson app = null;
      String price = null;
      int focusNums = 0;
      int buyerType = 0;
      // With a null item, every local keeps its default: texts are null, counts are 0 and
      // buyerType is 0.
      if (tradingGameInfo != null) {
        gameName = tradingGameInfo.getGameName();
        images = tradingGameInfo.getImage();
        remark = tradingGameInfo.getRemark();
        title = tradingGameInfo.getTitle();
        money = tradingGameInfo.getMoney();
        app = tradingGameInfo.getApp();
        buyerType = tradingGameInfo.getBuyerType();
        price = tradingGameInfo.getPrice();
        focusNums = tradingGameInfo.getFocusNums();
      }
      // A null image list counts as zero images, so all three image slots are hidden.
      int imageCount = images != null ? images.size() : 0;
      boolean remarkEmpty = TextUtils.isEmpty(remark);
      // The getString calls format the remark, money, price and focus count into their string
      // resources; a null item still formats, and the count becomes 0.
      auditFailureText = this.intoAccount.getResources().getString(R.string.trading_sell_audit_failure, remark);
      rechargeText = this.rechargeAmount.getResources().getString(R.string.trding_recharge, money);
      // The attention view is shown only when buyerType equals 1.
      attentionVisible = buyerType == 1;
      amountText = this.sellAmount.getResources().getString(R.string.trding_amount, price);
      attentionText = this.attention.getResources().getString(R.string.trding_attention, Integer.valueOf(focusNums));
      appLogo = app != null ? app.getLogo() : null;
      // With two images, for example, the count is 2, so the first and second flags are true, the
      // third is false, and thirdImageUrl stays null.
      hasFirstImage = imageCount > 0;
      hasSecondImage = imageCount > 1;
      hasThirdImage = imageCount > 2;
      // An empty or null remark uses GONE, so the view takes no space in the layout.
      remarkVisibility = remarkEmpty ? View.GONE : View.VISIBLE;
      // a non-zero count implies the image list is present
      firstImageUrl = hasFirstImage ? images.get(0) : null;
      secondImageUrl = hasSecondImage ? images.get(1) : null;
      thirdImageUrl = hasThirdImage ? images.get(2) : null;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      CommonBindingAdapter.setVisible(this.attention, attentionVisible);
      TextViewBindingAdapter.setText(this.attention, attentionText);
      CommonBindingAdapter.loadImage(this.gameIcon, appLogo, null);
      TextViewBindingAdapter.setText(this.intoAccount, auditFailureText);
      this.intoAccount.setVisibility(remarkVisibility);
      // The container is shown exactly when at least one image exists, so a row without images
      // leaves no empty frame.
      CommonBindingAdapter.setVisible(this.imagesLayout, hasFirstImage);
      CommonBindingAdapter.setVisible(this.firstImage, hasFirstImage);
      // Each slot gets a placeholder drawable; the first uses a different one than the second and
      // third.
      CommonBindingAdapter.loadImage(this.firstImage, firstImageUrl, AppCompatResources.getDrawable(this.firstImage.getContext(), R.drawable.icon_default_third));
      CommonBindingAdapter.setVisible(this.secondImage, hasSecondImage);
      CommonBindingAdapter.loadImage(this.secondImage, secondImageUrl, AppCompatResources.getDrawable(this.secondImage.getContext(), R.drawable.icon_default_mid));
      CommonBindingAdapter.setVisible(this.thirdImage, hasThirdImage);
      CommonBindingAdapter.loadImage(this.thirdImage, thirdImageUrl, AppCompatResources.getDrawable(this.thirdImage.getContext(), R.drawable.icon_default_mid));
      TextViewBindingAdapter.setText(this.tvTitle, title);
      TextViewBindingAdapter.setText(this.tvGameName, gameName);
      TextViewBindingAdapter.setText(this.rechargeAmount, rechargeText);
      TextViewBindingAdapter.setText(this.sellAmount, amountText);
    }
  }
}

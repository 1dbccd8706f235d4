/*
 * Fills a trading listing card from one TradingGameInfo: logo, up to three screenshot URLs, title,
 * a display name, focus count, recharge amount, price and an audit-failure remark whose view hides
 * when the remark is empty. setGameInfo stores the object, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings takes and clears the bits under the
 * object's lock, derives every value, then writes all views in one pass when 0x1 or 0x4 was set.
 * Bits 0x8 to 0x100 exist only in its local copy and record choices about remark, app and name.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemTradingRecommendGameBindingImpl extends ItemTradingRecommendGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four views reachable only by id land in slots 11 to 14 of the bindings array; they
        // are handed to the base class, but executeBindings writes to none of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idGameTitle, 11);
        sViewsWithIds.put(R.id.selling_time, 12);
        sViewsWithIds.put(R.id.trading_type, 13);
        sViewsWithIds.put(R.id.bottom_money_view, 14);
    }
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView mboundView2;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemTradingRecommendGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 15-slot array, indices 0 to 14, matching the highest index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemTradingRecommendGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: slot 7 is attentionView, slot 0 the root LinearLayout
        // contentView, slot 5 gameIconView and slot 8 sellAmountView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        this.attentionView.setTag(null);
        this.contentView.setTag(null);
        this.gameIconView.setTag(null);
        this.gameNameView.setTag(null);
        this.intoAccountView.setTag(null);
        // mboundView1 to mboundView3 receive the first three screenshot URLs and mboundView4 the
        // title; these exist only in this class, not on the public binding type.
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rechargeAmountView.setTag(null);
        this.sellAmountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value and any pending bits, and because 0x4 lies
                // inside the 0x5 mask, the next executeBindings rewrites every bound view.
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
        // Variable id 95 carries the game info and id 4 the adapter; a value of the wrong type
        // throws ClassCastException, and unknown ids return false.
        if (95 == variableId) {
            setGameInfo((com.mitanor.market.repository.entry.TradingGameInfo) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable com.mitanor.market.repository.entry.TradingGameInfo GameInfo) {
        this.gameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        // Unlike setGameInfo, this neither sets a dirty bit nor requests a rebind, so a new
        // adapter changes nothing on screen by itself.
        this.adapter = Adapter;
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
        com.mitanor.market.repository.entry.TradingGameInfo gameInfo = this.gameInfo;
        // Nonzero when the game info changed or a full rebind is pending; every derived value
        // below is recomputed only in that case.
        long gameInfoDirtyFlags = dirtyFlags & 0x5L;
        boolean useGameName = false;
        com.mitanor.market.repository.entry.AppJson gameInfoApp;
        java.lang.String thirdURL;
        java.lang.String secondURL;
        java.lang.String tradingAuditFailureGameInfoGetRemark;
        java.lang.String trdingRechargeGameInfoGetMoney;
        boolean tmpGameInfoApp;
        java.lang.String trdingAmountGameInfoGetPrice;
        java.lang.String trdingAttentionGameInfoGetFocusNums;
        int viewVISIBLEViewGONE;
        java.lang.String gameInfoTitle;
        java.lang.String gameLogo;
        java.lang.String firstURL;

        if (gameInfoDirtyFlags != 0) {
            java.util.List<java.lang.String> gameInfoImage;
            java.lang.String remark;
            java.lang.String gameInfoMoney;
            java.lang.String gameInfoPrice;
            int gameInfoFocusNums;
            if (gameInfo != null) {
                gameInfoImage = gameInfo.getImage();
                remark = gameInfo.getRemark();
                gameInfoTitle = gameInfo.getTitle();
                gameInfoMoney = gameInfo.getMoney();
                gameInfoApp = gameInfo.getApp();
                gameLogo = gameInfo.getLogoPath();
                gameInfoPrice = gameInfo.getPrice();
                gameInfoFocusNums = gameInfo.getFocusNums();
            } else {
                // A null game info turns into null strings, a focus count of 0 and a null app,
                // which the later steps treat as no app.
                gameInfoFocusNums = 0;
                gameInfoImage = null;
                remark = null;
                gameInfoTitle = null;
                gameInfoMoney = null;
                gameInfoApp = null;
                gameLogo = null;
                gameInfoPrice = null;
            }
            // An image the list lacks is read as null.
            if (gameInfoImage != null) {
                thirdURL = getFromList(gameInfoImage, 2);
                firstURL = getFromList(gameInfoImage, 0);
                secondURL = getFromList(gameInfoImage, 1);
            } else {
                thirdURL = null;
                secondURL = null;
                firstURL = null;
            }
            // isEmpty is true for both null and "", so a missing remark hides intoAccountView just
            // as an empty one does.
            boolean remarkEmpty = android.text.TextUtils.isEmpty(remark);
            // The remark string is built and set even when its view is about to be hidden.
            tradingAuditFailureGameInfoGetRemark = intoAccountView.getResources().getString(R.string.trading_sell_audit_failure, remark);
            trdingRechargeGameInfoGetMoney = rechargeAmountView.getResources().getString(R.string.trding_recharge, gameInfoMoney);
            tmpGameInfoApp = gameInfoApp == null;
            trdingAmountGameInfoGetPrice = sellAmountView.getResources().getString(R.string.trding_amount, gameInfoPrice);
            // The focus count is boxed because getString takes its format arguments as objects.
            trdingAttentionGameInfoGetFocusNums = attentionView.getResources().getString(R.string.trding_attention, Integer.valueOf(gameInfoFocusNums));
            if (gameInfoDirtyFlags != 0) {
                // Bit 0x10 marks an empty remark and 0x8 a non-empty one in the local copy.
                dirtyFlags |= remarkEmpty ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Bit 0x100 marks a missing app and 0x80 a present one; only 0x80 leads to reading
                // the app's name below.
                if (tmpGameInfoApp) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // the audit-failure hint is only shown when there is a remark
            viewVISIBLEViewGONE = remarkEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            viewVISIBLEViewGONE = 0;
            tmpGameInfoApp = false;
            tradingAuditFailureGameInfoGetRemark = null;
            trdingRechargeGameInfoGetMoney = null;
            trdingAmountGameInfoGetPrice = null;
            trdingAttentionGameInfoGetFocusNums = null;
            gameInfoTitle = null;
            firstURL = null;
            thirdURL = null;
            secondURL = null;
            gameLogo = null;
            gameInfoApp = null;
        }

        java.lang.String gameInfoAppName;
        boolean appNameEmpty;
        // Skipped when no app is present, leaving appNameEmpty false until the next block forces
        // it to true.
        if ((dirtyFlags & 0x80L) != 0) {
            if (gameInfoApp != null) {
                gameInfoAppName = gameInfoApp.getName();
            } else {
                gameInfoAppName = null;
            }
            appNameEmpty = android.text.TextUtils.isEmpty(gameInfoAppName);
        } else {
            appNameEmpty = false;
            gameInfoAppName = null;
        }

        long nameDirtyFlags = dirtyFlags & 0x5L;
        if (nameDirtyFlags != 0) {
            // A missing app counts as an empty name. Example: an app named "" gives 0x80, then
            // appNameEmpty true, bit 0x40 and useGameName true; an app named "X" gives 0x20 and
            // useGameName false.
            if (tmpGameInfoApp) {
                appNameEmpty = true;
            }
            if (nameDirtyFlags != 0) {
                if (appNameEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            useGameName = appNameEmpty;
        }

        // show the app name, falling back to gameInfo.gameName when there is no app or its name is empty
        java.lang.String gameName = (dirtyFlags & 0x40L) != 0 && gameInfo != null ? gameInfo.getGameName() : null;
        if ((dirtyFlags & 0x20L) != 0 && gameInfoApp != null) {
            gameInfoAppName = gameInfoApp.getName();
        }
        // With a null game info the app is null too, so useGameName is true and gameName stays
        // null, because the getGameName call above is guarded by gameInfo != null.
        long bindDirtyFlags = dirtyFlags & 0x5L;
        if (bindDirtyFlags != 0) {
            if (!useGameName) {
                gameName = gameInfoAppName;
            }
        } else {
            // When neither 0x1 nor 0x4 is set, no view is written below, so this null is never
            // shown.
            gameName = null;
        }

        if (bindDirtyFlags != 0) {
            // All views are written together, so a single setGameInfo rewrites every text, every
            // image and the remark's visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attentionView, trdingAttentionGameInfoGetFocusNums);
            binding.CommonBindingAdapter.loadImage(this.gameIconView, gameLogo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView, gameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intoAccountView, tradingAuditFailureGameInfoGetRemark);
            this.intoAccountView.setVisibility(viewVISIBLEViewGONE);
            // Each screenshot gets a default drawable as the third argument, icon_default_third
            // for the first and icon_default_mid for the other two, while the logo call passes
            // null.
            binding.CommonBindingAdapter.loadImage(this.mboundView1, firstURL, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icon_default_third));
            binding.CommonBindingAdapter.loadImage(this.mboundView2, secondURL, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_default_mid));
            binding.CommonBindingAdapter.loadImage(this.mboundView3, thirdURL, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icon_default_mid));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gameInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeAmountView, trdingRechargeGameInfoGetMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellAmountView, trdingAmountGameInfoGetPrice);
        }
    }
    // dirty flag: 0x1 gameInfo changed, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills one purchase-record row of a RecyclerView from a TradingPurchaseRecordInfo and the
 * TradingGameInfo it holds through getGameBuy. setPurchaseRecord stores the record, sets bit 1 in
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 4 instead. executeBindings does
 * work only when a bit of mask 5 is set: it takes and clears the flags under the object lock and
 * reads every value with null fallbacks. It records each fallback choice in further flag bits,
 * then writes all text and images in one block. The adapter variable is only stored.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mitanor.market.repository.entry.TradingPurchaseRecordInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

public class ItemRvTradingBuyRecordBindingImpl extends ItemRvTradingBuyRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are merged into this row, so mapBindings gets null for them.
        sIncludes = null;
        // Views without a binding expression are found by resource id through this map and land in
        // slots 11 to 17 of the bindings array; slots 0 to 10 are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idGameTitle, 11);
        sViewsWithIds.put(R.id.selling_time, 12);
        sViewsWithIds.put(R.id.trading_type, 13);
        sViewsWithIds.put(R.id.trading_status, 14);
        sViewsWithIds.put(R.id.bottom_btn_view, 15);
        sViewsWithIds.put(R.id.delete_btn, 16);
        sViewsWithIds.put(R.id.update_btn, 17);
    }

    // views
    @NonNull
    public final ShapeableImageView mboundView1;
    @NonNull
    public final ShapeableImageView mboundView2;
    @NonNull
    public final ShapeableImageView mboundView3;
    @NonNull
    public final TextView title;

    /**
     * Maps the inflated row into an 18-entry array, one slot for each index 0 to 17 used below,
     * and hands it to the array constructor.
     */
    public ItemRvTradingBuyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ItemRvTradingBuyRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slot 0 is the root
        // LinearLayout, and each slot is cast to the view type passed on.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[15]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[16]
                , (ShapeableImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (MediumBoldTextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (ImageView) bindings[13]
                , (TextView) bindings[17]
        );
        // Clearing each tag removes the marker mapBindings used to find the view, so no bound view
        // keeps it after setup.
        attentionText.setTag(null);
        rechargeAmountText.setTag(null);
        contentLayout.setTag(null);
        gameIconImage.setTag(null);
        gameNameText.setTag(null);
        intoAccountText.setTag(null);
        // The three screenshot views and the title are held only by this subclass, so they are
        // read from slots 1 to 4 here rather than passed to super.
        mboundView1 = (ShapeableImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (ShapeableImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (ShapeableImageView) bindings[3];
        mboundView3.setTag(null);
        title = (TextView) bindings[4];
        title.setTag(null);
        priceText.setTag(null);
        // The root tag ties the root view to this binding. Field initializers run before this
        // body, so invalidateAll replaces the all-ones initial mDirtyFlags with bit 4 and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is never a field change to react to.
        return false;
    }

    @Override
    public void setPurchaseRecord(@Nullable TradingPurchaseRecordInfo PurchaseRecord) {
        this.mPurchaseRecord = PurchaseRecord;
        synchronized (this) {
            // Bit 1 marks the record dirty; OR keeps any other pending bit, such as bit 4. Every
            // read and write of mDirtyFlags here holds this object's lock.
            mDirtyFlags |= 1L;
        }
        // Uses the same variable id, 95, that setVariable accepts for the record.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        // Only stores the adapter: no dirty bit is set and no rebind requested, because
        // executeBindings never reads it.
        this.mAdapter = Adapter;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones initial value, means a pass is still due.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops other pending bits, but bit 4 alone passes the mask
            // 5 test in executeBindings, so every bound view is rewritten.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 95 goes to the record and id 4 to the adapter; any other id returns false to tell the
        // caller this layout has no such variable.
        if (95 == variableId) {
            setPurchaseRecord((TradingPurchaseRecordInfo) variable);
        } else {
            if (4 != variableId) {
                return false;
            }
            setAdapter((BaseRecylerViewBindingAdapter) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing under the lock means a setter running during this pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TradingPurchaseRecordInfo record = mPurchaseRecord;
        // Mask 5 joins bit 1 (record set) and bit 4 (invalidateAll); either one means the row is
        // redrawn.
        long recordDirty = dirtyFlags & 5L;
        boolean useGameName = false;
        String nickName;
        TradingGameInfo gameBuy;
        AppJson app;
        boolean hasNickName;
        String priceString;
        String attentionString;
        boolean appMissing;
        String rechargeString;
        String image0;
        String image2;
        String image1;
        String logoPath;
        String gameTitle;
        if (recordDirty != 0L) {
            if (record != null) {
                nickName = record.getNickName();
                logoPath = record.getLogoPath();
                gameBuy = record.getGameBuy();
            } else {
                nickName = null;
                logoPath = null;
                gameBuy = null;
            }
            // TextUtils.isEmpty treats null and "" alike, so a null record and an empty nick name
            // take the same fallback.
            boolean nickNameEmpty = TextUtils.isEmpty(nickName);
            String price;
            int focusNums;
            String money;
            List<String> image;
            if (gameBuy != null) {
                price = gameBuy.getPrice();
                gameTitle = gameBuy.getTitle();
                focusNums = gameBuy.getFocusNums();
                // The list may hold fewer than three entries; a missing entry shows its
                // placeholder.
                image = gameBuy.getImage();
                app = gameBuy.getApp();
                money = gameBuy.getMoney();
            } else {
                // Without game info the attention count formats as 0 and the other strings get
                // null arguments.
                focusNums = 0;
                image = null;
                price = null;
                gameTitle = null;
                app = null;
                money = null;
            }
            hasNickName = !nickNameEmpty;
            // Each string is built from its own TextView's resources, so it follows that view's
            // configuration.
            priceString = priceText.getResources().getString(R.string.trding_amount, price);
            attentionString = attentionText.getResources().getString(R.string.trding_attention, Integer.valueOf(focusNums));
            appMissing = app == null;
            rechargeString = rechargeAmountText.getResources().getString(R.string.trding_recharge, money);
            // Bit 0x40 keeps the nick name; bit 0x20 makes the code below fetch getBuySdkId.
            if (recordDirty != 0L) {
                if (hasNickName) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                // Bit 0x100 marks a missing app and 0x80 a present one; only with 0x80 is the app
                // name read below.
                dirtyFlags |= appMissing ? 0x100L : 0x80L;
            }
            if (image != null) {
                // Each index is checked against the size: a two-entry list gives image0 and image1
                // with image2 null, and an empty list gives three nulls.
                image0 = image.size() > 0 ? image.get(0) : null;
                image2 = image.size() > 2 ? image.get(2) : null;
                image1 = image.size() > 1 ? image.get(1) : null;
            } else {
                image0 = null;
                image2 = null;
                image1 = null;
            }
        } else {
            // These defaults are never written, because the view block at the end is skipped when
            // mask 5 is clear.
            appMissing = false;
            hasNickName = false;
            priceString = null;
            attentionString = null;
            rechargeString = null;
            image0 = null;
            image2 = null;
            image1 = null;
            logoPath = null;
            nickName = null;
            gameBuy = null;
            app = null;
            gameTitle = null;
        }
        String appName;
        boolean appNameEmpty;
        // Example: an app whose name is empty sets 0x80, appName becomes "" and appNameEmpty true,
        // so the game name is used. A missing app skips this block and is forced empty further
        // down.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (app != null) {
                appName = app.getName();
            } else {
                appName = null;
            }
            appNameEmpty = TextUtils.isEmpty(appName);
        } else {
            appNameEmpty = false;
            appName = null;
        }
        // without a nick name the buyer's SDK id is shown instead
        String buySdkId = (dirtyFlags & 0x20L) != 0L && record != null ? record.getBuySdkId() : null;
        long accountDirty = dirtyFlags & 5L;
        String intoAccountString;
        if (accountDirty != 0L) {
            if (!hasNickName) {
                // nickName is reused as the account name, so the into-account text gets the nick
                // name when present and the buy SDK id otherwise.
                nickName = buySdkId;
            }
            if (appMissing) {
                // A missing app counts as an empty app name, so the row falls back to the game
                // name too.
                appNameEmpty = true;
            }
            if (accountDirty != 0L) {
                // Bit 0x10 selects the game name and 0x8 the app name for the name row.
                if (appNameEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            intoAccountString = intoAccountText.getResources().getString(R.string.trading_buy_into_account, nickName);
            useGameName = appNameEmpty;
        } else {
            intoAccountString = null;
        }
        // Only the source chosen by 0x8 or 0x10 is fetched; the other stays appName or null, and
        // useGameName picks between them next.
        String appDisplayName = (dirtyFlags & 0x8L) != 0L && app != null ? app.getName() : appName;
        String gameName = (dirtyFlags & 0x10L) != 0L && gameBuy != null ? gameBuy.getGameName() : null;
        long viewsDirty = dirtyFlags & 5L;
        // Example: an app named "" with a set game name gives useGameName true and shows the game
        // name; an app named X shows X.
        String displayName = viewsDirty != 0L ? useGameName ? gameName : appDisplayName : null;
        if (viewsDirty != 0L) {
            TextViewBindingAdapter.setText(attentionText, attentionString);
            TextViewBindingAdapter.setText(rechargeAmountText, rechargeString);
            // The game icon gets no placeholder drawable, unlike the three screenshots below.
            CommonBindingAdapter.loadImage(gameIconImage, logoPath, null);
            TextViewBindingAdapter.setText(gameNameText, displayName);
            TextViewBindingAdapter.setText(intoAccountText, intoAccountString);
            ImageView firstImage = mboundView1;
            // The first screenshot passes icon_default_third as its placeholder and the other two
            // pass icon_default_mid; a null path from a short list is still handed over with that
            // drawable.
            CommonBindingAdapter.loadImage(firstImage, image0,
                    AppCompatResources.getDrawable(firstImage.getContext(), R.drawable.icon_default_third));
            ImageView secondImage = mboundView2;
            CommonBindingAdapter.loadImage(secondImage, image1,
                    AppCompatResources.getDrawable(secondImage.getContext(), R.drawable.icon_default_mid));
            ImageView thirdImage = mboundView3;
            CommonBindingAdapter.loadImage(thirdImage, image2,
                    AppCompatResources.getDrawable(thirdImage.getContext(), R.drawable.icon_default_mid));
            TextViewBindingAdapter.setText(title, gameTitle);
            TextViewBindingAdapter.setText(priceText, priceString);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

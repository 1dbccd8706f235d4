/*
 * Fills one RecyclerView row from a TradingGameInfo: game icon, three screenshots, title, price in
 * two views, recharge amount in two views, attention count, display name and an audit-failure line
 * built from the remark. setItem stores the item, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 4. executeBindings acts only when mask 5 has a bit set: it snapshots and
 * clears mDirtyFlags under the lock and derives every string with null fallbacks. It marks its
 * fallback choices with more flag bits, then writes all views together. The adapter is only
 * stored.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

public class ItemRvTradingGameBindingImpl extends ItemRvTradingGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 13 to 19 hold views found by resource id through this map; slots 0 to 12 are
        // located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idGameTitle, 13);
        sViewsWithIds.put(R.id.selling_time, 14);
        sViewsWithIds.put(R.id.trading_type, 15);
        sViewsWithIds.put(R.id.bottom_money_view, 16);
        sViewsWithIds.put(R.id.bottom_btn_view, 17);
        sViewsWithIds.put(R.id.delete_btn, 18);
        sViewsWithIds.put(R.id.update_btn, 19);
    }

    // views
    @NonNull
    public final ShapeableImageView mboundView1;
    @NonNull
    public final MediumBoldTextView mboundView10;
    @NonNull
    public final ShapeableImageView mboundView2;
    @NonNull
    public final ShapeableImageView mboundView3;
    @NonNull
    public final TextView mboundView11;

    public ItemRvTradingGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ItemRvTradingGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[16]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[18]
                , (ShapeableImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (MediumBoldTextView) bindings[8]
                , (TextView) bindings[14]
                , (ImageView) bindings[15]
                , (TextView) bindings[19]
        );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        attentionText.setTag(null);
        btnRechargeAmount.setTag(null);
        contentView.setTag(null);
        gameIcon.setTag(null);
        idGameName.setTag(null);
        intoAccount.setTag(null);
        mboundView1 = (ShapeableImageView) bindings[1];
        mboundView1.setTag(null);
        // mboundView10 comes from slot 12 and mboundView11 from slot 4, so the field suffixes do
        // not match slot numbers.
        mboundView10 = (MediumBoldTextView) bindings[12];
        mboundView10.setTag(null);
        mboundView2 = (ShapeableImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (ShapeableImageView) bindings[3];
        mboundView3.setTag(null);
        mboundView11 = (TextView) bindings[4];
        mboundView11.setTag(null);
        rechargeAmount.setTag(null);
        sellAmount.setTag(null);
        // Field initializers have already run, so invalidateAll replaces the all-ones initial
        // mDirtyFlags with bit 4 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever reports a change.
        return false;
    }

    @Override
    public void setItem(@Nullable TradingGameInfo Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 1 marks the item dirty, and OR keeps other pending bits. Every access to
            // mDirtyFlags here holds this object's lock.
            mDirtyFlags |= 1L;
        }
        // Uses the id 95 that setVariable maps to the item.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        // Only stores the adapter: no dirty bit and no rebind, since executeBindings never reads
        // it.
        this.adapter = Adapter;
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
            // Assignment drops other pending bits, but bit 4 alone passes the mask 5 test, so
            // every bound view is rewritten.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 95 goes to the item and id 4 to the adapter; any other id returns false.
        if (95 == variableId) {
            setItem((TradingGameInfo) variable);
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
        // Snapshotting and zeroing under the lock lets a setter that runs mid-pass request a new
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TradingGameInfo info = item;
        // Mask 5 joins bit 1 (item set) and bit 4 (invalidateAll).
        long itemDirty = dirtyFlags & 5L;
        String boldPriceString;
        boolean appNameEmpty;
        String sellAmountString;
        int remarkVisibility;
        String rechargeAmountString;
        String appName;
        String logoPath;
        String btnRechargeString;
        String auditFailureString;
        String image2;
        String gameTitle;
        String image1;
        String attentionString;
        String image0;
        if (itemDirty != 0L) {
            List<String> image;
            String remark;
            String money;
            AppJson app;
            String price;
            int focusNums;
            if (info != null) {
                image = info.getImage();
                remark = info.getRemark();
                gameTitle = info.getTitle();
                money = info.getMoney();
                app = info.getApp();
                logoPath = info.getLogoPath();
                price = info.getPrice();
                focusNums = info.getFocusNums();
            } else {
                // Without an item the attention count formats as 0 and the text strings get null
                // arguments.
                focusNums = 0;
                image = null;
                remark = null;
                gameTitle = null;
                money = null;
                app = null;
                logoPath = null;
                price = null;
            }
            // getFromList gives null for an index past the end, so a list with fewer than three images
            // leaves the missing ones empty.
            if (image != null) {
                image2 = getFromList(image, 2);
                image0 = getFromList(image, 0);
                image1 = getFromList(image, 1);
            } else {
                image2 = null;
                image0 = null;
                image1 = null;
            }
            boolean remarkEmpty = TextUtils.isEmpty(remark);
            // intoAccount shows the audit-failure text here, not an account name.
            auditFailureString = intoAccount.getResources().getString(R.string.trading_sell_audit_failure, remark);
            // The same recharge text goes to two views, and the same price text to sellAmount and
            // mboundView10.
            btnRechargeString = btnRechargeAmount.getResources().getString(R.string.trding_recharge, money);
            rechargeAmountString = rechargeAmount.getResources().getString(R.string.trding_recharge, money);
            sellAmountString = sellAmount.getResources().getString(R.string.trding_amount, price);
            // Default for a non-empty remark; GONE takes the line out of the layout rather than
            // leaving a blank gap.
            remarkVisibility = View.VISIBLE;
            boldPriceString = mboundView10.getResources().getString(R.string.trding_amount, price);
            attentionString = attentionText.getResources().getString(R.string.trding_attention, Integer.valueOf(focusNums));
            if (itemDirty != 0L) {
                // Bit 0x10 marks an empty remark and 0x8 a non-empty one.
                dirtyFlags |= remarkEmpty ? 0x10L : 0x8L;
            }
            if (app != null) {
                appName = app.getName();
            } else {
                appName = null;
            }
            // the audit failure text is hidden when there is no remark
            if (remarkEmpty) {
                remarkVisibility = View.GONE;
            }
            // A missing app leaves appName null, so it counts as empty too.
            appNameEmpty = TextUtils.isEmpty(appName);
            if ((dirtyFlags & 5L) != 0L) {
                if (appNameEmpty) {
                    // Bit 0x40 makes the code below fetch the game name; 0x20 keeps the app name.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            appNameEmpty = false;
            // 0 equals View.VISIBLE, but it is never applied because the view block is skipped
            // when mask 5 is clear.
            remarkVisibility = 0;
            boldPriceString = null;
            auditFailureString = null;
            btnRechargeString = null;
            rechargeAmountString = null;
            logoPath = null;
            gameTitle = null;
            image2 = null;
            image0 = null;
            attentionString = null;
            image1 = null;
            appName = null;
            sellAmountString = null;
        }
        // falls back to the game name when the app has no name
        String gameName = (dirtyFlags & 0x40L) != 0L && info != null ? info.getGameName() : null;
        long viewsDirty = dirtyFlags & 5L;
        // Example: a null app gives appNameEmpty true, bit 0x40 and the game name; an app named X
        // shows X.
        String displayName = viewsDirty != 0L ? appNameEmpty ? gameName : appName : null;
        if (viewsDirty != 0L) {
            TextViewBindingAdapter.setText(attentionText, attentionString);
            TextViewBindingAdapter.setText(btnRechargeAmount, btnRechargeString);
            // The game icon gets no placeholder drawable, unlike the screenshots.
            CommonBindingAdapter.loadImage(gameIcon, logoPath, null);
            TextViewBindingAdapter.setText(idGameName, displayName);
            TextViewBindingAdapter.setText(intoAccount, auditFailureString);
            // Visibility is set on every pass, so a recycled row that showed a remark is hidden
            // again when the new item has none.
            intoAccount.setVisibility(remarkVisibility);
            ImageView firstImage = mboundView1;
            // The first screenshot passes icon_default_third as its placeholder and the other two
            // pass icon_default_mid; a null path is still handed over.
            CommonBindingAdapter.loadImage(firstImage, image0,
                    AppCompatResources.getDrawable(firstImage.getContext(), R.drawable.icon_default_third));
            TextViewBindingAdapter.setText(mboundView10, boldPriceString);
            ImageView secondImage = mboundView2;
            CommonBindingAdapter.loadImage(secondImage, image1,
                    AppCompatResources.getDrawable(secondImage.getContext(), R.drawable.icon_default_mid));
            ImageView thirdImage = mboundView3;
            CommonBindingAdapter.loadImage(thirdImage, image2,
                    AppCompatResources.getDrawable(thirdImage.getContext(), R.drawable.icon_default_mid));
            // mboundView11, read from slot 4, shows the title.
            TextViewBindingAdapter.setText(mboundView11, gameTitle);
            TextViewBindingAdapter.setText(rechargeAmount, rechargeAmountString);
            TextViewBindingAdapter.setText(sellAmount, sellAmountString);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

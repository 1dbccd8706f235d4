/*
 * Binds one followed account-sale entry to the views of its list item. A caller passes an
 * ItemAttentionGameSellAccount to setAccount, directly or through setVariable, which sets a dirty
 * bit and schedules a rebind. executeBindings then walks from the sale info to its concernable
 * record, that record's app and its seller user. It builds labelled Chinese strings for zone,
 * child name, price and two relative times, and writes them and three images into the views. Dirty
 * bits are read and cleared under the object lock, so a change that arrives during a pass triggers
 * another pass instead of being lost.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.attention.AttentionSellAccountInfo;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameSellAccount;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemAttentionGameSellAccountBindingImpl extends ItemAttentionGameSellAccountBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three ids belong to views that carry no bound expression. mapBindings stores them
        // in slots 12–14 of the 15-slot array, after the twelve bound views in slots 0–11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClAppContent, 12);
        sViewsWithIds.put(R.id.idAccountCl, 13);
        sViewsWithIds.put(R.id.idChildRecord, 14);
    }

    public ItemAttentionGameSellAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 15-element array that the second constructor
        // unpacks, so the slot positions here and the casts there must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemAttentionGameSellAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched. Each slot is cast to the
        // view type the layout declares, and a slot in the wrong position fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (ShapeableImageView) bindings[2]
            , (MaterialTextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find the twelve bound views. The three
        // id-only views are not touched.
        this.childName.setTag(null);
        this.clRoot.setTag(null);
        this.gameZone.setTag(null);
        this.ivWatermark.setTag(null);
        this.tvUserName.setTag(null);
        this.sellMoney.setTag(null);
        this.sellTime.setTag(null);
        this.sivGameIcon.setTag(null);
        this.sivUserIcon.setTag(null);
        this.tvRemarkContent.setTag(null);
        this.tvRemarkDate.setTag(null);
        this.mtvUserName.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view returns this same
        // instance.
        setRootTag(root);
        // The first full invalidation makes the first pass write every view, even before any
        // account has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Plain assignment replaces the all-ones starting
                // value, and dropping 0x1 loses nothing because the pass tests 0x1 and 0x4
                // together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 goes to setAccount and 96 to setSellStatus. Any other id returns false, telling
        // the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (95 == variableId) {
            setAccount((ItemAttentionGameSellAccount) variable);
        }
        else if (96 == variableId) {
            setSellStatus((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable ItemAttentionGameSellAccount Account) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads the new account.
        this.mAccount = Account;
        synchronized(this) {
            // 0x1 marks the account as changed. executeBindings tests it together with 0x4 through
            // the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setSellStatus(@Nullable Integer SellStatus) {
        this.mSellStatus = SellStatus;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setAccount that runs concurrently
        // raises a fresh bit, which drives the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAttentionGameSellAccount account = mAccount;
        // Every value starts as null or false. A null account, sale info or concernable leaves
        // them that way, and the views then receive these defaults.
        boolean appNameEmpty = false;
        String appLogo = null;
        String appName = null;
        String userAvatar = null;
        String userName = null;
        String sellTimeText = null;
        String priceText = null;
        String childNameText = null;
        String gameZoneText = null;
        String remarkDateText = null;
        String accountDescribe = null;
        boolean watermarkVisible = false;
        String watermarkUrl = null;

        // Mask 0x5 runs this block when the account has changed (0x1) or everything has been
        // invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                AttentionSellAccountInfo accountSellAccountInfo = null;
                // Each link in the chain account → sale info → concernable → app and user is
                // null-checked. A missing link stops the walk and leaves every later value at its
                // default.
                if (account != null) {
                    accountSellAccountInfo = account.getSellAccountInfo();
                }

                AttentionSellAccountInfo.concernable concernable = null;
                long infoCreatedAt = 0;
                if (accountSellAccountInfo != null) {
                    concernable = accountSellAccountInfo.getConcernable();
                    // There are two separate timestamps. The sale info's createdAt drives the
                    // listing time, and the concernable's createdAt drives the remark date.
                    infoCreatedAt = accountSellAccountInfo.getCreatedAt();
                }

                String zone = null;
                AppJson app = null;
                long concernableCreatedAt = 0;
                User user = null;
                String childAccountName = null;
                String price = null;
                if (concernable != null) {
                    accountDescribe = concernable.getDescribe();
                    zone = concernable.getGameZone();
                    app = concernable.getApp();
                    concernableCreatedAt = concernable.getCreatedAt();
                    user = concernable.getUser();
                    childAccountName = concernable.getChildName();
                    price = concernable.getPrice();
                }

                // The zone, child-name and price prefixes are always built, even when concernable
                // is null.
                gameZoneText = ("游戏区服：") + (zone);
                childNameText = ("小        号：") + (childAccountName);
                String priceLabel = ("售       价：") + (price);
                // created-at values are in seconds
                Date listedDate = DateTimeUtils.normalizeDate(infoCreatedAt * 1000L, "yyyy-MM-dd HH:mm");

                watermarkUrl = null;
                // The app supplies the watermark URL, logo and name. Without an app, all three
                // stay null.
                if (app != null) {
                    watermarkUrl = app.getWatermarkUrl();
                    appLogo = app.getLogo();
                    appName = app.getName();
                }
                if (user != null) {
                    userAvatar = user.getAvatar();
                    userName = user.getName();
                }
                // Applies the same seconds-to-milliseconds scaling as the listing time:
                // 1,600,000,000 s becomes 1,600,000,000,000 ms.
                Date publishedDate = DateTimeUtils.normalizeDate(concernableCreatedAt * 1000L, "yyyy-MM-dd HH:mm");
                // Appends the yuan suffix to the price line. For example, a price of "88" gives 售
                // 价：88元.
                priceText = (priceLabel) + ("元");
                String listedTime = DateTimeUtils.formatTimeAgo(listedDate);
                // TextUtils.isEmpty treats both null and "" as empty, so a missing watermark URL
                // hides the watermark.
                boolean watermarkEmpty = TextUtils.isEmpty(watermarkUrl);
                appNameEmpty = TextUtils.isEmpty(appName);
                if (appNameEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                String publishedTime = DateTimeUtils.formatTimeAgo(publishedDate);
                // The listing line is the listing-time prefix followed by the relative text from
                // formatTimeAgo.
                sellTimeText = ("上架时间：") + (listedTime);
                // The remark date is the relative publish time, two spaces, then the game-sale
                // tag.
                remarkDateText = (publishedTime) + ("  游戏出售");
                watermarkVisible = !watermarkEmpty;
        }
        String appNameText = null;
        // A null or empty app name is replaced by the message that the game no longer exists, so
        // the app title is never blank.
        if ((dirtyFlags & 0x5L) != 0) {
                if (appNameEmpty) {
                    appNameText = ("该游戏已不存在");
                }
                else {
                    appNameText = appName;
                }
        }
        // All twelve views are written in one block, and only when the mask matched. Otherwise
        // every view keeps what it showed before.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.childName, childNameText);
            TextViewBindingAdapter.setText(this.gameZone, gameZoneText);
            CommonBindingAdapter.setVisible(this.ivWatermark, watermarkVisible);
            // Each image load passes its URL together with the icon_default drawable, resolved
            // from that view's own context.
            CommonBindingAdapter.loadImage(this.ivWatermark, watermarkUrl, AppCompatResources.getDrawable(this.ivWatermark.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvUserName, userName);
            TextViewBindingAdapter.setText(this.sellMoney, priceText);
            TextViewBindingAdapter.setText(this.sellTime, sellTimeText);
            CommonBindingAdapter.loadImage(this.sivGameIcon, appLogo, AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.loadImage(this.sivUserIcon, userAvatar, AppCompatResources.getDrawable(this.sivUserIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvRemarkContent, accountDescribe);
            TextViewBindingAdapter.setText(this.tvRemarkDate, remarkDateText);
            TextViewBindingAdapter.setText(this.mtvUserName, appNameText);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the answer-item views from an ItemQuestionAnswer and keeps them in step with it. The
 * constructor maps the inflated tree into a 20-slot array and hands the views to the parent class.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind; changes to the item's
 * observable answer info, or to the included binding, set further bits through onFieldChange.
 * executeBindings then takes and clears those bits under the lock, derives display values from the
 * answer info, writes them to the views, and finally runs the included binding.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.dynamic.DynamicAnswerInfo;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemQuestionAnswer;


import java.util.Date;


public class ItemRvDynamicQuestionAnswerBindingImpl extends ItemRvDynamicQuestionAnswerBinding {

    /**
     * Tells mapBindings that slot 0 holds an included layout whose binding goes into slot 13; 20
     * must match the slot count given to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"part_remark_list_imgs"},
            new int[] {13},
            new int[] {R.layout.part_remark_list_imgs});
        // Slots 14 to 19 are views found only by id; nothing below writes to them, so their tags
        // are not cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvUser, 14);
        sViewsWithIds.put(R.id.idSEndType, 15);
        sViewsWithIds.put(R.id.idIvMore, 16);
        sViewsWithIds.put(R.id.idTvQuestTitle, 17);
        sViewsWithIds.put(R.id.idIvAppBg, 18);
        sViewsWithIds.put(R.id.idTvAnswerShare, 19);
    }

    /**
     * Bit 0x1 means the answer info changed, 0x2 the included binding changed, 0x4 the item was
     * replaced and 0x10 a full refresh. The field starts as -1 (all bits set) until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ItemRvDynamicQuestionAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ItemRvDynamicQuestionAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the answer info field, slot 1 for
        // the include. The array indices must follow the parent's parameter order; for example,
        // avatar is slot 1 and userNameText is slot 14.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Space) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to locate the views, on every view this class
        // writes to.
        this.rootLayout.setTag(null);
        setContainedBinding(this.partRemarkListImgs);
        this.watermark.setTag(null);
        this.avatar.setTag(null);
        this.medalIcon.setTag(null);
        this.medalName.setTag(null);
        this.levelIcon.setTag(null);
        this.levelText.setTag(null);
        this.appLogo.setTag(null);
        this.content.setTag(null);
        this.timeText.setTag(null);
        this.appNameText.setTag(null);
        this.likeText.setTag(null);
        this.replyText.setTag(null);
        setRootTag(root);
        // Forces a first full pass so a new row does not keep the layout's defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x10 alone is enough, because executeBindings masks
                // with 0x15 and any of those bits starts the full pass.
                mDirtyFlags = 0x10L;
        }
        partRemarkListImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partRemarkListImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 routes to setItem and 77 to setPosition; any other id returns false so the caller
        // knows the variable is not handled here. A non-null value of the wrong type throws
        // ClassCastException.
        if (76 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.dynamic.ItemQuestionAnswer) variable);
        }
        else if (77 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemQuestionAnswer Item) {
        // The field is written before the bit is raised, so a pass that sees 0x4 also sees the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value; no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partRemarkListImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemAnswerInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.dynamic.DynamicAnswerInfo>) object, fieldId);
            case 1 :
                return onChangeInclude((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemAnswerInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.dynamic.DynamicAnswerInfo> ItemAnswerInfo, int fieldId) {
        // fieldId 0 means the whole field changed; returning true makes the base class schedule a
        // rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInclude(com.mitanor.market.databinding.PartRemarkListImgsBinding Include, int fieldId) {
        // 0x2 is outside the 0x15 mask, so this change only leads to the include being rebound,
        // not the row's own views.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Reading and resetting happen together under the lock, so a change that arrives
            // during the pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemQuestionAnswer item = mItem;
        // 0x15 joins answer-info change, item change and full refresh; any one of them recomputes
        // every value.
        long itemDirtyFlags = dirtyFlags & 0x15L;
        DynamicAnswerInfo itemAnswerInfoGet = null;
        boolean hasReply = false;
        boolean hasApp = false;
        int replyNum = 0;
        String itemContent = null;
        String userAvatar = null;
        String medalNameString = null;
        String medalImage = null;
        boolean medalImageEmpty = false;
        boolean medalVisible = false;
        String levelImg = null;
        String levelString = null;
        String likeString = null;
        String timeString = null;
        Drawable appLogoDrawable = null;
        int appNameColor = 0;

        if (itemDirtyFlags != 0) {
            SparseArray<BfConfig.UserLevelBean> appUserLevel = MyApp.get().getAppUserLevel();
            ObservableField<DynamicAnswerInfo> itemAnswerInfo = null;
            if (item != null) {
                itemAnswerInfo = item.getAnswerInfo();
            }
            // Registering on every pass keeps slot 0 observing the answer-info field of the item
            // that is bound now.
            updateRegistration(0, itemAnswerInfo);
            if (itemAnswerInfo != null) {
                itemAnswerInfoGet = itemAnswerInfo.get();
            }
            long createdAt = 0L;
            int dingNum = 0;
            MedalInfo userMedal = null;
            int appId = 0;
            int userLevel = 0;
            // With no answer info every number stays 0, so the row takes the no-app and no-reply
            // paths.
            if (itemAnswerInfoGet != null) {
                createdAt = itemAnswerInfoGet.getCreatedAt();
                replyNum = itemAnswerInfoGet.getReplyNum();
                dingNum = itemAnswerInfoGet.getDingNum();
                userMedal = itemAnswerInfoGet.getUserMedal();
                itemContent = itemAnswerInfoGet.getContent();
                appId = itemAnswerInfoGet.getAppId();
                userLevel = itemAnswerInfoGet.getUserLevel();
                userAvatar = itemAnswerInfoGet.getUserAvatar();
            }
            hasReply = replyNum > 0;
            likeString = likeText.getResources().getString(R.string.str_answer_like, Integer.valueOf(dingNum));
            hasApp = appId > 0;
            String levelPrefix = "Lv." + userLevel;
            // mark which branch of the reply text and of the app values has to be read below
            if (hasReply) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
            if (hasApp) {
                // Of these bits only 0x40, 0x100, 0x1000 and 0x40000 are tested below, where they
                // gate reading the app name, logo and watermark.
                dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x40000L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x20000L;
            }
            if (userMedal != null) {
                medalNameString = userMedal.getName();
                medalImage = userMedal.getImage();
            }
            BfConfig.UserLevelBean levelBean = null;
            if (appUserLevel != null) {
                // SparseArray.get returns null for a level with no entry, which leaves levelName
                // and levelImg null.
                levelBean = appUserLevel.get(userLevel);
            }
            // createdAt is scaled by 1000 before being passed on; for example, 5 becomes 5000.
            Date createdDate = DateTimeUtils.normalizeDate(createdAt * 1000L, "yyyy-MM-dd HH:mm");
            // With an app id above 0 one drawable is chosen, otherwise another; it is set at once
            // and also passed as the fallback for the logo URL load.
            appLogoDrawable = AppCompatResources.getDrawable(appLogo.getContext(), hasApp ? R.drawable.icon_default : R.drawable.icon_lost);
            appNameColor = getColorFromResource(appNameText, hasApp ? R.color.black_6 : R.color.black_9);
            medalImageEmpty = TextUtils.isEmpty(medalImage);
            String levelName = null;
            if (levelBean != null) {
                levelName = levelBean.getName();
                levelImg = levelBean.getImg();
            }
            // Example: level 3 with a table entry gives "Lv.3", a separator and the entry's name;
            // with no entry the text stays "Lv.3".
            levelString = levelName != null ? levelPrefix + " \u00b7 " + levelName : levelPrefix;
            timeString = DateTimeUtils.formatTimeAgo(createdDate) + "  \u56de\u7b54\u4e86\u6211\u7684\u95ee\u9898";
            // the medal is shown when it has an image, the level badge otherwise
            medalVisible = !medalImageEmpty;
        }

        boolean watermarkVisible = false;
        String replyString = null;
        // This bit is set only when replyNum is above 0, so the count string is never built for
        // zero replies.
        if ((dirtyFlags & 0x10000L) != 0) {
            Resources resources = replyText.getResources();
            replyString = resources.getString(R.string.str_answer_reply, Integer.valueOf(replyNum));
        }
        String appName = (dirtyFlags & 0x40000L) != 0 && itemAnswerInfoGet != null ? itemAnswerInfoGet.getAppName() : null;
        String appLogoUrl = (dirtyFlags & 0x100L) != 0 && itemAnswerInfoGet != null ? itemAnswerInfoGet.getAppLogo() : null;
        String appWatermarkUrl = null;
        boolean hasWatermark = false;
        // 0x1040 covers the two app-branch bits for the watermark URL and its visibility, so with
        // no app the URL is never read.
        if ((dirtyFlags & 0x1040L) != 0) {
            if (itemAnswerInfoGet != null) {
                appWatermarkUrl = itemAnswerInfoGet.getAppWatermarkUrl();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // An app whose watermark URL is null or empty hides the watermark.
                hasWatermark = !TextUtils.isEmpty(appWatermarkUrl);
            }
        }
        if (itemDirtyFlags != 0) {
            // With appId 0 or below, fixed values replace the app fields: no watermark, empty
            // image URLs and a fixed app-name text.
            if (!hasApp) {
                hasWatermark = false;
                appLogoUrl = "";
                appWatermarkUrl = "";
                appName = "\u8be5\u6e38\u620f\u5df2\u4e22\u5931";
            }
            // With zero replies the reply view shows a fixed label instead of a count.
            if (!hasReply) {
                replyString = "\u56de\u590d";
            }
            watermarkVisible = hasWatermark;
        }
        else {
            appWatermarkUrl = null;
            replyString = null;
            appName = null;
            appLogoUrl = null;
        }

        // Views are written only when the item side changed; a pass caused only by the include
        // skips this block.
        if (itemDirtyFlags != 0) {
            CommonBindingAdapter.setVisible(this.watermark, watermarkVisible);
            CommonBindingAdapter.loadImage(this.watermark, appWatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.avatar, userAvatar, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.medalIcon, medalVisible);
            CommonBindingAdapter.loadImage(this.medalIcon, medalImage, null);
            CommonBindingAdapter.setVisible(this.medalName, medalVisible);
            TextViewBindingAdapter.setText(this.medalName, medalNameString);
            // The level icon and text use the opposite condition to the medal views, so the medal
            // shows when it has an image and the level otherwise.
            CommonBindingAdapter.setVisible(this.levelIcon, medalImageEmpty);
            CommonBindingAdapter.loadImage(this.levelIcon, levelImg, null);
            CommonBindingAdapter.setVisible(this.levelText, medalImageEmpty);
            TextViewBindingAdapter.setText(this.levelText, levelString);
            // The placeholder is set directly first, so the logo is not blank while loadImage
            // works on the URL.
            ImageViewBindingAdapter.setImageDrawable(this.appLogo, appLogoDrawable);
            CommonBindingAdapter.loadImage(this.appLogo, appLogoUrl, appLogoDrawable);
            TextViewBindingAdapter.setText(this.content, itemContent);
            TextViewBindingAdapter.setText(this.timeText, timeString);
            TextViewBindingAdapter.setText(this.appNameText, appName);
            this.appNameText.setTextColor(appNameColor);
            TextViewBindingAdapter.setText(this.likeText, likeString);
            TextViewBindingAdapter.setText(this.replyText, replyString);
        }
        // Runs on every pass, so the include's pending changes are applied even when the row's own
        // views were skipped.
        executeBindingsOn(partRemarkListImgs);
    }
}

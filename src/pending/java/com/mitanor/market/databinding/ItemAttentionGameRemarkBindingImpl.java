/*
 * Binds a remark on a game onto a row: the game's name, icon and watermark, the score and rating,
 * play time, like and reply counts, plus an included user header and an included image strip. The
 * item is read through its info and that info's concernable Remark. Its time text is an
 * ObservableField observed directly, so a change to that field alone refreshes only the header
 * description. Setters and callbacks set bits in mDirtyFlags under a lock and request a rebind;
 * executeBindings takes the bits, derives values, writes the views and then runs both included
 * bindings.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import localCheatFragment.NumberFormatter;
import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.attention.AttentionGameRemarkInfo;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameRemark;




public class ItemAttentionGameRemarkBindingImpl extends ItemAttentionGameRemarkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots; the root at slot 0 holds the user header at slot 9 and the image strip
        // at slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"include_common_user_more", "part_remark_list_imgs"}, new int[]{9, 10}, new int[]{com.mitanor.market.R.layout.include_common_user_more, com.mitanor.market.R.layout.part_remark_list_imgs});
        // Views with ids but no bound values sit at slots 11 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRemarkContent, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAppBg, 12);
        sViewsWithIds.put(com.mitanor.market.R.id.idMtvGameTitle, 13);
        sViewsWithIds.put(com.mitanor.market.R.id.idVMoment, 14);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvMoment, 15);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLike, 16);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvLike, 17);
    }

    /**
     * Pending bits: 0x1 means the observed time text changed, 0x2 the user header changed, 0x4 the
     * image strip changed, 0x8 a new item and 0x20 a full invalidate. Bits 0x40 to 0x200 only mark
     * branches on the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemAttentionGameRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItemAttentionGameRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: the time text field at 0, the user header at 1 and the
        // image strip at 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[10]
            , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            );
        this.ratingBar.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.partRemarkListImgs);
        setContainedBinding(this.includeCommonUserMore);
        this.ivWatermark.setTag(null);
        this.tvAppName.setTag(null);
        this.ivAppIcon.setTag(null);
        this.tvScore.setTag(null);
        this.tvPlayTime.setTag(null);
        this.tvDing.setTag(null);
        this.tvReplies.setTag(null);
        setRootTag(root);
        // Ensures the first pass sees 0x20 and writes every view, including the header type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit, which lies in both the
                // 0x28 and 0x29 tests.
                mDirtyFlags = 0x20L;
        }
        // Both included bindings are invalidated too, so their pending state is also complete.
        includeCommonUserMore.invalidateAll();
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
        // Checks this row's bits first, then each included binding in turn.
        if (includeCommonUserMore.hasPendingBindings()) {
            return true;
        }
        if (partRemarkListImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 91 routes to setItem and 92 to setPosition; other ids report false.
        if (91 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameRemark) variable);
        }
        else if (92 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameRemark Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 lies in both 0x28 and 0x29, so a new item recomputes everything and re-registers
            // the time text field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stored: no bit is set and no rebind follows, since no view reads the position.
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeCommonUserMore.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both included bindings so they observe with the same owner.
        partRemarkListImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the time text ObservableField registered in executeBindings.
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeCommonUserMore((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
            case 2 :
                return onChangePartRemarkListImgs((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        // Field id 0 counts as a change; it sets 0x1, which on its own reruns only the description
        // update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeCommonUserMore(com.mitanor.market.databinding.IncludeCommonUserMoreBinding IncludeCommonUserMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePartRemarkListImgs(com.mitanor.market.databinding.PartRemarkListImgsBinding PartRemarkListImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets bits
            // for the next one.
            mDirtyFlags = 0;
        }
        ItemAttentionGameRemark item = mItem;
        float rating = 0.0F;
        boolean appNameIsEmpty = false;
        int playTimeVisibility = 0;
        String concernablePlayTime = null;
        boolean watermarkVisible = false;
        String itemScoreValueS = null;
        String replysCountText = null;
        String dingNumText = null;
        String itemInfoConcernableAppWatermarkUrl = null;
        String itemInfoConcernableAppName = null;
        String itemTitle = null;
        User itemInfoConcernableUser = null;
        String itemInfoConcernableAppLogo = null;

        // 0x29 adds the time-text bit 0x1 to the item and invalidate bits. The inner 0x28 block is
        // skipped when only the time text changed; its values then stay at defaults and are not
        // applied.
        if ((dirtyFlags & 0x29L) != 0) {

                if ((dirtyFlags & 0x28L) != 0) {

                        AttentionGameRemarkInfo itemInfo = null;
                        // Any link among item, info, concernable and app may be null; a missing
                        // link leaves that part at 0, false or null, so the row shows zero counts
                        // and blank images rather than failing.
                        if (item != null) {
                            itemInfo = item.getInfo();
                        }
                        Remark itemInfoConcernable = null;
                        if (itemInfo != null) {
                            itemInfoConcernable = itemInfo.getConcernable();
                        }

                        AppJson itemInfoConcernableApp = null;
                        int itemInfoConcernableScore = 0;
                        long itemInfoConcernableAppTime = 0L;
                        int itemInfoConcernableReplysCount = 0;
                        int itemInfoConcernableDingNum = 0;
                        if (itemInfoConcernable != null) {
                            itemInfoConcernableApp = itemInfoConcernable.getApp();
                            itemInfoConcernableScore = itemInfoConcernable.getScore();
                            itemInfoConcernableUser = itemInfoConcernable.getUser();
                            itemInfoConcernableAppTime = itemInfoConcernable.getAppTime();
                            itemInfoConcernableDingNum = itemInfoConcernable.getDingNum();
                            itemInfoConcernableReplysCount = itemInfoConcernable.getReplysCount();
                        }

                        if (itemInfoConcernableApp != null) {
                            itemInfoConcernableAppWatermarkUrl = itemInfoConcernableApp.getWatermarkUrl();
                            itemInfoConcernableAppLogo = itemInfoConcernableApp.getLogo();
                            itemInfoConcernableAppName = itemInfoConcernableApp.getName();
                        }

                        float itemInfoConcernableScoreFloat = itemInfoConcernableScore;
                        boolean hasAppTime = itemInfoConcernableAppTime > 0L;
                        String playTime = DateTimeUtils.formatDuration(itemInfoConcernableAppTime);
                        dingNumText = "" + itemInfoConcernableDingNum;
                        replysCountText = "" + itemInfoConcernableReplysCount;
                        if ((dirtyFlags & 0x28L) != 0) {
                            // 0x80 records a known play time, 0x40 none.
                            dirtyFlags |= hasAppTime ? 0x80L : 0x40L;
                        }
                        boolean appWatermarkUrlIsEmpty = TextUtils.isEmpty(itemInfoConcernableAppWatermarkUrl);
                        appNameIsEmpty = TextUtils.isEmpty(itemInfoConcernableAppName);
                        // For example, a score of 9 gives a rating of 4.5 below, and the score
                        // text is the formatted number with a fixed suffix.
                        String scoreFormatted = NumberFormatter.format(itemInfoConcernableScoreFloat, "#0.0");
                        // the score is out of ten, the rating bar shows five stars
                        rating = itemInfoConcernableScoreFloat / 2.0F;
                        // INVISIBLE keeps the play-time view's space; with appTime 0 the text is
                        // still built but hidden.
                        playTimeVisibility = hasAppTime ? View.VISIBLE : View.INVISIBLE;
                        concernablePlayTime = "玩过" + playTime;
                        if ((dirtyFlags & 0x28L) != 0) {
                            // 0x200 marks an empty name and 0x100 a present one; the displayed
                            // name is chosen after this block.
                            dirtyFlags |= appNameIsEmpty ? 0x200L : 0x100L;
                        }
                        // A null or empty watermark URL hides the watermark view; the URL,
                        // possibly null, is still passed to loadImage.
                        watermarkVisible = !appWatermarkUrlIsEmpty;
                        itemScoreValueS = scoreFormatted + "分";
                }

                ObservableField<String> itemTitleField = null;
                if (item != null) {
                    itemTitleField = item.getTimeText();
                }
                // Registers the current time text field as local field 0, replacing any field from
                // a previous item, so only the bound item's field reaches onChangeItemTitle; a
                // null field unregisters.
                updateRegistration(0, itemTitleField);
                if (itemTitleField != null) {
                    itemTitle = itemTitleField.get();
                }
        }
        // Outside the 0x28 case the name becomes null, but tvAppName is then left untouched, since
        // it is only written under 0x28.
        if ((dirtyFlags & 0x28L) != 0) {
            // a game without a name has been taken down
            if (appNameIsEmpty) {
                itemInfoConcernableAppName = "该游戏已下架";
            }
        } else {
            itemInfoConcernableAppName = null;
        }
            if ((dirtyFlags & 0x28L) != 0) {
                // Applied only for a new item or a full invalidate; a change reported by the
                // header or the image strip alone writes none of these.
                RatingBarBindingAdapter.setRating(this.ratingBar, rating);
                this.includeCommonUserMore.setUser(itemInfoConcernableUser);
                CommonBindingAdapter.setVisible(this.ivWatermark, watermarkVisible);
                CommonBindingAdapter.loadImage(this.ivWatermark, itemInfoConcernableAppWatermarkUrl, null);
                TextViewBindingAdapter.setText(this.tvAppName, itemInfoConcernableAppName);
                CommonBindingAdapter.loadImage(this.ivAppIcon, itemInfoConcernableAppLogo, null);
                TextViewBindingAdapter.setText(this.tvScore, itemScoreValueS);
                TextViewBindingAdapter.setText(this.tvPlayTime, concernablePlayTime);
                this.tvPlayTime.setVisibility(playTimeVisibility);
                TextViewBindingAdapter.setText(this.tvDing, dingNumText);
                TextViewBindingAdapter.setText(this.tvReplies, replysCountText);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // The description follows the time text and is also rewritten on a new item or a
                // full invalidate.
                this.includeCommonUserMore.setDesc(itemTitle);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // The header type is set only on a full invalidate.
                this.includeCommonUserMore.setType(1);
            }
        // Included bindings run after their variables were set above, so they push the new values
        // to their own views.
        executeBindingsOn(includeCommonUserMore);
        executeBindingsOn(partRemarkListImgs);
    }
}

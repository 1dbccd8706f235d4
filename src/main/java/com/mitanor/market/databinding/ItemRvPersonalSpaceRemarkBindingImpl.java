/*
 * Binds one remark row of a personal-space list to its views. setRemark stores the item and marks
 * it dirty, and a later executeBindings pass reads the wrapped Remark, derives texts, colors,
 * visibility and images, and pushes them into this layout's views and into two included layouts.
 * One mDirtyFlags long, guarded by synchronizing on this, is shared by the setters, the include
 * change callbacks and executeBindings. Its low bits record what changed, while higher bits, set
 * only on a local copy during a pass, choose which branch values get computed. The included
 * bindings are invalidated, queried and executed together with this one.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceRemark;

import app.storage2.DateTimeUtils;

import binding.CommonBindingAdapter;

import localCheatFragment.NumberFormatter;

public class ItemRvPersonalSpaceRemarkBindingImpl extends ItemRvPersonalSpaceRemarkBinding {

    /**
     * Describes the includes for the 18-slot bindings array: the root at slot 0 holds two included
     * layouts, placed in slots 9 and 10, which the constructor casts to their binding types.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[] {"include_common_app_user_more", "part_remark_list_imgs"},
                new int[] {9, 10},
                new int[] {R.layout.include_common_app_user_more, R.layout.part_remark_list_imgs});
        // Views that carry an id but no bound expression get slots 11 to 17, so mapBindings can
        // place them in the array too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvRemarkContent, 11);
        sViewsWithIds.put(R.id.idIvAppBg, 12);
        sViewsWithIds.put(R.id.idMtvGameTitle, 13);
        sViewsWithIds.put(R.id.idVMoment, 14);
        sViewsWithIds.put(R.id.idIvMoment, 15);
        sViewsWithIds.put(R.id.idVLike, 16);
        sViewsWithIds.put(R.id.idIvLike, 17);
    }

    public ItemRvPersonalSpaceRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills an array of 18 slots, indexed as
        // in the static tables; the other constructor then casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ItemRvPersonalSpaceRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per included binding, matching
        // localFieldIds 0 and 1 in onFieldChange. Each cast depends on the slot numbers set in the
        // static tables, so renumbering slots there must be mirrored here.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[10]
                , (com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding) bindings[9]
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
        // Clears the tag data binding placed on each bound view during inflation;
        // setContainedBinding registers both includes as children of this binding.
        this.ratingBar.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.remarkImgs);
        setContainedBinding(this.userMore);
        this.gameModImage.setTag(null);
        this.gameName.setTag(null);
        this.gameIcon.setTag(null);
        this.appScore.setTag(null);
        this.appTime.setTag(null);
        this.likeCount.setTag(null);
        this.momentCount.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of the 0x14 mask that executeBindings tests, so every
                // item-derived value is recomputed. Both includes are invalidated as well, so
                // their views refresh in the same pass.
                mDirtyFlags = 0x10L;
        }
        userMore.invalidateAll();
        remarkImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A pending change here or in either include counts, so the check falls through to both
        // children before it returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userMore.hasPendingBindings()) {
            return true;
        }
        if (remarkImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 95 and 96 select the remark and position variables. Any other id returns false,
        // which tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (95 == variableId) {
            setRemark((com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceRemark) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemark(@Nullable com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceRemark Remark) {
        // Bit 0x4 marks the remark as changed and is half of the 0x14 mask, so the next pass
        // recomputes every item-derived value.
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value and sets no dirty bit, so a new position by itself schedules no
        // rebind.
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes so that they observe against the same lifecycle
        // as this row.
        super.setLifecycleOwner(lifecycleOwner);
        userMore.setLifecycleOwner(lifecycleOwner);
        remarkImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the user include and 1 the image-list include, matching the field
        // count of 2 given to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding) object, fieldId);
            case 1 :
                return onChangePart((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUser(com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding User, int fieldId) {
        // Only fieldId 0, a change of the whole included object, is handled here. It sets bit 0x1,
        // which lies outside the 0x14 mask, so the pass that follows reruns the includes without
        // recomputing any remark values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePart(com.mitanor.market.databinding.PartRemarkListImgsBinding Part, int fieldId) {
        // Follows the same rule for the image-list include, using bit 0x2.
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
        long dirtyFlags;
        // Copies and clears the flags under the lock. A change that arrives during the pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRvPersonalSpaceRemark itemData = mRemark;
        long itemDataDirty = dirtyFlags & 0x14L;
        Remark remark;
        Integer beans;
        long editAt;
        AppJson app;
        boolean beansIsNull;
        boolean appNotNull;
        boolean appIsNull;
        boolean notEdited;
        boolean isGoodRemark;
        int gameNameColor;
        String scoreText;
        User user;
        float rating;
        int timeColor;
        Drawable logoPlaceholder;
        String playTimeText;
        int playTimeVisibility;
        String replyCountText;
        String likeCountText;
        // Item values are recomputed only when the remark was set or everything was invalidated. A
        // null item or a null remark makes every field fall back to zero or null, so for example
        // both counts show "0".
        if (itemDataDirty != 0) {
            if (itemData != null) {
                remark = itemData.getRemark();
            } else {
                remark = null;
            }
            int dingNum;
            int score;
            int youzhi;
            int replysCount;
            long appTime;
            if (remark != null) {
                user = remark.getUser();
                beans = remark.getBeans();
                dingNum = remark.getDingNum();
                score = remark.getScore();
                appTime = remark.getAppTime();
                app = remark.getApp();
                editAt = remark.getEditAt();
                youzhi = remark.getYouzhi();
                replysCount = remark.getReplysCount();
            } else {
                appTime = 0L;
                editAt = 0L;
                dingNum = 0;
                score = 0;
                youzhi = 0;
                replysCount = 0;
                app = null;
                user = null;
                beans = null;
            }
            beansIsNull = beans == null;
            likeCountText = "" + dingNum;
            float scoreValue = score;
            String appTimeText = DateTimeUtils.formatDuration(appTime);
            boolean hasAppTime = appTime > 0L;
            appNotNull = app != null;
            appIsNull = app == null;
            notEdited = editAt == 0L;
            isGoodRemark = youzhi == 2;
            replyCountText = "" + replysCount;
            // From here on, bits are set only on the local copy. Each pair records which side of a
            // condition holds (beans null or not, play time positive or not, app present or not,
            // edited or not), so later blocks compute only the values their branch uses.
            if (itemDataDirty != 0) {
                dirtyFlags |= beansIsNull ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= hasAppTime ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= appNotNull ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (appIsNull) {
                    dirtyFlags |= 0x40L | 0x1000L | 0x10000L | 0x100000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x20L | 0x800L | 0x8000L | 0x80000L | 0x200000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (notEdited) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            // The rating bar gets half the score, and the text shows the full score with one
            // decimal. For example, a score of 7 gives a rating of 3.5 and the text "7.0" followed
            // by a fixed suffix.
            rating = scoreValue / 2.0F;
            String formattedScore = NumberFormatter.format(scoreValue, "#0.0");
            playTimeText = "\u73a9\u8fc7" + appTimeText;
            // INVISIBLE rather than GONE keeps the play-time view's space in the layout when the
            // time is zero or negative.
            playTimeVisibility = hasAppTime ? View.VISIBLE : View.INVISIBLE;
            // A missing app gets the black_9 color and the icon_lost placeholder; a present app
            // gets black_6 and icon_default.
            gameNameColor = appIsNull ? ViewDataBinding.getColorFromResource(gameName, R.color.black_9)
                    : ViewDataBinding.getColorFromResource(gameName, R.color.black_6);
            logoPlaceholder = AppCompatResources.getDrawable(gameIcon.getContext(),
                    appIsNull ? R.drawable.icon_lost : R.drawable.icon_default);
            // edited remarks show their time in orange
            timeColor = ViewDataBinding.getColorFromResource(getRoot(),
                    notEdited ? R.color.black_9 : R.color.orange_FE9F13);
            scoreText = formattedScore + "\u5206";
        } else {
            isGoodRemark = false;
            timeColor = 0;
            playTimeVisibility = 0;
            gameNameColor = 0;
            appNotNull = false;
            appIsNull = false;
            beansIsNull = false;
            notEdited = false;
            remark = null;
            replyCountText = null;
            rating = 0.0F;
            likeCountText = null;
            logoPlaceholder = null;
            scoreText = null;
            app = null;
            playTimeText = null;
            user = null;
            beans = null;
            editAt = 0L;
        }
        String watermarkUrl;
        boolean watermarkNotEmpty;
        // The watermark URL is read only when one of the app bits was set in this pass. Its
        // emptiness is checked only when the app is present (bit 0x4000), so a missing app yields
        // false.
        if ((dirtyFlags & 0x4020L) != 0) {
            if (app != null) {
                watermarkUrl = app.getWatermarkUrl();
            } else {
                watermarkUrl = null;
            }
            watermarkNotEmpty = (dirtyFlags & 0x4000L) != 0 ? !TextUtils.isEmpty(watermarkUrl) : false;
        } else {
            watermarkNotEmpty = false;
            watermarkUrl = null;
        }
        String createdText;
        // Bit 0x400 is set only for unedited remarks, so the creation time is formatted only when
        // it will be shown. The stored value is multiplied by 1000 before it goes to
        // normalizeDate.
        if ((dirtyFlags & 0x400L) != 0) {
            long createdAt;
            if (remark != null) {
                createdAt = remark.getCreatedAt();
            } else {
                createdAt = 0L;
            }
            createdText = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(createdAt * 1000L, "yyyy-MM-dd HH:mm"));
        } else {
            createdText = null;
        }
        String logo;
        // Logo and name are read only when the app is present (bits 0x8000 and 0x800); otherwise
        // they stay null and are replaced further down.
        if ((dirtyFlags & 0x8000L) != 0 && app != null) {
            logo = app.getLogo();
        } else {
            logo = null;
        }
        String name;
        if ((dirtyFlags & 0x800L) != 0 && app != null) {
            name = app.getName();
        } else {
            name = null;
        }
        long bindDirty = dirtyFlags & 0x14L;
        String beansText;
        // Null beans count as zero. For example, beans of 5 give the fixed prefix followed by
        // "+5", and null gives "+0".
        if (bindDirty != 0) {
            int beanCount;
            if (beansIsNull) {
                beanCount = 0;
            } else {
                beanCount = beans;
            }
            beansText = "\u4f18\u8bc4\u94f6\u8c46 +" + beanCount;
        } else {
            beansText = null;
        }
        // Bit 0x200 marks an edited remark; its edit time is scaled and formatted the same way and
        // gets a fixed suffix.
        String editedText = (dirtyFlags & 0x200L) != 0
                ? DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(editAt * 1000L, "yyyy-MM-dd HH:mm")) + "\u5df2\u4fee\u6539 >" : null;
        String gameName;
        String logoUrl;
        String timeText;
        String watermark;
        boolean showWatermark;
        // With no app, the name becomes a fixed text, the logo and watermark become empty strings,
        // and the watermark stays hidden. The description uses the creation time unless editAt is
        // nonzero.
        if (bindDirty != 0) {
            gameName = appIsNull ? "\u8be5\u6e38\u620f\u5df2\u4e22\u5931" : name;
            logoUrl = appIsNull ? "" : logo;
            timeText = notEdited ? createdText : editedText;
            watermark = appIsNull ? "" : watermarkUrl;
            showWatermark = appNotNull ? watermarkNotEmpty : false;
        } else {
            showWatermark = false;
            timeText = null;
            watermark = null;
            gameName = null;
            logoUrl = null;
        }

        if (bindDirty != 0) {
            // Values go into this layout's views and are pushed into the user include through its
            // setters and two of its views. The include's own bindings only apply them when
            // executeBindingsOn runs below.
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.userMore.setUserDesc(timeText);
            this.userMore.tvGoodAward.setText(beansText);
            this.userMore.tvDesc.setTextColor(timeColor);
            this.userMore.setShowGoodAward(isGoodRemark);
            this.userMore.setUser(user);
            CommonBindingAdapter.setVisible(this.gameModImage, showWatermark);
            CommonBindingAdapter.loadImage(this.gameModImage, watermark, null);
            TextViewBindingAdapter.setText(this.gameName, gameName);
            this.gameName.setTextColor(gameNameColor);
            // The placeholder is set directly before loadImage so the icon shows it at once;
            // loadImage also receives it.
            ImageViewBindingAdapter.setImageDrawable(this.gameIcon, logoPlaceholder);
            CommonBindingAdapter.loadImage(this.gameIcon, logoUrl, logoPlaceholder);
            TextViewBindingAdapter.setText(this.appScore, scoreText);
            TextViewBindingAdapter.setText(this.appTime, playTimeText);
            this.appTime.setVisibility(playTimeVisibility);
            TextViewBindingAdapter.setText(this.likeCount, likeCountText);
            TextViewBindingAdapter.setText(this.momentCount, replyCountText);
        }
        // Both includes run after the parent has pushed their inputs, so their views reflect the
        // values from this pass.
        executeBindingsOn(userMore);
        executeBindingsOn(remarkImgs);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one community post to a list row: it fills the reply, like and dislike counts and icons,
 * shows or hides the game block and the content text, and falls back to fixed labels and icons
 * when counts are zero or the game is absent. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock and applies the views. Bit 0x1 marks the image include, 0x2 the user include, 0x4 a new
 * post and 0x10 a full invalidation. The two included bindings receive the user, type and
 * lifecycle owner and are executed after this row's own views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CommunityPosts;

public class ItemRvCollectQuestItemBindingImpl extends ItemRvCollectQuestItemBinding {

    /**
     * Layout slot 0 holds two included layouts, which land at binding indexes 9 and 10 of the
     * 18-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expressions to their slots 11 to 17, so mapBindings can
     * place them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call resets it to exactly
     * 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"include_common_user_more", "part_remark_list_imgs"}, new int[]{9, 10}, new int[]{R.layout.include_common_user_more, R.layout.part_remark_list_imgs});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 11);
        sViewsWithIds.put(R.id.idTvGameTitle, 12);
        sViewsWithIds.put(R.id.idVShare, 13);
        sViewsWithIds.put(R.id.idTvShare, 14);
        sViewsWithIds.put(R.id.idVReplyNum, 15);
        sViewsWithIds.put(R.id.idVLikeNum, 16);
        sViewsWithIds.put(R.id.idVDislikeNum, 17);
    }

    public ItemRvCollectQuestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views and returns 18 objects in slot order, which the
        // other constructor casts to the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ItemRvCollectQuestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two include bindings that onFieldChange handles
        // as ids 0 and 1.
        super(bindingComponent, root, 2, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[10], (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[4], (com.google.android.material.imageview.ShapeableImageView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[14], (com.luck.picture.lib.widget.MediumBoldTextView) bindings[11], (android.view.View) bindings[17], (android.view.View) bindings[16], (android.view.View) bindings[15], (android.view.View) bindings[13]);
        // Clearing the tags that mapBindings used for lookup leaves the views free for other uses.
        rootLayout.setTag(null);
        setContainedBinding(partRemarkListImgs);
        setContainedBinding(includeCommonUserMore);
        appBgLayout.setTag(null);
        gameModImage.setTag(null);
        gameIcon.setTag(null);
        contentText.setTag(null);
        dislikeNumText.setTag(null);
        gameNameText.setTag(null);
        likeNumText.setTag(null);
        replyNumText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {

        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mItemPosition = itemPosition;
    }

    public final boolean onPartRemarkImgsChanged(com.mitanor.market.databinding.PartRemarkListImgsBinding PartRemarkImgs, int fieldId) {
        // Only a whole-binding change of the image include counts; any other field id returns
        // false and sets no bit.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a setter that runs during binding
        // schedules a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityPosts posts = mCommunityPosts;
        // 0x4: item data changed, 0x10: full rebind
        long postsDirty = dirtyFlags & 0x14L;
        AppJson app;
        boolean noReplies;
        boolean noLikes;
        boolean appMissing;
        boolean appPresent;
        boolean noDislikes;
        Drawable likeDrawable;
        Drawable dislikeDrawable;
        boolean hasContent;
        Drawable logoPlaceholder;
        int gameNameColor;
        User user;
        int discussNum;
        String content;
        int topNum;
        int downNum;
        // With no post present, counts become 0 and app becomes null, so the row renders as a post
        // with no game attached.
        if (postsDirty != 0L) {
            boolean top;
            boolean down;
            if (posts != null) {
                user = posts.getUser();
                discussNum = posts.getDiscussNum();
                content = posts.getContent();
                topNum = posts.getTopNum();
                app = posts.getApp();
                downNum = posts.getDownNum();
                top = posts.isTop();
                down = posts.isDown();
            } else {
                user = null;
                discussNum = 0;
                content = null;
                topNum = 0;
                app = null;
                downNum = 0;
                top = false;
                down = false;
            }
            if (postsDirty != 0L) {
                // Each branch bit records which side of a condition applies so the string building
                // below only computes what will be shown; for example, topNum 5 sets 0x800 and
                // likeText becomes "5", while topNum 0 sets 0x1000 and leaves likeText null.
                dirtyFlags |= top ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= down ? 0x1000000L : 0x800000L;
            }
            noReplies = discussNum == 0;
            boolean emptyContent = TextUtils.isEmpty(content);
            noLikes = topNum == 0;
            appMissing = app == null;
            appPresent = app != null;
            noDislikes = downNum == 0;
            // The icon follows the post's own liked or disliked flag, not the count, so a liked
            // post with topNum 0 still shows the liked drawable.
            likeDrawable = AppCompatResources.getDrawable(likeNumText.getContext(), top ? R.drawable.ic_liked : R.drawable.ic_unlike);
            dislikeDrawable = AppCompatResources.getDrawable(dislikeNumText.getContext(), down ? R.drawable.ic_dislike_checked : R.drawable.ic_dislike_type_new);
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= noReplies ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= noLikes ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (appMissing) {
                    dirtyFlags |= 0x10000L | 0x40000L | 0x100000L | 0x4000000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000L | 0x80000L | 0x2000000L | 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= appPresent ? (0x4000L | 0x400000L) : (0x2000L | 0x200000L);
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= noDislikes ? 0x100L : 0x80L;
            }
            hasContent = !emptyContent;
            // When the game is missing, both the placeholder icon and the name color switch to
            // their lost-game variants.
            logoPlaceholder = AppCompatResources.getDrawable(gameIcon.getContext(), appMissing ? R.drawable.icon_lost : R.drawable.icon_default);
            gameNameColor = getColorFromResource(gameNameText, appMissing ? R.color.black_9 : R.color.black_6);
        } else {
            logoPlaceholder = null;
            gameNameColor = 0;
            noReplies = false;
            dislikeDrawable = null;
            hasContent = false;
            topNum = 0;
            downNum = 0;
            likeDrawable = null;
            user = null;
            app = null;
            noLikes = false;
            appMissing = false;
            appPresent = false;
            noDislikes = false;
            discussNum = 0;
            content = null;
        }
        String likeText = (dirtyFlags & 0x800L) != 0L ? "" + topNum : null;
        String logoUrl = (dirtyFlags & 0x8000L) != 0L && app != null ? app.getLogo() : null;
        String dislikeText = (dirtyFlags & 0x80L) != 0L ? "" + downNum : null;
        String gameName = (dirtyFlags & 0x2000000L) != 0L && app != null ? app.getName() : null;
        // Bit 0x400000 is set only when app is present, so a null app or an appId of 0 or less
        // gives false.
        boolean hasAppId = (dirtyFlags & 0x400000L) != 0L && (posts != null ? posts.getAppId() : 0) > 0;
        String replyText = (dirtyFlags & 0x20L) != 0L ? "" + discussNum : null;
        String watermarkUrl;
        boolean hasWatermark;
        // 0x24000 combines the app-present bit 0x4000 and the app-not-missing bit 0x20000; a
        // watermark is shown only when the app exists and its URL is non-empty.
        if ((dirtyFlags & 0x24000L) != 0L) {
            watermarkUrl = app != null ? app.getWatermarkUrl() : null;
            hasWatermark = (dirtyFlags & 0x4000L) != 0L && !TextUtils.isEmpty(watermarkUrl);
        } else {
            watermarkUrl = null;
            hasWatermark = false;
        }
        long bindFlags = dirtyFlags & 0x14L;
        boolean showApp;
        // Zero counts are swapped for fixed text labels, and a missing game gets empty image URLs
        // plus a fixed name in place of its own.
        if (bindFlags != 0L) {
            if (noReplies) {
                replyText = "\u56de\u7b54";
            }
            if (noDislikes) {
                dislikeText = "\u8e29";
            }
            if (noLikes) {
                likeText = "\u8d5e";
            }
            if (!appPresent) {
                hasWatermark = false;
            }
            if (appMissing) {
                logoUrl = "";
            }
            if (appMissing) {
                watermarkUrl = "";
            }
            // The game block needs both an app object and a positive appId; for example, app
            // present with appId 0 keeps it hidden.
            showApp = appPresent && hasAppId;
            if (appMissing) {
                gameName = "\u8be5\u6e38\u620f\u5df2\u4e22\u5931";
            }
        } else {
            watermarkUrl = null;
            likeText = null;
            logoUrl = null;
            showApp = false;
            dislikeText = null;
            gameName = null;
            hasWatermark = false;
            replyText = null;
        }
        // The include's type is set only on a full invalidation, because it never depends on the
        // post.
        if ((dirtyFlags & 0x10L) != 0L) {
            includeCommonUserMore.setType(1);
        }
        if (bindFlags != 0L) {
            includeCommonUserMore.setUser(user);
            CommonBindingAdapter.setVisible(appBgLayout, showApp);
            CommonBindingAdapter.setVisible(gameModImage, hasWatermark);
            CommonBindingAdapter.loadImage(gameModImage, watermarkUrl, null);
            // The placeholder is set directly first and then passed to loadImage together with the
            // logo URL.
            ImageViewBindingAdapter.setImageDrawable(gameIcon, logoPlaceholder);
            CommonBindingAdapter.loadImage(gameIcon, logoUrl, logoPlaceholder);
            TextViewBindingAdapter.setText(contentText, content);
            CommonBindingAdapter.setVisible(contentText, hasContent);
            TextViewBindingAdapter.setDrawableStart(dislikeNumText, dislikeDrawable);
            TextViewBindingAdapter.setText(dislikeNumText, dislikeText);
            TextViewBindingAdapter.setText(gameNameText, gameName);
            gameNameText.setTextColor(gameNameColor);
            TextViewBindingAdapter.setDrawableStart(likeNumText, likeDrawable);
            TextViewBindingAdapter.setText(likeNumText, likeText);
            TextViewBindingAdapter.setText(replyNumText, replyText);
        }
        // Both includes are executed every pass, so their own pending changes are applied even
        // when this row's bits are clear.
        executeBindingsOn(includeCommonUserMore);
        executeBindingsOn(partRemarkListImgs);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include also counts, because executeBindings flushes them
        // together with this row.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCommonUserMore.hasPendingBindings()) {
            return true;
        }
        if (partRemarkListImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x10, so only the full-rebind bit remains; it also drives
            // the post-dependent block through the 0x14 mask.
            mDirtyFlags = 0x10L;
        }
        includeCommonUserMore.invalidateAll();
        partRemarkListImgs.invalidateAll();
        requestRebind();
    }

    public final boolean onUserMoreChanged(com.mitanor.market.databinding.IncludeCommonUserMoreBinding UserMore, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                // Mirrors the image include handler but marks bit 0x2 for the user include.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two includes registered as local fields; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onPartRemarkImgsChanged((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
            case 1:
                return onUserMoreChanged((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner so their own observables follow this row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeCommonUserMore.setLifecycleOwner(lifecycleOwner);
        partRemarkListImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 is the same id that setCommunityPosts passes to notifyPropertyChanged; an unknown
        // id returns false so the caller knows the variable was not taken.
        if (95 == variableId) {
            setCommunityPosts((com.mitanor.market.repository.entry.CommunityPosts) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommunityPosts(@Nullable com.mitanor.market.repository.entry.CommunityPosts itemData) {
        this.mCommunityPosts = itemData;
        synchronized (this) {
            // Bit 0x4 falls within the 0x14 mask, so the next executeBindings recomputes every
            // post-dependent view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
}

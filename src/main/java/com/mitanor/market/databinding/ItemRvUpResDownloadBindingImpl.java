/*
 * Fills one uploaded-resource row from an UpResInfo: title, icon, size, version, uploader, follow
 * and reply counts with fallback words, and the download URL kept as the download button's tag.
 * setItemData sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * bits, derives every text when 0x1 or the full-invalidation bit 0x8 is set, and writes them to
 * the views. Position and presenter are stored without any dirty bit, and executeBindings reads
 * neither.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.utils.AppHelper;

import presenter2.Marker;

public class ItemRvUpResDownloadBindingImpl extends ItemRvUpResDownloadBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views 9 to 13 have IDs but no expressions, so they are
        // mapped only so they can be handed to the base constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idVFollowNum, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idVReplyNum, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idVShare, 12);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvShare, 13);
    }
    // 0x1: item data, 0x8: full invalidation
    public long mDirtyFlags = -1L;

    public ItemRvUpResDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: indices 0 to 8 hold the bound views and 9 to 13 the ID-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemRvUpResDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Only views that receive values have their tags cleared; the ID-only views are left as
        // they are.
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appSize.setTag(null);
        this.appVersion.setTag(null);
        this.followNum.setTag(null);
        this.replyNum.setTag(null);
        this.uploaderName.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view, even before setItemData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which the mask of 9 in executeBindings
                // treats like a data change.
                mDirtyFlags = 0x8L;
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
        // Id 95 is the item data, 97 the presenter and 96 the position; any other id reports
        // false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.UpResInfo) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.UpResInfo ItemData) {
        // The field is stored before the dirty bit is set, so the scheduled pass reads the new
        // item.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Position and presenter only store their value; no dirty bit and no rebind follow.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setItemData from losing its
            // bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UpResInfo upResInfo = mItemData;
        // 9 combines the data bit 0x1 and the full-invalidation bit 0x8.
        long dataDirty = dirtyFlags & 9L;
        String logo;
        Drawable followDrawable;
        boolean noComments;
        String versionText;
        String uploaderText;
        int favNum;
        String sizeText;
        String title;
        String downloadUrl;
        int commentNum;
        boolean noFavs;
        if (dataDirty != 0L) {
            User user;
            long bytes;
            boolean collect;
            String verName;
            // A null item yields zero counts and null strings, so the follow and reply labels fall
            // back to their words and the unfollowed icon is used.
            if (upResInfo != null) {
                favNum = upResInfo.getFavNum();
                user = upResInfo.getUser();
                bytes = upResInfo.getBytes();
                collect = upResInfo.isCollect();
                title = upResInfo.getTitle();
                downloadUrl = upResInfo.getDownloadUrl();
                commentNum = upResInfo.getCommentNum();
                verName = upResInfo.getVerName();
                logo = upResInfo.getLogo();
            } else {
                bytes = 0L;
                logo = null;
                verName = null;
                favNum = 0;
                user = null;
                collect = false;
                title = null;
                downloadUrl = null;
                commentNum = 0;
            }
            if (dataDirty != 0L) {
                // Records which follow icon was picked; only followDrawable below depends on
                // collect.
                dirtyFlags |= collect ? 32L : 16L;
            }
            noFavs = favNum == 0;
            sizeText = AppHelper.formatFileSize(bytes);
            followDrawable = AppCompatResources.getDrawable(followNum.getContext(),
                    collect ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow);
            noComments = commentNum == 0;
            // The version gets a V prefix; for example, verName 3 gives V3.
            versionText = "V" + verName;
            // Bit 0x100 means favNum is non-zero and enables the numeric follow text below; 0x200
            // marks zero.
            if ((dirtyFlags & 9L) != 0L) {
                if (noFavs) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                // Bit 0x40 means comments exist and enables the numeric reply text; 0x80 marks
                // none.
                dirtyFlags |= noComments ? 128L : 64L;
            }
            // The name is read only when a user is present; with no user, the prefix is joined to
            // a null name.
            uploaderText = "UP主：" + (user != null ? user.getName() : null);
        } else {
            logo = null;
            followDrawable = null;
            versionText = null;
            uploaderText = null;
            favNum = 0;
            commentNum = 0;
            sizeText = null;
            noComments = false;
            noFavs = false;
            title = null;
            downloadUrl = null;
        }
        // Counts are turned into strings only on their non-zero branch; otherwise the text stays
        // null.
        String favNumText = (0x100L & dirtyFlags) != 0L ? "" + favNum : null;
        String commentNumText = (0x40L & dirtyFlags) != 0L ? "" + commentNum : null;
        long bindDirty = dirtyFlags & 9L;
        String followLabel;
        String replyLabel;
        if (bindDirty != 0L) {
            // Zero counts show a word instead of 0. favNum 0 gives the collect word and favNum 12
            // gives "12"; commentNum works the same way with the reply word.
            followLabel = noFavs ? "收藏" : favNumText;
            replyLabel = noComments ? "回复" : commentNumText;
        } else {
            replyLabel = null;
            followLabel = null;
        }
        if (bindDirty != 0L) {
            // The download URL is stored as the button's tag, so code holding the button can read
            // it from there.
            this.downloadButton.setTag(downloadUrl);
            ImageView iconView = this.appIcon;
            // Loads the logo through CommonBindingAdapter, passing icon_default as the fallback
            // drawable.
            CommonBindingAdapter.loadImage(iconView, logo, AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appName, title);
            TextViewBindingAdapter.setText(this.appSize, sizeText);
            TextViewBindingAdapter.setText(this.appVersion, versionText);
            TextViewBindingAdapter.setDrawableStart(this.followNum, followDrawable);
            TextViewBindingAdapter.setText(this.followNum, followLabel);
            TextViewBindingAdapter.setText(this.replyNum, replyLabel);
            TextViewBindingAdapter.setText(this.uploaderName, uploaderText);
        }
    }

}

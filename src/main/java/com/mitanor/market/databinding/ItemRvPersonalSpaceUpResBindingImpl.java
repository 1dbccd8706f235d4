/*
 * Maps the row's views into the base class fields and, on each binding pass, turns an UpResInfo
 * into the icon, title, formatted size, version label, creation date, and follow and comment
 * counts. The follow count also gets a start icon chosen by the collected state. Setting the item
 * data sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the mask,
 * computes every value, records branch bits for the zero and non-zero counts, and only then writes
 * to the views. Position and presenter are stored without any effect on the views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.utils.AppHelper;

import app.storage2.DateTimeUtils;

public class ItemRvPersonalSpaceUpResBindingImpl extends ItemRvPersonalSpaceUpResBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound values fill slots 8 to 13; slots 0 to 7 are the views that
        // receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 8);
        sViewsWithIds.put(R.id.idIvMore, 9);
        sViewsWithIds.put(R.id.idVFollowNum, 10);
        sViewsWithIds.put(R.id.idVReplyNum, 11);
        sViewsWithIds.put(R.id.idVShare, 12);
        sViewsWithIds.put(R.id.idTvShareNum, 13);
    }

    public ItemRvPersonalSpaceUpResBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array from the root view, and the three-argument constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemRvPersonalSpaceUpResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the base constructor's parameters; for example, slot 9 is ivMore
        // and slot 13 is shareNum. shareNum is found by id only, so this binding never writes its
        // text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Clears the marker tags on the bound views so their tags are free for other use.
        this.clRoot.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appSize.setTag(null);
        this.appVersion.setTag(null);
        this.createDate.setTag(null);
        this.followNum.setTag(null);
        this.remarkNum.setTag(null);
        setRootTag(root);
        // Ensures the first pass binds every view, even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it makes the next pass a full rebind and
                // replaces the all-ones starting value.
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
        // Variable id 95 sets the item data, 97 the presenter and 96 the position; any other id
        // returns false.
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
        this.mItemData = ItemData;
        synchronized(this) {
            // The flag is set before the rebind request so that the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
        // Stored only: the presenter sets no dirty bit, so it never triggers a rebind.
        this.mItemPresenter = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step keeps bits set by a concurrent setter
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.UpResInfo itemData = mItemData;
        boolean favNumIsZero = false;
        Drawable followDrawable = null;
        String appVersionText = null;
        String createDateText = null;
        boolean commentNumIsZero = false;
        int favNum = 0;
        String appSizeText = null;
        String title = null;
        int commentNum = 0;
        String logo = null;

        // Bit 0x1 or 0x8 means the item data must be recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
                long bytes = 0;
                boolean isCollect = false;
                long createdAt = 0;
                String verName = null;
                // A null item leaves counts, bytes and createdAt at 0, isCollect false and all
                // strings null.
                if (itemData != null) {
                    // read itemData.favNum
                    favNum = itemData.getFavNum();
                    // read itemData.bytes
                    bytes = itemData.getBytes();
                    // read itemData.isCollect
                    isCollect = itemData.isCollect();
                    // read itemData.title
                    title = itemData.getTitle();
                    // read itemData.commentNum
                    commentNum = itemData.getCommentNum();
                    // read itemData.verName
                    verName = itemData.getVerName();
                    // read itemData.logo
                    logo = itemData.getLogo();
                    // read itemData.createdAt
                    createdAt = itemData.getCreatedAt();
                }
                // Records which collected-state branch was taken: 0x20 for collected, 0x10
                // otherwise.
                if((dirtyFlags & 0x9L) != 0) {
                    if(isCollect) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                favNumIsZero = favNum == 0;
                // The byte count is formatted by AppHelper; with a null item it formats 0.
                appSizeText = AppHelper.formatFileSize(bytes);
                // The start icon shows the followed state when isCollect is true and the
                // unfollowed state otherwise.
                followDrawable = AppCompatResources.getDrawable(followNum.getContext(), isCollect ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow);
                commentNumIsZero = commentNum == 0;
                // read "V" + itemData.verName
                appVersionText = "V" + verName;
                // creation time is stored in seconds
                long createdAtMillis = 1000L * createdAt;
                // 0x200 marks a zero favourite count and 0x100 a non-zero one; the count text
                // below is built only under 0x100.
                if((dirtyFlags & 0x9L) != 0) {
                    if(favNumIsZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0x80 marks zero comments and 0x40 a non-zero count; the comment text below is
                // built only under 0x40.
                if((dirtyFlags & 0x9L) != 0) {
                    if(commentNumIsZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // createdAt is in seconds, so, for example, 86400 becomes 86400000 ms before it is
                // formatted with the yyyy-MM-dd pattern after the fixed label.
                createDateText = "创建时间：" + DateTimeUtils.formatMillisWith(createdAtMillis, "yyyy-MM-dd");
        }
        // For example, favNum 12 sets 0x100 and gives "12"; favNum 0 sets 0x200, so this stays
        // null.
        String favNumText = (dirtyFlags & 0x100L) != 0 ? "" + favNum : null;
        String commentNumText = (dirtyFlags & 0x40L) != 0 ? "" + commentNum : null;
        String remarkNumText = null;
        String followNumText = null;
        if ((dirtyFlags & 0x9L) != 0) {
                // A zero count shows a fixed label instead of "0": commentNum 0 gives the label,
                // while commentNum 7 gives "7".
                remarkNumText = commentNumIsZero ? "回复" : commentNumText;
                followNumText = favNumIsZero ? "收藏" : favNumText;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // The default icon drawable is handed to the loading adapter together with the logo
            // value.
            CommonBindingAdapter.loadImage(this.appIcon, logo, AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appName, title);
            TextViewBindingAdapter.setText(this.appSize, appSizeText);
            TextViewBindingAdapter.setText(this.appVersion, appVersionText);
            TextViewBindingAdapter.setText(this.createDate, createDateText);
            // The start icon is applied before the text, and both are refreshed on every data
            // pass.
            TextViewBindingAdapter.setDrawableStart(this.followNum, followDrawable);
            TextViewBindingAdapter.setText(this.followNum, followNumText);
            // Only the follow and comment counts are written; shareNum and the divider views are
            // left untouched.
            TextViewBindingAdapter.setText(this.remarkNum, remarkNumText);
        }
    }
    // dirty flag: 0x1 itemData changed, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one collection-focus list item to its views, with the item's reply info supplying the user
 * name, avatar, relative time, thread title, cover and game count. Setting the item through
 * setVariable or setCollectionItem ORs bit 0x1 into mDirtyFlags and requests a rebind, and
 * invalidateAll sets the flags to 0x2. executeBindings later copies and clears the flags under the
 * object lock, works out every display value in one pass and pushes them to the views when either
 * bit is pending. The constructor maps the inflated layout into an eleven-slot array, passes the
 * slots to the superclass view fields and calls invalidateAll, so the first pass always runs.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.dynamic.CollectionReplyInfo;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionFocus;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemDynamicCollectionFocusBindingImpl extends ItemDynamicCollectionFocusBinding {

    /**
     * No included layouts belong to this item, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by resource id and placed in slots 8 to 10, after
     * the tagged views that fill slots 0 to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idClUserContent, 8);
        sViewsWithIds.put(R.id.idTvRemarkType, 9);
        sViewsWithIds.put(R.id.idCollectionCl, 10);
    }

    /**
     * Bit set of pending work; starting at -1 marks every bit pending, so hasPendingBindings
     * reports true from construction until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    /**
     * The slot 4 view is bound here because the superclass has no field for it; it is the view
     * made visible when the thread title is empty.
     */
    @NonNull
    public final TextView mboundView4;

    public ItemDynamicCollectionFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 must cover every index up to 10 that the second constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemDynamicCollectionFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields to the base class, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (ShapeableImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
        );
        this.collectionIcon.setTag(null);
        this.collectionNameText.setTag(null);
        this.collectionNumText.setTag(null);
        this.avatarImage.setTag(null);
        this.remarkDateText.setTag(null);
        this.rootLayout.setTag(null);
        this.userNameText.setTag(null);
        // Read from slot 4 after the super call, because the superclass constructor takes no
        // parameter for this view.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled from null data even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x2, which the 0x3 mask
            // in executeBindings still catches.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted and passed to setCollectionItem; any other id returns false so
        // the caller can tell the value was not consumed.
        if (95 == variableId) {
            setCollectionItem((com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionFocus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCollectionItem(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionFocus CollectionItem) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new item.
        this.mCollectionItem = CollectionItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same id that setVariable accepts for this item.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits for a later pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemCollectionFocus collectionItem = mCollectionItem;
        boolean coverVisible = false;
        boolean titleEmpty = false;
        boolean titleVisible = false;
        String threadCover = null;
        String threadTitle = null;
        String specialCountText = null;
        String userAvatar = null;
        String dateText = null;
        String userName = null;
        // With a null item or null reply info, the strings stay null and specialCount and
        // createdAt stay 0, so title and cover count as empty: icon, name and count are hidden and
        // mboundView4 is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            CollectionReplyInfo replyInfo = null;
            if (collectionItem != null) {
                replyInfo = collectionItem.getCollectionReplyInfo();
            }
            long createdAt = 0L;
            int specialCount = 0;
            if (replyInfo != null) {
                userName = replyInfo.getUserName();
                createdAt = replyInfo.getCreatedAt();
                threadTitle = replyInfo.getThreadTitle();
                threadCover = replyInfo.getThreadCover();
                specialCount = replyInfo.getSpecialCount();
                userAvatar = replyInfo.getUserAvatar();
            }
            titleEmpty = TextUtils.isEmpty(threadTitle);
            boolean coverEmpty = TextUtils.isEmpty(threadCover);
            // createdAt is given in seconds
            Date createdDate = DateTimeUtils.normalizeDate(createdAt * 1000L, "yyyy-MM-dd HH:mm");
            titleVisible = !titleEmpty;
            // A count of 3 yields 共3游戏; with no reply info the count shown is 0.
            specialCountText = "共" + specialCount + "游戏";
            dateText = DateTimeUtils.formatTimeAgo(createdDate);
            coverVisible = !coverEmpty;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The title's emptiness controls both the name and the count text, while the cover's
            // emptiness controls only the icon.
            CommonBindingAdapter.setVisible(this.collectionIcon, coverVisible);
            // Each image load gets the icon_default drawable, resolved from the target view's own
            // context.
            CommonBindingAdapter.loadImage(this.collectionIcon, threadCover, AppCompatResources.getDrawable(this.collectionIcon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.collectionNameText, titleVisible);
            TextViewBindingAdapter.setText(this.collectionNameText, threadTitle);
            CommonBindingAdapter.setVisible(this.collectionNumText, titleVisible);
            TextViewBindingAdapter.setText(this.collectionNumText, specialCountText);
            CommonBindingAdapter.loadImage(this.avatarImage, userAvatar, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.remarkDateText, dateText);
            TextViewBindingAdapter.setText(this.userNameText, userName);
            // shown only when the collection has no title
            CommonBindingAdapter.setVisible(this.mboundView4, titleEmpty);
        }
    }
}

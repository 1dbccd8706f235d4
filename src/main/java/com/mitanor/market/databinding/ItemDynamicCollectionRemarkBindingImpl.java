/*
 * Binds one collection-remark list item, with the item's reply info supplying the author, avatar,
 * device, IP region, remark text, like and reply counts, relative time, and the collection's
 * title, cover and game count. setItemData ORs bit 0x1 into mDirtyFlags and requests a rebind,
 * invalidateAll sets the flags to 0x4, and executeBindings updates views only when a bit in mask
 * 0x5 is pending. setItemPosition only stores its value, so position never reaches a view here.
 * The constructor maps a 21-slot array, passes the slots to the superclass fields and calls
 * invalidateAll, so the first pass always runs.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionRemark;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemDynamicCollectionRemarkBindingImpl extends ItemDynamicCollectionRemarkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and placed in slots 13 to 20, after the
     * tagged views in slots 0 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idClAppContent, 13);
        sViewsWithIds.put(R.id.idTvRemarkType, 14);
        sViewsWithIds.put(R.id.idCollectionCl, 15);
        sViewsWithIds.put(R.id.idMomentCl, 16);
        sViewsWithIds.put(R.id.idVMoment, 17);
        sViewsWithIds.put(R.id.idIvMoment, 18);
        sViewsWithIds.put(R.id.idVLike, 19);
        sViewsWithIds.put(R.id.idIvLike, 20);
    }

    /**
     * Bit set of pending work; -1 marks everything pending until the first executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1L;
    /**
     * The slot 5 view has no field in the superclass and is bound only here; it becomes visible
     * when the thread title is empty.
     */
    @NonNull
    public final TextView mboundView5;

    public ItemDynamicCollectionRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 must cover every slot index up to 20 read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ItemDynamicCollectionRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not field order: clAppContent comes from
        // slot 13, and clRoot from slot 0, the root view.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[15]
                , (ShapeableImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ShapeableImageView) bindings[1]
                , (ImageView) bindings[20]
                , (ImageView) bindings[18]
                , (ConstraintLayout) bindings[16]
                , (MaterialTextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (View) bindings[19]
                , (View) bindings[17]
        );
        // Tags are cleared only on views that carry bindings; the id-found views in slots 13 to 20
        // are left untouched.
        this.clRoot.setTag(null);
        this.ivCollectionIcon.setTag(null);
        this.tvCollectionName.setTag(null);
        this.tvCollectionNum.setTag(null);
        this.ivImg.setTag(null);
        this.mtvGameName.setTag(null);
        this.tvIpRegion.setTag(null);
        this.tvLikeNums.setTag(null);
        this.tvMomentNums.setTag(null);
        this.tvRemarkContent.setTag(null);
        this.tvRemarkDate.setTag(null);
        this.tvUserName.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled from null data even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which the 0x5 mask in executeBindings still
            // catches.
            mDirtyFlags = 4;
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
        // Id 95 goes to setItemData and id 96 to setItemPosition; any other id returns false, and
        // a value of the wrong type fails its cast with ClassCastException.
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionRemark) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionRemark ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only item data sends a property-change notice; setItemPosition below sends none.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // No dirty bit is set and no rebind is requested, and executeBindings never reads
        // mItemPosition.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were declared, so no change report is handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a setter that runs during this pass queue bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemCollectionRemark itemData = mItemData;
        boolean coverVisible = false;
        boolean titleEmpty = false;
        boolean titleVisible = false;
        boolean ipRegionVisible = false;
        String threadCover = null;
        String threadTitle = null;
        String specialCountText = null;
        String userAvatar = null;
        String deviceText = null;
        String ipRegionText = null;
        String thumbNumText = null;
        String replysNumText = null;
        String content = null;
        String dateText = null;
        String userName = null;

        // With null item data or null reply info, the strings stay null and the numbers stay 0:
        // the like and reply counts show 0, the device text is empty, the IP region is hidden, and
        // the untitled-collection view is shown.
        if ((dirtyFlags & 0x5L) != 0) {
            CollectionReplyInfo replyInfo = null;
            if (itemData != null) {
                replyInfo = itemData.getReplyInfo();
            }
            long createdAt = 0L;
            int thumbNum = 0;
            int replysNum = 0;
            int specialCount = 0;
            String ipRegion = null;
            String userDevice = null;
            if (replyInfo != null) {
                userName = replyInfo.getUserName();
                createdAt = replyInfo.getCreatedAt();
                threadTitle = replyInfo.getThreadTitle();
                threadCover = replyInfo.getThreadCover();
                ipRegion = replyInfo.getIpRegion();
                thumbNum = replyInfo.getThumbNum();
                userDevice = replyInfo.getUserDevice();
                replysNum = replyInfo.getReplysNum();
                specialCount = replyInfo.getSpecialCount();
                content = replyInfo.getContent();
                userAvatar = replyInfo.getUserAvatar();
            }
            titleEmpty = TextUtils.isEmpty(threadTitle);
            boolean coverEmpty = TextUtils.isEmpty(threadCover);
            boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            // A null ipRegion gives " · null", but ipRegionEmpty is then true, so the view holding
            // that text is hidden.
            ipRegionText = " · " + ipRegion;
            // Concatenating with an empty string turns the count into text; for example, 12
            // becomes "12".
            thumbNumText = "" + thumbNum;
            // An empty or null device gives empty text instead of a bare prefix, and any other
            // value is shown after 来自.
            deviceText = TextUtils.isEmpty(userDevice) ? "" : "来自" + userDevice;
            replysNumText = "" + replysNum;
            // createdAt is given in seconds
            Date createdDate = DateTimeUtils.normalizeDate(createdAt * 1000L, "yyyy-MM-dd HH:mm");
            titleVisible = !titleEmpty;
            ipRegionVisible = !ipRegionEmpty;
            // A specialCount of 5 gives 共5游戏.
            specialCountText = "共" + specialCount + "游戏";
            dateText = DateTimeUtils.formatTimeAgo(createdDate);
            coverVisible = !coverEmpty;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Cover emptiness only hides the icon, while title emptiness hides both the name and
            // the count.
            CommonBindingAdapter.setVisible(this.ivCollectionIcon, coverVisible);
            CommonBindingAdapter.loadImage(this.ivCollectionIcon, threadCover, AppCompatResources.getDrawable(this.ivCollectionIcon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.tvCollectionName, titleVisible);
            TextViewBindingAdapter.setText(this.tvCollectionName, threadTitle);
            CommonBindingAdapter.setVisible(this.tvCollectionNum, titleVisible);
            TextViewBindingAdapter.setText(this.tvCollectionNum, specialCountText);
            CommonBindingAdapter.loadImage(this.ivImg, userAvatar, AppCompatResources.getDrawable(this.ivImg.getContext(), R.drawable.icon_default));
            // By the code, mtvGameName shows the device text, not a game name.
            TextViewBindingAdapter.setText(this.mtvGameName, deviceText);
            TextViewBindingAdapter.setText(this.tvIpRegion, ipRegionText);
            // The text is set even when the region is hidden, so the view always holds the latest
            // value.
            CommonBindingAdapter.setVisible(this.tvIpRegion, ipRegionVisible);
            TextViewBindingAdapter.setText(this.tvLikeNums, thumbNumText);
            TextViewBindingAdapter.setText(this.tvMomentNums, replysNumText);
            TextViewBindingAdapter.setText(this.tvRemarkContent, content);
            TextViewBindingAdapter.setText(this.tvRemarkDate, dateText);
            TextViewBindingAdapter.setText(this.tvUserName, userName);
            // shown only when the collection has no title
            CommonBindingAdapter.setVisible(this.mboundView5, titleEmpty);
        }
    }
}

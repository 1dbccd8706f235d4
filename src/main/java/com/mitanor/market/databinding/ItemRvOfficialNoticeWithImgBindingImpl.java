/*
 * Binds an official-notice row with a cover image to a notice item whose notice info, logo URL and
 * app name are ObservableFields held in local slots 0, 1 and 2. setItem sets the item bit, and
 * onFieldChange sets a field's bit when one of those observables reports a change. executeBindings
 * takes and clears the bits under the lock, re-reads and re-registers only the affected
 * observables, then writes the views. The notice info drives the cover, title, content, publish
 * time, unread marker and the name's text colour; the logo drives the small image, and the name
 * field drives the name text.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvOfficialNoticeWithImgBindingImpl extends ItemRvOfficialNoticeWithImgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // dirty bits: 0x1 noticeInfo, 0x2 logo, 0x4 name, 0x8 itemData, 0x20 full rebind, 0x40/0x80 unread/read
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public ItemRvOfficialNoticeWithImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views fill slots 0 to 8. The cover is in slot 7, the split view in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvOfficialNoticeWithImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the slots registered in executeBindings.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.view.View) bindings[8]
        );
        this.clRoot.setTag(null);
        this.cover.setTag(null);
        this.img.setTag(null);
        this.noticeState.setTag(null);
        this.content.setTag(null);
        this.name.setTag(null);
        this.publishDate.setTag(null);
        this.viewSplit.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L, but invalidateAll replaces it with the single full-rebind bit
        // 0x20. That bit passes all three masks in executeBindings, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Id 95 goes to setItem and 96 to setNoticeNum. Any other id returns false, and a value of
        // the wrong class fails at the cast.
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNoticeWithImg) variable);
        }
        else if (96 == variableId) {
            setNoticeNum((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNoticeWithImg ItemData) {
        this.mItem = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setNoticeNum(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the number: no dirty bit and no rebind, so executeBindings never reacts to
        // it.
        this.mNoticeNum = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slot numbers passed to updateRegistration. A change in slot 0 sets
        // 0x1, slot 1 sets 0x2 and slot 2 sets 0x4, each only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onInfoChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.OfficialNoticeInfo>) object, fieldId);
            case 1 :
                return onLogoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onInfoChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.OfficialNoticeInfo> ItemDataOfficialNoticeInfo, int fieldId) {
        // A true result tells the base class to schedule a rebind. False, returned for any other
        // fieldId, leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLogoChanged(androidx.databinding.ObservableField<java.lang.String> ItemDataLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> ItemDataName, int fieldId) {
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
        java.lang.String ItemDataLogoItemDataLogoGet = null;
        java.lang.String publishDateText = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.OfficialNoticeInfo> itemDataNoticeInfo = null;
        com.mitanor.market.repository.entry.OfficialNoticeInfo ItemDataNoticeInfo = null;
        int nameTextColor = 0;
        long itemDataNoticeInfoCreatedAt = 0;
        java.lang.String itemDataNoticeInfoCover = null;
        long dirtyFlags = 0;
        boolean itemDataNoticeInfoIsRead = false;
        java.lang.String itemDataNoticeInfoTitle = null;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps any bits that other
            // threads set after this point for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> itemDataName = null;
        // The item is read through the ItemOfficialNotice type, so only its notice info, logo and
        // name accessors are used here.
        com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNotice item = mItem;
        java.lang.String itemDataNoticeInfoContent = null;
        androidx.databinding.ObservableField<java.lang.String> itemDataLogo = null;
        java.lang.String ItemDataName = null;
        boolean itemDataNoticeInfoIsRead1 = false;

        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (item != null) {
                        // read item.noticeInfo
                        itemDataNoticeInfo = item.getNoticeInfo();
                    }
                    // A null observable, as with a null item, removes the listener registered
                    // earlier in slot 0, so an old item's changes no longer mark this row dirty.
                    updateRegistration(0, itemDataNoticeInfo);


                    if (itemDataNoticeInfo != null) {
                        // read item.noticeInfo.get()
                        ItemDataNoticeInfo = itemDataNoticeInfo.get();
                    }


                    // isRead is read twice: the first copy is negated for the unread marker, and
                    // the second keeps its value to pick the name colour, black_9 when read and
                    // black_6 when unread. With no notice info both copies stay false, so the
                    // marker gets true and the name uses black_6.
                    if (ItemDataNoticeInfo != null) {
                        // read item.noticeInfo.isRead
                        itemDataNoticeInfoIsRead = ItemDataNoticeInfo.isRead();
                        // read item.noticeInfo.title
                        itemDataNoticeInfoTitle = ItemDataNoticeInfo.getTitle();
                        // read item.noticeInfo.createdAt
                        itemDataNoticeInfoCreatedAt = ItemDataNoticeInfo.getCreatedAt();
                        // read item.noticeInfo.isRead
                        itemDataNoticeInfoIsRead1 = ItemDataNoticeInfo.isRead();
                        // read item.noticeInfo.cover
                        itemDataNoticeInfoCover = ItemDataNoticeInfo.getCover();
                        // read item.noticeInfo.content
                        itemDataNoticeInfoContent = ItemDataNoticeInfo.getContent();
                    }


                    // read !item.noticeInfo.isRead
                    itemDataNoticeInfoIsRead = !itemDataNoticeInfoIsRead;
                    // read (item.noticeInfo.createdAt) * (1000L)
                    itemDataNoticeInfoCreatedAt = (itemDataNoticeInfoCreatedAt) * (1000L);
                if((dirtyFlags & 0x29L) != 0) {
                    if(itemDataNoticeInfoIsRead1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read item.noticeInfo.isRead ? @color/black_9 : @color/black_6
                    nameTextColor = itemDataNoticeInfoIsRead1 ? ViewDataBinding.getColorFromResource(name, R.color.black_9) : ViewDataBinding.getColorFromResource(name, R.color.black_6);
                    // createdAt was scaled by 1000 before this call, so 60 becomes 60000. It is
                    // normalized with the pattern yyyy-MM-dd HH:mm, and formatTimeAgo's result
                    // becomes publishDateText.
                    publishDateText = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(itemDataNoticeInfoCreatedAt, "yyyy-MM-dd HH:mm"));
            }
            // Same pattern for slot 1: a logo change alone sets 0x2, which passes only 0x2a, so
            // only the small image is reloaded.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (item != null) {
                        // read item.logo
                        itemDataLogo = item.getLogoUrl();
                    }
                    updateRegistration(1, itemDataLogo);


                    if (itemDataLogo != null) {
                        // read item.logo.get()
                        ItemDataLogoItemDataLogoGet = itemDataLogo.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (item != null) {
                        // read item.name
                        itemDataName = item.getAppName();
                    }
                    updateRegistration(2, itemDataName);


                    if (itemDataName != null) {
                        // read item.name.get()
                        ItemDataName = itemDataName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The cover uses icon_default_mid, while the small logo image below uses icon_default;
            // both are resolved through AppCompatResources from the view's context.
            binding.CommonBindingAdapter.loadImage(this.cover, itemDataNoticeInfoCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(cover.getContext(), R.drawable.icon_default_mid));
            binding.CommonBindingAdapter.setVisible(this.noticeState, itemDataNoticeInfoIsRead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemDataNoticeInfoContent);
            // nameTextColor is written only under mask 0x29, the same mask that computed it, so
            // its initial 0 is never applied.
            this.name.setTextColor(nameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishDate, publishDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDataNoticeInfoTitle);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            binding.CommonBindingAdapter.loadImage(this.img, ItemDataLogoItemDataLogoGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(img.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The name view gets its colour in the 0x29 branch and its text here, so a name change
            // alone updates the text but keeps the current colour.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ItemDataName);
        }
    }
}

/*
 * Binds an official-notice row to an ItemOfficialNotice whose notice info, logo URL and app name
 * are ObservableFields held in local slots 0, 1 and 2. Replacing the item sets the item bit, and a
 * change inside one of the fields sets that field's bit through onFieldChange. executeBindings
 * then re-reads only the fields whose own bit, the item bit or the full-rebind bit is set, and
 * re-registers each observable so that later changes keep arriving. The notice info drives the
 * title, content, publish time and unread marker; the logo drives the image, and the name drives
 * the name text.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvOfficialNoticeBindingImpl extends ItemRvOfficialNoticeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // dirty bits: 0x1 noticeInfo, 0x2 logo, 0x4 name, 0x8 itemData, 0x20 full rebind
    public long mDirtyFlags = -1L;

    public ItemRvOfficialNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvOfficialNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three ObservableField slots that executeBindings registers.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
        );
        this.clRoot.setTag(null);
        this.ivImg.setTag(null);
        this.ivNoticeState.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvPublishDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x20 alone passes every mask in executeBindings, and it is the
            // only bit that also sets the title's maximum width.
            mDirtyFlags = 0x20L;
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
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNotice) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNotice ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the position: it sets no dirty bit and requests no rebind, so the row does
        // not redraw because of it.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the first argument of updateRegistration in executeBindings, so the
        // three cases must stay in step with those calls.
        switch (localFieldId) {
            case 0:
                return onInfoChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.OfficialNoticeInfo>) object, fieldId);
            case 1:
                return onLogoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onInfoChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.OfficialNoticeInfo> ItemDataOfficialNoticeInfo, int fieldId) {
        // ObservableField.set reports fieldId 0. Any other id returns false and leaves the flags
        // alone, while returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLogoChanged(androidx.databinding.ObservableField<java.lang.String> ItemDataLogo, int fieldId) {
        // Same rule as onInfoChanged, applied to the logo slot and bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> ItemDataName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.rv.item.message.ItemOfficialNotice itemData = mItemData;
        java.lang.String ItemDataLogoItemDataLogoGet = null;
        boolean itemDataNoticeInfoIsRead = false;
        java.lang.String ItemDataName = null;
        com.mitanor.market.repository.entry.OfficialNoticeInfo ItemDataNoticeInfo = null;
        java.lang.String publishDateText = null;
        java.lang.String itemDataNoticeInfoTitle = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.OfficialNoticeInfo> itemDataNoticeInfo = null;
        androidx.databinding.ObservableField<java.lang.String> itemDataName = null;
        androidx.databinding.ObservableField<java.lang.String> itemDataLogo = null;
        long itemDataNoticeInfoCreatedAt = 0;
        java.lang.String itemDataNoticeInfoContent = null;

        // 0x2f is the union of the three masks below. 0x29 covers full rebind, item and notice
        // info; 0x2a swaps in the logo bit, and 0x2c the name bit. Example: a logo change alone
        // sets 0x2, which passes only 0x2a, so only ivImg is reloaded.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                if (itemData != null) {
                    // read itemData.noticeInfo
                    itemDataNoticeInfo = itemData.getNoticeInfo();
                }
                // Registering a null field, as happens when the item is null, drops the listener
                // previously held in slot 0, so a replaced item stops driving this row.
                updateRegistration(0, itemDataNoticeInfo);


                if (itemDataNoticeInfo != null) {
                    // read itemData.noticeInfo.get()
                    ItemDataNoticeInfo = itemDataNoticeInfo.get();
                }


                // With no notice info every value keeps its default: isRead false, null texts and
                // createdAt 0.
                if (ItemDataNoticeInfo != null) {
                    // read itemData.noticeInfo.isRead
                    itemDataNoticeInfoIsRead = ItemDataNoticeInfo.isRead();
                    // read itemData.noticeInfo.title
                    itemDataNoticeInfoTitle = ItemDataNoticeInfo.getTitle();
                    // read itemData.noticeInfo.createdAt
                    itemDataNoticeInfoCreatedAt = ItemDataNoticeInfo.getCreatedAt();
                    // read itemData.noticeInfo.content
                    itemDataNoticeInfoContent = ItemDataNoticeInfo.getContent();
                }


                // read !itemData.noticeInfo.isRead
                itemDataNoticeInfoIsRead = !itemDataNoticeInfoIsRead;
                // read (itemData.noticeInfo.createdAt) * (1000L)
                itemDataNoticeInfoCreatedAt = (itemDataNoticeInfoCreatedAt) * (1000L);
                // isRead was negated so that the marker receives true for an unread notice.
                // createdAt was scaled by 1000, so 60 becomes 60000. The scaled value and the
                // pattern yyyy-MM-dd HH:mm go to normalizeDate, and its result goes to
                // formatTimeAgo.
                publishDateText = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(itemDataNoticeInfoCreatedAt, "yyyy-MM-dd HH:mm"));
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (itemData != null) {
                    // read itemData.logo
                    itemDataLogo = itemData.getLogoUrl();
                }
                // As in slot 0, a null logo field removes the earlier listener.
                updateRegistration(1, itemDataLogo);


                if (itemDataLogo != null) {
                    // read itemData.logo.get()
                    ItemDataLogoItemDataLogoGet = itemDataLogo.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (itemData != null) {
                    // read itemData.name
                    itemDataName = itemData.getAppName();
                }
                updateRegistration(2, itemDataName);


                if (itemDataName != null) {
                    // read itemData.name.get()
                    ItemDataName = itemDataName.get();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Because isRead was negated, the state icon gets true for unread notices and also
            // when the notice info is missing.
            binding.CommonBindingAdapter.setVisible(this.ivNoticeState, itemDataNoticeInfoIsRead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemDataNoticeInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishDate, publishDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDataNoticeInfoTitle);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            binding.CommonBindingAdapter.loadImage(this.ivImg, ItemDataLogoItemDataLogoGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivImg.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ItemDataName);
        }
        // Runs only on a full rebind, since no setter or field change sets 0x20. Example: at
        // density 3, 50 dp is 150 px, so a 1080 px screen gives 1080 − 150 = 930 px.
        if ((dirtyFlags & 0x20L) != 0) {

            tvTitle.setMaxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50.0f));
        }
    }
}

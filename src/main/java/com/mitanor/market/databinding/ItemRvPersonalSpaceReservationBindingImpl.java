/*
 * Maps the inflated views into the base class fields, tracks changed variables in a bit mask, and
 * on each binding pass copies the current item data into the icon, texts, row visibility and the
 * download button tag. Setting the item data sets bit 0x1, notifies listeners and requests a
 * rebind. The library later calls executeBindings, which snapshots and clears the mask under a
 * lock before it reads the data. Position and presenter are only stored, so every view update is
 * driven by the item data alone.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.utils.DownloadUrlUtils;

import app.storage2.DateTimeUtils;

public class ItemRvPersonalSpaceReservationBindingImpl extends ItemRvPersonalSpaceReservationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values go into slots 6 to 8 of the bindings array;
        // slots 0 to 5 hold the views that receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idCbSelected, 6);
        sViewsWithIds.put(R.id.idVSelected, 7);
        sViewsWithIds.put(R.id.idGameTitle, 8);
    }

    public ItemRvPersonalSpaceReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array, which the three-argument
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvPersonalSpaceReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order: for example, slot 0 is the
        // root layout and slot 5 the download button. The local field count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Clears the tags the layout used to mark bound views, which frees dpbGame's tag for the
        // download tag set in executeBindings.
        this.dpbGame.setTag(null);
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameName.setTag(null);
        this.gameRemark.setTag(null);
        this.gameTime.setTag(null);
        setRootTag(root);
        // Schedules a first pass that binds every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing it, so 0x8 alone means rebind everything;
                // this also replaces the all-ones starting value during construction.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, that is, until executeBindings has cleared the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters: 95 is item data, 97 the presenter and 96 the position. Any
        // other id returns false to tell the caller the value was not applied.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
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
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
        // Only stored: no dirty bit and no rebind, so changing the presenter alone leaves the
        // views as they were.
        this.mItemPresenter = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long onlineTime = 0;
        // Copying and clearing the mask in one locked block means a setter that runs during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJson itemData = mItemData;
        boolean hasId = false;
        java.lang.String downloadTag = null;
        java.lang.String logo = null;
        java.lang.String remark = null;
        java.lang.String name = null;
        java.lang.String onlineTimeText = null;

        // 0x9 combines the item-data bit and the full-rebind bit; either one recomputes every
        // value.
        if ((dirtyFlags & 0x9L) != 0) {
                int id = 0;
                // With null item data all values keep their defaults: id 0, onlineTime 0 and null
                // strings.
                if (itemData != null) {
                    // read itemData.onlineTime
                    onlineTime = itemData.getOnlineTime();
                    // read itemData.id
                    id = itemData.getId();
                    // read itemData.logo
                    logo = itemData.getLogo();
                    // read itemData.remark
                    remark = itemData.getRemark();
                    // read itemData.name
                    name = itemData.getName();
                }
                // Called with itemData even when it is null.
                downloadTag = DownloadUrlUtils.getDownloadUrlOrId(itemData);
                // Only a positive id makes the row visible; an id of 0, or a null item, hides
                // gameLayout.
                hasId = id > 0;
                // online time is stored in seconds
                onlineTimeText = "上线时间：" + DateTimeUtils.formatFuture(onlineTime * 1000L);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Writes the download tag into the button's tag, replacing what was there before.
            this.dpbGame.setTag(downloadTag);
            // The default icon drawable is passed to the loading adapter together with the logo
            // value.
            CommonBindingAdapter.loadImage(this.gameIcon, logo, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.gameLayout, hasId);
            TextViewBindingAdapter.setText(this.gameName, name);
            TextViewBindingAdapter.setText(this.gameRemark, remark);
            // gameTime shows the fixed label prefix followed by the formatted time; for example,
            // an onlineTime of 120 seconds is passed as 120000 ms.
            TextViewBindingAdapter.setText(this.gameTime, onlineTimeText);
        }
    }
    // dirty flag: 0x1 itemData changed, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows an app item's cover, watermark and name on the key-appointment row, and stores the item's
 * download URL or id as the download button's tag. Only setItemData marks the binding dirty; the
 * position and presenter setters store their values without requesting a rebind. executeBindings
 * reads and clears mDirtyFlags under the lock. When the item bit or the full-invalidate bit is
 * set, it updates all the views together.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.DownloadUrlUtils;

import presenter2.Marker;

public class ItemRvHomeKeyAppointmentChildBindingImpl extends ItemRvHomeKeyAppointmentChildBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable
    public static final SparseIntArray mViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks new item data and bit 8 a full invalidate. The starting value of -1 keeps
     * everything dirty until the constructor's invalidateAll sets it to 8.
     */
    public long mDirtyFlags = -1L;

    static {
        mViewsWithIds.put(R.id.idTvAppNamePlaceHolder, 5);
    }

    public ItemRvHomeKeyAppointmentChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, mIncludes, mViewsWithIds));
    }

    public ItemRvHomeKeyAppointmentChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (DownloadProgressButton) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[5]);
        // Clears the layout tags used to locate the views; the placeholder was found by id, so it
        // is not touched.
        this.rootLayout.setTag(null);
        this.gameButton.setTag(null);
        this.appType.setTag(null);
        this.appCover.setTag(null);
        this.appName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (95 == variableId) {
            this.setItemData((AppJsonOfficial) variable);
        } else if (97 == variableId) {
            this.setItemPresenterGame((Marker) variable);
        } else {
            if (96 != variableId) {
                return false;
            }

            this.setItemPosition((Integer) variable);
        }

        return true;
    }

    @Override
    public void setItemData(@Nullable AppJsonOfficial ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPresenterGame(@Nullable Marker ItemPresenterGame) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so changing the
        // presenter on its own updates no view.
        this.mItemPresenterGame = ItemPresenterGame;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String downloadUrl = null;
        String watermarkUrl = null;
        String logo = null;
        String title = null;
        String name = null;
        boolean watermarkOk = false;
        boolean titleOk = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // AppJsonOfficial is assignable to AppJson, so the getters below are read through the
        // AppJson type.
        AppJson itemData = this.mItemData;
        // Mask 9 is bits 1 and 8. After the constructor the flags are 8, and 8 & 9 = 8; after
        // setItemData they include 1. In either case every view below is updated together.
        long itemDataDirty = dirtyFlags & 9L;
        if (itemDataDirty != 0L) {
            // Called before the null check, so it receives the item even when that item is null.
            downloadUrl = DownloadUrlUtils.getDownloadUrlOrId(itemData);
            if (itemData != null) {
                watermarkUrl = itemData.getWatermarkUrl();
                logo = itemData.getLogo();
                title = itemData.getTitle();
                name = itemData.getName();
            }

            boolean watermarkOkTemp = TextUtils.isEmpty(watermarkUrl);
            boolean titleOkTemp = TextUtils.isEmpty(title);
            if (itemDataDirty != 0L) {
                if (titleOkTemp) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            watermarkOk = !watermarkOkTemp;
            titleOk = !titleOkTemp;
        }

        String displayName = null;
        // Uses the same mask as above, so displayName is built exactly when the views are updated.
        // For name Foo and title Beta the result is FooBeta; with an empty title it is Foo.
        if ((dirtyFlags & 9L) != 0L) {
            // the title is appended to the name only when it is not empty
            displayName = name + (titleOk ? title : "");
        }

        if ((dirtyFlags & 9L) != 0L) {
            // Stores the download URL or id as the button's tag; no text or other state of the
            // button is set here.
            this.gameButton.setTag(downloadUrl);
            CommonBindingAdapter.setVisible(this.appType, watermarkOk);
            // The watermark is shown only when its URL is non-empty and is loaded with null and 0
            // as the extra arguments. The cover instead receives icon_default and dp_16.
            CommonBindingAdapter.loadRoundedImageFit(this.appType, watermarkUrl, null, 0.0F, null);
            CommonBindingAdapter.loadRoundedImageFit(this.appCover, logo, AppCompatResources.getDrawable(this.appCover.getContext(), R.drawable.icon_default), this.appCover.getResources().getDimension(R.dimen.dp_16), null);
            TextViewBindingAdapter.setText(this.appName, displayName);
        }

    }
}

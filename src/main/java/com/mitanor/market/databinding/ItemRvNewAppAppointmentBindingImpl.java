/*
 * Copies an AppJsonOfficial item into the appointment row. Its cover, name and remark go to the
 * image and text views, and a download URL or id goes into the download button's tag. Dirty bits
 * in mDirtyFlags record what changed: bit 2 for new item data and bit 8 for a full invalidation.
 * executeBindings takes and clears these bits under the lock, then writes the views only if one of
 * them was set. Position and presenter are stored but not read here, so their setters neither mark
 * a bit nor request a rebind.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvNewAppAppointmentBindingImpl extends ItemRvNewAppAppointmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sAppointmentIncludes;
    @Nullable
    public static final SparseIntArray sAppointmentViewIds;
    public long mDirtyFlags;

    static {
        sAppointmentIncludes = null;
        sAppointmentViewIds = new SparseIntArray();
        // Only the title has an id entry. mapBindings fills slots 0 to 4 from binding tags on the
        // views themselves.
        sAppointmentViewIds.put(R.id.idTvAppTitle, 5);
    }

    public ItemRvNewAppAppointmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (DownloadProgressButton) bindings[3], (ShapeableImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        // Clearing the mapping tags frees each view's tag. executeBindings later reuses the
        // download button's tag to hold the download value.
        this.rootLayout.setTag(null);
        this.dpbGame.setTag(null);
        this.sivAppCover.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppRemark.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ItemRvNewAppAppointmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sAppointmentIncludes, sAppointmentViewIds));
    }

    @Override
    public void setItemData(@Nullable AppJsonOfficial itemData) {
        this.mItemData = itemData;
        synchronized (this) {
            // Bit 2 marks the item data as changed. notifyPropertyChanged(95) then informs
            // property listeners, using the same id that setVariable maps to setItemData.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        this.mItemPosition = itemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker itemPresenter) {
        this.mItemPresenter = itemPresenter;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 stands for a full rebind. Assigning rather than OR-ing replaces any pending
            // bits, and 8 alone still passes the mask of 10 in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids are 96 for position, 95 for item data and 97 for the presenter. Any other
        // id returns false, so the caller knows the variable is not part of this layout. The casts
        // throw ClassCastException when a value has the wrong type.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
            return true;
        } else if (95 == variableId) {
            setItemData((AppJsonOfficial) variable);
            return true;
        } else if (97 != variableId) {
            return false;
        } else {
            setItemPresenter((Marker) variable);
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String downloadTag;
        String name;
        String remark;
        String cover;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The AppJsonOfficial field is assigned to an AppJson local, so the getters called below
        // are those declared on AppJson.
        AppJson appJson = this.mItemData;
        // 10 = item data changed (2) or everything invalidated (8)
        if ((dirtyFlags & 10) != 0) {
            downloadTag = DownloadUrlUtils.getDownloadUrlOrId(appJson);
            if (appJson != null) {
                cover = appJson.getCover();
                remark = appJson.getRemark();
                name = appJson.getName();
            } else {
                cover = null;
                remark = null;
                name = null;
            }
        } else {
            downloadTag = null;
            cover = null;
            remark = null;
            name = null;
        }
        // Example: after setItemData the flags are 2, and 2 & 10 = 2, so the tag, cover and both
        // texts are written. With flags of 0, as on a second executeBindings with no change in
        // between, every view write is skipped.
        if ((dirtyFlags & 10) != 0) {
            this.dpbGame.setTag(downloadTag);
            CommonBindingAdapter.loadImage(this.sivAppCover, cover, AppCompatResources.getDrawable(this.sivAppCover.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppName, name);
            TextViewBindingAdapter.setText(this.tvAppRemark, remark);
        }
    }
}

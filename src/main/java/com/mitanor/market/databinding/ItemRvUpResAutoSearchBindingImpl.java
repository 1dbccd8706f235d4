/*
 * Fills an uploaded-resource row from an UpResInfo. setItemData stores the item, sets dirty bit 1
 * and requests a rebind. executeBindings then derives the version label, the formatted size and
 * the uploader line, and writes them with the title, icon and download URL into the views.
 * mDirtyFlags is guarded by the object's lock and shared by setItemData, invalidateAll and
 * executeBindings; bit 8 forces a full pass. setItemPosition and setPresenter only store their
 * values, so neither changes what the row shows.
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvUpResAutoSearchBindingImpl extends ItemRvUpResAutoSearchBinding {
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idVLine, 7);
        sViewsWithIds.put(R.id.idVLineBottom, 8);
    }

    public ItemRvUpResAutoSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: slots 0–6 hold the tagged views and slots 7–8 hold the two dividers
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvUpResAutoSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers differ from argument order: version is slot 3, size slot 4, uploader slot 5
        // and the download button slot 6. Swapping indices here would put text into the wrong view
        // or fail a cast.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (DownloadProgressButton) bindings[6], (ShapeableImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (View) bindings[7], (View) bindings[8]);
        // Clears the binding tags on the seven tagged views; the two dividers, found by id, are
        // not touched.
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appSize.setTag(null);
        this.appVersion.setTag(null);
        this.uploader.setTag(null);
        setRootTag(root);
        // Sets bit 8 and schedules the first pass, which runs even before an item is set.
        invalidateAll();
    }

    @Override // com.mitanor.market.databinding.ItemRvUpResAutoSearchBinding
    public void setItemData(@Nullable UpResInfo ItemData) {
        this.itemData = ItemData;
        // OR keeps a pending full pass (bit 8) rather than overwriting it with the item bit.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override // com.mitanor.market.databinding.ItemRvUpResAutoSearchBinding
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String sizeFormatSize;
        String appUrl;
        String iconUrl;
        String title;
        String versionText;
        String uploaderText;
        long dirtyFlags;
        long j;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // j carries the byte count and starts at 0, so a null item is formatted as a zero
            // size.
            j = 0;
            this.mDirtyFlags = 0L;
        }
        String uploaderName = null;
        UpResInfo info = this.itemData;
        // Mask 9 combines bit 1 (item set) and bit 8 (invalidateAll); either one rebuilds every
        // derived value.
        if ((dirtyFlags & 9) != 0) {
            String verName;
            User user;
            if (info != null) {
                appUrl = info.getDownloadUrl();
                verName = info.getVerName();
                user = info.getUser();
                j = info.getBytes();
                iconUrl = info.getLogo();
                title = info.getTitle();
            } else {
                appUrl = null;
                verName = null;
                title = null;
                user = null;
                iconUrl = null;
            }
            // For example, verName "2.1" gives "V2.1". By Java string concatenation, a null
            // verName is appended as the text null.
            versionText = "V" + verName;
            sizeFormatSize = AppHelper.formatFileSize(j);
            if (user != null) {
                // A missing user leaves uploaderName null, which the concatenation below appends
                // as null after the prefix.
                uploaderName = user.getName();
            }
            uploaderText = "UP主：" + uploaderName;
        } else {
            appUrl = null;
            sizeFormatSize = null;
            uploaderText = null;
            versionText = null;
            title = null;
            iconUrl = null;
        }
        if ((dirtyFlags & 9) != 0) {
            // The URL is replaced on every pass, including with null when there is no item, so the
            // tag always matches the current item.
            this.downloadButton.setTag(appUrl);
            // loadImage receives the logo URL and the icon_default drawable taken from the icon's
            // own context.
            CommonBindingAdapter.loadImage(this.appIcon, iconUrl, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appName, title);
            TextViewBindingAdapter.setText(this.appSize, sizeFormatSize);
            TextViewBindingAdapter.setText(this.appVersion, versionText);
            TextViewBindingAdapter.setText(this.uploader, uploaderText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setItemData or invalidateAll call until the next executeBindings
            // clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // com.mitanor.market.databinding.ItemRvUpResAutoSearchBinding
    public void setPresenter(@Nullable Marker ItemPresenter) {
        this.presenter = ItemPresenter;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 95 routes to setItemData, 97 to setPresenter and 96 to setItemPosition; any other id
        // returns false.
        if (95 == variableId) {
            setItemData((UpResInfo) variable);
            return true;
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
            return true;
        } else if (96 != variableId) {
            return false;
        } else {
            setItemPosition((Integer) variable);
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always reports no
        // change and never causes a rebind.
        return false;
    }
}

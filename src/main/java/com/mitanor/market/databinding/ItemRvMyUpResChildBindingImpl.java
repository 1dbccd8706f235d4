/*
 * Fills one child row from an UpResInfo: an icon loaded from its logo, the title, the formatted
 * size, the version with a V prefix and an uploader line built from the item user's name.
 * setItemData sets bit 0x1 and invalidateAll sets 0x8. executeBindings takes and clears these bits
 * under the object lock, builds the strings when either bit is set and writes them to the views.
 * The position and presenter setters only store their values, so setting either alone starts no
 * pass.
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
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvMyUpResChildBindingImpl extends ItemRvMyUpResChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views without expressions sit in slots 6–8; slots 0–5 hold the bound views found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.idTvSelect, 7);
        sViewsWithIds.put(R.id.idVLineBottom, 8);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemRvMyUpResChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvMyUpResChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (View) bindings[8]
        );
        // Tags on the six bound views are cleared after mapping; the root then gets this binding
        // through setRootTag.
        this.clRoot.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppSize.setTag(null);
        this.tvAppVersion.setTag(null);
        this.tvUploader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending 0x1 merges into the full rebind;
            // executeBindings catches both with its 0x9 mask.
            mDirtyFlags = 0x8L;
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
        // Ids 95, 96 and 97 select the three variables and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (95 == variableId) {
            setItemData((UpResInfo) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable UpResInfo ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // Set under the same lock executeBindings clears it with, so a change made during a
            // pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Stores only; no dirty bit is set and no rebind is requested.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        // Stores only; nothing in executeBindings reads this value.
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear so the pass works on a stable copy while setters may keep marking
            // new changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpResInfo itemData = mItemData;
        long dirtyItemData = dirtyFlags & 0x9L;
        String stringValueOfItemDataGetLogo = null;
        String formatFileSizeItemDataBytes;
        String itemDataTitle;
        String aPlusItemDataVerName;
        String uPUserItemDataUserGetName;

        if (dirtyItemData != 0) {
            String itemDataVerName;
            User itemDataUser;
            long itemDataBytes;
            String itemDataLogo;
            // A null item leaves title, logo, version and user null and the byte count 0.
            if (itemData != null) {
                itemDataVerName = itemData.getVerName();
                itemDataUser = itemData.getUser();
                itemDataBytes = itemData.getBytes();
                itemDataLogo = itemData.getLogo();
                itemDataTitle = itemData.getTitle();
            } else {
                itemDataTitle = null;
                itemDataLogo = null;
                itemDataBytes = 0L;
                itemDataVerName = null;
                itemDataUser = null;
            }

            aPlusItemDataVerName = "V" + itemDataVerName;
            formatFileSizeItemDataBytes = AppHelper.formatFileSize(itemDataBytes);
            String userName = null;
            // A null user leaves the name null before the prefix is added.
            if (itemDataUser != null) {
                userName = itemDataUser.getName();
            }
            uPUserItemDataUserGetName = "UP主：" + userName;
            stringValueOfItemDataGetLogo = itemDataLogo;
        } else {
            aPlusItemDataVerName = null;
            uPUserItemDataUserGetName = null;
            itemDataTitle = null;
            formatFileSizeItemDataBytes = null;
        }

        // Guarded by the same 0x9 mask, so a pass with no item change or full rebind writes
        // nothing.
        if (dirtyItemData != 0) {
            // The logo string and the icon_default drawable, resolved from the icon view's
            // context, are both passed to CommonBindingAdapter.loadImage.
            CommonBindingAdapter.loadImage(this.sivAppIcon, stringValueOfItemDataGetLogo, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppName, itemDataTitle);
            TextViewBindingAdapter.setText(this.tvAppSize, formatFileSizeItemDataBytes);
            TextViewBindingAdapter.setText(this.tvAppVersion, aPlusItemDataVerName);
            TextViewBindingAdapter.setText(this.tvUploader, uPUserItemDataUserGetName);
        }
    }

}

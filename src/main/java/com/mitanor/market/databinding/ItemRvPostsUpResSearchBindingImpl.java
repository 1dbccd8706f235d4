/*
 * Binds one upload-search list row: an UpResInfo supplies the logo, title, size, version and
 * uploader name shown in five views. setUpResInfo and setVariable store the item, set dirty bit
 * 0x1 and request a rebind. Later, executeBindings reads and clears the dirty flags under the
 * object lock and pushes fresh text and an image into the views. Presenter and item position are
 * stored but never trigger a redraw. The dirty flags, guarded by synchronized (this), are the
 * state shared between the setters and the binding pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvPostsUpResSearchBindingImpl extends ItemRvPostsUpResSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id at slots 6 to 8. These follow
        // slots 0 to 5, which mapBindings fills from tagged views, so the constructor's array
        // holds 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.idTvSelect, 7);
        sViewsWithIds.put(R.id.idVLineBottom, 8);
    }

    public ItemRvPostsUpResSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 9 slots, one per view index that
        // the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvPostsUpResSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout for that slot, or construction
        // fails with ClassCastException.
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
        // Clearing the tags removes the markers mapBindings used to find these views, so later tag
        // lookups on them see null.
        this.rootLayout.setTag(null);
        this.appIconImage.setTag(null);
        this.appNameText.setTag(null);
        this.appSizeText.setTag(null);
        this.appVersionText.setTag(null);
        this.uploaderText.setTag(null);
        // setRootTag links the root view to this binding, so later lookups on that view find it.
        setRootTag(root);
        // The field starts with all bits set, and this call narrows it to 0x8. The first
        // executeBindings therefore passes the 0x9 mask and fills every view, even before an item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 means refresh everything. It is one of the two bits tested by the 0x9 mask
            // in executeBindings.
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
        // Only ids 95, 97 and 96 are recognised; any other id returns false and changes nothing. A
        // variable of the wrong type throws ClassCastException at the cast.
        if (95 == variableId) {
            setUpResInfo((UpResInfo) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUpResInfo(@Nullable UpResInfo ItemData) {
        this.mUpResInfo = ItemData;
        synchronized (this) {
            // Bit 0x1 marks the item as changed; without it executeBindings would skip every view
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // This only stores the value: no dirty bit is set and no rebind is requested, so the row
        // does not redraw because of it.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setPresenter(@Nullable Marker ItemPresenter) {
        // Like setItemPosition, this is stored without marking anything dirty.
        this.mPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets a fresh bit and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String versionText = null;
        String uploaderText = null;
        UpResInfo upResInfo = mUpResInfo;
        String sizeText = null;
        String metaStringVersionLogo = null;
        String metaStringVersionTitle = null;
        String developerName = null;

        // Mask 0x9 covers the item bit 0x1 and the refresh-all bit 0x8. With a null upResInfo
        // every string stays null and bytes stay 0, and these values still flow into the
        // formatting below.
        if ((dirtyFlags & 0x9L) != 0) {
            String versionVerName = null;
            User upResInfoUser = null;
            long versionBytes = 0;
            if (upResInfo != null) {
                // read upResInfo.verName
                versionVerName = upResInfo.getVerName();
                // read upResInfo.user
                upResInfoUser = upResInfo.getUser();
                // read upResInfo.bytes
                versionBytes = upResInfo.getBytes();
                // read upResInfo.logo
                metaStringVersionLogo = upResInfo.getLogo();
                // read upResInfo.title
                metaStringVersionTitle = upResInfo.getTitle();
            }

            // For example, verName "2.1" gives "V2.1".
            versionText = ("V") + (versionVerName);
            sizeText = AppHelper.formatFileSize(versionBytes);
            if (upResInfoUser != null) {
                // read user.name
                developerName = upResInfoUser.getName();
            }
            // For example, a user whose name is "abc" gives the literal prefix followed by "abc";
            // a null user leaves the name part null.
            uploaderText = ("UP主：") + (developerName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageView viewIdIvIcon = this.appIconImage;
            // The icon_default drawable is resolved from the icon view's own context and passed to
            // loadImage together with the logo string.
            CommonBindingAdapter.loadImage(viewIdIvIcon, metaStringVersionLogo, AppCompatResources.getDrawable(viewIdIvIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appNameText, metaStringVersionTitle);
            TextViewBindingAdapter.setText(this.appSizeText, sizeText);
            TextViewBindingAdapter.setText(this.appVersionText, versionText);
            TextViewBindingAdapter.setText(this.uploaderText, uploaderText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

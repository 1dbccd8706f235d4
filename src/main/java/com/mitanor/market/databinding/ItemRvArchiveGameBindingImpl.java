/*
 * Fills an archive-game list row from an ArchiveGameInfo: the app's name, logo, watermark badge
 * and download tag, plus the archive count. Of the four variables, only setGameInfo raises a dirty
 * bit (0x1) and requests a rebind; invalidateAll raises 0x10. executeBindings acts when either bit
 * is set. The flags are copied and cleared under the instance lock. The layout has no includes and
 * no observed fields, so nothing outside these setters triggers a pass.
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

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveGameInfo;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public class ItemRvArchiveGameBindingImpl extends ItemRvArchiveGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Every bit starts set, so the first pass writes all views even before gameInfo arrives.
     */
    public long mDirtyFlags = -1L;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view is reached only by id, in slot 6; it has no bound expression, so its tag
        // is left as it is.
        sViewsWithIds.put(R.id.idMtvGameTitle, 6);
    }

    public ItemRvArchiveGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven binding slots, 0 to 6; the root layout sits in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvArchiveGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ConstraintLayout) bindings[0], (DownloadProgressButton) bindings[5], (ImageView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[6], (ShapeableImageView) bindings[1]);
        archiveNumView.setTag(null);
        rootLayout.setTag(null);
        downloadButton.setTag(null);
        gameModView.setTag(null);
        gameNameView.setTag(null);
        gameIconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 95, 97, 96 and 4 select gameInfo, presenter, item position and adapter; any other id
        // returns false.
        if (95 == variableId) {
            setGameInfo((com.mitanor.market.repository.entry.ArchiveGameInfo) variable);
        } else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // This only stores the value; no dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.itemPosition = ItemPosition;
    }

    @Override
    public void setPresenter(@Nullable Marker ItemPresenter) {
        this.presenter = ItemPresenter;
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        this.adapter = Adapter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ArchiveGameInfo gameInfo = this.gameInfo;
        java.lang.String appString = null;
        java.lang.String gameInfoAppsName = null;
        java.lang.String archiveNumResourcesGetStringMyArchiveGameUnm = null;
        java.lang.String gameInfoAppsLogo = null;
        int gameInfoArchiveNum = 0;
        boolean gameInfoAppsWatermarkUrlNotIsEmpty = false;
        java.lang.String gameInfoAppsWatermarkUrl = null;
        AppJson gameInfoApps = null;

        // With a null gameInfo, apps is null and the count is 0, so the count string is formatted
        // with 0 and every app field stays null; an archiveNum of 3 formats my_archive_game_unm
        // with 3.
        if ((dirtyFlags & 0x11L) != 0) {
            // read gameInfo.apps
            gameInfoApps = (gameInfo != null) ? gameInfo.getApps() : null;
            // read gameInfo.archiveNum
            gameInfoArchiveNum = (gameInfo != null) ? gameInfo.getArchiveNum() : 0;
            // read DownloadUrlUtils.getDownloadUrlOrId(gameInfo.apps)
            appString = DownloadUrlUtils.getDownloadUrlOrId(gameInfoApps);
            // read @string/my_archive_game_unm
            archiveNumResourcesGetStringMyArchiveGameUnm = archiveNumView.getResources().getString(R.string.my_archive_game_unm, gameInfoArchiveNum);

            // read gameInfo.apps != null ? gameInfo.apps.watermarkUrl : null
            gameInfoAppsWatermarkUrl = ((gameInfoApps != null) ? gameInfoApps.getWatermarkUrl() : null);
            // read gameInfo.apps != null ? gameInfo.apps.name : null
            gameInfoAppsName = ((gameInfoApps != null) ? gameInfoApps.getName() : null);
            // read gameInfo.apps != null ? gameInfo.apps.logo : null
            gameInfoAppsLogo = ((gameInfoApps != null) ? gameInfoApps.getLogo() : null);

            // read !TextUtils.isEmpty(gameInfo.apps != null ? gameInfo.apps.watermarkUrl : null)
            gameInfoAppsWatermarkUrlNotIsEmpty = !TextUtils.isEmpty(gameInfoAppsWatermarkUrl);
        }
        // The values are computed first and then written in one go, under the same 0x11 test.
        if ((dirtyFlags & 0x11L) != 0) {
            // The mod badge is visible only for a non-empty watermark URL.
            CommonBindingAdapter.setVisible(this.gameModView, gameInfoAppsWatermarkUrlNotIsEmpty);
            // The tag holds what DownloadUrlUtils.getDownloadUrlOrId returned, so code that has
            // only the button can read it back with getTag.
            this.downloadButton.setTag(appString);
            CommonBindingAdapter.loadImage(this.gameModView, gameInfoAppsWatermarkUrl, null);
            TextViewBindingAdapter.setText(this.gameNameView, gameInfoAppsName);
            // If the logo is missing or fails to load, icon_default serves as the placeholder.
            CommonBindingAdapter.loadImage(this.gameIconView, gameInfoAppsLogo, AppCompatResources.getDrawable(this.gameIconView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.archiveNumView, archiveNumResourcesGetStringMyArchiveGameUnm);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces all bits with 0x10, which falls inside the 0x11 mask, so a full
            // refresh writes every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setGameInfo(@Nullable ArchiveGameInfo ItemData) {
        this.gameInfo = ItemData;
        synchronized (this) {
            // Bit 0x1 is set under the lock before the rebind is requested, so a pass already in
            // progress cannot clear it unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Fills the ad collection download item from one AdGameInfo: title, icon, category name, app name,
 * formatted size, and the APK URL kept as the download button's tag. Only setGameInfo marks the
 * binding dirty and requests a rebind; the presenter, position and adapter setters store their
 * values and nothing more. No observable slots exist, so onFieldChange always returns false.
 * executeBindings takes and clears the dirty bits, reads every value first and then writes all
 * views in one block.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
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
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public class ItemRvAdCollectionDownloadBindingImpl extends ItemRvAdCollectionDownloadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two spaces and the top line are found by id at slots 7 to 9; slots 0 to 6 come from
        // tagged views, whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.idSTop, 7);
        sViewsWithIds.put(R.id.idSBottom, 8);
        sViewsWithIds.put(R.id.idVLineTop, 9);
    }

    public ItemRvAdCollectionDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvAdCollectionDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, e.g. the download button is slot 6 and the game
        // icon slot 1, so each cast must follow the slot number.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (DownloadProgressButton) bindings[6]
            , (TextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (TextView) bindings[4]
            , (Space) bindings[8]
            , (Space) bindings[7]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.evaluateNumText.setTag(null);
        this.gameNameText.setTag(null);
        this.gameSizeText.setTag(null);
        this.gameIcon.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies the 0x11 check in executeBindings, so a full pass rebinds
                // every view from the current mGameInfo.
                mDirtyFlags = 0x10L;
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
        // Ids 95, 97, 96 and 4 go to the four setters; unknown ids return false.
        if (95 == variableId) {
            setGameInfo((AdGameInfo) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setAdapter((BaseRecylerViewBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable AdGameInfo ItemData) {
        this.mGameInfo = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        // No dirty bit or rebind follows, and executeBindings does not read this value.
        this.mItemPresenter = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gameInfoApkUrl = null;
        String gameInfoIcon = null;
        AdGameInfo.AppInfoDTO gameInfoAppInfo = null;
        String androidxDatabindingViewDataBindingSafeUnboxAppInfoApkSize = null;
        String gameInfoTitle = null;
        String gameInfoAppInfoName = null;
        AdGameInfo gameInfo = mGameInfo;
        String AppHelperFormatFileSizeGameInfoAppInfoApkSize = null;
        long gameInfoAppInfoApkSize = 0;
        String gameInfoAppInfoCategoryName = null;

        // 0x11 is 0x1 | 0x10. Reads are null-guarded at each level: with a null gameInfo or
        // appInfo the strings stay null and apkSize stays 0, so the size text is the separator
        // prefix plus whatever formatFileSize returns for 0.
        if ((dirtyFlags & 0x11L) != 0) {

                if (gameInfo != null) {
                    // read gameInfo.apkUrl
                    gameInfoApkUrl = gameInfo.getApkUrl();
                    // read gameInfo.icon
                    gameInfoIcon = gameInfo.getIcon();
                    // read gameInfo.appInfo
                    gameInfoAppInfo = gameInfo.getAppInfo();
                    // read gameInfo.title
                    gameInfoTitle = gameInfo.getTitle();
                }

                // appInfo is only reached through gameInfo, so a null gameInfo also leaves this
                // block skipped.
                if (gameInfoAppInfo != null) {
                    // read gameInfo.appInfo.name
                    gameInfoAppInfoName = gameInfoAppInfo.getName();
                    // read gameInfo.appInfo.apkSize
                    gameInfoAppInfoApkSize = gameInfoAppInfo.getApkSize();
                    // read gameInfo.appInfo.categoryName
                    gameInfoAppInfoCategoryName = gameInfoAppInfo.getCategoryName();
                }

                // read AppHelper.formatFileSize(gameInfo.appInfo.apkSize)
                AppHelperFormatFileSizeGameInfoAppInfoApkSize = AppHelper.formatFileSize(gameInfoAppInfoApkSize);
                // read (" · ") + (AppHelper.formatFileSize(gameInfo.appInfo.apkSize))
                androidxDatabindingViewDataBindingSafeUnboxAppInfoApkSize = (" · ") + (AppHelperFormatFileSizeGameInfoAppInfoApkSize);
        }
        // Writes start only after every read; evaluateNumText gets the category name and
        // gameNameText the app name.
        if ((dirtyFlags & 0x11L) != 0) {

            // The APK URL is not shown as text; it is stored as the download button's tag, where
            // code holding the view can read it.
            this.downloadButton.setTag(gameInfoApkUrl);
            TextViewBindingAdapter.setText(this.evaluateNumText, gameInfoAppInfoCategoryName);
            TextViewBindingAdapter.setText(this.gameNameText, gameInfoAppInfoName);
            TextViewBindingAdapter.setText(this.gameSizeText, androidxDatabindingViewDataBindingSafeUnboxAppInfoApkSize);
            // The default icon drawable is resolved from the icon view's context and passed along
            // with the URL on every pass.
            CommonBindingAdapter.loadImage(this.gameIcon, gameInfoIcon, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.remarkText, gameInfoTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

/*
 * Binds an open-server entry's app into a list item with no included layouts, filling the logo,
 * name, file size, score, watermark image and the download button's tag. setServerInfo marks bit
 * 0x1 and schedules a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears
 * the flags under the lock, then recomputes and writes every value when either bit is set. No
 * field is observed, so only these two paths produce new view contents.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.OpenServerInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.DownloadUrlUtils;

public class ItemRvOpenServerBindingImpl extends ItemRvOpenServerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks new server info and 0x2 a full invalidate. The all-ones start is replaced by
     * 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are no included layouts. idTvAppTitle, idTvAppSummary and idSTitleEnd are found by
        // id into slots 7 to 9 of the ten mapped, and none of them receives data here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
        sViewsWithIds.put(R.id.idTvAppSummary, 8);
        sViewsWithIds.put(R.id.idSTitleEnd, 9);
    }

    public ItemRvOpenServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvOpenServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Space) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        // The download button's tag is cleared here and later set to the download URL or id.
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.gameModImage.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appScore.setTag(null);
        this.appPlayedNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops bit 0x1, since the full pass recomputes everything anyway.
                mDirtyFlags = 0x2L;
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
            // Only id 95 is accepted and cast to OpenServerInfo; any other id returns false.
            if (95 == variableId) {
                setServerInfo((OpenServerInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setServerInfo(@Nullable OpenServerInfo ServerInfo) {
        this.mServerInfo = ServerInfo;
        // Sets bit 0x1, notifies property 95 and schedules a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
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
        com.mitanor.market.repository.entry.OpenServerInfo serverInfo = mServerInfo;
        java.lang.String appWatermarkUrl = null;
        java.lang.String appDownloadUrl = null;
        java.lang.String appFileSize = null;
        java.lang.String appScoreText = null;
        com.mitanor.market.repository.entry.AppJson app = null;
        java.lang.String appLogo = null;
        long appBytes = 0L;
        float appScore = 0f;
        java.lang.String appName = null;
        boolean watermarkVisible = false;

        // Either bit 0x1 or bit 0x2 triggers a full recompute.
        if ((dirtyFlags & 0x3L) != 0) {
                if (serverInfo != null) {
                    app = serverInfo.getApp();
                }

            // With null server info or a null app, bytes stay 0 and the score stays 0f, so the
            // size comes from formatFileSize(0) and the score text is "0.0".
            if (app != null) {
                appBytes = app.getBytes();
                appLogo = app.getLogo();
                appScore = app.getScore();
                appName = app.getName();
            }

            if (app != null) {
                appWatermarkUrl = app.getWatermarkUrl();
            }

            // This is called even when app is null.
            appDownloadUrl = DownloadUrlUtils.getDownloadUrlOrId(app);
            appFileSize = AppHelper.formatFileSize(appBytes);
                // Concatenation uses Float.toString, so a score of 4.5f becomes "4.5" and 4f
                // becomes "4.0".
                appScoreText = "" + appScore;
            // A non-empty watermark URL shows gameModImage. A null app or an empty URL hides it,
            // and loadImage then gets null or "" with no fallback drawable.
            watermarkVisible = !TextUtils.isEmpty(appWatermarkUrl);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.downloadButton.setTag(appDownloadUrl);
            binding.CommonBindingAdapter.setVisible(this.gameModImage, watermarkVisible);
            binding.CommonBindingAdapter.loadImage(this.gameModImage, appWatermarkUrl, (android.graphics.drawable.Drawable)null);
            // The logo falls back to icon_default.
            binding.CommonBindingAdapter.loadImage(this.appIcon, appLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appName);
            // appPlayedNum receives the formatted file size and appScore the score text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appPlayedNum, appFileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appScore, appScoreText);
        }
    }
}

/*
 * Binds a big-picture game card to an AppJson, filling the cover, icon, watermark image, name,
 * score, remark and formatted size. setApp stores the app, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x8. executeBindings takes and clears the bits under the lock,
 * reads the app once, and writes all seven views when either bit is present (mask 0x9).
 * setVariable accepts the click handler and position without keeping them.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.AppHelper;
import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import core.kit.base.model.CategoryInfo;

import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.JzvdStdVolume;

public class ItemRvGameBigPictureBindingImpl extends ItemRvGameBigPictureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three layout ids map to slots 8, 9 and 10, which become the video view, the plain View
        // and the download button passed to the base class; no expression here binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296668, 8);
        sViewsWithIds.put(2131296588, 9);
        sViewsWithIds.put(2131296589, 10);
    }

    public ItemRvGameBigPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 7 come from binding tags, and 8 to 10 from the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRvGameBigPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not the slot order; slot 0 holds
        // the CardView.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (DownloadProgressButton) bindings[10]
            , (ImageView) bindings[1]
            , (ShapedImageView) bindings[2]
            , (CardView) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (JzvdStdVolume) bindings[8]
            );
        this.coverImage.setTag(null);
        this.gameIcon.setTag(null);
        this.cardView.setTag(null);
        this.mediaContainer.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.tagText.setTag(null);
        this.updatedAt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside mask 0x9, so one invalidate refreshes every bound view.
                mDirtyFlags = 0x8L;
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
    @SuppressWarnings("RedundantIfStatement")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 4 takes a CategoryInfo here, so passing another type for that id throws
            // ClassCastException.
            if (1 == variableId) {
                setApp((AppJson) variable);
            }
            else if (4 == variableId) {
                setClickHandler((CategoryInfo) variable);
            }
            else if (3 == variableId) {
                setPosition((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setApp(@Nullable AppJson App) {
        this.mApp = App;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable CategoryInfo ClickHandler) {
    }
    public void setPosition(@Nullable Integer Position) {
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
            // Zeroed under the lock so a setApp during the pass sets bits for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String appCover = null;
        float appScore = 0f;
        java.lang.String appName = null;
        long appBytes = 0;
        java.lang.String appBytesJavaLangStringFormatCContextGetStringRid_textUpdatedAtFormatSize = null;
        java.lang.String appScoreJavaLangStringFormatCContextGetStringRid_textScoreScore = null;
        java.lang.String appApprovedSize = null;
        AppJson app = mApp;
        java.lang.String appWatermarkUrl = null;
        java.lang.String appLogo = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null app leaves urls and texts null and bytes and score 0; those zeros still
                // go through formatFileSize and the score string.
                if (app != null) {
                    // read app.cover
                    appCover = app.getCover();
                    // read app.bytes
                    appBytes = app.getBytes();
                    // read app.watermarkUrl
                    appWatermarkUrl = app.getWatermarkUrl();
                    // read app.logo
                    appLogo = app.getLogo();
                    // read app.score
                    appScore = app.getScore();
                    // read app.remark
                    appApprovedSize = app.getRemark();
                    // read app.name
                    appName = app.getName();
                }

                // read AppHelper.formatFileSize(app.bytes)
                appBytesJavaLangStringFormatCContextGetStringRid_textUpdatedAtFormatSize = AppHelper.formatFileSize(appBytes);
                // read the score string resource formatted with app.score
                appScoreJavaLangStringFormatCContextGetStringRid_textScoreScore = this.scoreText.getResources().getString(2131821437, Float.valueOf(appScore));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Only the cover gets a resource drawable as its third argument; the icon and
            // watermark get null.
            CommonBindingAdapter.loadImage(this.coverImage, appCover, ViewDataBinding.getDrawableFromResource(coverImage, 2131230920));
            CommonBindingAdapter.loadImage(this.gameIcon, appLogo, null);
            // The watermark url is loaded into mediaContainer.
            CommonBindingAdapter.loadImage(this.mediaContainer, appWatermarkUrl, null);
            TextViewBindingAdapter.setText(this.nameText, appName);
            TextViewBindingAdapter.setText(this.scoreText, appScoreJavaLangStringFormatCContextGetStringRid_textScoreScore);
            TextViewBindingAdapter.setText(this.tagText, appApprovedSize);
            // The updatedAt view shows the size text from formatFileSize, not a time value.
            TextViewBindingAdapter.setText(this.updatedAt, appBytesJavaLangStringFormatCContextGetStringRid_textUpdatedAtFormatSize);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

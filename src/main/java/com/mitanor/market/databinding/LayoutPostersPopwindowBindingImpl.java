/*
 * Feeds an AppJson into the poster card views. setApp, called directly or through setVariable with
 * id 15, stores the app, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock and reads the app's fields. It
 * builds size and score texts and writes six views, loading cover and icon through
 * CommonBindingAdapter with a default drawable.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import app.storage2.TextFormats;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class LayoutPostersPopwindowBindingImpl extends LayoutPostersPopwindowBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only views without bound values are listed, in slots 7 to 12. Slots 1 to 6 hold the
        // bound views, which mapBindings finds through their binding tags, and slot 0 is the card
        // root, giving 13 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.idReplaceImage, 7);
        sViewsWithIds.put(R.id.idMtvGameTitle, 8);
        sViewsWithIds.put(R.id.idAppDivider, 9);
        sViewsWithIds.put(R.id.idDivider, 10);
        sViewsWithIds.put(R.id.idMitanorIcon, 11);
        sViewsWithIds.put(R.id.idQrCode, 12);
    }

    @NonNull
    public final CardView cardRoot;
    public long mDirtyFlags = -1;

    public LayoutPostersPopwindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public LayoutPostersPopwindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor; for example slot 5 becomes gameSize and slot 1
        // becomes appCover.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[5],
                (ImageView) bindings[1],
                (View) bindings[9],
                (ShapeableImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (ImageView) bindings[11],
                (View) bindings[10],
                (MaterialTextView) bindings[8],
                (ImageView) bindings[12],
                (TextView) bindings[7]);
        // Clears the binding tags by which mapBindings located the six bound views, then does the
        // same for the root before setRootTag.
        this.gameSize.setTag(null);
        this.appCover.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appRemark.setTag(null);
        this.appScore.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        // invalidate target to allow immediate binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full refresh redraws every bound view even when
            // setApp was never called and app is null.
            mDirtyFlags = 0x2L;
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
        // Any id other than 15 returns false, so the caller learns this binding has no such
        // variable.
        boolean variableSet = true;
        // 15 is the binding id of the "app" variable
        if (15 == variableId) {
            setApp((AppJson) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApp(@Nullable AppJson app) {
        // The field is written first; the flag set under the lock plus requestRebind make the
        // scheduled executeBindings read the new value.
        this.app = app;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the app property changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step, so a setApp arriving mid-update sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults hold when app is null: 0 bytes and score 0.0 still yield size and score texts,
        // while name, remark and both image URLs stay null.
        float appScoreValue = 0.0f;
        String appRemarkValue = null;
        String iconUrl = null;
        String coverUrl = null;
        AppJson app = this.app;
        long appBytes = 0;
        String appNameValue = null;
        String gameSizeText = null;
        String appScoreText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (app != null) {
                coverUrl = app.getCover();
                appBytes = app.getBytes();
                appScoreValue = app.getScore();
                appRemarkValue = app.getRemark();
                iconUrl = app.getLogo();
                appNameValue = app.getName();
            }
            // With a null app, formatFileSize receives 0.
            String formattedSize = TextFormats.formatFileSize(appBytes);
            // The float is appended in Java's text form, so a score of 4.5f gives 评分：4.5 before
            // the trailing character is added.
            String scoreText = "评分：" + appScoreValue;
            gameSizeText = "大小：" + formattedSize;
            appScoreText = scoreText + "分";
        }
        // Same mask as the computation above, so the views are only written after their texts were
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.gameSize, gameSizeText);
            // Each image view resolves its own default drawable from its own context.
            CommonBindingAdapter.loadImage(this.appCover, coverUrl,
                    AppCompatResources.getDrawable(this.appCover.getContext(), R.drawable.icon_default_third));
            CommonBindingAdapter.loadImage(this.appIcon, iconUrl,
                    AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appName, appNameValue);
            TextViewBindingAdapter.setText(this.appRemark, appRemarkValue);
            TextViewBindingAdapter.setText(this.appScore, appScoreText);
        }
    }
}

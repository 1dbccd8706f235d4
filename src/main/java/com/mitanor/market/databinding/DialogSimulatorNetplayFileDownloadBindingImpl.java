/*
 * Fills the netplay file-download dialog from an AppJsonSimulator item. setAppJsonSimulator stores
 * the item, sets dirty bit 0x1, notifies listeners and asks for a rebind, while invalidateAll sets
 * bit 0x2. executeBindings later takes and clears the bits under the lock, derives the download
 * URL or ID, the logo, the watermark URL and the prompt text, and writes them into four views. The
 * dirty flags are the state shared between the setters and that pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;

public class DialogSimulatorNetplayFileDownloadBindingImpl extends DialogSimulatorNetplayFileDownloadBinding {

    /**
     * No included layouts; the map assigns slots 5 to 12 to views found by ID, leaving slots 1 to
     * 4 for the views located by their tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 5);
        sViewsWithIds.put(R.id.idTvAppName, 6);
        sViewsWithIds.put(R.id.idTvGameSize, 7);
        sViewsWithIds.put(R.id.idPbGameProgress, 8);
        sViewsWithIds.put(R.id.idVLine, 9);
        sViewsWithIds.put(R.id.idCancelbtn, 10);
        sViewsWithIds.put(R.id.idVLine2, 11);
        sViewsWithIds.put(R.id.idConfirmbtn, 12);
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The value starts with every bit
     * set, then the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public DialogSimulatorNetplayFileDownloadBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 13 slots: the root at 0, the four tagged views at 1 to 4, and the eight ID-mapped views
        // at 5 to 12.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public DialogSimulatorNetplayFileDownloadBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[12]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[5]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[11]
        );
        // These five views are absent from sViewsWithIds, so their tags serve only for mapping and
        // are cleared here; downloadButton's tag is set again on each binding pass.
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.gameModImage.setTag(null);
        this.appIcon.setTag(null);
        this.contentText.setTag(null);

        setRootTag(root);

        // Schedules the first pass, so the views are filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the one handled below, so a caller can tell the
        // value was not applied.
        boolean variableSet = true;
        // 95: data binding id of the AppJsonSimulator variable
        if (95 == variableId) {
            setAppJsonSimulator((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppJsonSimulator(
            @Nullable com.mitanor.market.repository.entry.AppJsonSimulator ItemData
    ) {
        // The field is written before the dirty bit, so the pass triggered by that bit reads the
        // new item.
        this.appJsonSimulator = ItemData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void executeBindings() {
        // Flags are copied and cleared in one locked step; a setter call during the pass sets a
        // fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read through its AppJson type, since only AppJson getters are used below.
        AppJson ItemData = this.appJsonSimulator;
        String downloadUrlOrId = null;
        String imageUrl = null;
        String gameModUrl = null;
        String contentString = null;
        boolean imageShow = false;

        // Mask 0x3 covers both bits. After the constructor alone the flags are 0x2, so this branch
        // runs with a null item.
        if ((dirtyFlags & 0x3L) != 0) {
            String appName;

            // Called even when ItemData is null; DownloadUrlUtils handles that case.
            downloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(ItemData);

            if (ItemData != null) {
                gameModUrl = ItemData.getWatermarkUrl();
                imageUrl = ItemData.getLogo();
                appName = ItemData.getName();
            } else {
                appName = null;
                imageUrl = null;
                gameModUrl = null;
            }
            // The watermark is shown only when its URL is non-empty; for example, a null item
            // gives a null URL, so imageShow is false.
            imageShow = !TextUtils.isEmpty(gameModUrl);

            // String concatenation turns a null appName into the text "null" after the fixed
            // prefix.
            contentString = "联机需要先下载 " + appName;
        }

        // Views are written only after every value has been computed, under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            this.downloadButton.setTag(downloadUrlOrId);
            CommonBindingAdapter.setVisible(this.gameModImage, imageShow);
            CommonBindingAdapter.loadImage(this.gameModImage, gameModUrl, null);
            // The icon_default drawable and the dp_16 dimension are looked up from resources on
            // each pass.
            CommonBindingAdapter.loadRoundedImageFit(this.appIcon, imageUrl, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default), this.appIcon.getResources().getDimension(R.dimen.dp_16), null);
            TextViewBindingAdapter.setText(this.contentText, contentString);
        }
    }
}

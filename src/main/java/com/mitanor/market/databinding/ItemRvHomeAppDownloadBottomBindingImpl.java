/*
 * Fills the download-bottom home row from an item whose official app info sits in an observable
 * field. setItem sets bit 0x4 and requests a rebind. executeBindings snapshots and clears the
 * dirty bits and re-registers a listener on the item's current field as local slot 0. When bits
 * 0x1, 0x4 or 0x20 are set, it writes the icon, watermark, name, score, size and download tag. A
 * change in that field reaches onFieldChange, sets bit 0x1 and refreshes the same views. The
 * included game-label binding is invalidated, checked, given the lifecycle owner and executed
 * along with this one.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadBottom;

import presenter2.Marker;

public class ItemRvHomeAppDownloadBottomBindingImpl extends ItemRvHomeAppDownloadBottomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve view slots; the root in slot 0 holds one include, the game-label layout, whose
        // binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {7},
            new int[] {com.mitanor.market.R.layout.layout_game_label});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions are placed in slots 8 to 11 so the
        // constructor can pass them on.
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppTitle, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idGameLabel, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppRecommend, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idSTitleEnd, 11);
    }

    public ItemRvHomeAppDownloadBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeAppDownloadBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the item's observable app info and slot 1 the included
        // label, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        setContainedBinding(this.gameLabelBinding);
        this.gameModImage.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appScore.setTag(null);
        this.appSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit and lies inside the 0x25 mask tested in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        // A full refresh of the row also covers the included label's own views.
        gameLabelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label counts as pending for the whole row.
        if (gameLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 is the item, 97 the presenter and 96 the position; any other id returns false.
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadBottom) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadBottom Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included label gets the same owner as the row.
        this.gameLabelBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeItemAppInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial> ItemAppInfo, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding GameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside the 0x25 mask, so it rewrites none of this row's views;
                    // it only makes hasPendingBindings report work until the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made by updateRegistration(0, ...) in
                // executeBindings, so the object here is the item's app-info field.
                return onChangeItemAppInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial>) object, fieldId);
            case 1 :
                return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        // Stored only; no dirty bit or rebind follows.
        this.mPosition = position;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        // Stored only, like the position; nothing in executeBindings reads it.
        this.mPresenter = Presenter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a change that arrives mid-pass set a fresh bit rather
            // than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String appInfoLogo = null;
        java.lang.String appInfoWatermarkUrl = null;
        boolean appInfoWatermarkUrlIsNotEmpty = false;
        java.lang.String appScoreText = null;
        float itemAppInfoGetScore = 0;
        AppJsonOfficial itemAppInfoGet = null;
        java.lang.String appSizeText = null;
        java.lang.String downloadUrlOrId = null;
        long itemAppInfoGetBytes = 0;
        java.lang.String itemAppInfoGetName = null;
        ItemRvHomeAppDownloadBottom item = mItem;
        ObservableField<AppJsonOfficial> itemAppInfo = null;

        if ((dirtyFlags & 0x25L) != 0) {



                if (item != null) {
                    // read itemAppInfo
                    itemAppInfo = item.getOfficialField();
                }
                // Runs even when itemAppInfo is null, so swapping or clearing the item moves the
                // slot-0 listener off the previous field.
                updateRegistration(0, itemAppInfo);


                if (itemAppInfo != null) {
                    // read itemAppInfo.get()
                    itemAppInfoGet = itemAppInfo.get();
                }


                // If the field or its value is null, bytes and score stay 0 and logo, name and
                // watermark stay null.
                if (itemAppInfoGet != null) {
                    // read itemAppInfo.get().bytes
                    itemAppInfoGetBytes = itemAppInfoGet.getBytes();
                    // read itemAppInfo.get().logo
                    appInfoLogo = itemAppInfoGet.getLogo();
                    // read itemAppInfo.get().name
                    itemAppInfoGetName = itemAppInfoGet.getName();
                    // read itemAppInfo.get().score
                    itemAppInfoGetScore = itemAppInfoGet.getScore();
                    // read itemAppInfo.get().watermarkUrl
                    appInfoWatermarkUrl = itemAppInfoGet.getWatermarkUrl();
                }
                // Also runs when itemAppInfoGet is null, so DownloadUrlUtils receives null in that
                // case.
                downloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(itemAppInfoGet);
                appSizeText = AppHelper.formatFileSize(itemAppInfoGetBytes);
                // Java float-to-string concatenation: a score of 4.5f gives "4.5", and a missing
                // score gives "0.0".
                appScoreText = "" + itemAppInfoGetScore;
                // True only for a non-null, non-empty watermark URL; the image is shown only in
                // that case.
                appInfoWatermarkUrlIsNotEmpty = !TextUtils.isEmpty(appInfoWatermarkUrl);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Replaces the null tag set in the constructor with the computed URL or id.
            this.downloadButton.setTag(downloadUrlOrId);
            CommonBindingAdapter.setVisible(this.gameModImage, appInfoWatermarkUrlIsNotEmpty);
            // The watermark is loaded with no placeholder, zero corner radius and no final option.
            CommonBindingAdapter.loadRoundedImageFit(this.gameModImage, appInfoWatermarkUrl, null, 0f, null);
            CommonBindingAdapter.loadRoundedImageFit(this.appIcon, appInfoLogo, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default), this.appIcon.getResources().getDimension(R.dimen.dp_16), null);
            TextViewBindingAdapter.setText(this.appName, itemAppInfoGetName);
            TextViewBindingAdapter.setText(this.appScore, appScoreText);
            TextViewBindingAdapter.setText(this.appSize, appSizeText);
        }
        // Outside the mask test, so the included label's pending bindings run on every pass of
        // this row.
        executeBindingsOn(gameLabelBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the top app-download row to its ItemRvHomeAppDownloadTop model and shows the app's name,
 * score, size, logo and watermark, with the download key stored as the button's tag. setItemData
 * and whole-value changes of the model's observable AppInfo field set bits in mDirtyFlags and
 * request a rebind. executeBindings copies and clears those bits, recomputes every value through a
 * null-tolerant chain and writes the views only when the mask allows. The included game-label
 * binding receives invalidation and the lifecycle owner from here, and it is run at the end of
 * every pass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ItemRvHomeAppDownloadTopBindingImpl extends ItemRvHomeAppDownloadTopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, with the include in slot 7 and the id-only views in slots 8 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The layout_game_label include sits under the root view in slot 0 and is kept as its own
        // binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {7},
            new int[] {com.mitanor.market.R.layout.layout_game_label});
        // Views that have ids but no expressions, mapped to the slots the constructor casts, for
        // example idVLineBottom to slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppTitle, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idGameLabel, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppRecommend, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idSTitleEnd, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineBottom, 12);
    }

    public ItemRvHomeAppDownloadTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once to fill the 13-slot array used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeAppDownloadTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observable slot 0 for AppInfo and slot 1 for the included binding,
        // as handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[12]
            );
        this.clRoot.setTag(null);
        this.dpbGame.setTag(null);
        // Makes the label binding a child of this one, so it is rebound together with the row.
        setContainedBinding(this.includeGameLabel);
        this.ivGameMod.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppScore.setTag(null);
        this.tvAppSize.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x20, which forces a full
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full refresh covers the label.
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the writers' lock; a pending label binding alone also counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding follows the same lifecycle owner as the row.
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    // variable ids: 95 itemData, 96 itemPosition, 97 itemPresenter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 95 (itemData), 97 (itemPresenter) and 96 (itemPosition) reach typed setters; any
        // other id returns false, and a mistyped value throws ClassCastException.
        boolean variableSet = true;
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadTop) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadTop ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x4 marks a new model. Property 95 is notified, then a rebind is requested.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
        // These setters only store the value, so they set no flag and start no rebind.
        this.mItemPresenter = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the AppInfo ObservableField, and local field 1 is the included label
        // binding. A true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDataAppInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial>) object, fieldId);
            case 1 :
                return onChangeIdIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemDataAppInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial> ItemDataAppInfo, int fieldId) {
        // Only field id 0, a whole-value change, counts. It sets 0x1, which is inside the 0x25
        // mask, so the row is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIdIncludeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2. That bit is outside the 0x25 mask, so only the nested binding
                    // reacts.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change during this pass sets new
            // bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemDataAppInfoGetWatermarkUrlIsNotEmpty = false;
        long itemDataAppInfoGetBytes = 0;
        java.lang.String itemDataAppInfoGetWatermarkUrl = null;
        java.lang.String itemDataAppInfoGetLogo = null;
        java.lang.String itemDataAppInfoGetName = null;
        float itemDataAppInfoGetScore = 0f;
        java.lang.String strOfItemDataAppInfoGetScore = null;
        java.lang.String itemDataAppInfoGetDownloadUrlOrId = null;
        java.lang.String itemDataAppInfoGetFormatFileSizeItemDataAppInfoGetBytes = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial> itemDataAppInfo = null;
        com.mitanor.market.repository.entry.AppJson appJsonOfficialItemDataGet = null;
        com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadTop itemData = mItemData;

        // The mask is 0x20 | 0x4 | 0x1. For example, flags 0x1 after an AppInfo update give 0x1 &
        // 0x25 = 0x1, so the row rebinds, while flags 0x2 give 0 and the views are skipped.
        if ((dirtyFlags & 0x25L) != 0) {


                if (itemData != null) {
                    // read itemData.AppInfo
                    itemDataAppInfo = itemData.getItemData();
                }
        // Runs even when the model is null, so the listener always sits on the current AppInfo
        // field, or on none.
        updateRegistration(0, itemDataAppInfo);


                if (itemDataAppInfo != null) {
                    // read itemData.AppInfo.get()
                    appJsonOfficialItemDataGet = itemDataAppInfo.get();
                }


                // Any null link leaves the defaults: null text and URLs, 0 bytes and a 0f score.
                if (appJsonOfficialItemDataGet != null) {
                    // read itemData.AppInfo.get().getBytes()
                    itemDataAppInfoGetBytes = appJsonOfficialItemDataGet.getBytes();
                    // read itemData.AppInfo.get().getLogo()
                    itemDataAppInfoGetLogo = appJsonOfficialItemDataGet.getLogo();
                    // read itemData.AppInfo.get().getName()
                    itemDataAppInfoGetName = appJsonOfficialItemDataGet.getName();
                    // read itemData.AppInfo.get().getScore()
                    itemDataAppInfoGetScore = appJsonOfficialItemDataGet.getScore();
                    // read itemData.AppInfo.get().getWatermarkUrl()
                    itemDataAppInfoGetWatermarkUrl = appJsonOfficialItemDataGet.getWatermarkUrl();
                }
                // read com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemData.AppInfo.get())
                itemDataAppInfoGetDownloadUrlOrId = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(appJsonOfficialItemDataGet);
                // read com.mitanor.market.utils.AppHelper.formatFileSize(itemData.AppInfo.get().getBytes())
                itemDataAppInfoGetFormatFileSizeItemDataAppInfoGetBytes = com.mitanor.market.utils.AppHelper.formatFileSize(itemDataAppInfoGetBytes);
                // A float concatenated into a string always shows a decimal, for example 3f
                // becomes 3.0.
                strOfItemDataAppInfoGetScore = ("" + itemDataAppInfoGetScore);


                // read !TextUtils.isEmpty(itemData.AppInfo.get().getWatermarkUrl())
                itemDataAppInfoGetWatermarkUrlIsNotEmpty = !android.text.TextUtils.isEmpty(itemDataAppInfoGetWatermarkUrl);
            }
        // The same mask as the computation above, so views are written only with freshly computed
        // values.
        if ((dirtyFlags & 0x25L) != 0) {

            this.dpbGame.setTag(itemDataAppInfoGetDownloadUrlOrId);
            // Hidden when the watermark URL is null or empty, because TextUtils.isEmpty covers
            // both cases.
            binding.CommonBindingAdapter.setVisible(this.ivGameMod, itemDataAppInfoGetWatermarkUrlIsNotEmpty);
            // The watermark uses plain loadImage with no placeholder, while the logo gets
            // icon_default and the dp_16 corner radius.
            binding.CommonBindingAdapter.loadImage(this.ivGameMod, itemDataAppInfoGetWatermarkUrl, null);
            binding.CommonBindingAdapter.loadRoundedImageFit(this.sivAppIcon, itemDataAppInfoGetLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default), (float) this.sivAppIcon.getResources().getDimension(R.dimen.dp_16), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemDataAppInfoGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppScore, strOfItemDataAppInfoGetScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppSize, itemDataAppInfoGetFormatFileSizeItemDataAppInfoGetBytes);
        }
        // Called on every pass, so the included label's own pending changes are applied even when
        // the row itself was not dirty.
        executeBindingsOn(includeGameLabel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: itemData.AppInfo
        0x2L: includeGameLabel
        0x4L: itemData
        0x20L: invalidate all
    flag mapping end*/
}

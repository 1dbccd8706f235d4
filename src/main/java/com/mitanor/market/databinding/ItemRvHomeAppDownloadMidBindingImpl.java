/*
 * Binds one home-screen app download row to its item model by copying the name, score, size, logo,
 * watermark and download key out of the item's observable AppInfo field into the views. Setting
 * the item, or a whole-value change of that field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the object lock and refreshes the row
 * only when the item, the field or a full invalidation is pending. The included game-label layout
 * is a nested binding: invalidation, the lifecycle owner and the pending state are forwarded to
 * it, and it is executed at the end of every pass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ItemRvHomeAppDownloadMidBindingImpl extends ItemRvHomeAppDownloadMidBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots in the bindings array: 0 to 7 are filled by mapBindings and the include,
        // and 8 to 12 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Under the root view (slot 0), the layout_game_label include becomes its own binding
        // object in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {7},
            new int[] {com.mitanor.market.R.layout.layout_game_label});
        // These views have an id but no binding expression, and each id points to the slot the
        // constructor reads, for example idTvAppTitle to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppTitle, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idGameLabel, 9);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvAppRecommend, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idSTitleEnd, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineBottom, 12);
    }

    public ItemRvHomeAppDownloadMidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeAppDownloadMidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, matching onFieldChange: slot 0 for the AppInfo field
        // and slot 1 for the included label binding.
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
            , (android.view.View) bindings[12]
            );
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        // Links the included binding to this one so it takes part in this row's rebind cycle.
        setContainedBinding(this.gameLabelBinding);
        this.gameModImage.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appScore.setTag(null);
        this.appSize.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which has already run here, and
        // invalidateAll narrows it to 0x20 so the first pass binds every view even with no item
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 alone passes the 0x25 mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        gameLabelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the same lock that writers use, then asks the label
        // binding, so a pending label change alone also reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameLabelBinding.setLifecycleOwner(lifecycleOwner);
    }

    // variable ids: 95 item, 96 position, 97 presenter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes ids 95, 97 and 96 to their typed setters and returns false for any other id. A
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadMid) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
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
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadMid Item) {
        // Only the item changes what is shown: it sets bit 0x4, notifies property 95 and schedules
        // a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Presenter and position are only stored. No dirty bit is set and no rebind is requested, so
     * changing either one refreshes no view.
     */
    @Override
    public void setPresenter(@Nullable presenter2.Marker Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework schedule a rebind. Local field 0 is the AppInfo
        // ObservableField and local field 1 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDataAppInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial>) object, fieldId);
            case 1 :
                return onChangeIdIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemDataAppInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial> ItemDataAppInfo, int fieldId) {
        // Field id 0 means the whole value changed, as after a set() on the ObservableField, and
        // any other id is ignored.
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
                    // A label change sets 0x2, which is outside the 0x25 mask, so this row's own
                    // views are left alone.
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
            // The flags are copied and cleared in one locked step, so changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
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
        com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadMid itemData = mItem;

        // 0x25 is 0x20 | 0x4 | 0x1, that is full invalidation, a new item or a changed AppInfo.
        // For example, 0x4 after setItem gives 0x4 & 0x25 = 0x4, so the row rebinds, while 0x2
        // from the label alone gives 0.
        if ((dirtyFlags & 0x25L) != 0) {


                if (itemData != null) {
                    // read itemData.AppInfo
                    itemDataAppInfo = itemData.getItemData();
                }
        // Runs even when the item is null, so the listener moves to the current AppInfo field or
        // is dropped; a replaced item no longer pushes changes from its old field.
        updateRegistration(0, itemDataAppInfo);


                if (itemDataAppInfo != null) {
                    // read itemData.AppInfo.get()
                    appJsonOfficialItemDataGet = itemDataAppInfo.get();
                }


                // If the item, the field or its value is null, the defaults stay: null strings, 0
                // bytes and a score of 0f.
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
                // Concatenating a float keeps a decimal, so 4.5f shows as 4.5 and 4f, or a missing
                // score, shows as 4.0 and 0.0.
                strOfItemDataAppInfoGetScore = ("" + itemDataAppInfoGetScore);


                // read !TextUtils.isEmpty(itemData.AppInfo.get().getWatermarkUrl())
                itemDataAppInfoGetWatermarkUrlIsNotEmpty = !android.text.TextUtils.isEmpty(itemDataAppInfoGetWatermarkUrl);
            }
        if ((dirtyFlags & 0x25L) != 0) {

            this.downloadButton.setTag(itemDataAppInfoGetDownloadUrlOrId);
            // TextUtils.isEmpty treats null and an empty string alike, so the watermark view is
            // hidden whenever no URL is present.
            binding.CommonBindingAdapter.setVisible(this.gameModImage, itemDataAppInfoGetWatermarkUrlIsNotEmpty);
            // The watermark is loaded with no placeholder and a 0 corner radius. The logo below
            // uses icon_default as its placeholder and the dp_16 dimension as its radius.
            binding.CommonBindingAdapter.loadRoundedImageFit(this.gameModImage, itemDataAppInfoGetWatermarkUrl, null, 0.0f, null);
            binding.CommonBindingAdapter.loadRoundedImageFit(this.appIcon, itemDataAppInfoGetLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default), (float) this.appIcon.getResources().getDimension(R.dimen.dp_16), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, itemDataAppInfoGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appScore, strOfItemDataAppInfoGetScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appSize, itemDataAppInfoGetFormatFileSizeItemDataAppInfoGetBytes);
        }
        // Runs on every pass, whatever the flags, so pending changes inside the label are flushed
        // along with the row.
        executeBindingsOn(gameLabelBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item.AppInfo
        0x2L: includeGameLabel
        0x4L: item
        0x20L: invalidate all
    flag mapping end*/
}

/*
 * Fills the simulator download item from an AppJsonSimulator and drives its included game label
 * binding. setItemData sets dirty bit 0x2 and invalidateAll sets 0x8. A change reported by the
 * included binding through onFieldChange sets 0x1. executeBindings updates this item's own views
 * only when 0x2 or 0x8 is set. It writes the name, the "size · language" text, the watermark image
 * with its visibility, and the app logo. It always finishes by executing the included binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the included binding, so
 * parent and child stay in step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSimulatorNormalDownloadBindingImpl extends ItemRvSimulatorNormalDownloadBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 12 slots; the root (index 0) includes layout_game_label, whose
        // binding goes into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {5},
            new int[] {com.mitanor.market.R.layout.layout_game_label});
        // The views with ids occupy slots 6 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idCbSelected, 6);
        sViewsWithIds.put(R.id.idVSelected, 7);
        sViewsWithIds.put(R.id.idSTitleEnd, 8);
        sViewsWithIds.put(R.id.idGameTitle, 9);
        sViewsWithIds.put(R.id.idDpbGame, 10);
        sViewsWithIds.put(R.id.idVLineBottom, 11);
    }

    public ItemRvSimulatorNormalDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 matches the slot count declared for the includes above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorNormalDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for includeGameLabel, the only observed field
        // handled by onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.clRoot.setTag(null);
        // Registers the included binding as a child so its changes are reported to this binding.
        setContainedBinding(this.includeGameLabel);
        this.ivGameMod.setTag(null);
        this.ivAppLogo.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces a full rebind, and the included binding is invalidated as well so
                // both refresh together.
                mDirtyFlags = 0x8L;
        }
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included label also count, even when this binding's own flags
        // are clear.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 96 goes to the position setter and 95 to the item data setter; other ids return
        // false.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the position: no dirty bit and no rebind request.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 marks the item data as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding.
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Local field 0 is the included label binding.
        case 0 :
            return onChangeIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
        // Field id 0 counts as a change to the whole included binding and sets bit 0x1; returning
        // true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so changes made during binding schedule a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long itemDataLongBytes = 0L;
        java.lang.String javaLangStringFormatFileSizeItemDataByteBytes = null;
        java.lang.String itemDataLanguageDesc = null;
        java.lang.String itemDataName = null;
        java.lang.String itemDataLogo = null;
        boolean itemDataWatermarkUrlJavaLangObjectNull = false;
        java.lang.String itemDataWatermarkUrlJavaLangStringFormatFileSizeItemDataByteBytesJavaLangStringUpItemDataLanguageDesc = null;
        java.lang.String itemDataWatermarkUrl = null;
        com.mitanor.market.repository.entry.AppJsonSimulator itemData = mItemData;

        // Mask 0xa covers 0x2 and 0x8; a pass with only 0x1 set skips this item's views. Example:
        // languageDesc "EN" gives formatFileSize(bytes) + " · EN" in tvAppSize.
        if ((dirtyFlags & 0xaL) != 0) {



                // With null item data, bytes stay 0 and the strings stay null, but formatFileSize
                // and the concatenation below still run.
                if (itemData != null) {
                    // read itemData.bytes
                    itemDataLongBytes = itemData.getBytes();
                    // read itemData.watermarkUrl
                    itemDataWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.languageDesc
                    itemDataLanguageDesc = itemData.getLanguageDesc();
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }


                // read com.mitanor.market.utils.AppHelper.formatFileSize(itemData.bytes)
                javaLangStringFormatFileSizeItemDataByteBytes = com.mitanor.market.utils.AppHelper.formatFileSize(itemDataLongBytes);
                // read android.text.TextUtils.isEmpty(itemData.watermarkUrl)
                itemDataWatermarkUrlJavaLangObjectNull = android.text.TextUtils.isEmpty(itemDataWatermarkUrl);
                // read ((com.mitanor.market.utils.AppHelper.formatFileSize(itemData.bytes)) + (" · ")) + (itemData.languageDesc)
                itemDataWatermarkUrlJavaLangStringFormatFileSizeItemDataByteBytesJavaLangStringUpItemDataLanguageDesc = ((javaLangStringFormatFileSizeItemDataByteBytes) + (" · "))
                + (itemDataLanguageDesc);
        }
        // ivGameMod is shown only for a non-empty watermark URL; the image load below is still
        // called when the URL is empty or null.
        if ((dirtyFlags & 0xaL) != 0) {

                // read binding.CommonBindingAdapter.setVisible(ivGameMod, !android.text.TextUtils.isEmpty(itemData.watermarkUrl));
                binding.CommonBindingAdapter.setVisible(this.ivGameMod, !itemDataWatermarkUrlJavaLangObjectNull);
                // read binding.CommonBindingAdapter.loadRoundedImageFit(ivGameMod, itemData.watermarkUrl, null, 0.0f, null);
                binding.CommonBindingAdapter.loadRoundedImageFit(this.ivGameMod, itemDataWatermarkUrl, null, 0.0f, null);
                // read binding.CommonBindingAdapter.loadRoundedImageFit(ivAppLogo, itemData.logo, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAppLogo.getContext(), R.drawable.icon_default), ivAppLogo.getResources().getDimension(R.dimen.dp_16), null);
                binding.CommonBindingAdapter.loadRoundedImageFit(this.ivAppLogo, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAppLogo.getContext(), R.drawable.icon_default), ivAppLogo.getResources().getDimension(R.dimen.dp_16), null);
                // read com.mitanor.market.databinding.ItemRvSimulatorNormalDownloadBinding.tvAppName
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemDataName);
                // read com.mitanor.market.databinding.ItemRvSimulatorNormalDownloadBinding.tvAppSize
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppSize, itemDataWatermarkUrlJavaLangStringFormatFileSizeItemDataByteBytesJavaLangStringUpItemDataLanguageDesc);
        }
        // Runs on every pass so the included label applies its own pending bindings, including
        // passes triggered only by bit 0x1.
        executeBindingsOn(includeGameLabel);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

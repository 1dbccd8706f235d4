/*
 * Fills an installed-app row from an AppJson: icon, watermark, name, formatted size and a
 * localized version line. Only setAppJson marks the row dirty. executeBindings then takes and
 * clears the dirty flags under a lock and, when bit 0x1 or 0x8 is set, derives every display value
 * before writing them to the views. The presenter and position are stored without effect on the
 * views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvAppInstalledBindingImpl extends ItemRvAppInstalledBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Slots 6 to 10 hold id-only views. Together with the six bound views in slots 0 to 5,
        // that makes the 11 slots requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idSName, 6);
        sViewsWithIds.put(R.id.idMtvGameTitle, 7);
        sViewsWithIds.put(R.id.idSTop, 8);
        sViewsWithIds.put(R.id.idSBottom, 9);
        sViewsWithIds.put(R.id.idMtvAdd, 10);
    }

    public ItemRvAppInstalledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    public ItemRvAppInstalledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices follow the superclass parameter order rather than ascending order. For
        // example, the "add" text is slot 10 but comes third, so a wrong index here would silently
        // cast the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Tags are cleared only on the six views with expressions, slots 0 to 5. The id-only views
        // never carried a binding tag.
        this.idClRoot.setTag(null);
        this.idIvGameMod.setTag(null);
        this.idMtvGameName.setTag(null);
        this.idMtvGameSize.setTag(null);
        this.idMtvGameVersion.setTag(null);
        this.idSivGameIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single invalidate-all bit that
                // executeBindings checks through mask 0x9.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 95 feeds setAppJson here, so the same id carries the app object under a
        // different setter name.
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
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
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.mAppJson = ItemData;
        synchronized(this) {
            // Sets bit 0x1 before notifying property 95 and requesting a rebind, so the scheduled
            // pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
        // Stored only, so a new presenter or position alone leaves the row unchanged until
        // something else dirties it.
        this.mItemPresenter = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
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
        java.lang.String appJsonWatermarkUrl = null;
        java.lang.String appJsonVersion = null;
        java.lang.String valueVersionCharSequence0 = null;
        com.mitanor.market.repository.entry.AppJson appJson = mAppJson;
        java.lang.String stringFormatFileSizeAppJsonBytes = null;
        long appJsonBytes = 0;
        boolean isVersionEmpty = false;
        java.lang.String appJsonName = null;
        java.lang.String appJsonLogo = null;
        java.lang.String stringValue = null;
        boolean appJsonWatermarkUrlNotEmpty = false;

        // All derived values are computed together because each depends only on the app object.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null app, the bytes stay 0 and the strings stay null. formatFileSize still
            // runs on 0, and the version counts as empty.
            if (appJson != null) {
                // read appJson.bytes
                appJsonBytes = appJson.getBytes();
                // read appJson.watermarkUrl
                appJsonWatermarkUrl = appJson.getWatermarkUrl();
                // read appJson.logo
                appJsonLogo = appJson.getLogo();
                // read appJson.version
                appJsonVersion = appJson.getVersion();
                // read appJson.name
                appJsonName = appJson.getName();
            }


                // read AppHelper.formatFileSize(appJson.bytes)
                stringFormatFileSizeAppJsonBytes = com.mitanor.market.utils.AppHelper.formatFileSize(appJsonBytes);


                // read !TextUtils.isEmpty(appJson.watermarkUrl)
                appJsonWatermarkUrlNotEmpty = !android.text.TextUtils.isEmpty(appJsonWatermarkUrl);


                // read TextUtils.isEmpty(appJson.version)
                isVersionEmpty = android.text.TextUtils.isEmpty(appJsonVersion);
            // Records the version branch in the local flag copy: 0x20 when the version is empty,
            // 0x10 otherwise.
            if((dirtyFlags & 0x9L) != 0) {
                if(isVersionEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isVersionEmpty ? "未知" : appJson.version
                stringValue = ((isVersionEmpty) ? ("未知") : (appJsonVersion));
        }

        // Example: for a version of 2.1, game_version is formatted with 2.1 as its argument. For a
        // null or empty version, the fixed literal chosen above is passed instead, so the line
        // never shows a blank version.
        if ((dirtyFlags & 0x9L) != 0) {

                // read @string/game_version
                valueVersionCharSequence0 = this.idMtvGameVersion.getResources().getString(R.string.game_version, stringValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The watermark is hidden when its URL is null or empty, and the URL is loaded either
            // way.
            binding.CommonBindingAdapter.setVisible(this.idIvGameMod, appJsonWatermarkUrlNotEmpty);
            binding.CommonBindingAdapter.loadImage(this.idIvGameMod, appJsonWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idMtvGameName, appJsonName);
            // The size text is always set, even when there is no app, because formatFileSize
            // receives the default 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idMtvGameSize, stringFormatFileSizeAppJsonBytes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idMtvGameVersion, valueVersionCharSequence0);
            // The app icon gets the default drawable resolved from its own context. The watermark
            // above gets null.
            binding.CommonBindingAdapter.loadImage(this.idSivGameIcon, appJsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.idSivGameIcon.getContext(), R.drawable.icon_default));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

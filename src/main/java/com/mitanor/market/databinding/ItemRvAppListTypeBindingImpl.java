/*
 * Fills one app-list row from the bound app record. setSimulatorJson stores the record, marks it
 * dirty and requests a rebind; executeBindings later reads the record's name, logo, watermark,
 * score, type, size and download key into the row's views. A 64-bit dirty mask, guarded by the
 * binding's own lock, is the state shared by the setters, invalidateAll, the included game-label
 * binding's change callback and executeBindings. The included layout_game_label binding is
 * executed, invalidated and given the lifecycle owner together with this one. The position,
 * presenter and adapter variables are only stored, and nothing here reads them.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.GameTypeUtils;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvAppListTypeBindingImpl extends ItemRvAppListTypeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve view slots in all; slot 6 (idClLabel) hosts the included layout_game_label, whose
        // own binding lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(6, new String[]{"layout_game_label"}, new int[]{9}, new int[]{R.layout.layout_game_label});
        // These two views have ids but no bound expressions, so they take the last slots, 10 and
        // 11, are found by id rather than by tag, and never have their tags cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvGameTitle, 10);
        sViewsWithIds.put(R.id.idIvGameStar, 11);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. Bit
     * 0x1 means the included label changed, 0x2 the app record, and 0x20 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAppListTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    /**
     * Reached through onFieldChange for local field 0, the included label binding. Only fieldId 0
     * sets bit 0x1 and reports the change as handled; any other id returns false and leaves the
     * mask as it is.
     */
    public final boolean onLayoutGameLabelChanged(LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public ItemRvAppListTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included label binding that
        // onFieldChange observes. Each cast must match the slot given by sIncludes, sViewsWithIds
        // and the layout's tags.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[8]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.idClLabel.setTag(null);
        this.idClRoot.setTag(null);
        this.idDpbGame.setTag(null);
        setContainedBinding(this.idIncludeGameLabel);
        this.idIvGameMod.setTag(null);
        this.idSivGameIcon.setTag(null);
        this.idTvEvaluateNum.setTag(null);
        this.idTvGameName.setTag(null);
        this.idTvGameSize.setTag(null);
        this.idTvGameType.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, even before any record has been set.
        invalidateAll();
    }

    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setter that runs during the pass adds
        // its bits to a fresh mask and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AppJson appJson = mSimulatorJson;
        // appJson.getBytes()
        long appJsonGetBytes = 0;
        // appJson.score
        float appJsonScore = 0f;
        // !TextUtils.isEmpty(appJson.watermarkUrl)
        boolean appJsonHasUrl = false;
        // DownloadUrlUtils.getDownloadUrlOrId(appJson)
        String downloadUrlUtilsGetDownloadUrlOrIdAppJson;
        // appJson.name
        String appJsonName;
        // appJson.logo
        String appJsonLogo;
        // NumberFormatter.format(appJson.score, "#0.0")
        String numberFormatterFormatAppJsonScore;
        // GameTypeUtils.getGameTypeName(appJson.type)
        String gameTypeUtilsGetGameTypeNameAppJsonType;
        // appJson.watermarkUrl
        String appJsonWatermarkUrl;
        // AppHelper.formatFileSize(appJson.getBytes())
        String appHelperFormatFileSizeAppJsonGetBytes;

        // Bit 0x2 (record set) and bit 0x20 (invalidateAll) both require the row's views to be
        // refreshed, while a lone 0x1 from the label skips them. For example, after
        // setSimulatorJson the mask is 0x2, and 0x2 & 0x22 = 0x2, so this branch runs.
        if ((dirtyFlags & 0x22L) != 0) {
            // read DownloadUrlUtils.getDownloadUrlOrId(appJson)
            downloadUrlUtilsGetDownloadUrlOrIdAppJson = DownloadUrlUtils.getDownloadUrlOrId(appJson);
            int appJsonType;
            if (appJson != null) {
                appJsonGetBytes = appJson.getBytes();
                appJsonWatermarkUrl = appJson.getWatermarkUrl();
                appJsonLogo = appJson.getLogo();
                appJsonScore = appJson.getScore();
                appJsonType = appJson.getType();
                appJsonName = appJson.getName();
            } else {
                appJsonType = 0;
                appJsonWatermarkUrl = null;
                appJsonName = null;
                appJsonLogo = null;
            }
            // read AppHelper.formatFileSize(appJson != null ? appJson.getBytes() : 0)
            appHelperFormatFileSizeAppJsonGetBytes = AppHelper.formatFileSize(appJsonGetBytes);
            // Null and "" both count as empty, so the mod badge is shown only for a non-empty
            // watermark URL.
            boolean appJsonWatermarkUrlEmpty = TextUtils.isEmpty(appJsonWatermarkUrl);
            // read NumberFormatter.format((appJson != null ? appJson.score : 0), "#0.0")
            numberFormatterFormatAppJsonScore = NumberFormatter.format(appJsonScore, "#0.0");
            // read GameTypeUtils.getGameTypeName(appJson != null ? appJson.type : 0)
            gameTypeUtilsGetGameTypeNameAppJsonType = GameTypeUtils.getGameTypeName(appJsonType);
            appJsonHasUrl = !appJsonWatermarkUrlEmpty;
        } else {
            appJsonWatermarkUrl = null;
            appHelperFormatFileSizeAppJsonGetBytes = null;
            appJsonName = null;
            numberFormatterFormatAppJsonScore = null;
            downloadUrlUtilsGetDownloadUrlOrIdAppJson = null;
            appJsonLogo = null;
            gameTypeUtilsGetGameTypeNameAppJsonType = null;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The download key becomes the progress button's tag, not visible text.
            this.idDpbGame.setTag(downloadUrlUtilsGetDownloadUrlOrIdAppJson);
            CommonBindingAdapter.setVisible(this.idIvGameMod, appJsonHasUrl);
            // The watermark has no placeholder (null), while the logo below falls back to
            // icon_default.
            CommonBindingAdapter.loadImage(this.idIvGameMod, appJsonWatermarkUrl, null);
            ImageView gameIcon = this.idSivGameIcon;
            CommonBindingAdapter.loadImage(gameIcon, appJsonLogo,
                    AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.idTvEvaluateNum, numberFormatterFormatAppJsonScore);
            TextViewBindingAdapter.setText(this.idTvGameName, appJsonName);
            TextViewBindingAdapter.setText(this.idTvGameSize, appHelperFormatFileSizeAppJsonGetBytes);
            TextViewBindingAdapter.setText(this.idTvGameType, gameTypeUtilsGetGameTypeNameAppJsonType);
        }
        // Runs on every pass, even when only bit 0x1 was set, so the included label is refreshed
        // regardless of this row's own fields.
        executeBindingsOn(idIncludeGameLabel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this mask or the included binding still has work.
        if (idIncludeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full invalidation covers any pending bits. The
            // included binding is invalidated too, so both are refreshed on the next pass.
            mDirtyFlags = 0x20L;
        }
        idIncludeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches the four known variable ids to their setters. An unknown id returns false so
        // the caller knows the variable does not belong here, and a value of the wrong type throws
        // ClassCastException at its cast.
        if (95 == variableId) {
            setSimulatorJson((AppJsonSimulator) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimulatorJson(@Nullable AppJsonSimulator ItemData) {
        this.mSimulatorJson = ItemData;
        // Sets bit 0x2 so the next executeBindings refreshes the app fields; the property change
        // is announced before the rebind is requested.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included label, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onLayoutGameLabelChanged((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included label binding observes with the same owner as this one.
        this.idIncludeGameLabel.setLifecycleOwner(lifecycleOwner);
    }
}

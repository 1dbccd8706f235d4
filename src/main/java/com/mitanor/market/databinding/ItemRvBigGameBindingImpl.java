package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;

/**
 * Fills a large game card from an AppJson: cover, icon and watermark images, the name, score and
 * short file-size texts, a tag on the download button, and an included game-label layout.
 * setAppInfo raises bit 0x2 and requests a rebind. Changes reported by the included label arrive
 * through onFieldChange as bit 0x1. invalidateAll sets bit 0x20 and also invalidates the label.
 * executeBindings snapshots and clears the bits, derives display values only when 0x2 or 0x20 is
 * set, writes them to the views, and always finishes by running the label's own bindings. Item,
 * position and adapter are stored without raising any bit.
 */
public class ItemRvBigGameBindingImpl extends ItemRvBigGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The eleven slots match the count passed to mapBindings; slot 4, the ConstraintLayout,
        // hosts the layout_game_label include at slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, new String[]{"layout_game_label"}, new int[]{9}, new int[]{com.mitanor.market.R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        // The video player has an id but no binding expression, so it is mapped to slot 10 only to
        // hand its reference to the parent constructor.
        sViewsWithIds.put(com.mitanor.market.R.id.game_video, 10);
    }

    /**
     * Kept so its binding tag can be cleared; it has no expressions of its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    public long mDirtyFlags = -1L;

    public ItemRvBigGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvBigGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, used by the included label, which onFieldChange handles
        // as field 0.
        super(bindingComponent, root, 1
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.mitanor.market.widget.JzvdStdVolume) bindings[10]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[9]
        );
        // Clears the tags that mapBindings relied on; the download button's tag is later reused to
        // hold the download key.
        this.downloadButton.setTag(null);
        this.gameCover.setTag(null);
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameModIcon.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.gameSize.setTag(null);
        // Registers the label as a child binding, so it is driven from this binding's passes.
        setContainedBinding(this.gameLabel);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both the 0x23 and 0x22 masks include 0x20, so a full invalidation recomputes every
            // value derived from AppJson.
            mDirtyFlags = 0x20L;
        }
        // Without this, the included label would keep stale content after a full invalidation.
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the label counts as pending work for the whole card.
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the label observes lifecycle-aware data with the same owner.
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setAppInfo((AppJson) variable);
        } else if (97 == variableId) {
            setItem((presenter2.Marker) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable AppJson AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Unlike setAppInfo, this setter and the next two neither raise a dirty bit nor request a
     * rebind, so on their own they change no view.
     */
    @Override
    public void setItem(@Nullable presenter2.Marker Item) {
        this.mItem = Item;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the included label; any other id falls through to false.
                return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-label change (field id 0) is handled; it raises bit 0x1, which passes the outer
     * 0x23 test in executeBindings but not the 0x22 test.
     */
    public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appInfo2JsonKey = null;
        float appInfo2JsonScore = 0f;
        java.lang.String stringValueOfAppInfo2JsonScore = null;
        long appInfoBytes = 0;
        java.lang.String appInfoName = null;
        java.lang.String gameSizeAndroidStringDownloadTimesAppInfoBytes = null;
        java.lang.String appInfoLogo = null;
        java.lang.String appInfoCover = null;
        java.lang.String appInfoWatermarkUrl = null;
        com.mitanor.market.repository.entry.AppJson appInfo = mAppInfo;
        boolean boolDeriveAppInfoWatermarkUrlEmptyJava0StringEmptyAppInfoWatermarkUrlEmptyJava0StringEmptyEnd = false;
        int deriveAppInfoWatermarkUrlEmptyJava0StringEmptyModVisibility = 0;

        // Example: after a label-only change, dirtyFlags is 0x1; 0x1 & 0x23 is nonzero but 0x1 &
        // 0x22 is zero, so no AppJson value is read and no view below is rewritten.
        if ((dirtyFlags & 0x23L) != 0) {


            if ((dirtyFlags & 0x22L) != 0) {
                // read DownloadUrlUtils.getDownloadUrlOrId(appInfo)
                appInfo2JsonKey = DownloadUrlUtils.getDownloadUrlOrId(appInfo);
            }
            if ((dirtyFlags & 0x22L) != 0) {
                // With a null appInfo, the locals keep their defaults: null strings, zero bytes
                // and a score of 0f.
                if (appInfo != null) {
                    // read appInfo.cover
                    appInfoCover = appInfo.getCover();
                    // read appInfo.bytes
                    appInfoBytes = appInfo.getBytes();
                    // read appInfo.watermark_url
                    appInfoWatermarkUrl = appInfo.getWatermarkUrl();
                    // read appInfo.logo
                    appInfoLogo = appInfo.getLogo();
                    // read appInfo.score
                    appInfo2JsonScore = appInfo.getScore();
                    // read appInfo.name
                    appInfoName = appInfo.getName();
                }
                // read app.storage2.TextFormats.formatFileSizeShort(appInfo2Json.getBytes())
                gameSizeAndroidStringDownloadTimesAppInfoBytes = app.storage2.TextFormats.formatFileSizeShort(appInfoBytes);
                // read TextUtils.isEmpty(appInfo.watermark_url)
                boolDeriveAppInfoWatermarkUrlEmptyJava0StringEmptyAppInfoWatermarkUrlEmptyJava0StringEmptyEnd = TextUtils.isEmpty(appInfoWatermarkUrl);
                // read appInfo.getScore().toString()
                stringValueOfAppInfo2JsonScore = ("" + appInfo2JsonScore);
                if ((dirtyFlags & 0x22L) != 0) {
                    // TextUtils.isEmpty treats null and "" alike, so a missing or empty watermark
                    // URL gives GONE and any non-empty URL gives VISIBLE.
                    if (boolDeriveAppInfoWatermarkUrlEmptyJava0StringEmptyAppInfoWatermarkUrlEmptyJava0StringEmptyEnd) {
                        // read deriveAppInfoWatermarkUrlEmptyJava0StringEmpty? View.GONE : View.VISIBLE
                        dirtyFlags |= 0x80L;
                    } else {
                        // read deriveAppInfoWatermarkUrlEmptyJava0StringEmpty? View.GONE : View.VISIBLE
                        dirtyFlags |= 0x40L;
                    }
                }


                // read deriveAppInfoWatermarkUrlEmptyJava0StringEmpty? View.GONE : View.VISIBLE
                deriveAppInfoWatermarkUrlEmptyJava0StringEmptyModVisibility = (boolDeriveAppInfoWatermarkUrlEmptyJava0StringEmptyAppInfoWatermarkUrlEmptyJava0StringEmptyEnd) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Views are written only when appInfo changed or everything was invalidated; a label-only
        // bit 0x1 skips them.
        if ((dirtyFlags & 0x22L) != 0) {

            // Stores the key from DownloadUrlUtils in the tag that was cleared in the constructor.
            this.downloadButton.setTag(appInfo2JsonKey);
            // Only the cover gets a fallback drawable; the icon and the watermark pass null.
            CommonBindingAdapter.loadImage(this.gameCover, appInfoCover, AppCompatResources.getDrawable(this.gameCover.getContext(), R.drawable.icon_default_third));
            CommonBindingAdapter.loadImage(this.gameIcon, appInfoLogo, null);
            // Visibility is set before the load, so a hidden mod icon is still handed its null or
            // empty URL.
            this.gameModIcon.setVisibility(deriveAppInfoWatermarkUrlEmptyJava0StringEmptyModVisibility);
            CommonBindingAdapter.loadImage(this.gameModIcon, appInfoWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, appInfoName);
            // "" + float gives Java's float text: 4.5f shows as "4.5", and a null appInfo shows
            // "0.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreNum, stringValueOfAppInfo2JsonScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSize, gameSizeAndroidStringDownloadTimesAppInfoBytes);
        }
        // Runs on every pass, whatever bits were set here, so the label applies its own pending
        // changes in the same pass.
        executeBindingsOn(gameLabel);
    }
}

/*
 * Maps the inflated view tree into fixed slots and tracks changes in a bit mask. On
 * executeBindings it copies the name, size, score, icon, watermark badge and download tag from the
 * current AppJson into the views. Only setAppJson marks the row dirty and requests a rebind;
 * adapter, presenter and position are stored without scheduling a refresh. Invalidation, pending
 * checks and the lifecycle owner are forwarded to the two included bindings. Each executeBindings
 * pass runs their bindings after updating this row's own views.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.DownloadUrlUtils;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvGameDownloadBindingImpl extends ItemRvGameDownloadBinding  {

    /**
     * Slot 6 of the 16-entry bindings array is the clLabel container, and it holds two included
     * layouts whose bindings go into slots 8 and 9. The constructor reads them back from those
     * indexes.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(6, 
            new String[] {"layout_game_label", "layout_game_properties"},
            new int[] {8, 9},
            new int[] {com.mitanor.market.R.layout.layout_game_label,
                com.mitanor.market.R.layout.layout_game_properties});
        // These views are found by id rather than by binding tag, and each is mapped to a fixed
        // slot in the bindings array, here slots 10 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idCbSelected, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idMtvGameTitle, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idSTop, 12);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvGameStar, 13);
        sViewsWithIds.put(com.mitanor.market.R.id.idSBottom, 14);
        sViewsWithIds.put(com.mitanor.market.R.id.idMtvGameSummary, 15);
    }

    public ItemRvGameDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-element array whose indexes match the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemRvGameDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two included bindings that onFieldChange handles
        // as ids 0 and 1. The array slots are passed in the exact parameter order of the parent
        // constructor.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[7]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[8]
            , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Clears the tags the layout used to mark bound views. Afterwards the only tag left on
        // dpbGame is the download url or id that executeBindings stores there.
        this.clLabel.setTag(null);
        this.clRoot.setTag(null);
        this.dpbGame.setTag(null);
        // Registers the included bindings as children, so their changes and rebinds are tied to
        // this binding.
        setContainedBinding(this.includeGameLabel);
        setContainedBinding(this.includeGameProperties);
        this.ivGameMod.setTag(null);
        this.mtvEvaluateNum.setTag(null);
        this.mtvGameName.setTag(null);
        this.mtvGameSize.setTag(null);
        this.sivGameIcon.setTag(null);
        setRootTag(root);
        // Forces a full first bind. Flag 0x40 passes the 0x44 test in executeBindings even before
        // any AppJson is set, so the views start from the null-data values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This line assigns rather than OR-ing, replacing the initial all-ones value and
                // any earlier bits with the single full-rebind flag.
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately
        // before the rebind is scheduled.
        includeGameLabel.invalidateAll();
        includeGameProperties.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts here, including 0x1 or 0x2 from the included layouts, even though
            // those bits alone do not refresh this row's own views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        if (includeGameProperties.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id goes to its typed setter and the method returns true. An unknown id
        // returns false and changes nothing, and a value of the wrong type fails at the cast with
        // a ClassCastException.
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.mAppJson = ItemData;
        synchronized(this) {
            // Bit 0x4 is what makes the next executeBindings pass read the new AppJson; the
            // property notification and the rebind request follow after it is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        // Only stores the value: it sets no dirty bit, requests no rebind and is never read by
        // executeBindings, so setting it alone changes no view.
        this.mAdapter = Adapter;
    }
    @Override
    public void setPresenter(@Nullable Marker ItemPresenter) {
        // Behaves like setAdapter: the value is kept for getPresenter, with no rebind.
        this.mPresenter = ItemPresenter;
    }
    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        this.mPosition = ItemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included layouts observe with the same lifecycle as this
        // row.
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
        includeGameProperties.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the two included bindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onIncludeLabelChanged((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
            case 1 :
                return onIncludePropertiesChanged((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeLabelChanged(LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids from the include are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludePropertiesChanged(LayoutGamePropertiesBinding IdIncludeGameProperties, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshots and clears the flags under the lock. A setter that runs during this pass
            // then marks bits for the next pass instead of having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dpbGameDownloadTag = null;
        long appJsonGetBytes = 0;
        AppJson appJson = mAppJson;
        java.lang.String mtvGameNameAppJsonGetName = null;
        java.lang.String appJsonGetWatermarkUrl = null;
        java.lang.String appJsonGetLogo = null;
        float appJsonGetScore = 0.0f;
        java.lang.String mtvGameSizeAppUtilsFormatFileSizeAppJsonGetBytes = null;
        java.lang.String mtvEvaluateNumScoreText = null;
        boolean ivGameModVisible = false;

        // Mask 0x44 combines the AppJson bit 0x4 and the full-rebind bit 0x40. For example, flags
        // of 0x1 from the label include give 0x1 & 0x44 = 0, so this row's own views are left
        // unchanged and only the includes are bound below.
        if ((dirtyFlags & 0x44L) != 0) {
                // This call runs before the null check, so it receives appJson even when appJson
                // is null.
                dpbGameDownloadTag = DownloadUrlUtils.getDownloadUrlOrId(appJson);
                // With a null AppJson the defaults above stay: 0 bytes, a score of 0.0f and a null
                // name, logo and watermark. The badge is then hidden and the icon is loaded with a
                // null url plus the default drawable.
                if (appJson != null) {
                    appJsonGetBytes = appJson.getBytes();
                    appJsonGetWatermarkUrl = appJson.getWatermarkUrl();
                    appJsonGetLogo = appJson.getLogo();
                    appJsonGetScore = appJson.getScore();
                    mtvGameNameAppJsonGetName = appJson.getName();
                }
                mtvGameSizeAppUtilsFormatFileSizeAppJsonGetBytes = AppHelper.formatFileSize(appJsonGetBytes);
                // the mod badge is only shown when a watermark url exists
                ivGameModVisible = !TextUtils.isEmpty(appJsonGetWatermarkUrl);
                mtvEvaluateNumScoreText = NumberFormatter.format(appJsonGetScore, "#0.0");
        }
        // Uses the same mask as the block above, so the views are written only in passes that
        // recomputed the values.
        if ((dirtyFlags & 0x44L) != 0) {
                this.dpbGame.setTag(dpbGameDownloadTag);
                CommonBindingAdapter.setVisible(this.ivGameMod, ivGameModVisible);
                CommonBindingAdapter.loadImage(this.ivGameMod, appJsonGetWatermarkUrl, null);
                TextViewBindingAdapter.setText(this.mtvEvaluateNum, mtvEvaluateNumScoreText);
                TextViewBindingAdapter.setText(this.mtvGameName, mtvGameNameAppJsonGetName);
                TextViewBindingAdapter.setText(this.mtvGameSize, mtvGameSizeAppUtilsFormatFileSizeAppJsonGetBytes);
                // The default icon drawable is resolved from the icon view's context on every such
                // pass and passed alongside the logo url.
                CommonBindingAdapter.loadImage(this.sivGameIcon, appJsonGetLogo, AppCompatResources.getDrawable(sivGameIcon.getContext(), R.drawable.icon_default));
        }
        // The included layouts are bound on every pass, whatever bits were set.
        executeBindingsOn(includeGameLabel);
        executeBindingsOn(includeGameProperties);
    }
    // dirty flags: 0x1 includeGameLabel, 0x2 includeGameProperties, 0x4 appJson, 0x40 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one recommendation list item to an AppJson. The constructor maps the inflated views into
 * slots, and invalidateAll and setAppJson mark dirty bits and request a rebind. executeBindings
 * later snapshots those bits and pushes the icon, watermark badge, size text and score text into
 * the views. An included game-label binding is carried alongside: it is invalidated, given the
 * lifecycle owner, checked for pending work and executed together with this binding. The dirty-bit
 * field is read and written only under this object's lock, so setters and the binding pass can run
 * on different threads without losing a change.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public class ItemRvOneDiscountRecommendChildBindingImpl extends ItemRvOneDiscountRecommendChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, holds one included layout_game_label whose binding goes into slot 5 of
        // the ten-slot array; the constructor casts slot 5 to LayoutGameLabelBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{5}, new int[]{R.layout.layout_game_label});
        // Views found by resource ID fill slots 6 to 9. Slots 1 to 4 are located through binding
        // tags in the layout, which is why the constructor clears their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppName, 6);
        sViewsWithIds.put(R.id.idSTitleEnd, 7);
        sViewsWithIds.put(R.id.idIvGameClassifyPlace, 8);
        sViewsWithIds.put(R.id.idIvGameClassify, 9);
    }

    /**
     * Starts with every bit set, so nothing reads as clean before the constructor's invalidateAll
     * replaces it with 0x10. Bit 0x1 marks a change in the included label binding, 0x2 a new
     * AppJson, and 0x10 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ItemRvOneDiscountRecommendChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvOneDiscountRecommendChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included label binding is field 0, the
        // one onFieldChange routes. The casts follow the superclass constructor's parameter order,
        // not the slot numbers.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (androidx.legacy.widget.Space) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.gameLabelBinding);
        this.gameModImage.setTag(null);
        this.appIconImage.setTag(null);
        this.appPlayedNumText.setTag(null);
        this.appScoreText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views show the current, initially null, AppJson
        // as soon as the item is created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the bits with 0x10, which passes the 0x12 test in executeBindings, so a
        // pending 0x2 change is covered by the full refresh; the label binding is invalidated
        // separately just below.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        gameLabelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked first under the lock, and only if they are clear is the
            // included label binding asked, so pending work in either one makes this binding
            // report pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown IDs return false so the caller can tell the variable does not belong to this
        // layout; a wrong-typed value for a known ID throws ClassCastException at the cast.
        if (95 == variableId) {
            setAppJson((AppJson) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppJson(@Nullable AppJson AppJson) {
        // Stores the item, sets bit 0x2, notifies observers of property 95 and schedules a rebind;
        // 0x2 falls inside the 0x12 mask, so the next executeBindings refreshes every
        // AppJson-driven view.
        this.mAppJson = AppJson;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Like setItemPresenter, stores the value without marking anything dirty or requesting a
        // rebind.
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included label binding counted by the constructor's field count of
        // 1; any other ID reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeGameLabelLayout((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeGameLabelLayout(com.mitanor.market.databinding.LayoutGameLabelBinding IncludeGameLabelLayout, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            // Bit 0x1 records the label change, and returning true tells the framework a rebind is
            // needed.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included label binding observes the same lifecycle as this one.
        gameLabelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock: a setter that runs while the views are being
        // updated sets its bit again and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mAppJson once into a local keeps every view consistent with the same item even
        // if setAppJson swaps it mid-pass.
        com.mitanor.market.repository.entry.AppJson appJson = mAppJson;
        java.lang.String appJsonWatermarkUrl = null;
        java.lang.String appJsonIconUrl = null;
        java.lang.String appJsonSizeText = null;
        float appJsonScore = 0f;
        boolean appJsonWatermarkUrlNotNoGmodNull = false;
        long appJsonBytes = 0;
        java.lang.String appJsonScoreTextAppJsonScore = null;
        // Mask 0x12 is bit 0x10 (invalidateAll) or 0x2 (setAppJson). After invalidateAll, the
        // snapshot gives 0x10 & 0x12 = 0x10, so everything is recomputed; a snapshot of only 0x1
        // skips these views.
        if ((dirtyFlags & 0x12L) != 0) {


            // With a null item the defaults stay: zero bytes, null URLs and score 0f. The size
            // text then comes from formatFileSize(0), the badge is hidden and the score reads
            // "0.0". The score is appended to an empty string, so 4.5f becomes "4.5".
            if (appJson != null) {
                // read appJson.bytes
                appJsonBytes = appJson.getBytes();
                // read appJson.watermarkUrl
                appJsonWatermarkUrl = appJson.getWatermarkUrl();
                // read appJson.logo
                appJsonIconUrl = appJson.getLogo();
                // read appJson.score
                appJsonScore = appJson.getScore();
            }


            // read com.mitanor.market.utils.AppHelper.formatFileSize(appJson.bytes)
            appJsonSizeText = com.mitanor.market.utils.AppHelper.formatFileSize(appJsonBytes);
            // read !TextUtils.isEmpty(appJson.watermarkUrl)
            appJsonWatermarkUrlNotNoGmodNull = !TextUtils.isEmpty(appJsonWatermarkUrl);
            // read appJson.score+""
            appJsonScoreTextAppJsonScore = (appJsonScore) + ("");
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // The badge's visibility follows whether the watermark URL is non-empty; the URL is
            // passed to loadImage either way, with no placeholder.
            CommonBindingAdapter.setVisible(this.gameModImage, appJsonWatermarkUrlNotNoGmodNull);
            CommonBindingAdapter.loadImage(this.gameModImage, appJsonWatermarkUrl, null);
            // Loads the logo with icon_default as the placeholder and a corner radius of dp_14,
            // converted to pixels by getDimension.
            CommonBindingAdapter.loadRoundedImageFit(this.appIconImage, appJsonIconUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(appIconImage.getContext(), R.drawable.icon_default), ((float) (this.appIconImage.getResources().getDimension(R.dimen.dp_14))), null);
            // The formatted file size goes into appPlayedNumText, and the score string goes into
            // appScoreText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appPlayedNumText, appJsonSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appScoreText, appJsonScoreTextAppJsonScore);
        }
        // Runs the included label binding's own pending bindings after this one's, whichever bits
        // were dirty here.
        executeBindingsOn(gameLabelBinding);
    }

}

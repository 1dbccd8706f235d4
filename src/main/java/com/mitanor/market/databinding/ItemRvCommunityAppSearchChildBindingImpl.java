/*
 * Binds one AppJson to a search result row showing an icon, name, score, file size and an optional
 * watermark image, plus an included game label. Setting json marks bit 0x2 and requests a rebind,
 * while a change reported for observable slot 0, the included label, marks bit 0x1.
 * executeBindings reads and clears the flags under the lock. It recomputes and applies the json
 * values only when 0x2 or 0x4 is set, then runs the included binding on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to the included binding so the two stay
 * in step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvCommunityAppSearchChildBindingImpl extends ItemRvCommunityAppSearchChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots: indexes 0 to 7 come from tagged views, and indexes 8 to 14 come
        // from the id map below. The view at index 6 holds the layout_game_label include, which is
        // bound into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(6, 
            new String[] {"layout_game_label"},
            new int[] {7},
            new int[] {R.layout.layout_game_label});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id only and are exposed as fields, but executeBindings never
        // writes to them.
        sViewsWithIds.put(R.id.idMtvGameTitle, 8);
        sViewsWithIds.put(R.id.idSTop, 9);
        sViewsWithIds.put(R.id.idIvGameStar, 10);
        sViewsWithIds.put(R.id.idSBottom, 11);
        sViewsWithIds.put(R.id.idMtvGameSummary, 12);
        sViewsWithIds.put(R.id.idTvHandle, 13);
        sViewsWithIds.put(R.id.idVLine, 14);
    }

    public ItemRvCommunityAppSearchChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemRvCommunityAppSearchChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange maps to the
        // included label.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.clLabel.setTag(null);
        this.clContent.setTag(null);
        // This links the included binding to this one as its container.
        setContainedBinding(this.includeGameLabel);
        this.ivGameMod.setTag(null);
        this.mtvEvaluateNum.setTag(null);
        this.mtvGameName.setTag(null);
        this.mtvGameSize.setTag(null);
        this.sivGameIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included label is invalidated too, so a full rebind of this row also rebinds the
        // label.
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
        // Pending work in the included label counts as pending for this row.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setJson((AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJson(@Nullable AppJson Json) {
        this.mJson = Json;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included label, is handled, and any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onGameLabelChanged((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onGameLabelChanged(LayoutGameLabelBinding GameLabel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1; other field ids add no bit. Because 0x1 & 0x6 is zero,
            // a pass triggered only by this bit skips the json block and re-runs just the include.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        com.mitanor.market.repository.entry.AppJson json = mJson;
        java.lang.String jsonWatermarkUrl = null;
        float jsonScore = 0.0F;
        java.lang.String jsonName = null;
        java.lang.String jsonLogo = null;
        boolean jsonWatermarkUrlAboveGl = false;
        java.lang.String jsonScoreString = null;
        java.lang.String jsonBytesToString = null;
        long jsonBytes = 0;
        // Mask 0x6 covers the json bit and the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // When json is null, every value keeps its default: name, logo and watermark are
                // null, score is 0.0 and bytes is 0. Score and size are then formatted from zero.
                if (json != null) {
                    // read json.watermarkUrl
                    jsonWatermarkUrl = json.getWatermarkUrl();
                    // read json.score
                    jsonScore = json.getScore();
                    // read json.name
                    jsonName = json.getName();
                    // read json.logo
                    jsonLogo = json.getLogo();
                    // read json.bytes
                    jsonBytes = json.getBytes();
                }

                // read !TextUtils.isEmpty(json.watermarkUrl)
                jsonWatermarkUrlAboveGl = !android.text.TextUtils.isEmpty(jsonWatermarkUrl);
                // format json.score with the pattern "#0.0"
                jsonScoreString = localCheatFragment.NumberFormatter.formatDecimal(jsonScore, "#0.0");
                // format json.bytes as a file size
                jsonBytesToString = com.mitanor.market.utils.AppHelper.formatFileSize(jsonBytes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            binding.CommonBindingAdapter.setVisible(this.ivGameMod, jsonWatermarkUrlAboveGl);
            // The watermark is loaded even when the view is hidden, and the null third argument
            // passes no placeholder.
            binding.CommonBindingAdapter.loadImage(this.ivGameMod, jsonWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvEvaluateNum, jsonScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameName, jsonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameSize, jsonBytesToString);
            // The icon is loaded with rounded corners using the dp_16 dimension in pixels, with
            // icon_default as the placeholder.
            binding.CommonBindingAdapter.loadRoundedImageFit(this.sivGameIcon, jsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(sivGameIcon.getContext(), R.drawable.icon_default), this.sivGameIcon.getResources().getDimension(R.dimen.dp_16), null);
        }
        // This runs after the row's own views, so the included label is bound on every pass,
        // including one triggered only by bit 0x1.
        executeBindingsOn(includeGameLabel);
    }
    // dirty flags: 0x1L included game label changed, 0x2L json changed, 0x4L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

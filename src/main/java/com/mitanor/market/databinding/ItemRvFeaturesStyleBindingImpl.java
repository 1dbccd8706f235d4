/*
 * Fills one app-list row from an app entry: icon, optional watermark image, name, score text and
 * formatted size. The row also carries an included label binding. setAppJson stores the entry,
 * sets bit 0x2 in mDirtyFlags and requests a rebind; invalidateAll instead sets bit 0x10.
 * executeBindings takes and clears the flags under the lock, reads the entry only when either of
 * those bits is set, and pushes the values into the views. The included label binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one. Of the three variable setters, only setAppJson marks anything dirty.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import binding.CommonBindingAdapter;
import presenter2.Marker;

public class ItemRvFeaturesStyleBindingImpl extends ItemRvFeaturesStyleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight binding slots; the root in slot 0 includes layout_game_label, whose
        // binding object lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {6},
            new int[] {R.layout.layout_game_label});
        // game_title has an id but no expression, so it is looked up by id into slot 7 and handed
        // to the constructor as the title TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_title, 7);
    }

    public ItemRvFeaturesStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 8-entry array, so the count must be the highest
        // slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvFeaturesStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included label binding with local id 0 (see
        // onFieldChange). The casts must follow the superclass parameter order: slot 1 icon, 0
        // root, 2 watermark, 3 name, 4 score, 5 size, 7 title, 6 label.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.ivGameIcon.setTag(null);
        this.clGameLayout.setTag(null);
        this.ivGameMod.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameScoreNum.setTag(null);
        this.tvGameSize.setTag(null);
        // Registers the included label binding as a child of this one.
        setContainedBinding(this.includeGameLabel);
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even before any entry is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 already lies inside the 0x12 mask that
                // executeBindings checks, so every view refreshes even with a null entry.
                mDirtyFlags = 0x10L;
        }
        // Cascades the full refresh to the included label.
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
        // Pending when this binding has bits set or when the included label still has its own
        // work.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared as plain numbers; any id other than 95, 96 or 97 returns false so the
        // caller knows this layout ignored it.
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setLabelInfo((Marker) variable);
        }
        else if (96 == variableId) {
            setStyleValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit
        // always reads the new entry.
        this.mAppJson = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setStyleValue(@Nullable java.lang.Integer ItemPosition) {
        this.mStyleValue = ItemPosition;
    }

    @Override
    public void setLabelInfo(@Nullable Marker ItemPresenter) {
        this.mLabelInfo = ItemPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included label needs the same owner to observe lifecycle-aware data.
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGameLabelFieldChange((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onGameLabelFieldChange(LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, which makes the framework request a rebind; 0x1
        // is outside the 0x12 mask, so only the label is re-executed.
        switch (fieldId) {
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
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AppJsonWatermarkUrlLongString = null;
        com.mitanor.market.repository.entry.AppJson itemData = mAppJson;
        java.lang.String AppJsonBytesFormatFileSizeAppJsonBytesLongString = null;
        java.lang.String appJsonScoreDoubleToString = null;
        boolean appJsonWatermarkUrlIsEmptyBoolean = false;
        java.lang.String AppJsonLogoString = null;
        java.lang.String AppJsonNameString = null;
        long appJsonBytesLong = 0L;
        float appJsonScoreFloat = 0;

        // Mask 0x12 is the entry bit 0x2 plus the invalidate-all bit 0x10. With a null entry the
        // strings stay null, bytes stay 0 and score stays 0, so the watermark counts as empty, the
        // score shows "0.0" and the size comes from formatFileSize(0).
        if ((dirtyFlags & 0x12L) != 0) {
            if (itemData != null) {
                // read AppJson.bytes
                appJsonBytesLong = itemData.getBytes();
                // read AppJson.watermarkUrl
                AppJsonWatermarkUrlLongString = itemData.getWatermarkUrl();
                // read AppJson.logo
                AppJsonLogoString = itemData.getLogo();
                // read AppJson.score
                appJsonScoreFloat = itemData.getScore();
                // read AppJson.name
                AppJsonNameString = itemData.getName();
            }
            // read android.text.TextUtils.isEmpty(AppJson.watermarkUrl)
            appJsonWatermarkUrlIsEmptyBoolean = android.text.TextUtils.isEmpty(AppJsonWatermarkUrlLongString);

            // read String.valueOf(AppJson.score)
            appJsonScoreDoubleToString = java.lang.String.valueOf(appJsonScoreFloat);
            // read com.mitanor.market.utils.AppHelper.formatFileSize(AppJson.bytes)
            AppJsonBytesFormatFileSizeAppJsonBytesLongString = com.mitanor.market.utils.AppHelper.formatFileSize(appJsonBytesLong);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Passes the logo URL, the icon_default drawable and the dp_12 dimension in pixels to
            // the shared image adapter.
            CommonBindingAdapter.loadRoundedImageFit(this.ivGameIcon, AppJsonLogoString, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivGameIcon.getContext(), R.drawable.icon_default), this.ivGameIcon.getResources().getDimension(R.dimen.dp_12), null);
            // the watermark is only shown when it has a url
            CommonBindingAdapter.setVisible(this.ivGameMod, !appJsonWatermarkUrlIsEmptyBoolean);
            // The watermark is still loaded when hidden; in that case its URL is null or empty.
            CommonBindingAdapter.loadRoundedImageFit(this.ivGameMod, AppJsonWatermarkUrlLongString, null, 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, AppJsonNameString);
            // String.valueOf on the float score, for example 4.5f becomes "4.5".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameScoreNum, appJsonScoreDoubleToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameSize, AppJsonBytesFormatFileSizeAppJsonBytesLongString);
        }
        // Runs on every pass, whatever the dirty bits, so label changes flagged by 0x1 are applied
        // here.
        executeBindingsOn(includeGameLabel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

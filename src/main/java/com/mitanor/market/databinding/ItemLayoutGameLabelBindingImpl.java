/*
 * Binds one ClassifyInfo to a single MaterialTextView label, deriving its text, text color, alpha
 * and background from the info's name and color. setInfo stores the value, sets bit 0x2 in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and pushes every derived value to the view. Bit 0x4 marks a full invalidation. Bits 0x8 to
 * 0x100 are set only in the local copy during a pass, to pick between the colored branch and the
 * default branch.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;

import app.storage2.ShapeDrawables;

public class ItemLayoutGameLabelBindingImpl extends ItemLayoutGameLabelBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to
     * resolve. It collects only the tagged label.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemLayoutGameLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 gives a one-slot array whose index 0 is the label view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemLayoutGameLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding registers no observables. bindings[0] becomes
        // gameLabel.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[0]
        );
        // Clears the tag that mapBindings used to locate the view.
        this.gameLabel.setTag(null);
        setRootTag(root);
        // Runs last, after every view is assigned, so the first pass binds all properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x6 mask that executeBindings checks, so the info-derived block
            // runs even if setInfo was never called. It also replaces the all-ones initial value
            // of the field.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left since the last executeBindings counts as pending, including 0x4 right
            // after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 96 and 95 route to position and info. Any other id returns false and stores
        // nothing.
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (95 == variableId) {
            setInfo((com.mitanor.market.repository.entry.ClassifyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Sets no dirty bit and requests no rebind, so a new position alone leaves the view
        // unchanged.
        this.mPosition = ItemPosition;
    }

    @Override
    public void setInfo(@Nullable com.mitanor.market.repository.entry.ClassifyInfo ItemData) {
        this.mInfo = ItemData;
        synchronized (this) {
            // Bit 0x2 marks that the info changed. It is ORed in so a pending full invalidation is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock. A setter that runs during the
            // pass sets fresh bits for the next rebind instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String info_color = null;
        java.lang.String info_name = null;
        boolean isEmptyColor = false;
        com.mitanor.market.repository.entry.ClassifyInfo info = mInfo;
        int colorRes = 0;
        android.graphics.drawable.Drawable labelDrawableDynamic = null;
        float alphaLabelText = 0.0f;

        // 0x6 is 0x2 (info changed) or 0x4 (full invalidation).
        if ((dirtyFlags & 0x6L) != 0) {

            // A null info leaves info_color null, so TextUtils.isEmpty treats it as empty and the
            // default styling applies.
            if (info != null) {
                // read info.color
                info_color = info.getColor();
                // read info.name
                info_name = info.getName();
            }
            // read TextUtils.isEmpty(info.color)
            isEmptyColor = android.text.TextUtils.isEmpty(info_color);
            if ((dirtyFlags & 0x6L) != 0) {
                // Empty color sets 0x10, 0x40 and 0x100. Any other color sets 0x8, 0x20 and 0x80.
                // These bits exist only in the local dirtyFlags and select the branches below.
                if (isEmptyColor) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // read TextUtils.isEmpty(info.color) ? 1f : 0.8f
            alphaLabelText = isEmptyColor ? 1.0f : 0.8f;
        }

        // 0xa0 is 0x20 | 0x80, which only the non-empty branch sets.
        if ((dirtyFlags & 0xa0L) != 0) {

            if (info != null) {
                // read info.color
                info_color = info.getColor();
            }

            if ((dirtyFlags & 0x20L) != 0) {

                // read info.color.replace("#", "#1A")
                java.lang.String infoColorReplace = info_color != null ? info_color.replace("#", "#1A") : null;

                // rounded background in the label color with a translucent alpha
                labelDrawableDynamic = ShapeDrawables.createRoundedDrawable(4, infoColorReplace);
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // any non-empty color must be a valid color string.
            if ((dirtyFlags & 0x80L) != 0) {

                // read Color.parseColor(info.color)
                colorRes = android.graphics.Color.parseColor(info_color);
            }
        }
        // In the colored case labelDrawableDynamic already holds the rounded drawable from above,
        // and the conditional keeps it.
        if ((dirtyFlags & 0x6L) != 0) {

            // without a color the default label background is used
            labelDrawableDynamic = isEmptyColor ? androidx.appcompat.content.res.AppCompatResources.getDrawable(gameLabel.getContext(), R.drawable.shape_bg_game_label_default) : labelDrawableDynamic;

            if (isEmptyColor) {
                // read R.color.black_9
                colorRes = androidx.databinding.ViewDataBinding.getColorFromResource(gameLabel, R.color.black_9);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (getBuildSdkInt() >= 11) {

                gameLabel.setAlpha(alphaLabelText);
            }
            // All four properties are written together whenever 0x6 was set. A null name clears
            // the text.
            ViewBindingAdapter.setBackground(this.gameLabel, labelDrawableDynamic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameLabel, info_name);
            this.gameLabel.setTextColor(colorRes);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the welfare card item: it fills the icon, name and watermark image from an
 * AppJson and drives two included layout bindings. State is the mDirtyFlags bit set: 0x1 and 0x2
 * are raised when an included binding reports field 0 changed, 0x8 by setAppJson and 0x20 by
 * invalidateAll. executeBindings reloads the card's own views only when the 0x28 mask matches, but
 * calls executeBindingsOn for both includes on every pass. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the includes.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvWelfareCardBindingImpl extends ItemRvWelfareCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the root in slot 0 contains both includes, whose bindings go into
        // slots 4 and 5, with tag names and layout ids listed in matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label", "layout_game_properties"},
            new int[] {4, 5},
            new int[] {com.mitanor.market.R.layout.layout_game_label,
                com.mitanor.market.R.layout.layout_game_properties});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_title, 6);
    }
    public long mDirtyFlags = -1L;

    public ItemRvWelfareCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvWelfareCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two observed includes; the casts fix the slot layout: 0
        // root, 1 icon, 2 mod, 3 name, 4 and 5 includes, 6 title.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[4]
            , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.icon.setTag(null);
        this.layout.setTag(null);
        this.name.setTag(null);
        // Links each include binding to this one as its containing binding.
        setContainedBinding(this.includeGameLabel);
        setContainedBinding(this.includeGameProperties);
        this.mod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // A full invalidation thus refreshes the included layouts too, not only this card's views.
        includeGameLabel.invalidateAll();
        includeGameProperties.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the card.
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
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
    }
    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson AppJson) {
        this.appJson = AppJson;
        synchronized(this) {
            // 0x8 is half of the 0x28 mask in executeBindings, so a new AppJson reloads icon, name
            // and watermark on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable presenter2.Marker Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeGameLabel and 1 is includeGameProperties, matching the count
        // passed to super; other ids change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
            case 1 :
                return onChangeIncludeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
        // Only field id 0 of the include sets bit 0x1; other field ids return false and leave the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeGameProperties(com.mitanor.market.databinding.LayoutGamePropertiesBinding IncludeGameProperties, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appJsonWatermarkUrl = null;
        boolean hasWatermark = false;
        com.mitanor.market.repository.entry.AppJson appJson = this.appJson;
        java.lang.String appJsonLogo = null;
        java.lang.String appJsonName = null;

        // 0x28 is the setAppJson bit 0x8 plus the invalidateAll bit 0x20; flags of 0x3 from the
        // includes alone give 0x3 & 0x28 = 0, leaving the card's views untouched.
        if ((dirtyFlags & 0x28L) != 0) {



                // A null appJson leaves all three strings null, and a null or empty watermarkUrl
                // makes hasWatermark false through TextUtils.isEmpty.
                if (appJson != null) {
                    // read appJson.watermarkUrl
                    appJsonWatermarkUrl = appJson.getWatermarkUrl();
                    // read appJson.logo
                    appJsonLogo = appJson.getLogo();
                    // read appJson.name
                    appJsonName = appJson.getName();
                }


                // read !TextUtils.isEmpty(appJson.watermarkUrl)
                hasWatermark = !android.text.TextUtils.isEmpty(appJsonWatermarkUrl);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            binding.CommonBindingAdapter.loadImage(this.icon, appJsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, appJsonName);
            // Visibility is set from hasWatermark before the watermark loads, and that load gets
            // no placeholder.
            binding.CommonBindingAdapter.setVisible(this.mod, hasWatermark);
            binding.CommonBindingAdapter.loadImage(this.mod, appJsonWatermarkUrl, null);
        }
        // These run whatever this card's flags are, so each include's own dirty state decides
        // whether it changes.
        executeBindingsOn(includeGameLabel);
        executeBindingsOn(includeGameProperties);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner as the card.
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
        includeGameProperties.setLifecycleOwner(lifecycleOwner);
    }

}

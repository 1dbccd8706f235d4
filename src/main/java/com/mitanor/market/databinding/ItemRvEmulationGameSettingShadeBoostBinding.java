/*
 * Declares the view holder for the shade boost settings row: three groups of seek bar, name text
 * and value text, for brightness, contrast and saturation, under one LinearLayout, plus the
 * bindable item. The static bind and inflate methods all resolve to the layout
 * item_rv_emulation_game_setting_shade_boost. The overloads without a component argument pass the
 * default component from DataBindingUtil. A concrete subclass supplies the view references through
 * the constructor and implements setItem.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingShadeBoost;

public abstract class ItemRvEmulationGameSettingShadeBoostBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar brightnessSeekBar;
    @NonNull
    public final TextView brightnessName;
    @NonNull
    public final TextView brightnessValue;
    @NonNull
    public final SeekBar contrastSeekBar;
    @NonNull
    public final TextView contrastName;
    @NonNull
    public final TextView contrastValue;
    @NonNull
    public final SeekBar saturationSeekBar;
    @NonNull
    public final TextView saturationName;
    @NonNull
    public final TextView saturationValue;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Set through the subclass's setItem and read back by getItem.
     */
    @Bindable
    public ItemEmulationGameSettingShadeBoost mItem;

    /**
     * Parameters come in id-name order and are stored in fields under other names, for example
     * idSbBrightness into brightnessSeekBar. A caller must pass the views in this parameter order,
     * which differs from the field order above.
     */
    public ItemRvEmulationGameSettingShadeBoostBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout idClRoot, SeekBar idSbBrightness, SeekBar idSbContrast, SeekBar idSbSaturation, TextView idTvBrightnessName, TextView idTvBrightnessValue, TextView idTvContrastName, TextView idTvContrastValue, TextView idTvSaturationName, TextView idTvSaturationValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.brightnessSeekBar = idSbBrightness;
        this.contrastSeekBar = idSbContrast;
        this.saturationSeekBar = idSbSaturation;
        this.brightnessName = idTvBrightnessName;
        this.brightnessValue = idTvBrightnessValue;
        this.contrastName = idTvContrastName;
        this.contrastValue = idTvContrastValue;
        this.saturationName = idTvSaturationName;
        this.saturationValue = idTvSaturationValue;
    }

    public static ItemRvEmulationGameSettingShadeBoostBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvEmulationGameSettingShadeBoostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this layout id on the given view and casts it to this type.
        return (ItemRvEmulationGameSettingShadeBoostBinding) bind(bindingComponent, view, R.layout.item_rv_emulation_game_setting_shade_boost);
    }

    @NonNull
    public static ItemRvEmulationGameSettingShadeBoostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvEmulationGameSettingShadeBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root view gets no layout params from a container and
        // is not attached.
        return (ItemRvEmulationGameSettingShadeBoostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_setting_shade_boost, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRvEmulationGameSettingShadeBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvEmulationGameSettingShadeBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (ItemRvEmulationGameSettingShadeBoostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_setting_shade_boost, root, attachToRoot, bindingComponent);
    }

    /**
     * Implemented by the subclass, which decides whether setting the item schedules a rebind.
     */
    public abstract void setItem(@Nullable ItemEmulationGameSettingShadeBoost item);

    @Nullable
    public ItemEmulationGameSettingShadeBoost getItem() {
        return mItem;
    }
}

/*
 * Declares the view fields and the bindable setting for a settings row that shows a boolean
 * setting through a radio button, a name and a summary. It also has static helpers that inflate
 * this row's layout or bind a view that is already inflated. Helpers without a component argument
 * supply DataBindingUtil's default component and delegate to the component variants, which cast
 * the result of ViewDataBinding.bind or inflateInternal to this type. The subclass implements
 * setSetting to store the value and schedule the view update.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.emulation.setting.SettingInfo;

public abstract class ItemRvEmuJavaShaderSettingSwitchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioButton enableRadio;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final View enableView;
    /**
     * Holds a SettingInfo.BooleanSetting directly, unlike the sibling rows, which hold an item
     * that wraps a setting. It may be null.
     */
    @Bindable
    public SettingInfo.BooleanSetting setting;

    /**
     * The views arrive in this order, and the subclass supplies them from slots 0, 3, 1, 2 and 4
     * of its bindings array.
     */
    public ItemRvEmuJavaShaderSettingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClRoot
            , RadioButton idRbEnable
            , TextView idTvName
            , TextView idTvSummary
            , View idVEnable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.enableRadio = idRbEnable;
        this.nameText = idTvName;
        this.summaryText = idTvSummary;
        this.enableView = idVEnable;
    }

    /**
     * Wraps a view that is already inflated, using the default component. bind is told to expect
     * this row's layout resource.
     */
    public static ItemRvEmuJavaShaderSettingSwitchBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvEmuJavaShaderSettingSwitchBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvEmuJavaShaderSettingSwitchBinding) bind(component, view, R.layout.item_rv_emu_java_shader_setting_switch);
    }

    @NonNull
    public static ItemRvEmuJavaShaderSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvEmuJavaShaderSettingSwitchBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponentAndRoot(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvEmuJavaShaderSettingSwitchBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attach set to false. The caller must add the
        // returned root to a container.
        return (ItemRvEmuJavaShaderSettingSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emu_java_shader_setting_switch, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvEmuJavaShaderSettingSwitchBinding inflateWithComponentAndRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row is added to root during inflation.
        return (ItemRvEmuJavaShaderSettingSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emu_java_shader_setting_switch, root, attachToRoot, component);
    }

    /**
     * Calling this only marks the binding dirty, so the radio button and the texts change on the
     * next executeBindings pass.
     */
    public abstract void setSetting(@Nullable SettingInfo.BooleanSetting setting);

    @Nullable
    public SettingInfo.BooleanSetting getSetting() {
        return this.setting;
    }
}

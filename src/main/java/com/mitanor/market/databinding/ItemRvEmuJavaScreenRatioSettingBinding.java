/*
 * Declares the view fields and the bindable itemData for the screen-ratio settings row, along with
 * static helpers that either inflate the row layout or bind a view that is already inflated. Each
 * helper ends in ViewDataBinding.bind or inflateInternal with the same layout resource. Helpers
 * that take no component argument pass DataBindingUtil's default component. The view fields are
 * fixed once in the constructor, and setItemData is left to the subclass, which stores the item
 * and schedules the views to update.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaScreenRatioSetting;

public abstract class ItemRvEmuJavaScreenRatioSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText screenHeightEdit;
    @NonNull
    public final EditText screenWidthEdit;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final ImageView switchImage;
    @NonNull
    public final TextView nameText;
    /**
     * Holds the last item passed to setItemData and may be null. getItemData returns this
     * reference as it is.
     */
    @Bindable
    public ItemEmuJavaScreenRatioSetting itemData;

    /**
     * The local field count goes straight to ViewDataBinding. The views arrive in this parameter
     * order, and the subclass fills them from slots 0, 4, 2, 5, 3 and 1 of its bindings array.
     */
    public ItemRvEmuJavaScreenRatioSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClRoot
            , EditText idEtScreenHeight
            , EditText idEtScreenWidth
            , ImageView idIvSelect
            , ImageView idIvSwitch
            , TextView idTvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.screenHeightEdit = idEtScreenHeight;
        this.screenWidthEdit = idEtScreenWidth;
        this.selectImage = idIvSelect;
        this.switchImage = idIvSwitch;
        this.nameText = idTvName;
    }

    /**
     * Wraps a view that is already inflated, using the default component. bind is told to expect
     * this row's layout resource, so the view should come from that layout.
     */
    public static ItemRvEmuJavaScreenRatioSettingBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvEmuJavaScreenRatioSettingBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvEmuJavaScreenRatioSettingBinding) bind(component, view, R.layout.item_rv_emu_java_screen_ratio_setting);
    }

    /**
     * Inflates with no parent and without attaching, by way of inflateWithComponent.
     */
    @NonNull
    public static ItemRvEmuJavaScreenRatioSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvEmuJavaScreenRatioSettingBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponentAndRoot(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvEmuJavaScreenRatioSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout parameters of the XML root are not resolved against any
        // container.
        return (ItemRvEmuJavaScreenRatioSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emu_java_screen_ratio_setting, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvEmuJavaScreenRatioSettingBinding inflateWithComponentAndRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvEmuJavaScreenRatioSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emu_java_screen_ratio_setting, root, attachToRoot, component);
    }

    /**
     * The subclass implements this by storing the item, setting a dirty bit and requesting a
     * rebind, so the views change on a later pass and not during this call.
     */
    public abstract void setItemData(@Nullable ItemEmuJavaScreenRatioSetting itemData);

    @Nullable
    public ItemEmuJavaScreenRatioSetting getItemData() {
        return this.itemData;
    }
}

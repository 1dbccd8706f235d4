/*
 * Declares the view references and bindable state for a row that shows one AppJsonMultiVer: three
 * text views and five plain line views. A subclass implements the two setters, and the getters
 * only return the stored fields. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with the item_rv_item_app_speed_multi_ver_desc layout.
 * When no component is passed, they use DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonMultiVer;

public abstract class ItemRvItemAppSpeedMultiVerDescBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    public final TextView tvVerName;
    @NonNull
    public final View vLineBottom;
    @NonNull
    public final View vLineLeft;
    @NonNull
    public final View vLineMid01;
    @NonNull
    public final View vLineMid02;
    @NonNull
    public final View vLineRight;
    /**
     * Written by the subclass setter and read back through getItemPosition.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public AppJsonMultiVer mItemData;

    /**
     * Each view argument is stored as it is in its final field. The order must match the slot
     * order the subclass reads from its binding array.
     */
    public ItemRvItemAppSpeedMultiVerDescBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idTvAppName, TextView idTvUpdateTime, TextView idTvVerName, View idVLineBottom, View idVLineLeft, View idVLineMid01, View idVLineMid02, View idVLineRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppName = idTvAppName;
        this.tvUpdateTime = idTvUpdateTime;
        this.tvVerName = idTvVerName;
        this.vLineBottom = idVLineBottom;
        this.vLineLeft = idVLineLeft;
        this.vLineMid01 = idVLineMid01;
        this.vLineMid02 = idVLineMid02;
        this.vLineRight = idVLineRight;
    }

    public abstract void setItemPosition(@Nullable Integer iItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable AppJsonMultiVer iItemData);

    @Nullable
    public AppJsonMultiVer getItemData() {
        return mItemData;
    }

    /**
     * Delegates to the four-argument overload with the default component, inflating into root and
     * attaching only when attachToRoot is true.
     */
    @NonNull
    public static ItemRvItemAppSpeedMultiVerDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemRvItemAppSpeedMultiVerDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvItemAppSpeedMultiVerDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_item_app_speed_multi_ver_desc, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvItemAppSpeedMultiVerDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvItemAppSpeedMultiVerDescBinding>inflateInternal(inflater, R.layout.item_rv_item_app_speed_multi_ver_desc, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static ItemRvItemAppSpeedMultiVerDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvItemAppSpeedMultiVerDescBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvItemAppSpeedMultiVerDescBinding)bind(component, view, R.layout.item_rv_item_app_speed_multi_ver_desc);
    }
}

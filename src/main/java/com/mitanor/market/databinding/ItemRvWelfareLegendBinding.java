/*
 * Gives typed access to the views and variables of the legend welfare game item and creates
 * instances through the data binding library. The static bind and inflate methods all pass
 * R.layout.item_rv_welfare_legend to ViewDataBinding, and the overloads without a component
 * argument substitute DataBindingUtil's default component. An AppJson item, a position and a
 * Marker come in through abstract setters implemented by the subclass, which decides what each of
 * them redraws.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvWelfareLegendBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final ConstraintLayout gameLayout;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final LayoutGameLabelBinding includeGameLabel;
    @NonNull
    public final LayoutGamePropertiesBinding includeGameProperties;
    @NonNull
    public final ImageView ivGameMod;
    /**
     * These public fields are assigned directly by the subclass setters. The getters return them
     * unchanged, so null means no value or a null value was set.
     */
    @Bindable
    public Integer mPosition;
    @Bindable
    public AppJson mItem;
    @Bindable
    public Marker mPresenter;

    /**
     * ViewDataBinding uses _localFieldCount to size its tracking of observed local fields. Every
     * view and included binding argument is stored exactly as passed.
     */
    public ItemRvWelfareLegendBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView gameIcon, ConstraintLayout gameLayout, TextView gameName, TextView gameTitle, LayoutGameLabelBinding includeGameLabel, LayoutGamePropertiesBinding includeGameProperties, ImageView ivGameMod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameLayout = gameLayout;
        this.gameName = gameName;
        this.gameTitle = gameTitle;
        this.includeGameLabel = includeGameLabel;
        this.includeGameProperties = includeGameProperties;
        this.ivGameMod = ivGameMod;
    }

    @Deprecated
    public static ItemRvWelfareLegendBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind for this layout id is cast here; view should be the
        // root of this layout.
        return (ItemRvWelfareLegendBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_welfare_legend);
    }

    /**
     * Delegates to the two-argument bind with DataBindingUtil's default component.
     */
    public static ItemRvWelfareLegendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvWelfareLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root supplies layout parameters only and does not receive
        // the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvWelfareLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvWelfareLegendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_welfare_legend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvWelfareLegendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvWelfareLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the caller is responsible for adding the root view to
        // a hierarchy.
        return (ItemRvWelfareLegendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_welfare_legend, null, false, component);
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItem(@Nullable AppJson item);

    public abstract void setPresenter(@Nullable Marker presenter);

    /**
     * Gives back whatever setPosition last stored, or null.
     */
    @Nullable
    public Integer getPosition() {
        return this.mPosition;
    }

    @Nullable
    public AppJson getItem() {
        return this.mItem;
    }

    @Nullable
    public Marker getPresenter() {
        return this.mPresenter;
    }
}

/*
 * Declares the binding for the item_rv_hot_game_update_style layout: five view references (two
 * ImageViews, a RelativeLayout and two TextViews) plus three bindable variables, a position, an
 * AppJson and a Marker view model. The concrete binding implements the three abstract setters,
 * while the getters return the stored fields. The static helpers inflate or bind the layout and
 * cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public abstract class ItemRvHotGameUpdateStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final RelativeLayout gameLayout;
    @NonNull
    public final ImageView gameMod;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameSize;
    @Bindable
    public Integer mPosition;
    @Bindable
    public AppJson mAppJson;
    @Bindable
    public Marker mViewModel;

    /**
     * The concrete binding passes the views from its slot array in this parameter order.
     */
    public ItemRvHotGameUpdateStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView gameIcon, RelativeLayout gameLayout, ImageView gameMod, TextView gameName, TextView gameSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameLayout = gameLayout;
        this.gameMod = gameMod;
        this.gameName = gameName;
        this.gameSize = gameSize;
    }

    /**
     * Setters are supplied by the concrete binding; each getter returns its field as last stored,
     * which is null until a setter runs.
     */
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setAppJson(@Nullable AppJson appJson);
    @Nullable
    public AppJson getAppJson() {
        return mAppJson;
    }
    public abstract void setViewModel(@Nullable Marker viewModel);
    @Nullable
    public Marker getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component and otherwise behaves like inflateWithRootAndComponent.
     */
    @NonNull
    public static ItemRvHotGameUpdateStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHotGameUpdateStyleBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvHotGameUpdateStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_hot_game_update_style, root, attachToRoot, bindingComponent);
    }
    /**
     * Expects a view inflated from item_rv_hot_game_update_style, since the result is cast to this
     * type.
     */
    public static ItemRvHotGameUpdateStyleBinding bind( @NonNull View view) {
        return  bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvHotGameUpdateStyleBinding bindWithComponent( @NonNull View view, @Nullable Object bindingComponent) {
        return (ItemRvHotGameUpdateStyleBinding)bind(bindingComponent, view, R.layout.item_rv_hot_game_update_style);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static ItemRvHotGameUpdateStyleBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return  inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHotGameUpdateStyleBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRvHotGameUpdateStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_hot_game_update_style, null, false, bindingComponent);
    }
}

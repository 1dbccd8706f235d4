/*
 * Declares the typed view holder for the item_off_app_list_child layout: a ViewDataBinding
 * subclass that exposes each view and the included game-properties binding as final fields. It
 * also holds a bindable AppJson, whose setter a concrete subclass must supply. Each static inflate
 * and bind method settles on a binding component, falling back to DataBindingUtil's default, then
 * delegates to ViewDataBinding's inflateInternal or bind with this layout id and casts the result
 * to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemOffAppListChildBinding extends ViewDataBinding {
    /**
     * Holds the value returned by getAppJson; no concrete setter is defined in this class, as
     * setAppJson is abstract.
     */
    @Bindable
    public AppJson appJson;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView gameDownNum;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameScoreNum;
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final ShapeableImageView icon;
    /**
     * A binding for the included properties layout, not a plain view.
     */
    @NonNull
    public final LayoutGamePropertiesBinding includeGameProperties;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final View sTitleEnd;

    /**
     * Parameters arrive in a different order from the fields: the id-prefixed ones go to barrier,
     * clRoot, includeGameProperties, ivGameMod and sTitleEnd, and _localFieldCount is passed
     * straight to ViewDataBinding.
     */
    public ItemOffAppListChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView gameDownNum
        , ShapeableImageView gameIcon
        , TextView gameName
        , TextView gameScoreNum
        , TextView gameTitle
        , ShapeableImageView icon
        , Barrier idBarrier
        , ConstraintLayout idClRoot
        , LayoutGamePropertiesBinding idIncludeGameProperties
        , ImageView idIvGameMod
        , View idSTitleEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameDownNum = gameDownNum;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameScoreNum = gameScoreNum;
        this.gameTitle = gameTitle;
        this.icon = icon;
        this.barrier = idBarrier;
        this.clRoot = idClRoot;
        this.includeGameProperties = idIncludeGameProperties;
        this.ivGameMod = idIvGameMod;
        this.sTitleEnd = idSTitleEnd;
    }

    /**
     * Left abstract, so each concrete binding class provides the implementation.
     */
    public abstract void setAppJson(@Nullable AppJson appJson);

    @Nullable
    public AppJson getAppJson() {
        return appJson;
    }

    /**
     * Uses the default component; with attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static ItemOffAppListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, using the default component.
     */
    @NonNull
    public static ItemOffAppListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated variants take the component explicitly, and every inflate path ends in this
     * method or the next one with the item_off_app_list_child layout id.
     */
    @Deprecated
    @NonNull
    public static ItemOffAppListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOffAppListChildBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_off_app_list_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemOffAppListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOffAppListChildBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_off_app_list_child, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ItemOffAppListChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast to this type assumes the view was inflated from item_off_app_list_child.
     */
    @Deprecated
    public static ItemOffAppListChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOffAppListChildBinding)bind(component, view, com.mitanor.market.R.layout.item_off_app_list_child);
    }
}

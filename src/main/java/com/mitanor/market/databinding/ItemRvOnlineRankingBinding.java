/*
 * Declares the typed view handle for the item_rv_online_ranking row: final references to its icon,
 * name and title text views, type image, root container and nested label binding, plus one
 * bindable AppJson variable. Callers get an instance from the static inflate or bind factories and
 * then pass an AppJson to setAppJson, whose body a subclass supplies. getAppJson only returns the
 * stored field.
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

public abstract class ItemRvOnlineRankingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appTypeView;

    @NonNull
    public final ShapeableImageView gameIcon;

    @NonNull
    public final ConstraintLayout gameLayout;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView gameTitle;

    /**
     * Binding of the nested label layout; that layout's views and variables are reached through
     * it.
     */
    @NonNull
    public final LayoutGameLabelBinding includeGameLabel;

    /**
     * Holds what getAppJson returns; it stays null until something assigns it.
     */
    @Bindable
    public AppJson mAppJson;

    /**
     * The int passed to the superclass is the count of observed local fields. The view arguments
     * arrive in a different order from the field declarations, so each one is assigned by name.
     */
    public ItemRvOnlineRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView gameIcon, ConstraintLayout gameLayout, TextView gameName,
            TextView gameTitle, LayoutGameLabelBinding includeGameLabel, ImageView appTypeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameLayout = gameLayout;
        this.gameName = gameName;
        this.gameTitle = gameTitle;
        this.includeGameLabel = includeGameLabel;
        this.appTypeView = appTypeView;
    }

    public abstract void setAppJson(@Nullable AppJson AppJson);

    @Nullable
    public AppJson getAppJson() {
        return mAppJson;
    }

    @NonNull
    public static ItemRvOnlineRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvOnlineRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the row's root layout params are not
        // resolved against any container.
        return ViewDataBinding.<ItemRvOnlineRankingBinding>inflateInternal(inflater, R.layout.item_rv_online_ranking, null, false, component);
    }

    @NonNull
    public static ItemRvOnlineRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvOnlineRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvOnlineRankingBinding>inflateInternal(inflater, R.layout.item_rv_online_ranking, root, attachToRoot, component);
    }

    public static ItemRvOnlineRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvOnlineRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind helper returns a ViewDataBinding, so the result is cast to this type.
        return (ItemRvOnlineRankingBinding)bind(component, view, R.layout.item_rv_online_ranking);
    }
}

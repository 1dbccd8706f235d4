/*
 * Declares the views and three bindable variables, position, app and labelData, for a new-game
 * dynamic row whose label section is an included layout with its own binding. The bind and inflate
 * entry points all resolve to the item_rv_online_new_game_dynamic layout with the default binding
 * component. Each setter is abstract and left to a subclass, while each getter only returns its
 * field.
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

public abstract class ItemRvOnlineNewGameDynamicBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final ConstraintLayout gameLayout;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameRemark;
    @NonNull
    public final TextView gameTitle;
    /**
     * The included label layout is held as its own binding rather than a view, so its views are
     * reached through gameLabel.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabel;
    @NonNull
    public final ImageView appTypeIcon;
    /**
     * Boxed so that it can be null before a position is set.
     */
    @Bindable
    public Integer position;
    @Bindable
    public AppJson app;
    @Bindable
    public Marker labelData;

    /**
     * Fields are assigned by argument position, so the caller must pass views in this exact order.
     */
    public ItemRvOnlineNewGameDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView idGameIcon, ConstraintLayout idGameLayout, TextView idGameName, TextView idGameRemark, TextView idGameTitle, LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvAppType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = idGameIcon;
        this.gameLayout = idGameLayout;
        this.gameName = idGameName;
        this.gameRemark = idGameRemark;
        this.gameTitle = idGameTitle;
        this.gameLabel = idIncludeGameLabel;
        this.appTypeIcon = idIvAppType;
    }

    public static ItemRvOnlineNewGameDynamicBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvOnlineNewGameDynamicBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast requires the view to be the root of the item_rv_online_new_game_dynamic layout.
        return (ItemRvOnlineNewGameDynamicBinding)bind(bindingComponent, view, R.layout.item_rv_online_new_game_dynamic);
    }

    @NonNull
    public static ItemRvOnlineNewGameDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvOnlineNewGameDynamicBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent and no attach, the root's layout parameters cannot be resolved against a
        // parent.
        return (ItemRvOnlineNewGameDynamicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_new_game_dynamic, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRvOnlineNewGameDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument inflateWithComponent, which keeps the given parent
        // and attach flag.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvOnlineNewGameDynamicBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvOnlineNewGameDynamicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_new_game_dynamic, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations decide how a new position is stored and when the row is rebound.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    /**
     * A null app is allowed by the annotation. How it is shown depends on the implementing
     * subclass.
     */
    public abstract void setApp(@Nullable AppJson app);

    @Nullable
    public AppJson getApp() {
        return app;
    }

    /**
     * labelData is presumably used by the included label layout, but this class only stores and
     * returns it.
     */
    public abstract void setLabelData(@Nullable Marker labelData);

    @Nullable
    public Marker getLabelData() {
        return labelData;
    }
}

/*
 * Holds the views of one mini-game tile (a container, a shaped icon, the app name and a play
 * label) plus a position and a ChoicenessMiniGameInfo to bind. Instances come from inflating
 * item_rv_home_mini_game or binding a view of it, through ViewDataBinding with the default
 * component when none is given. The getters return the stored fields, while the setters are
 * abstract so the subclass decides whether a new value marks the tile for rebinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvHomeMiniGameBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ShapeableImageView sivGameIcon;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvToPlay;
    /**
     * Stored by setPosition, but the subclass does not read it when binding views.
     */
    @Bindable
    public Integer mPosition;
    /**
     * Supplies the icon URL and the name the subclass binds; null leaves both empty.
     */
    @Bindable
    public ChoicenessMiniGameInfo mMiniGameInfo;

    /**
     * Takes views the subclass has already located and keeps them final; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ItemRvHomeMiniGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clRoot
            , ShapeableImageView sivGameIcon
            , TextView tvAppName
            , TextView tvToPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.sivGameIcon = sivGameIcon;
        this.tvAppName = tvAppName;
        this.tvToPlay = tvToPlay;
    }

    /**
     * Passing attachToRoot as false lets the parent supply layout parameters without adding the
     * tile to it.
     */
    @NonNull
    public static ItemRvHomeMiniGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvHomeMiniGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_mini_game, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, so no layout parameters are applied at this point.
     */
    @NonNull
    public static ItemRvHomeMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvHomeMiniGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_mini_game, null, false, component);
    }

    /**
     * Expects a view inflated from this same layout, because the two-argument form casts the
     * result to this type.
     */
    public static ItemRvHomeMiniGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeMiniGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeMiniGameBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_home_mini_game);
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer itemPosition);

    @Nullable
    public ChoicenessMiniGameInfo getMiniGameInfo() {
        return mMiniGameInfo;
    }

    /**
     * The subclass requests a rebind for a new game info but only stores a new position.
     */
    public abstract void setMiniGameInfo(@Nullable ChoicenessMiniGameInfo itemData);
}

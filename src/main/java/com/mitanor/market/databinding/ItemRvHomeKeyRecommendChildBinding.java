/*
 * Holds the views of one list row for an online game event and the two values bound into it,
 * giving typed access to each child view. Callers get an instance by inflating
 * item_rv_home_key_recommend_child or by binding a view already inflated from it. Both routes go
 * through ViewDataBinding, using the default component when none is given. The getters return the
 * stored fields, while the setters are abstract so that the subclass decides whether a new value
 * marks the row for rebinding.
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
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;

public abstract class ItemRvHomeKeyRecommendChildBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final TextView tvAppDesc;
    @NonNull
    public final TextView tvAppNamePlaceHolder;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLineRight;
    /**
     * Stored by setPosition, but the subclass's executeBindings does not read it, so it affects no
     * view.
     */
    @Bindable
    public Integer mPosition;
    /**
     * Source of every text, image and colour the subclass binds into the row; null is allowed and
     * leaves the row blank.
     */
    @Bindable
    public OnlineGameEventInfo mGameEventInfo;

    /**
     * Receives views the subclass has already located and keeps them in final fields, so they stay
     * fixed for the life of the binding; _localFieldCount goes straight to ViewDataBinding.
     */
    public ItemRvHomeKeyRecommendChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clRoot
            , ImageView ivGameMod
            , ImageView gameIcon
            , TextView tvAppDesc
            , TextView tvAppNamePlaceHolder
            , TextView tvDate
            , TextView tvGameName
            , View vLine
            , View vLineRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivGameMod = ivGameMod;
        this.gameIcon = gameIcon;
        this.tvAppDesc = tvAppDesc;
        this.tvAppNamePlaceHolder = tvAppNamePlaceHolder;
        this.tvDate = tvDate;
        this.tvGameName = tvGameName;
        this.vLine = vLine;
        this.vLineRight = vLineRight;
    }

    /**
     * Passing attachToRoot as false lets root supply layout parameters without adding the row to
     * it.
     */
    @NonNull
    public static ItemRvHomeKeyRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvHomeKeyRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_key_recommend_child, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, so no layout parameters from a container are applied at
     * this point.
     */
    @NonNull
    public static ItemRvHomeKeyRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvHomeKeyRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_key_recommend_child, null, false, component);
    }

    /**
     * Expects a view inflated from this same layout, because the two-argument form casts the
     * result to this type.
     */
    public static ItemRvHomeKeyRecommendChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeKeyRecommendChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeKeyRecommendChildBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_home_key_recommend_child);
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer itemPosition);

    @Nullable
    public OnlineGameEventInfo getGameEventInfo() {
        return mGameEventInfo;
    }

    /**
     * The subclass requests a rebind for a new event info but only stores a new position.
     */
    public abstract void setGameEventInfo(@Nullable OnlineGameEventInfo itemData);
}

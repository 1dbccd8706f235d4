/*
 * Declares the views and bindable variables of the online-speed recommend item, plus static
 * factories that inflate item_rv_online_speed_recommend or bind an existing view. The constructor
 * only stores view references. The setters are abstract and are supplied by
 * ItemRvOnlineSpeedRecommendBindingImpl, which decides which of them mark the binding dirty. Each
 * getter returns what its setter last stored, or null before any call.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;

import presenter2.Marker;

public abstract class ItemRvOnlineSpeedRecommendBinding extends ViewDataBinding {

    // variables
    @Bindable
    public OnlineGameEventInfo mItemData;
    /**
     * In ItemRvOnlineSpeedRecommendBindingImpl, the presenter and position setters store the value
     * without requesting a rebind, so changing them never alters the views.
     */
    @Bindable
    public Marker mPresenter;
    @Bindable
    public Integer mPosition;

    /**
     * localFieldCount is handed to ViewDataBinding; the Impl passes 1, for the included label
     * binding.
     */
    public ItemRvOnlineSpeedRecommendBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout gameCl, android.widget.TextView gameEvent, com.google.android.material.imageview.ShapeableImageView gameIcon, android.widget.TextView gameName, android.widget.TextView gameTitle, com.mitanor.market.databinding.LayoutGameLabelBinding includeGameLabel, android.widget.ImageView ivAppType) {
        super(bindingComponent, root, localFieldCount);
        this.gameCl = gameCl;
        this.gameEvent = gameEvent;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameTitle = gameTitle;
        this.includeGameLabel = includeGameLabel;
        this.ivAppType = ivAppType;
    }

    //getters
    @Nullable
    public OnlineGameEventInfo getItemData() {
        return mItemData;
    }
    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    //setters
    public abstract void setItemData(@Nullable OnlineGameEventInfo ItemData);
    public abstract void setPresenter(@Nullable Marker Presenter);
    public abstract void setPosition(@Nullable Integer Position);
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gameCl;
    @NonNull
    public final android.widget.TextView gameEvent;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView gameIcon;
    @NonNull
    public final android.widget.TextView gameName;
    @NonNull
    public final android.widget.TextView gameTitle;
    /**
     * This holds the binding of the included layout_game_label, not a View, and the Impl registers
     * it as a child binding.
     */
    @NonNull
    public final com.mitanor.market.databinding.LayoutGameLabelBinding includeGameLabel;
    @NonNull
    public final android.widget.ImageView ivAppType;
    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemRvOnlineSpeedRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so no container supplies layout parameters.
     */
    @NonNull
    public static ItemRvOnlineSpeedRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvOnlineSpeedRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this class's own layout id, which is why the cast holds.
        return (ItemRvOnlineSpeedRecommendBinding)inflateInternal(inflater, R.layout.item_rv_online_speed_recommend, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemRvOnlineSpeedRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRvOnlineSpeedRecommendBinding)inflateInternal(inflater, R.layout.item_rv_online_speed_recommend, null, false, bindingComponent);
    }
    /**
     * Binds a view that has already been inflated from item_rv_online_speed_recommend, using the
     * default component.
     */
    public static ItemRvOnlineSpeedRecommendBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvOnlineSpeedRecommendBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id ties the result to this layout, which is why the cast holds.
        return (ItemRvOnlineSpeedRecommendBinding)bind(bindingComponent, view, R.layout.item_rv_online_speed_recommend);
    }
}

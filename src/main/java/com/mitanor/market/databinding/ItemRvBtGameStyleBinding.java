/*
 * Declares the typed binding for the item_rv_bt_game_style layout. It exposes the cover image and
 * the root RelativeLayout as fields and holds an AppJson variable, leaving setAppJson to a
 * subclass that turns the variable into view updates. The static inflate and bind overloads all
 * delegate to ViewDataBinding. Those without a component argument pass DataBindingUtil's default
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public abstract class ItemRvBtGameStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView gameCover;

    @NonNull
    public final RelativeLayout gameLayout;

    /**
     * Written by the subclass's setAppJson; getAppJson returns it as stored, and it is null until
     * first set.
     */
    @Bindable
    public AppJson mAppJson;

    /**
     * The local field count and both views come from the subclass constructor, which takes them
     * from the mapped views of the inflated layout.
     */
    public ItemRvBtGameStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , ImageView gameCover
                                       , RelativeLayout gameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameCover = gameCover;
        this.gameLayout = gameLayout;
    }

    public abstract void setAppJson(@Nullable AppJson AppJson);
    @Nullable
    public AppJson getAppJson() {
        return mAppJson;
    }
    
    @NonNull
    public static ItemRvBtGameStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ItemRvBtGameStyleBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return ViewDataBinding.<ItemRvBtGameStyleBinding>inflateInternal(inflater, R.layout.item_rv_bt_game_style, null, false, bindingComponent);
    }
    
    @NonNull
    public static ItemRvBtGameStyleBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ItemRvBtGameStyleBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the layout is added to root as it is inflated.
        return ViewDataBinding.<ItemRvBtGameStyleBinding>inflateInternal(inflater, R.layout.item_rv_bt_game_style, root, attachToRoot, bindingComponent);
    }
    
    public static ItemRvBtGameStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemRvBtGameStyleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so view is expected to be the root of an
        // item_rv_bt_game_style layout.
        return (ItemRvBtGameStyleBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_bt_game_style);
    }
}

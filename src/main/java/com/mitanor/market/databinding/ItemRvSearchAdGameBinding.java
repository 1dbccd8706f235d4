/*
 * Holds the views and bindable variables of the search ad game list item, built from the
 * item_rv_search_ad_game layout. The root, game icon and app name views are kept in final fields,
 * next to the position and AdGameInfo variables. The static inflate and bind methods create an
 * instance from that layout. The subclass supplies the two abstract setters, and the getters
 * return the stored fields, which may be null.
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
import com.mitanor.market.repository.entry.AdGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvSearchAdGameBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView gameIcon;

    @NonNull
    public final TextView appName;

    @Bindable
    public Integer mPosition;

    @Bindable
    public AdGameInfo mAdGameInfo;

    /**
     * Takes the three views that the subclass located and keeps them in final fields.
     * _localFieldCount goes to the base class unchanged.
     */
    public ItemRvSearchAdGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout idClRoot, ShapeableImageView idSivGameIcon, TextView idTvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.gameIcon = idSivGameIcon;
        this.appName = idTvAppName;
    }

    public abstract void setPosition(@Nullable Integer position);


    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Abstract, so the subclass decides that this setter, unlike setPosition, refreshes the views.
     */
    public abstract void setAdGameInfo(@Nullable AdGameInfo adGameInfo);


    @Nullable
    public AdGameInfo getAdGameInfo() {
        return mAdGameInfo;
    }

    @NonNull
    public static ItemRvSearchAdGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil and inflates with no parent and no
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvSearchAdGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ItemRvSearchAdGameBinding>inflateInternal(inflater, R.layout.item_rv_search_ad_game, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemRvSearchAdGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A given parent is used to resolve the root's layout params. With attachToRoot true, the
        // root is added to it right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvSearchAdGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return ViewDataBinding.<ItemRvSearchAdGameBinding>inflateInternal(inflater, R.layout.item_rv_search_ad_game, root, attachToRoot, component);
     }

    public static ItemRvSearchAdGameBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from item_rv_search_ad_game, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
     }

    @Deprecated
    public static ItemRvSearchAdGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvSearchAdGameBinding) bind(component, view, R.layout.item_rv_search_ad_game);
     }
}

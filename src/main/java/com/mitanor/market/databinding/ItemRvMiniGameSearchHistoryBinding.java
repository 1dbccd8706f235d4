/*
 * Declares the typed binding for the item_rv_mini_game_search_history layout. It keeps final
 * references to the root RelativeLayout, a FlowListView, an ImageView and a MediumBoldTextView,
 * plus two bindable variables, position and data. The static inflate and bind methods each lead to
 * ViewDataBinding.inflateInternal or bind with that layout id, and supply the default binding
 * component when none is given. The setters are abstract, so the concrete subclass decides what
 * storing a value does, while the getters just return the fields.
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

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameSearchHistory;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMiniGameSearchHistoryBinding extends ViewDataBinding {
    /**
     * Each view field is filled from a constructor argument named after a different id, e.g.
     * contentLayout from idClContent, so field names do not match the layout ids.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final FlowListView contentFlow;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final MediumBoldTextView titleText;
    /**
     * Holds whatever was last passed to setPosition; getPosition returns it and it may be null.
     */
    @Bindable
    public Integer position;
    @Bindable
    public ItemRvMiniGameSearchHistory data;

    /**
     * The views arrive already located by the subclass; _localFieldCount is forwarded to
     * ViewDataBinding, which sizes its observed-field tracking from it.
     */
    public ItemRvMiniGameSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout idClContent, FlowListView idFlvContent, ImageView idIvClear, MediumBoldTextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = idClContent;
        this.contentFlow = idFlvContent;
        this.clearIcon = idIvClear;
        this.titleText = idTvTitle;
    }

    @NonNull
    public static ItemRvMiniGameSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil.getDefaultComponent(), so both
        // inflate paths end in the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemRvMiniGameSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning: root supplies layout parameters
        // and, when attachToRoot is true, also becomes the parent of the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_mini_game_search_history, root, attachToRoot, component);
    }


    @NonNull
    public static ItemRvMiniGameSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvMiniGameSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_mini_game_search_history, null, false, component);
    }

    public static ItemRvMiniGameSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemRvMiniGameSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated item_rv_mini_game_search_history
        // layout; the result is cast to this type.
        return (ItemRvMiniGameSearchHistoryBinding) bind(component, view, R.layout.item_rv_mini_game_search_history);
    }

    public abstract void setPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    public abstract void setData(@Nullable ItemRvMiniGameSearchHistory ItemData);

    @Nullable
    public ItemRvMiniGameSearchHistory getData() {
        return data;
    }
}

/*
 * Holds typed references to the four views of the item_rv_game_pad_key layout: two image views and
 * two text views. It also offers static factories that either inflate that layout or bind a view
 * that is already inflated. Each factory without a component argument fills in DataBindingUtil's
 * default component and forwards to its component-taking twin, which passes the layout id to the
 * ViewDataBinding base and casts the result.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvGamePadKeyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView tvKeyName;
    @NonNull
    public final TextView tvName;

    /**
     * Stores the views in the order the caller passes them; the subclass picks them out of its
     * mapped bindings array, so this parameter order must match the indexes it casts.
     */
    public ItemRvGamePadKeyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idIvAdd, ImageView idIvDelete, TextView idTvKeyName, TextView idTvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = idIvAdd;
        this.ivDelete = idIvDelete;
        this.tvKeyName = idTvKeyName;
        this.tvName = idTvName;
    }

    @Deprecated
    public static ItemRvGamePadKeyBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
        return (ItemRvGamePadKeyBinding) bind(component, root, R.layout.item_rv_game_pad_key);
    }

    /**
     * The view is always bound as item_rv_game_pad_key, since bindWithComponent passes that fixed
     * layout id.
     */
    public static ItemRvGamePadKeyBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvGamePadKeyBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvGamePadKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGamePadKeyBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached, so
        // the caller adds it to a container itself.
        return (ItemRvGamePadKeyBinding) inflateInternal(inflater, R.layout.item_rv_game_pad_key, (ViewGroup) null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvGamePadKeyBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvGamePadKeyBinding) inflateInternal(inflater, R.layout.item_rv_game_pad_key, root, attachToRoot, component);
    }
}

/*
 * Defines the abstract binding for the game pad row, which has no variables and exposes only the
 * LinearLayout of keys. The bind and inflate helpers all target item_rv_game_pad, and those
 * without a component use DataBindingUtil's default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvGamePadBinding extends ViewDataBinding {

    /**
     * Stores the keys layout that the subclass found in slot 0.
     */
    public ItemRvGamePadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout idLlKeys
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keysLayout = idLlKeys;
    }
    @NonNull
    public final android.widget.LinearLayout keysLayout;

    @Deprecated
    public static ItemRvGamePadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_rv_game_pad.
        return (ItemRvGamePadBinding)bind(bindingComponent, view, R.layout.item_rv_game_pad);
    }
    @NonNull
    public static ItemRvGamePadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGamePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent the view is returned detached, and parent layout params are not
        // applied.
        return (ItemRvGamePadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_game_pad, null, false, bindingComponent);
    }
    public static ItemRvGamePadBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvGamePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGamePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All the inflate overloads end here; attachToRoot true adds the view to the given parent.
        return (ItemRvGamePadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_game_pad, root, attachToRoot, bindingComponent);
    }



}

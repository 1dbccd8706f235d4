/*
 * Declares the binding for the item_online_new_game_speed layout, whose only exposed view is a
 * RecyclerView. Static factories inflate the layout or bind an existing view and cast the result
 * to this type. The Default variants pass DataBindingUtil's default component to the deprecated
 * overloads that take one explicitly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemOnlineNewGameSpeedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The view arrives as rv and is kept as recyclerView.
     */
    public ItemOnlineNewGameSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = rv;
    }

    @NonNull
    public static ItemOnlineNewGameSpeedBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOnlineNewGameSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached for the caller
        // to place.
        return inflateInternal(inflater, R.layout.item_online_new_game_speed, null, false, component);
    }

    @NonNull
    public static ItemOnlineNewGameSpeedBinding inflateDefaultWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOnlineNewGameSpeedBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates against the given parent so its layout params apply; attachToRoot decides
        // whether the view is added to it.
        return inflateInternal(inflater, R.layout.item_online_new_game_speed, root, attachToRoot, component);
    }

    public static ItemOnlineNewGameSpeedBinding bindDefault(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOnlineNewGameSpeedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's binding is of another type.
        return (ItemOnlineNewGameSpeedBinding)bind(component, view, R.layout.item_online_new_game_speed);
    }
}

/*
 * Declares the binding for the item_online_new_game_dynamic layout. It holds the root
 * ConstraintLayout, two RecyclerViews and a bindable style variable whose setter a subclass
 * supplies. The static factories inflate the layout or bind an existing view and cast the result
 * to this type, and the Default variants pass DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineNewGameDynamicStyle;

public abstract class ItemOnlineNewGameDynamicBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gameFrame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView onlineRv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sivTitle;
    /**
     * Read back by getStyle and written only through the subclass's setStyle.
     */
    @Bindable
    public ItemOnlineNewGameDynamicStyle mStyle;

    /**
     * The root view arrives as gameFl and is kept as gameFrame; the views come in the order root,
     * onlineRv, sivTitle.
     */
    public ItemOnlineNewGameDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout gameFl
        , androidx.recyclerview.widget.RecyclerView onlineRv
        , androidx.recyclerview.widget.RecyclerView sivTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameFrame = gameFl;
        this.onlineRv = onlineRv;
        this.sivTitle = sivTitle;
    }
    public abstract void setStyle(@Nullable ItemOnlineNewGameDynamicStyle style);
    @Nullable
    public ItemOnlineNewGameDynamicStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static ItemOnlineNewGameDynamicBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOnlineNewGameDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached.
        return inflateInternal(inflater, R.layout.item_online_new_game_dynamic, null, false, component);
    }

    @NonNull
    public static ItemOnlineNewGameDynamicBinding inflateDefaultWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOnlineNewGameDynamicBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates against the given parent so its layout params apply; attachToRoot decides
        // whether the view is added to it.
        return inflateInternal(inflater, R.layout.item_online_new_game_dynamic, root, attachToRoot, component);
    }

    public static ItemOnlineNewGameDynamicBinding bindDefault(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOnlineNewGameDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view of this layout; the cast throws
        // ClassCastException if the binding is of another type.
        return (ItemOnlineNewGameDynamicBinding)bind(component, view, R.layout.item_online_new_game_dynamic);
    }
}

/*
 * Declares the views and the bindable server-info variable of the item_rv_app_open_server row,
 * along with static helpers that inflate or bind that layout through the data-binding runtime. A
 * concrete subclass supplies setOpenServerInfo and the code that writes the info into the views.
 * Each inflate overload fills in the missing arguments (default component, no parent, no attach)
 * and ends in inflateInternal with this layout id.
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
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.OpenServerInfo;

public abstract class ItemRvAppOpenServerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hitImage;
    /**
     * Written only by the subclass's setter; it is null until then, and getOpenServerInfo returns
     * it as is.
     */
    @Bindable
    public OpenServerInfo openServerInfo;
    @NonNull
    public final ConstraintLayout serverLayout;
    @NonNull
    public final TextView serverNameText;
    @NonNull
    public final TextView serverTimeText;

    /**
     * Stores the views found by the runtime in the public fields, each id-named parameter going to
     * a differently named field: idHit to hitImage, idOpenServerCl to serverLayout, idServerName
     * to serverNameText, idServerTime to serverTimeText.
     */
    public ItemRvAppOpenServerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idHit, ConstraintLayout idOpenServerCl, TextView idServerName, TextView idServerTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hitImage = idHit;
        this.serverLayout = idOpenServerCl;
        this.serverNameText = idServerName;
        this.serverTimeText = idServerTime;
    }

    public abstract void setOpenServerInfo(@Nullable OpenServerInfo ItemData);

    @Nullable
    public OpenServerInfo getOpenServerInfo() {
        return openServerInfo;
    }

    @NonNull
    public static ItemRvAppOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvAppOpenServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvAppOpenServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_open_server, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvAppOpenServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and the caller must add it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_open_server, null, false, component);
    }

    public static ItemRvAppOpenServerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAppOpenServerBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the runtime for this layout's binding of an already inflated view and casts the
        // result to this type.
        return (ItemRvAppOpenServerBinding)bind(component, view, R.layout.item_rv_app_open_server);
    }
}

/*
 * Exposes the four views of an online-user row (avatar, name, status and the fight label), plus
 * static factories that inflate item_rv_netplay_online_user or bind an existing view to it. The
 * shorter overloads supply DataBindingUtil's default component and forward to the deprecated ones,
 * so every path ends in inflateInternal or ViewDataBinding.bind with this layout id.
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

public abstract class ItemRvNetplayOnlineUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvFight;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;

    public ItemRvNetplayOnlineUserBinding(Object bindingComponent, View root, int localFieldCount, ImageView idIvAvatar, TextView idTvFight, TextView idTvName, TextView idTvStatus) {
        // localFieldCount goes through to ViewDataBinding as the number of observable fields the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = idIvAvatar;
        this.tvFight = idTvFight;
        this.tvName = idTvName;
        this.tvStatus = idTvStatus;
    }

    @NonNull
    public static ItemRvNetplayOnlineUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvNetplayOnlineUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvNetplayOnlineUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent, the root's layout attributes are not turned into layout parameters;
        // a list adapter that needs them should use the ViewGroup overload.
        return (ItemRvNetplayOnlineUserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rv_netplay_online_user, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvNetplayOnlineUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvNetplayOnlineUserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rv_netplay_online_user, viewGroup, attachToRoot, component);
    }

    public static ItemRvNetplayOnlineUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvNetplayOnlineUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvNetplayOnlineUserBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_netplay_online_user);
    }
}

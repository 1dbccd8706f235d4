/*
 * Holds the six views of a message row (avatar, nickname, content, status and the agree and reject
 * labels). It also offers static ways to build the binding, either by inflating
 * item_rv_netplay_message or by binding a view that is already inflated. The non-deprecated
 * inflate overloads and the one-argument bind add the default binding component and forward to the
 * deprecated overloads, which do the work through ViewDataBinding. The view fields are final and
 * are set once by the constructor from the views the subclass maps.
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

public abstract class ItemRvNetplayMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvReject;
    @NonNull
    public final TextView tvStatus;

    public ItemRvNetplayMessageBinding(Object bindingComponent, View root, int localFieldCount, ImageView idIvAvatar, TextView idTvAgree, TextView idTvContent, TextView idTvNickname, TextView idTvReject, TextView idTvStatus) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = idIvAvatar;
        this.tvAgree = idTvAgree;
        this.tvContent = idTvContent;
        this.tvNickname = idTvNickname;
        this.tvReject = idTvReject;
        this.tvStatus = idTvStatus;
    }

    @NonNull
    public static ItemRvNetplayMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvNetplayMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvNetplayMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ItemRvNetplayMessageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rv_netplay_message, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvNetplayMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to viewGroup; with false the parent
        // only supplies layout parameters.
        return (ItemRvNetplayMessageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rv_netplay_message, viewGroup, attachToRoot, component);
    }

    public static ItemRvNetplayMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvNetplayMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the given view.
        return (ItemRvNetplayMessageBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_netplay_message);
    }
}

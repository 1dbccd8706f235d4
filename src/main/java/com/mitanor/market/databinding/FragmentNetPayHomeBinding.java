/*
 * Abstract binding for the fragment_net_pay_home layout, keeping direct references to its ten
 * views: a back icon, a title, a search button, an avatar group with badge and status view, a
 * ScrollIndicatorView and a ViewPager inside a LinearLayoutCompat. It declares no bindable
 * variables, so callers use it only to reach views. The inflate overloads without a component add
 * the default DataBindingComponent and end in ViewDataBinding.inflateInternal with this layout id,
 * while bind casts the general binding found for that id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class FragmentNetPayHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnGoSearch;

    @NonNull
    public final FrameLayout flAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLobbyAvatar;

    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final ScrollIndicatorView sivTitle;

    @NonNull
    public final TextView tvAvatarBadge;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final View vOnlineStatus;

    @NonNull
    public final ViewPager vpContent;

    /**
     * Each argument is a view found during mapping; the order matches the Impl constructor, which
     * picks each one from its slot in the bindings array.
     */
    public FragmentNetPayHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnGoSearch
            , FrameLayout idFlAvatar
            , ImageView idIvBack
            , ImageView idIvLobbyAvatar
            , LinearLayoutCompat idLlContent
            , ScrollIndicatorView idSivTitle
            , TextView idTvAvatarBadge
            , MediumBoldTextView idTvTitle
            , View idVOnlineStatus
            , ViewPager idVpContent
    ) {
        // The subclass passes 0 as _localFieldCount, since nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoSearch = btnGoSearch;
        this.flAvatar = idFlAvatar;
        this.ivBack = idIvBack;
        this.ivLobbyAvatar = idIvLobbyAvatar;
        this.llContent = idLlContent;
        this.sivTitle = idSivTitle;
        this.tvAvatarBadge = idTvAvatarBadge;
        this.tvTitle = idTvTitle;
        this.vOnlineStatus = idVOnlineStatus;
        this.vpContent = idVpContent;
    }

    @NonNull
    public static FragmentNetPayHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNetPayHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and defers to the overload that inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNetPayHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root is returned unattached and gets no
        // parent layout params.
        return androidx.databinding.ViewDataBinding.<FragmentNetPayHomeBinding>inflateInternal(inflater, R.layout.fragment_net_pay_home, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNetPayHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root as well; the binding is
        // returned either way.
        return androidx.databinding.ViewDataBinding.<FragmentNetPayHomeBinding>inflateInternal(inflater, R.layout.fragment_net_pay_home, root, attachToRoot, component);
    }

    public static FragmentNetPayHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNetPayHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The general binding found for fragment_net_pay_home is cast to this type.
        return (FragmentNetPayHomeBinding) bind(component, view, R.layout.fragment_net_pay_home);
    }
}

/*
 * Gives typed access to the five views of the community "attention, not logged in" layout: the
 * container, an image, two description texts and a login text. The static inflate and bind
 * overloads all use R.layout.layout_community_attention_not_login. Those without a component
 * argument fall back to DataBindingUtil.getDefaultComponent(). The fields are final, and the
 * constructor that a concrete subclass calls sets each of them once.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutCommunityAttentionNotLoginBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clNotLogin;

    @NonNull
    public final ImageView ivNoMsg;

    @NonNull
    public final MediumBoldTextView tvDesc;

    @NonNull
    public final TextView tvDesc01;

    @NonNull
    public final TextView tvLogin;

    /**
     * The subclass passes the views already cast to these types, in this parameter order.
     */
    public LayoutCommunityAttentionNotLoginBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout idClNotLogin, ImageView idIvNoMsg,
            MediumBoldTextView idTvDesc, TextView idTvDesc01, TextView idTvLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNotLogin = idClNotLogin;
        this.ivNoMsg = idIvNoMsg;
        this.tvDesc = idTvDesc;
        this.tvDesc01 = idTvDesc01;
        this.tvLogin = idTvLogin;
    }

    @NonNull
    public static LayoutCommunityAttentionNotLoginBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with the default component, giving an unattached root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommunityAttentionNotLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false for attachToRoot mean the caller must add the returned root to a
        // view tree itself.
        return ViewDataBinding.<LayoutCommunityAttentionNotLoginBinding>inflateInternal(inflater, R.layout.layout_community_attention_not_login, null, false, component);
    }

    @NonNull
    public static LayoutCommunityAttentionNotLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, using the default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommunityAttentionNotLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is added to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutCommunityAttentionNotLoginBinding>inflateInternal(inflater, R.layout.layout_community_attention_not_login, root, attachToRoot, component);
    }

    public static LayoutCommunityAttentionNotLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommunityAttentionNotLoginBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects view to be the root of this layout and casts the result to this binding type.
        return (LayoutCommunityAttentionNotLoginBinding)bind(component, view, R.layout.layout_community_attention_not_login);
    }
}

/*
 * Declares the attention-friend row: a content container, an included user-info binding and a
 * bindable User, with static factories that inflate or bind the row layout. The convenience
 * factories forward the default DataBindingComponent to deprecated variants. Those call bind or
 * inflateInternal with this layout id and cast the result. A concrete subclass implements setUser.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public abstract class ItemRvAttentionFriendBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout userContentLayout;
    /**
     * Binding of an included layout, not a plain view; the included views are reached through it.
     */
    @NonNull
    public final IncludeCommonUserMoreBinding userIncludeBinding;
    /**
     * Current row user; getUser reads this field directly and gets null until it is assigned.
     */
    @Bindable
    public User user;

    /**
     * Receives the container and the include binding already located by the subclass.
     */
    public ItemRvAttentionFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClUserContent, IncludeCommonUserMoreBinding idIUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userContentLayout = idClUserContent;
        this.userIncludeBinding = idIUser;
    }

    @Deprecated
    public static ItemRvAttentionFriendBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvAttentionFriendBinding) bind(component, view, R.layout.item_rv_attention_friend);
    }

    public static ItemRvAttentionFriendBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvAttentionFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAttentionFriendBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and no attach: the row view is returned detached, without parent layout
        // params.
        return (ItemRvAttentionFriendBinding) inflateInternal(inflater, R.layout.item_rv_attention_friend, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvAttentionFriendBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, layout params come from it, and attachToRoot decides whether the
        // view is added.
        return (ItemRvAttentionFriendBinding) inflateInternal(inflater, R.layout.item_rv_attention_friend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvAttentionFriendBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public User getUser() {
        return this.user;
    }

    public abstract void setUser(@Nullable User user);
}

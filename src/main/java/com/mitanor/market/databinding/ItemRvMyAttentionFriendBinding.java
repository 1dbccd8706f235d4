/*
 * Declares the typed view handle for the item_rv_my_attention_friend layout: six views held as
 * final fields and a bindable User whose setter a subclass must supply. Every static inflate and
 * bind helper goes through ViewDataBinding with this layout's resource id. The helpers without a
 * component argument pass DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvMyAttentionFriendBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final View line;
    @NonNull
    public final ShapeableImageView sivTopicIcon;

    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvTopicDesc;
    @NonNull
    public final TextView tvTopicName;

    /**
     * Holds the user last given to setUser; getUser returns it, and it stays null until a user is
     * set.
     */
    @Bindable
    public User mUser;
    /**
     * The views arrive already resolved from the subclass, in the same order as the fields.
     * _localFieldCount is how many observable fields the subclass watches.
     */
    public ItemRvMyAttentionFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , View line
        , ShapeableImageView sivTopicIcon
        , TextView tvFollow
        , TextView tvTopicDesc
        , TextView tvTopicName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.clRoot = clRoot;
                this.line = line;
                this.sivTopicIcon = sivTopicIcon;
                this.tvFollow = tvFollow;
                this.tvTopicDesc = tvTopicDesc;
                this.tvTopicName = tvTopicName;
    }
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }
    @Deprecated
    @NonNull
    public static ItemRvMyAttentionFriendBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself. No parent layout parameters are applied to it.
        return ViewDataBinding.<ItemRvMyAttentionFriendBinding>inflateInternal(inflater, R.layout.item_rv_my_attention_friend, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemRvMyAttentionFriendBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvMyAttentionFriendBinding>inflateInternal(inflater, R.layout.item_rv_my_attention_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRvMyAttentionFriendBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The non-deprecated entry points wrap the deprecated component variants and pass the
        // default component.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvMyAttentionFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvMyAttentionFriendBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Casts the result of bind to this type. The view is expected to be the root of
        // item_rv_my_attention_friend.
        return (ItemRvMyAttentionFriendBinding)bind(component, view, R.layout.item_rv_my_attention_friend);
    }
    public static ItemRvMyAttentionFriendBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

}

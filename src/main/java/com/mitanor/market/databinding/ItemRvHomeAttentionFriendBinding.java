/*
 * Declares the binding for a followed-friend item: a user image inside a relative layout, plus one
 * bindable friend entry. Callers create it through inflate or bind on
 * item_rv_home_attention_friend and set the entry through setItem, which the generated subclass
 * implements. getItem returns whatever was last stored, possibly null.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.attention.AttentionFriendInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvHomeAttentionFriendBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView userImage;

    @NonNull
    public final RelativeLayout friendLayout;

    @Bindable
    public AttentionFriendInfo.ListBean mItem;

    /**
     * The layout view comes first and the image second, the reverse of the field declarations.
     */
    public ItemRvHomeAttentionFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout friendLy, ShapeableImageView idIvUserImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendLayout = friendLy;
        this.userImage = idIvUserImg;
    }
    public abstract void setItem(@Nullable AttentionFriendInfo.ListBean item);
    @Nullable
    public AttentionFriendInfo.ListBean getItem() {
        return mItem;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the item joins root or only
     * takes its layout parameters.
     */
    @NonNull
    public static ItemRvHomeAttentionFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static ItemRvHomeAttentionFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvHomeAttentionFriendBinding>inflateInternal(inflater, R.layout.item_rv_home_attention_friend, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ItemRvHomeAttentionFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static ItemRvHomeAttentionFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvHomeAttentionFriendBinding>inflateInternal(inflater, R.layout.item_rv_home_attention_friend, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ItemRvHomeAttentionFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static ItemRvHomeAttentionFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeAttentionFriendBinding)bind(component, view, R.layout.item_rv_home_attention_friend);
    }
}

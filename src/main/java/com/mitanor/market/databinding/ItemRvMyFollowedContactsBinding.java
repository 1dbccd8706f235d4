/*
 * Declares the base binding for a followed-contact row. It holds the root layout, avatar, remark
 * and name views, the bindable contact and position values, and static factories. The inflate
 * overloads inflate item_rv_my_followed_contacts with a given or default component, and bind
 * attaches to a view that is already inflated. The subclass ItemRvMyFollowedContactsBindingImpl
 * supplies the setters and the binding logic.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ContactBean;

public abstract class ItemRvMyFollowedContactsBinding extends ViewDataBinding {
    /**
     * These view references are assigned once in the constructor from the bindings array and never
     * change afterward.
     */
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView remarkView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Written by setContact and read by the subclass's executeBindings. Writing it directly skips
     * the dirty bit, so no rebind follows.
     */
    @Bindable
    public ContactBean mContact;

    public ItemRvMyFollowedContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView avatarView
        , TextView remarkView
        , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.remarkView = remarkView;
        this.nameView = nameView;
    }

    /**
     * The implementation stores the value without scheduling a rebind.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Null until setPosition is called. getPosition returns it as stored.
     */
    @Bindable
    public Integer mPosition;

    public abstract void setContact(@Nullable ContactBean contact);

    @Nullable
    public ContactBean getContact() {
        return mContact;
    }

    /**
     * The forms without a component use DataBindingUtil's default component. The one-argument form
     * inflates with no parent and never attaches.
     */
    @NonNull
    public static ItemRvMyFollowedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvMyFollowedContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvMyFollowedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvMyFollowedContactsBinding>inflateInternal(inflater, R.layout.item_rv_my_followed_contacts, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemRvMyFollowedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvMyFollowedContactsBinding>inflateInternal(inflater, R.layout.item_rv_my_followed_contacts, root, attachToRoot, component);
    }
    /**
     * Looks up the binding for an existing view under this layout id and casts it to this type.
     */
    public static ItemRvMyFollowedContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvMyFollowedContactsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvMyFollowedContactsBinding)bind(component, view, R.layout.item_rv_my_followed_contacts);
    }
}

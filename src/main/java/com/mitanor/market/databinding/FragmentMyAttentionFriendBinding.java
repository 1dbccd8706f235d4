/*
 * Declares the typed binding for fragment_my_attention_friend: a root ConstraintLayout, one
 * included binding and a single bindable SrlCommonVM whose setter the subclass supplies. All the
 * static bind and inflate methods pass that layout id to the library's bind or inflateInternal.
 * Each one uses either the binding component it was given or the default one.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMyAttentionFriendBinding extends ViewDataBinding {

    /**
     * Set once by the constructor and never reassigned.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    /**
     * Null until setSrlCommonVm runs, and getSrlCommonVm returns it without a check.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVm;

    public FragmentMyAttentionFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, IncludeSrlCommonBinding srlCommon) {
        // _localFieldCount is the number of observed fields the superclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.srlCommon = srlCommon;
    }

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    /**
     * Set the variable.
     * @param SrlCommonVm The variable's new value.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm);

    @Deprecated
    public static FragmentMyAttentionFriendBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Casts the library's result for this layout id to this binding type.
        return (FragmentMyAttentionFriendBinding) bind(component, view, R.layout.fragment_my_attention_friend);
    }

    public static FragmentMyAttentionFriendBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyAttentionFriendBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller has to place the root view.
        return inflateInternal(inflater, R.layout.fragment_my_attention_friend, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyAttentionFriendBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // Attaches the inflated view to root only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_my_attention_friend, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyAttentionFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component, and differs from the one-argument inflate below only in
        // passing a parent and an attach flag.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAttentionFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}

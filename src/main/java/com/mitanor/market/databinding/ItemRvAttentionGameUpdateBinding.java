/*
 * Declares the abstract binding for a game-update row whose only bound view is a
 * ShapeableImageView, plus the AppJson it displays. The static inflate and bind methods all funnel
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_rv_attention_game_update layout. The overloads without a component fill in
 * DataBindingUtil's default component, and subclasses implement setAppJson.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAttentionGameUpdateBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView gameIcon;

    @Bindable
    public AppJson mAppJson;

    public ItemRvAttentionGameUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ShapeableImageView idGameIcon) {
        // _localFieldCount is the number of observable fields the subclass tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = idGameIcon;
    }

    @Nullable
    public AppJson getAppJson() {
        return mAppJson;
    }

    public abstract void setAppJson(@Nullable AppJson appJson);

    @NonNull
    public static ItemRvAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object bindingComponent) {
        return (ItemRvAttentionGameUpdateBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_attention_game_update, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAttentionGameUpdateBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_attention_game_update, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params, and attachToRoot decides whether the inflated root is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAttentionGameUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvAttentionGameUpdateBinding) ViewDataBinding.bind(component, view,
                R.layout.item_rv_attention_game_update);
    }

    public static ItemRvAttentionGameUpdateBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component and casts the
        // result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}

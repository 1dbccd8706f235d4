/*
 * Declares the binding for item_rv_before_special: one ShapeableImageView handle, a bindable
 * WeekGameInfo, and static factories that inflate the layout or bind a view that already exists.
 * The concrete subclass implements setGameInfo and loads the image when bindings run; this base
 * class only holds the value. Overloads without a component argument forward to deprecated ones
 * with DataBindingUtil's default component, so every inflate path ends at inflateInternal and
 * every bind path ends at bind with the same layout id.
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
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvBeforeSpecialBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView icon;

    @Bindable
    public WeekGameInfo mGameInfo;

    public ItemRvBeforeSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setGameInfo(@Nullable WeekGameInfo GameInfo);

    @Nullable
    public WeekGameInfo getGameInfo() {
        return mGameInfo;
    }

    @NonNull
    public static ItemRvBeforeSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvBeforeSpecialBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container itself.
        return ViewDataBinding.<ItemRvBeforeSpecialBinding>inflateInternal(inflater,
                R.layout.item_rv_before_special, null, false, component);
    }

    @NonNull
    public static ItemRvBeforeSpecialBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvBeforeSpecialBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvBeforeSpecialBinding>inflateInternal(inflater, R.layout.item_rv_before_special,
                root, attachToRoot, component);
    }

    public static ItemRvBeforeSpecialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvBeforeSpecialBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from item_rv_before_special; for a view from another
        // layout the cast fails.
        return (ItemRvBeforeSpecialBinding)bind(component, view, R.layout.item_rv_before_special);
    }
}

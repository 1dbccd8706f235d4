/*
 * Declares the view fields and bindable variables for the item_rv_online_app_type layout, together
 * with the static factories that create the binding. ItemRvOnlineAppTypeBindingImpl supplies the
 * setters that store the variables and drive rebinding. Each factory either binds an existing view
 * or inflates the layout, using a caller-given component or DataBindingUtil's default one, and
 * casts the framework's result to this type.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvOnlineAppTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView gameName;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final ImageView gameModImage;
    @NonNull
    public final ConstraintLayout rootContainer;

    @Bindable
    public Integer mPosition;
    @Bindable
    public AppJson mItemData;

    /**
     * The views arrive in the order the implementation passes them, which differs from the field
     * declaration order; the local field count goes straight to ViewDataBinding for change
     * tracking.
     */
    public ItemRvOnlineAppTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout idCl,
                                      ImageView idIvGameMod,
                                      ShapeableImageView idSivGameIcon,
                                      TextView idTvGameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = idCl;
        this.gameModImage = idIvGameMod;
        this.gameIcon = idSivGameIcon;
        this.gameName = idTvGameName;
    }

    @Deprecated
    public static ItemRvOnlineAppTypeBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_rv_online_app_type and casts the framework's
        // result to this type.
        return (ItemRvOnlineAppTypeBinding) bind(component, view, R.layout.item_rv_online_app_type);
    }

    public static ItemRvOnlineAppTypeBinding bind(@NonNull View view) {
        // Same as bindWithComponent, using the default binding component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvOnlineAppTypeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_rv_online_app_type into root, attaching it only when
        // attachToRoot is true.
        return (ItemRvOnlineAppTypeBinding) inflateInternal(inflater, R.layout.item_rv_online_app_type, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvOnlineAppTypeBinding inflateWithComponentNoRoot(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // Inflates without a parent, so no parent layout params are applied to the root view.
        return (ItemRvOnlineAppTypeBinding) inflateInternal(inflater, R.layout.item_rv_online_app_type, null, false, component);
    }

    @NonNull
    public static ItemRvOnlineAppTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvOnlineAppTypeBinding inflateNoRoot(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoRoot(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * In ItemRvOnlineAppTypeBindingImpl, setting the position only stores it, whereas setItemData
     * also requests a rebind.
     */
    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        // Returns whatever was last stored, which is null until a setter or setVariable supplies a
        // value.
        return this.mPosition;
    }

    public abstract void setItemData(@Nullable AppJson ItemData);

    @Nullable
    public AppJson getItemData() {
        // Returns the item last passed to setItemData, or null before any call.
        return this.mItemData;
    }
}

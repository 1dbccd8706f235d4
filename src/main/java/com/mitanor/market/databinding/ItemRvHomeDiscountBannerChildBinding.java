/*
 * Abstract data-binding base for a child cell in the discount banner list, built from
 * item_rv_home_discount_banner_child. It holds the root ConstraintLayout, a mod badge ImageView
 * and a ShapeableImageView icon. It carries two bindable variables, a position and an
 * AppJsonOfficial item, whose setters the subclass implements. Static inflate and bind helpers
 * create the concrete binding for that layout through ViewDataBinding, and the plain overloads
 * pass the default binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;

public abstract  class ItemRvHomeDiscountBannerChildBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final ShapeableImageView sivAppIcon;

    /**
     * A boxed Integer, so it stays null until a position is set; read back through getPosition.
     */
    @Bindable
    public Integer mPosition;
    /**
     * The app entry whose logo and watermark URLs the subclass loads into the icon and badge.
     */
    @Bindable
    public AppJsonOfficial mItem;
    
    /**
     * The views arrive already resolved from the mapped array; the subclass passes 0 local fields
     * because it observes nothing.
     */
    public ItemRvHomeDiscountBannerChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot
        , ImageView idIvGameMod
        , ShapeableImageView idSivAppIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivGameMod = idIvGameMod;
        this.sivAppIcon = idSivAppIcon;
    }
    /**
     * The subclass only stores this value; it sets no dirty bit and triggers no rebind.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setItem(@Nullable com.mitanor.market.repository.entry.AppJsonOfficial item);

    @Nullable
    public AppJsonOfficial getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRvHomeDiscountBannerChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvHomeDiscountBannerChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvHomeDiscountBannerChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the child layout; with attachToRoot false, the root is used only for layout
        // params.
        return ViewDataBinding.<ItemRvHomeDiscountBannerChildBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_banner_child, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRvHomeDiscountBannerChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout params until it is attached.
        return ViewDataBinding.<ItemRvHomeDiscountBannerChildBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_banner_child, null, false, component);
    }
    public static ItemRvHomeDiscountBannerChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvHomeDiscountBannerChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses or creates the binding for a view inflated from the child layout; a view from any
        // other layout fails the cast.
        return (ItemRvHomeDiscountBannerChildBinding)bind(component, view, R.layout.item_rv_home_discount_banner_child);
    }
}

/*
 * Declares the abstract binding for the item_rv_app_detail_company layout. It holds the four views
 * and three variables that the generated subclass fills, and static factories inflate or attach
 * that layout. The inflate and bind overloads without a component delegate to the ones taking
 * DataBindingUtil.getDefaultComponent(), and every factory casts the result to this type. The
 * setters are abstract, so the subclass decides which of them trigger a rebind. The getters only
 * return the stored fields.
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

import presenter2.Marker;

public abstract class ItemRvAppDetailCompanyBinding extends ViewDataBinding {

    // variables
    @Bindable
    public AppJson mItemData;
    @Bindable
    public Integer mPosition;
    @Bindable
    public Marker mItemPresenter;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view passed as idCompanyLayout is
     * stored in companyLayout.
     */
    public ItemRvAppDetailCompanyBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , com.google.android.material.imageview.ShapeableImageView gameIcon
            , android.widget.ImageView gameMod
            , android.widget.TextView gameName
            , android.widget.RelativeLayout idCompanyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameMod = gameMod;
        this.gameName = gameName;
        this.companyLayout = idCompanyLayout;
    }

    @NonNull
    public static ItemRvAppDetailCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters even when attachToRoot is false, and only true adds the
        // view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppDetailCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding created for this layout is not an
        // ItemRvAppDetailCompanyBinding.
        return (ItemRvAppDetailCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_company, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvAppDetailCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppDetailCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is not attached.
        return (ItemRvAppDetailCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_company, null, false, component);
    }

    public static ItemRvAppDetailCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAppDetailCompanyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated, which must come from item_rv_app_detail_company.
        return (ItemRvAppDetailCompanyBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_app_detail_company);
    }

    // fields
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView gameIcon;
    @NonNull
    public final android.widget.ImageView gameMod;
    @NonNull
    public final android.widget.TextView gameName;
    @NonNull
    public final android.widget.RelativeLayout companyLayout;

    public abstract void setItemData(@Nullable AppJson Item);

    @Nullable
    public AppJson getItemData() {
        return mItemData;
    }

    public abstract void setItemPosition(@Nullable Integer position);

    /**
     * Returns mPosition, the field set through setItemPosition.
     */
    @Nullable
    public Integer getItemPosition() {
        return mPosition;
    }

    public abstract void setItemPresenter(@Nullable Marker Presenter);

    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }
}

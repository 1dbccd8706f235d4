/*
 * Declares the view references and bindable variables for the item_rv_my_up_res_child layout, plus
 * static factories that inflate or bind it. ItemRvMyUpResChildBindingImpl implements the abstract
 * setters that write these variables and the binding pass that reads them. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * WithComponent counterparts. Those counterparts call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The getters return the fields exactly as the last
 * setter call stored them.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvMyUpResChildBinding extends ViewDataBinding {
    /**
     * Bindable variables, each written only by its abstract setter in the subclass and read by the
     * matching getter.
     */
    @Nullable
    @Bindable
    public Marker mItemPresenter;
    /**
     * View fields are final and assigned once in the constructor from the views the subclass
     * mapped.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ShapeableImageView sivAppIcon;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppSize;
    @NonNull
    public final TextView tvAppVersion;
    @NonNull
    public final TextView tvSelect;
    @NonNull
    public final TextView tvUploader;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLineBottom;
    @Nullable
    @Bindable
    public Integer mItemPosition;
    @Nullable
    @Bindable
    public UpResInfo mItemData;

    /**
     * _localFieldCount is the number of observed local fields; ItemRvMyUpResChildBindingImpl
     * passes 0.
     */
    public ItemRvMyUpResChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clRoot
            , ShapeableImageView sivAppIcon
            , TextView tvAppName
            , TextView tvAppSize
            , TextView tvAppVersion
            , TextView tvSelect
            , TextView tvUploader
            , View vLine
            , View vLineBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.sivAppIcon = sivAppIcon;
        this.tvAppName = tvAppName;
        this.tvAppSize = tvAppSize;
        this.tvAppVersion = tvAppVersion;
        this.tvSelect = tvSelect;
        this.tvUploader = tvUploader;
        this.vLine = vLine;
        this.vLineBottom = vLineBottom;
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable UpResInfo ItemData);

    @Nullable
    public UpResInfo getItemData() {
        return mItemData;
    }

    @Deprecated
    @NonNull
    public static ItemRvMyUpResChildBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; with a null root it
        // stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_my_up_res_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvMyUpResChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvMyUpResChildBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned layout is not attached
        // anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_my_up_res_child, null, false, component);
    }

    @NonNull
    public static ItemRvMyUpResChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvMyUpResChildBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // item_rv_my_up_res_child.
        return (ItemRvMyUpResChildBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_my_up_res_child);
    }

    public static ItemRvMyUpResChildBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

}

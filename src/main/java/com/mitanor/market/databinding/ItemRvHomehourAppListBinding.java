/*
 * Declares the binding for one app row in the hour list. It holds five final view fields and three
 * @Bindable variables: an AppJsonOfficial item, a position and a Marker presenter. The getters
 * read the m-prefixed fields directly, while the setters are abstract, so the subclass decides
 * which changes schedule a rebind. The static bind and inflate overloads all resolve to
 * item_rv_homehour_app_list, and those without a component argument use DataBindingUtil's default
 * component.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvHomehourAppListBinding extends ViewDataBinding {

    /**
     * Public and returned by getItemData. Writing it directly skips setItemData, so no rebind is
     * requested.
     */
    @Bindable
    public AppJsonOfficial mItemData;
    /**
     * A boxed Integer, so it can hold null when no position was set.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * Only stored and returned here, through setItemPresenter and getItemPresenter.
     */
    @Bindable
    public Marker mItemPresenter;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivAppType;

    @NonNull
    public final ShapeableImageView sivAppIcon;

    @NonNull
    public final TextView tvAppSize;

    @NonNull
    public final TextView tvAppTitle;


    /**
     * Views must arrive in this parameter order. The subclass casts them from a bindings array
     * whose slot numbers follow a different order.
     */
    public ItemRvHomehourAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot
        , ImageView idIvAppType
        , ShapeableImageView idSivAppIcon
        , TextView idTvAppSize
        , TextView idTvAppTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.clRoot = idClRoot;
            this.ivAppType = idIvAppType;
            this.sivAppIcon = idSivAppIcon;
            this.tvAppSize = idTvAppSize;
            this.tvAppTitle = idTvAppTitle;
    }

    @Deprecated
    public static ItemRvHomehourAppListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomehourAppListBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_homehour_app_list);
    }

    public static ItemRvHomehourAppListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomehourAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomehourAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the component overload below. Both load
        // item_rv_homehour_app_list and cast the result.
        return (ItemRvHomehourAppListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_homehour_app_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvHomehourAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomehourAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvHomehourAppListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_homehour_app_list, null, false, component);
    }

    /**
     * Implemented by the subclass, and the getter below returns whatever that setter stored.
     */
    public abstract void setItemData(@Nullable AppJsonOfficial ItemData);
    @Nullable
    public AppJsonOfficial getItemData(){
        return mItemData;
    }
    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    @Nullable
    public Integer getItemPosition(){
        return mItemPosition;
    }
    public abstract void setItemPresenter(@Nullable Marker ItemPresenter);
    @Nullable
    public Marker getItemPresenter(){
        return mItemPresenter;
    }
}

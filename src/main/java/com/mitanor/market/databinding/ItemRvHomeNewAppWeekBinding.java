/*
 * Declares the view holder for one weekly app tile. The tile has an app icon, a type image and a
 * title inside a root layout. It holds an AppJson entry and a position as bindable values. Their
 * setters are abstract and left to an implementing class, while the getters return the stored
 * fields. Static inflate and bind helpers create or attach the binding for
 * item_rv_home_new_app_week, with the short overloads supplying the default binding component and
 * delegating to the deprecated ones.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvHomeNewAppWeekBinding extends ViewDataBinding {

    /**
     * May be null. The getter returns whatever was last stored.
     */
    @Bindable
    public AppJson mItemData;
    /**
     * May be null, like the entry.
     */
    @Bindable
    public Integer mItemPosition;
    @NonNull
    public final ImageView appTypeImage;
    @NonNull
    public final ShapeableImageView appIconImage;
    @NonNull
    public final TextView appTitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Views arrive in the subclass's bindings order and are stored once. The local field count is
     * passed straight to the base class.
     */
    public ItemRvHomeNewAppWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout IdClRoot
            , android.widget.ImageView IdIvAppType
            , com.google.android.material.imageview.ShapeableImageView IdSivAppIcon
            , android.widget.TextView IdTvAppTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = IdClRoot;
        this.appTypeImage = IdIvAppType;
        this.appIconImage = IdSivAppIcon;
        this.appTitleText = IdTvAppTitle;
    }

    @NonNull
    public static ItemRvHomeNewAppWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemRvHomeNewAppWeekBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeNewAppWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup IdRecyclerViewParent, boolean attachToParent) {
        // Delegates with the default component so callers need not supply one.
        return ItemRvHomeNewAppWeekBinding.inflate(inflater, IdRecyclerViewParent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and left unattached.
        return (ItemRvHomeNewAppWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_new_app_week, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup IdRecyclerViewParent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemRvHomeNewAppWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_new_app_week, IdRecyclerViewParent, attachToParent, bindingComponent);
    }

    public static ItemRvHomeNewAppWeekBinding bind(@NonNull View view) {
        return ItemRvHomeNewAppWeekBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeNewAppWeekBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view instead of inflating a new one.
        return (ItemRvHomeNewAppWeekBinding) bind(bindingComponent, view, com.mitanor.market.R.layout.item_rv_home_new_app_week);
    }


    /**
     * Implementations store the entry and decide whether a rebind follows.
     */
    public abstract void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson itemData);

    @Nullable
    public AppJson getItemData() {
        return mItemData;
    }

    /**
     * Implementations decide whether storing a position affects the views.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }
}

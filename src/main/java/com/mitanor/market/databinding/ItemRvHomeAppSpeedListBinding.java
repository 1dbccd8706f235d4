/*
 * Declares the views and bindable variables for a home list section with a title, a status icon, a
 * "more" text and a nested RecyclerView of child rows. Callers create it with inflate or bind and
 * set the item, presenter, child count and position through abstract setters. The generated
 * subclass implements those setters and turns only the child count into visible title text. Each
 * getter returns the last value its setter stored, which may be null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeSpeedAppList;

import presenter2.Marker;

public abstract class ItemRvHomeAppSpeedListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public ItemRvHomeSpeedAppList mItem;

    @Bindable
    public Marker mPresenter;

    /**
     * The subclass reads this to build the title text. Null is allowed and is printed as text.
     */
    @Bindable
    public Integer mChildCount;

    @Bindable
    public Integer mPosition;

    /**
     * Views arrive by index from the subclass's binding array. Arguments must follow this
     * signature's order, not the field order.
     */
    public ItemRvHomeAppSpeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout idClRoot, ImageView idIvStatus, RecyclerView idRvContent, TextView idTvMore,
            TextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.statusIcon = idIvStatus;
        this.contentList = idRvContent;
        this.moreText = idTvMore;
        this.titleText = idTvTitle;
    }

    public abstract void setItem(@Nullable ItemRvHomeSpeedAppList item);

    @Nullable
    public ItemRvHomeSpeedAppList getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    public abstract void setChildCount(@Nullable Integer childCount);

    @Nullable
    public Integer getChildCount() {
        return mChildCount;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Inflates item_rv_home_app_speed_list with the default binding component. attachToRoot
     * decides whether the section is added to root or root only supplies layout parameters.
     */
    @NonNull
    public static ItemRvHomeAppSpeedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ItemRvHomeAppSpeedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvHomeAppSpeedListBinding>inflateInternal(inflater,
                R.layout.item_rv_home_app_speed_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, for callers that add the view themselves.
     */
    @NonNull
    public static ItemRvHomeAppSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ItemRvHomeAppSpeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvHomeAppSpeedListBinding>inflateInternal(inflater, R.layout.item_rv_home_app_speed_list, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout. The cast in the component overload assumes
     * that layout.
     */
    public static ItemRvHomeAppSpeedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ItemRvHomeAppSpeedListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeAppSpeedListBinding) bind(component, view, R.layout.item_rv_home_app_speed_list);
    }
}

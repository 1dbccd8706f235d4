/*
 * Declares the views and bindable variables for the row that shows another user's remark, plus
 * static helpers that inflate or bind its layout. Every helper ends in inflateInternal or bind
 * with the same layout resource and casts the result to this type. The subclass implements the two
 * setters, and the getters return the fields those setters fill.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailNoMyRemarkListItem;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds final references to views found at inflation; the constructor sets them once.
 */
public abstract class ItemRvAppDetailNoMyRemarkListItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRatingBar ratingScore;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final Space endSpace;

    @NonNull
    public final Space startSpace;

    @NonNull
    public final TextView remarkDesc;

    @NonNull
    public final TextView remarkDesc01;

    @NonNull
    public final TextView remarkDesc02;

    /**
     * Filled only through setItemData; the subclass reads it when binding the avatar.
     */
    @Bindable
    public ItemRvAppDetailNoMyRemarkListItem mItemData;

    /**
     * Written by setItemPosition but read by getPosition; callers must use these differing names.
     */
    @Bindable
    public Integer mPosition;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views arrive in
     * the order the subclass casts them from its bindings array.
     */
    public ItemRvAppDetailNoMyRemarkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       AppCompatRatingBar ratingScore, ConstraintLayout rootLayout, ShapeableImageView avatarImage,
                                                       Space endSpace, Space startSpace, TextView remarkDesc, TextView remarkDesc01, TextView remarkDesc02) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingScore = ratingScore;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.endSpace = endSpace;
        this.startSpace = startSpace;
        this.remarkDesc = remarkDesc;
        this.remarkDesc01 = remarkDesc01;
        this.remarkDesc02 = remarkDesc02;
    }

    public abstract void setItemData(@Nullable ItemRvAppDetailNoMyRemarkListItem itemData);

    public abstract void setItemPosition(@Nullable Integer position);

    @Nullable
    public ItemRvAppDetailNoMyRemarkListItem getItemData() {
        return mItemData;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Uses the default component. root supplies layout params, and attachToRoot decides whether
     * the view is added to it, as with LayoutInflater.
     */
    @NonNull
    public static ItemRvAppDetailNoMyRemarkListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ItemRvAppDetailNoMyRemarkListItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateNoRoot(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here with the same layout, which is why the cast to this type holds.
     */
    @NonNull
    @Deprecated
    public static ItemRvAppDetailNoMyRemarkListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAppDetailNoMyRemarkListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_no_my_remark_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvAppDetailNoMyRemarkListItemBinding inflateNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvAppDetailNoMyRemarkListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_no_my_remark_list_item, null, false, component);
    }

    /**
     * For a view already inflated from this layout, returns its binding using the default
     * component.
     */
    public static ItemRvAppDetailNoMyRemarkListItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAppDetailNoMyRemarkListItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvAppDetailNoMyRemarkListItemBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_app_detail_no_my_remark_list_item);
    }
}

/*
 * Declares the views and bindable variables of the item_rv_recommend_style layout (classify label,
 * icon, ivGameMod image, name and container) together with the static bind and inflate entry
 * points. Overloads without a component look up the default one and forward to the deprecated
 * overload, which delegates to ViewDataBinding. The bound data is an AppJson itself rather than an
 * item wrapper. The setters are left to the subclass, which decides whether each one schedules a
 * rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvRecommendStyleBinding extends ViewDataBinding {

    /**
     * Each view field is final and is set once from the constructor arguments, in the order the
     * subclass passes them.
     */
    @NonNull
    public final TextView tvGameClassify;
    @NonNull
    public final ShapeableImageView ivGameIcon;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final RelativeLayout layoutRecommend;
    /**
     * The bindable variables stay null until a subclass setter stores them, and the getters below
     * return them unchanged.
     */
    @Bindable
    public Marker itemPresenter;
    @Bindable
    public AppJson appJson;
    @Bindable
    public Integer itemPosition;

    public ItemRvRecommendStyleBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView tvGameClassify, 
            ShapeableImageView ivGameIcon, 
            ImageView ivGameMod, 
            TextView tvGameName, 
            RelativeLayout layoutRecommend
    ) {
        // The base class receives the local field count so it can size its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGameClassify = tvGameClassify;
        this.ivGameIcon = ivGameIcon;
        this.ivGameMod = ivGameMod;
        this.tvGameName = tvGameName;
        this.layoutRecommend = layoutRecommend;
    }

    public static ItemRvRecommendStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvRecommendStyleBinding bind(@NonNull View view, @Nullable Object bindingPtr) {
        // Casts the binding that ViewDataBinding creates for this layout id.
        return (ItemRvRecommendStyleBinding) ViewDataBinding.bind(bindingPtr, view, R.layout.item_rv_recommend_style);
    }

    @NonNull
    public static ItemRvRecommendStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRecommendStyleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingPtr
    ) {
        // Inflates without a parent, so the root's layout params are not resolved against one.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_rv_recommend_style,
                null,
                false,
                bindingPtr
        );
    }

    @NonNull
    public static ItemRvRecommendStyleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean z
    ) {
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRecommendStyleBinding inflate(
            @NonNull LayoutInflater inflaterParam,
            @Nullable ViewGroup root,
            boolean z,
            @Nullable Object bindingPtr
    ) {
        // When z is true, the root is attached to root; the binding is returned in both cases.
        return ViewDataBinding.inflateInternal(
                inflaterParam,
                R.layout.item_rv_recommend_style,
                root,
                z,
                bindingPtr
        );
    }

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    /**
     * The getters return the stored variables directly, and the abstract setters below are the
     * only way this class lets callers change them.
     */
    @Nullable
    public AppJson getAppJson() {
        return appJson;
    }

    public abstract void setAppJson(@Nullable AppJson appJson);

    @Nullable
    public Marker getItemPresenter() {
        return itemPresenter;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
}

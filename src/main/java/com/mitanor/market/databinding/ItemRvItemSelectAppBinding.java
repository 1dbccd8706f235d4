/*
 * Declares the views and bindable state for an app-selection row built around one AppJson. The row
 * holds an icon, a mod image, name, score and size texts, a score barrier, a ConstraintLayout and
 * an included game-label layout with its own binding. A subclass supplies the setters, and the
 * getters return the stored fields. The inflate and bind helpers all reach ViewDataBinding with
 * the item_rv_item_select_app layout, using DataBindingUtil's default component when none is
 * passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvItemSelectAppBinding extends ViewDataBinding {
    /**
     * A Barrier is a ConstraintLayout helper that takes its position from the edges of the views
     * it references.
     */
    @NonNull
    public final Barrier barrierScore;
    @NonNull
    public final ConstraintLayout cl;
    /**
     * The included layout comes as a nested binding, so its views and variables are reached
     * through this field.
     */
    @NonNull
    public final LayoutGameLabelBinding includeGameLabel;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final ShapeableImageView sivGameIcon;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameScore;
    @NonNull
    public final TextView tvGameSize;
    /**
     * Written by the subclass setter and returned by getItemPosition.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public AppJson mItemData;

    /**
     * Each argument is stored in its final field in parameter order, so the subclass must pass its
     * views in this same order.
     */
    public ItemRvItemSelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier idBarrierScore, ConstraintLayout idCl, LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvGameMod, ShapeableImageView idSivGameIcon, TextView idTvGameName, TextView idTvGameScore, TextView idTvGameSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierScore = idBarrierScore;
        this.cl = idCl;
        this.includeGameLabel = idIncludeGameLabel;
        this.ivGameMod = idIvGameMod;
        this.sivGameIcon = idSivGameIcon;
        this.tvGameName = idTvGameName;
        this.tvGameScore = idTvGameScore;
        this.tvGameSize = idTvGameSize;
    }

    public abstract void setItemPosition(@Nullable Integer iItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable AppJson iItemData);

    @Nullable
    public AppJson getItemData() {
        return mItemData;
    }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static ItemRvItemSelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvItemSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @Deprecated
    @NonNull
    public static ItemRvItemSelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_item_select_app, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvItemSelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvItemSelectAppBinding>inflateInternal(inflater, R.layout.item_rv_item_select_app, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view of this layout.
     */
    public static ItemRvItemSelectAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvItemSelectAppBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvItemSelectAppBinding)bind(component, view, R.layout.item_rv_item_select_app);
    }
}

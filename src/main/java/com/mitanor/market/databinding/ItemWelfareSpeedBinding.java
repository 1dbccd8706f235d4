/*
 * Declares the view fields and the bindable itemSpeed for the item_welfare_speed layout, plus
 * static helpers that inflate or bind that layout and return the concrete binding. The helpers
 * ending in Default pass DataBindingUtil's default component into the versions that take one. A
 * subclass must implement setItemSpeed; getItemSpeed only returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemSpeed;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemWelfareSpeedBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bigPictureView;
    @NonNull
    public final TextView gameDownNum;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameScoreNum;
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final Barrier idBarrier;
    @NonNull
    public final ImageView idIvGameMod;
    @NonNull
    public final View idSTitleEnd;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Null until the implementing class's setItemSpeed stores a value.
     */
    @Bindable
    public ItemSpeed itemSpeed;
    /**
     * Set from the constructor parameter titleLayout.
     */
    @NonNull
    public final ItemWelfareTitleBinding includedTitle;

    /**
     * Set from the constructor parameter idIncludeGameProperties.
     */
    @NonNull
    public final LayoutGamePropertiesBinding includedGameProperties;

    /**
     * Stores each reference passed by the implementing class; _localFieldCount is the number of
     * observed slots the base class reserves.
     */
    public ItemWelfareSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bigPictureView, TextView gameDownNum, ShapeableImageView gameIcon, TextView gameName, TextView gameScoreNum, TextView gameTitle, ShapeableImageView icon, Barrier idBarrier, LayoutGamePropertiesBinding idIncludeGameProperties, ImageView idIvGameMod, View idSTitleEnd, RecyclerView recyclerView, ItemWelfareTitleBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigPictureView = bigPictureView;
        this.gameDownNum = gameDownNum;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameScoreNum = gameScoreNum;
        this.gameTitle = gameTitle;
        this.icon = icon;
        this.idBarrier = idBarrier;
        this.includedGameProperties = idIncludeGameProperties;
        this.idIvGameMod = idIvGameMod;
        this.idSTitleEnd = idSTitleEnd;
        this.recyclerView = recyclerView;
        this.includedTitle = titleLayout;
    }

    @Deprecated
    @NonNull
    public static ItemWelfareSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return ViewDataBinding.<ItemWelfareSpeedBinding>inflateInternal(inflater, R.layout.item_welfare_speed, null, false, component);
    }

    @Deprecated
    public static ItemWelfareSpeedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an item_welfare_speed layout.
        return (ItemWelfareSpeedBinding) ViewDataBinding.bind(component, view, R.layout.item_welfare_speed);
    }

    @NonNull
    public static ItemWelfareSpeedBinding inflateWithRootDefault(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root,
                                                                 boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareSpeedBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and when attachToRoot is true the inflated view is also
        // added to it.
        return ViewDataBinding.<ItemWelfareSpeedBinding>inflateInternal(inflater,
                R.layout.item_welfare_speed, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWelfareSpeedBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated inflate, so the result likewise has no parent.
        return inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemWelfareSpeedBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setItemSpeed(@Nullable ItemSpeed itemSpeed);

    @Nullable
    public ItemSpeed getItemSpeed() {
        // Returns the stored item without reading anything from the views.
        return itemSpeed;
    }
}

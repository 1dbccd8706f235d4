/*
 * Declares the typed handle for the series card layout: its root, cover image, caption and room
 * count views, plus two bindable variables, a position and a SimulatorHotSeriesInfo. Every inflate
 * and bindView helper ends in ViewDataBinding.inflateInternal or bind with the
 * item_netplay_series_card layout. The concrete subclass supplies the setters that store the
 * variables and schedule view updates, and callers reach the views through the public final
 * fields.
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
import com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo;

public abstract class ItemNetplaySeriesCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvCaption;
    @NonNull
    public final TextView tvRoomCount;

    /**
     * _localFieldCount is the number of observable fields tracked for change callbacks. The
     * generated subclass passes 0.
     */
    public ItemNetplaySeriesCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout idClRoot
        , ImageView idIvCover
        , TextView idTvCaption
        , TextView idTvRoomCount    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivCover = idIvCover;
        this.tvCaption = idTvCaption;
        this.tvRoomCount = idTvRoomCount;
    }
    @Nullable
    public Integer getPosition() {
            // Returns whatever the last setPosition stored, which is null until that setter is
            // called.
            return position;
    }
    @Nullable
    public SimulatorHotSeriesInfo getData() {
            return data;
    }

    public abstract void setPosition(@Nullable Integer Position);
    public abstract void setData(@Nullable SimulatorHotSeriesInfo Data);

    @Nullable
    @Bindable
    public Integer position;
    @Nullable
    @Bindable
    public SimulatorHotSeriesInfo data;
    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated view is added
     * to root.
     */
    @NonNull
    public static ItemNetplaySeriesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, as the null root and false flag in the
     * overload it reaches show.
     */
    @NonNull
    public static ItemNetplaySeriesCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNetplaySeriesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNetplaySeriesCardBinding>inflateInternal(inflater, R.layout.item_netplay_series_card, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemNetplaySeriesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNetplaySeriesCardBinding>inflateInternal(inflater, R.layout.item_netplay_series_card, root, attachToRoot, component);
    }
    /**
     * Wraps a view that is already inflated. The cast in the overload it calls expects the view to
     * come from item_netplay_series_card.
     */
    public static ItemNetplaySeriesCardBinding bindView(@NonNull View view) {
            return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNetplaySeriesCardBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ItemNetplaySeriesCardBinding)bind(component, view, R.layout.item_netplay_series_card);
    }
}

/*
 * Declares the three view fields and the bindable AppDetailInfo slot for the official-trend
 * layout, with static inflate and bind entry points for R.layout.layout_app_detail_official_trend.
 * Overloads without a component argument fill in the default component and forward to the
 * deprecated ones. Those ask the data-binding library to build the binding, and the concrete class
 * implements setAppDetailInfo.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppDetailOfficialTrendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvGuide;
    @NonNull
    public final MediumBoldTextView tvOfficialTrendTitle;
    @NonNull
    public final TextView tvOfficialMore;
    /**
     * The last value passed to setAppDetailInfo, null until it is set. getAppDetailInfo returns it
     * unchanged.
     */
    @Bindable
    public AppDetailInfo mAppDetailInfo;

    /**
     * The views arrive already cast by the subclass constructor. The root view is not stored here;
     * the subclass keeps it.
     */
    public LayoutAppDetailOfficialTrendBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView idListGuide, MediumBoldTextView idOfficialTrendTitle,
            TextView idTvOfficialMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGuide = idListGuide;
        this.tvOfficialTrendTitle = idOfficialTrendTitle;
        this.tvOfficialMore = idTvOfficialMore;
    }

    public abstract void setAppDetailInfo(@Nullable AppDetailInfo AppJson);

    @Nullable
    public AppDetailInfo getAppDetailInfo() {
        return mAppDetailInfo;
    }

    @NonNull
    public static LayoutAppDetailOfficialTrendBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller must add the returned root to a view
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAppDetailOfficialTrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutAppDetailOfficialTrendBinding>inflateInternal(inflater, R.layout.layout_app_detail_official_trend, null, false, component);
    }

    @NonNull
    public static LayoutAppDetailOfficialTrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAppDetailOfficialTrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root at once. With false, root is
        // used only for layout parameters.
        return ViewDataBinding.<LayoutAppDetailOfficialTrendBinding>inflateInternal(inflater, R.layout.layout_app_detail_official_trend, root, attachToRoot, component);
    }

    public static LayoutAppDetailOfficialTrendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAppDetailOfficialTrendBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view has to be the root of this layout for the cast to hold.
        return (LayoutAppDetailOfficialTrendBinding)bind(component, view, R.layout.layout_app_detail_official_trend);
    }
}

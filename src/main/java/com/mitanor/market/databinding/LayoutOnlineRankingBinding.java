/*
 * Holds four view fields for the layout_online_ranking layout and the static factories that
 * inflate or bind it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutOnlineRankingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llRoot;
    @NonNull
    public final RecyclerView rvRanking;
    @NonNull
    public final MediumBoldTextView tvRanking;
    @NonNull
    public final LinearLayoutCompat tvRankingBg;

    /**
     * Only stores the views found by the subclass. _localFieldCount is the number of observable
     * fields the subclass watches.
     */
    public LayoutOnlineRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayoutCompat idLlRoot,
                                      RecyclerView idRvRanking,
                                      MediumBoldTextView idTvRanking,
                                      LinearLayoutCompat idTvRankingBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = idLlRoot;
        this.rvRanking = idRvRanking;
        this.tvRanking = idTvRanking;
        this.tvRankingBg = idTvRankingBg;
    }

    @Deprecated
    public static LayoutOnlineRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the data binding library with this layout's id; the cast assumes the view
        // came from layout_online_ranking.
        return (LayoutOnlineRankingBinding) bind(component, view, R.layout.layout_online_ranking);
    }

    public static LayoutOnlineRankingBinding bind(@NonNull View view) {
        // Same as the deprecated overload, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOnlineRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root and attaches only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOnlineRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and ends in inflateInternal with a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOnlineRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return (LayoutOnlineRankingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_online_ranking, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutOnlineRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutOnlineRankingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_online_ranking, root, attachToRoot, component);
    }
}

/*
 * Declares the view handles for the cloud game market rankings layout and the static entry points
 * that inflate that layout or attach to an already inflated view. Each entry point resolves to
 * inflateInternal or bind with the layout resource. The concrete subclass for that layout fills
 * the final fields through the constructor. The fields are fixed at construction, so they reflect
 * the tree the binding was built from.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentCloudgameMarketRankingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ItemCloudgameMarketRankTop3Binding top3;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ConstraintLayout lMyRank;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final RecyclerView rvRank;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvMyRank;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvTabTotal;
    @NonNull
    public final TextView tvTabWeek;

    /**
     * Stores each view handle once; _localFieldCount tells the superclass how many observable
     * slots to reserve for change tracking.
     */
    public FragmentCloudgameMarketRankingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clRoot,
            ItemCloudgameMarketRankTop3Binding top3, ShapeableImageView ivAvatar,
            ConstraintLayout lMyRank, LinearLayout llTab, NestedScrollView nsvContent,
            RecyclerView rvRank, TextView tvDuration, TextView tvMyRank, TextView tvNickname,
            TextView tvTabTotal, TextView tvTabWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.top3 = top3;
        this.ivAvatar = ivAvatar;
        this.lMyRank = lMyRank;
        this.llTab = llTab;
        this.nsvContent = nsvContent;
        this.rvRank = rvRank;
        this.tvDuration = tvDuration;
        this.tvMyRank = tvMyRank;
        this.tvNickname = tvNickname;
        this.tvTabTotal = tvTabTotal;
        this.tvTabWeek = tvTabWeek;
    }

    @NonNull
    public static FragmentCloudgameMarketRankingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default binding component, with no parent and no attaching, so the caller adds
        // the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCloudgameMarketRankingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With null as parent, the root's layout attributes have no parent to be applied against.
        return ViewDataBinding.<FragmentCloudgameMarketRankingsBinding>inflateInternal(inflater, R.layout.fragment_cloudgame_market_rankings, null, false, component);
    }

    @NonNull
    public static FragmentCloudgameMarketRankingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; with attachToRoot true, the
        // root is added to the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCloudgameMarketRankingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCloudgameMarketRankingsBinding>inflateInternal(inflater, R.layout.fragment_cloudgame_market_rankings, root, attachToRoot, component);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentCloudgameMarketRankingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCloudgameMarketRankingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having come from fragment_cloudgame_market_rankings, the
        // layout id passed here.
        return (FragmentCloudgameMarketRankingsBinding) bind(component, view, R.layout.fragment_cloudgame_market_rankings);
    }
}

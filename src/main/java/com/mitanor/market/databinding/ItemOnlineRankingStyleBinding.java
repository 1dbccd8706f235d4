/*
 * Declares the binding for the item_online_ranking_style layout. It exposes a HorizontalScrollView
 * root and four included LayoutOnlineRankingBinding instances named appointRanking,
 * downloadRanking, newRanking and speedRanking. Static factories inflate the layout or bind an
 * existing view and cast the result to this type, and the Default variants supply
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemOnlineRankingStyleBinding extends ViewDataBinding {
    /**
     * All four ranking fields are nested bindings of the same layout type, so they share one set
     * of view fields and differ only in which included instance they point to.
     */
    @NonNull
    public final com.mitanor.market.databinding.LayoutOnlineRankingBinding appointRanking;
    @NonNull
    public final com.mitanor.market.databinding.LayoutOnlineRankingBinding downloadRanking;
    @NonNull
    public final android.widget.HorizontalScrollView rootScrollView;
    @NonNull
    public final com.mitanor.market.databinding.LayoutOnlineRankingBinding newRanking;
    @NonNull
    public final com.mitanor.market.databinding.LayoutOnlineRankingBinding speedRanking;

    /**
     * The scroll view arrives as hsvRoot and is stored as rootScrollView; the other four
     * parameters keep their names. A subclass must pass arguments in this order.
     */
    public ItemOnlineRankingStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mitanor.market.databinding.LayoutOnlineRankingBinding appointRanking
        , com.mitanor.market.databinding.LayoutOnlineRankingBinding downloadRanking
        , android.widget.HorizontalScrollView hsvRoot
        , com.mitanor.market.databinding.LayoutOnlineRankingBinding newRanking
        , com.mitanor.market.databinding.LayoutOnlineRankingBinding speedRanking
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointRanking = appointRanking;
        this.downloadRanking = downloadRanking;
        this.rootScrollView = hsvRoot;
        this.newRanking = newRanking;
        this.speedRanking = speedRanking;
    }

    @NonNull
    public static ItemOnlineRankingStyleBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOnlineRankingStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached.
        return inflateInternal(inflater, R.layout.item_online_ranking_style, null, false, component);
    }

    @NonNull
    public static ItemOnlineRankingStyleBinding inflateDefaultWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOnlineRankingStyleBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates against the given parent so its layout params apply; attachToRoot decides
        // whether the view is added to it.
        return inflateInternal(inflater, R.layout.item_online_ranking_style, root, attachToRoot, component);
    }

    public static ItemOnlineRankingStyleBinding bindDefault(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOnlineRankingStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding of an already inflated view; the cast throws ClassCastException if
        // the binding is of another type.
        return (ItemOnlineRankingStyleBinding)bind(component, view, R.layout.item_online_ranking_style);
    }
}

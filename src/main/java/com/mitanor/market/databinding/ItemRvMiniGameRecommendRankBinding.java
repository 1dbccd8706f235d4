/*
 * Abstract binding for the item_rv_mini_game_recommend_rank layout. It holds a typed, non-null
 * reference to each of its eighteen views and offers static ways to inflate that layout or to
 * attach to a view already inflated from it. The views are grouped as a root, a title, a
 * RecyclerView and three numbered sets, suffixed 01, 02 and 03, each with a background image, a
 * space, an icon, a name and a to-play text. It declares no bindable variables. The concrete
 * subclass supplies the view lookup and the binding passes.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvMiniGameRecommendRankBinding extends ViewDataBinding {

    /**
     * Layout root view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * First of three background images; ivBg02 and ivBg03 follow the same 01 to 03 numbering as
     * the icon, name and to-play sets.
     */
    @NonNull
    public final android.widget.ImageView ivBg01;

    @NonNull
    public final android.widget.ImageView ivBg02;

    @NonNull
    public final android.widget.ImageView ivBg03;

    /**
     * Nested list inside the item; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;

    /**
     * Space views belonging to the three numbered sets.
     */
    @NonNull
    public final android.widget.Space s01;

    @NonNull
    public final android.widget.Space s02;

    @NonNull
    public final android.widget.Space s03;

    /**
     * Icons of the three numbered sets, matching appName01 to appName03 and toPlay01 to toPlay03
     * by suffix.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView gameIcon01;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView gameIcon02;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView gameIcon03;

    @NonNull
    public final android.widget.TextView appName01;

    @NonNull
    public final android.widget.TextView appName02;

    @NonNull
    public final android.widget.TextView appName03;

    @NonNull
    public final android.widget.TextView toPlay01;

    @NonNull
    public final android.widget.TextView toPlay02;

    @NonNull
    public final android.widget.TextView toPlay03;

    @NonNull
    public final android.widget.TextView wxTitle;

    /**
     * Receives the views already found and cast by the subclass and stores each in its final
     * field; _localFieldCount is passed up as the number of observed fields.
     */
    public ItemRvMiniGameRecommendRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout idClRoot
        , android.widget.ImageView idIvBg01
        , android.widget.ImageView idIvBg02
        , android.widget.ImageView idIvBg03
        , androidx.recyclerview.widget.RecyclerView idRvContent
        , android.widget.Space idS01
        , android.widget.Space idS02
        , android.widget.Space idS03
        , com.google.android.material.imageview.ShapeableImageView idSivGameIcon01
        , com.google.android.material.imageview.ShapeableImageView idSivGameIcon02
        , com.google.android.material.imageview.ShapeableImageView idSivGameIcon03
        , android.widget.TextView idTvAppName01
        , android.widget.TextView idTvAppName02
        , android.widget.TextView idTvAppName03
        , android.widget.TextView idTvToPlay01
        , android.widget.TextView idTvToPlay02
        , android.widget.TextView idTvToPlay03
        , android.widget.TextView idTvWxTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivBg01 = idIvBg01;
        this.ivBg02 = idIvBg02;
        this.ivBg03 = idIvBg03;
        this.rvContent = idRvContent;
        this.s01 = idS01;
        this.s02 = idS02;
        this.s03 = idS03;
        this.gameIcon01 = idSivGameIcon01;
        this.gameIcon02 = idSivGameIcon02;
        this.gameIcon03 = idSivGameIcon03;
        this.appName01 = idTvAppName01;
        this.appName02 = idTvAppName02;
        this.appName03 = idTvAppName03;
        this.toPlay01 = idTvToPlay01;
        this.toPlay02 = idTvToPlay02;
        this.toPlay03 = idTvToPlay03;
        this.wxTitle = idTvWxTitle;
    }

    @NonNull
    public static ItemRvMiniGameRecommendRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvMiniGameRecommendRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through ViewDataBinding.inflateInternal; with attachToRoot false the parent
        // only supplies layout parameters, as with LayoutInflater.
        return (ItemRvMiniGameRecommendRankBinding)ViewDataBinding.<ItemRvMiniGameRecommendRankBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_recommend_rank, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvMiniGameRecommendRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation as the three-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvMiniGameRecommendRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (ItemRvMiniGameRecommendRankBinding)ViewDataBinding.<ItemRvMiniGameRecommendRankBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_recommend_rank, null, false, component);
    }

    public static ItemRvMiniGameRecommendRankBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvMiniGameRecommendRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_rv_mini_game_recommend_rank, because that layout id is
        // passed to the lookup.
        return (ItemRvMiniGameRecommendRankBinding)bind(component, view, R.layout.item_rv_mini_game_recommend_rank);
    }
}

/*
 * Declares the typed handle for the small-style new-game recommendation row. It holds its icon,
 * container, mod marker, name, score, size, title and download button views, plus a nested
 * LayoutGameLabelBinding for the included label block. It also declares four bindable variables,
 * the row item, the owning adapter, a Marker click handler and a position, which the generated
 * subclass sets and turns into view updates. Every inflate and bindView helper resolves to
 * ViewDataBinding with item_new_game_recommend_samll_style and, unless one is passed, the default
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendSamllStyle;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

/**
 * The views are exposed as public final fields, so holders reach them directly after inflation
 * without any lookup by id.
 */
public abstract class ItemNewGameRecommendSamllStyleBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final ConstraintLayout gameLayout;
    @NonNull
    public final ImageView gameMod;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final MediumBoldTextView gameScoreNum;
    @NonNull
    public final TextView gameSize;
    @NonNull
    public final TextView gameTitle;
    /**
     * Receives the layout's idDpbGame view, so its field name differs from the layout id.
     */
    @NonNull
    public final DownloadProgressButton downloadButton;
    /**
     * The included layout has its own binding object, so the label views are reached through it
     * rather than through fields on this class.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabelBinding;

    /**
     * The parameter names follow the layout ids, while two fields take different names
     * (downloadButton, gameLabelBinding). Parameter order must match what the subclass passes.
     */
    public ItemNewGameRecommendSamllStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView gameIcon
        , androidx.constraintlayout.widget.ConstraintLayout gameLayout
        , ImageView gameMod
        , TextView gameName
        , MediumBoldTextView gameScoreNum
        , TextView gameSize
        , TextView gameTitle
        , DownloadProgressButton idDpbGame
        , LayoutGameLabelBinding idIncludeGameLabel    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameLayout = gameLayout;
        this.gameMod = gameMod;
        this.gameName = gameName;
        this.gameScoreNum = gameScoreNum;
        this.gameSize = gameSize;
        this.gameTitle = gameTitle;
        this.downloadButton = idDpbGame;
        this.gameLabelBinding = idIncludeGameLabel;
    }
    @Nullable
    public ItemNewGameRecommendSamllStyle getItem() {
            return item;
    }
    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
            return adapter;
    }
    @Nullable
    public Marker getClickHandler() {
            return clickHandler;
    }

    /**
     * Like the other getters, this returns the raw field, which is null until the matching setter
     * runs.
     */
    @Nullable
    public Integer getPosition() {
        return position;
    }

    public abstract void setPosition(@Nullable Integer Position);
    public abstract void setClickHandler(@Nullable Marker ClickHandler);
    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter);
    public abstract void setItem(@Nullable ItemNewGameRecommendSamllStyle Item);

    @Nullable
    @Bindable
    public ItemNewGameRecommendSamllStyle item;
    @Nullable
    @Bindable
    public BaseRecylerViewBindingAdapter adapter;
    @Nullable
    @Bindable
    public Marker clickHandler;

    @Nullable
    @Bindable
    public Integer position;

    /**
     * Uses the default DataBindingComponent, and attaches the row to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static ItemNewGameRecommendSamllStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the row to a container
     * itself.
     */
    @NonNull
    public static ItemNewGameRecommendSamllStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewGameRecommendSamllStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNewGameRecommendSamllStyleBinding>inflateInternal(inflater, R.layout.item_new_game_recommend_samll_style, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemNewGameRecommendSamllStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewGameRecommendSamllStyleBinding>inflateInternal(inflater, R.layout.item_new_game_recommend_samll_style, root, attachToRoot, component);
    }
    /**
     * Binds an existing view of this layout. The cast in the overload it calls expects that exact
     * layout.
     */
    public static ItemNewGameRecommendSamllStyleBinding bindView(@NonNull View view) {
            return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewGameRecommendSamllStyleBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ItemNewGameRecommendSamllStyleBinding)bind(component, view, R.layout.item_new_game_recommend_samll_style);
    }
}

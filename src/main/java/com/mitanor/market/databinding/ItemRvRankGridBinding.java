/*
 * Declares the views and bindable variables for a grid cell in a ranking list, plus static
 * factories for the item_rv_rank_grid layout. A subclass receives the views through the
 * constructor and implements the four abstract setters. Those setters write the public m-fields
 * that the getters return directly. The cell mixes plain views, a download progress button and one
 * included label binding, and every factory resolves through the data binding library by this
 * layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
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
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankGrid;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvRankGridBinding extends ViewDataBinding {
    /**
     * The row model for the cell, written by the subclass's setItemData.
     */
    @Bindable
    public ItemRvRankGrid mItemData;
    /**
     * An adapter instance supplied by the caller. This class only stores it and returns it.
     */
    @Bindable
    public BaseRecylerViewBindingAdapter mAdapter;
    /**
     * A Marker listener that this class only holds for the subclass and for getListener.
     */
    @Bindable
    public Marker mListener;
    /**
     * Boxed, so it stays null until a position is set.
     */
    @Bindable
    public Integer mPosition;
    @NonNull
    public final DownloadProgressButton idDpbGame;
    /**
     * Holds an included layout's binding rather than a view.
     */
    @NonNull
    public final LayoutGameLabelBinding idIncludeGameLabel;
    @NonNull
    public final ConstraintLayout idClLabel;
    @NonNull
    public final ConstraintLayout idClRoot;
    @NonNull
    public final ImageView idIvGameStar;
    @NonNull
    public final ImageView idIvRank;
    @NonNull
    public final Space idSEnd;
    @NonNull
    public final Space idSStart;
    @NonNull
    public final ShapeableImageView idSivGameIcon;
    @NonNull
    public final MediumBoldTextView idTvEvaluateNum;
    @NonNull
    public final TextView idTvGameName;
    @NonNull
    public final TextView idTvGameSize;
    @NonNull
    public final TextView idTvGameType;

    /**
     * Parameters are positional and ordered differently from the fields, with idClLabel and
     * idClRoot first. A subclass passing views must keep exactly this order.
     */
    public ItemRvRankGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClLabel, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvGameStar, ImageView idIvRank, Space idSEnd, Space idSStart, ShapeableImageView idSivGameIcon, MediumBoldTextView idTvEvaluateNum, TextView idTvGameName, TextView idTvGameSize, TextView idTvGameType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idDpbGame = idDpbGame;
        this.idIncludeGameLabel = idIncludeGameLabel;
        this.idClLabel = idClLabel;
        this.idClRoot = idClRoot;
        this.idIvGameStar = idIvGameStar;
        this.idIvRank = idIvRank;
        this.idSEnd = idSEnd;
        this.idSStart = idSStart;
        this.idSivGameIcon = idSivGameIcon;
        this.idTvEvaluateNum = idTvEvaluateNum;
        this.idTvGameName = idTvGameName;
        this.idTvGameSize = idTvGameSize;
        this.idTvGameType = idTvGameType;
    }

    /**
     * Each setter is abstract, so whether it marks bindings dirty is left to the concrete binding.
     */
    public abstract void setItemData(@Nullable ItemRvRankGrid itemData);
    @Nullable
    public ItemRvRankGrid getItemData() {
        return mItemData;
    }

    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);
    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setListener(@Nullable Marker listener);
    @Nullable
    public Marker getListener() {
        return mListener;
    }

    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Uses the default component. attachToRoot decides whether the cell joins root.
     */
    @NonNull
    public static ItemRvRankGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent, so the caller adds the root view.
     */
    @NonNull
    public static ItemRvRankGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvRankGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The deprecated overloads take an explicit component and pass it, possibly null, to the
        // library.
        return ViewDataBinding.<ItemRvRankGridBinding>inflateInternal(inflater, R.layout.item_rv_rank_grid, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemRvRankGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvRankGridBinding>inflateInternal(inflater, R.layout.item_rv_rank_grid, root, attachToRoot, component);
    }
    /**
     * Binds an already inflated cell view through the default component.
     */
    public static ItemRvRankGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvRankGridBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, keyed by the same layout id the inflate paths use.
        return (ItemRvRankGridBinding)bind(component, view, R.layout.item_rv_rank_grid);
    }
}

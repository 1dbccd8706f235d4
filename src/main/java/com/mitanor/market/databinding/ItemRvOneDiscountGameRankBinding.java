/*
 * Holds the views of one game-rank list row and the three values the row is bound to: an AppJson
 * entry, its position and a Marker. Callers get an instance only through the static inflate and
 * bind methods. Each of these passes the row layout's resource id to the data binding library,
 * which builds the concrete subclass. Setters are abstract so the subclass decides which values
 * trigger a redraw, and the getters return whatever was last stored in the m-prefixed fields.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

/**
 * Base type that callers hold. Every view field is final and is filled exactly once, by the
 * constructor.
 */
public abstract class ItemRvOneDiscountGameRankBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is the binding of the included label layout, not a plain view, so its own bindings are
     * invalidated and run together with this row's.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabel;

    @NonNull
    public final ImageView ivGameClassify;

    @NonNull
    public final ImageView ivGameClassifyPlace;

    @NonNull
    public final ImageView ivGameMod;

    @NonNull
    public final Space sTitleEnd;

    @NonNull
    public final ShapeableImageView sivAppIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppPlayedNum;

    @NonNull
    public final MediumBoldTextView tvAppScore;

    @NonNull
    public final TextView tvAppTitle;

    /**
     * Entry whose name, logo, size, score and watermark fill the row. It may be null and stays
     * null until setItemData runs.
     */
    @Bindable
    public AppJson mItemData;

    @Bindable
    public Integer mPosition;

    /**
     * Stored for the layout to use. It is read back only through getPresenter.
     */
    @Bindable
    public Marker mPresenter;

    /**
     * The first three parameters go to ViewDataBinding. The rest are views the subclass has
     * already located, stored in parameter order.
     */
    public ItemRvOneDiscountGameRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, LayoutGameLabelBinding gameLabel, ImageView ivGameClassify,
        ImageView ivGameClassifyPlace, ImageView ivGameMod, Space sTitleEnd, ShapeableImageView sivAppIcon,
        TextView tvAppName, TextView tvAppPlayedNum, MediumBoldTextView tvAppScore, TextView tvAppTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.gameLabel = gameLabel;
        this.ivGameClassify = ivGameClassify;
        this.ivGameClassifyPlace = ivGameClassifyPlace;
        this.ivGameMod = ivGameMod;
        this.sTitleEnd = sTitleEnd;
        this.sivAppIcon = sivAppIcon;
        this.tvAppName = tvAppName;
        this.tvAppPlayedNum = tvAppPlayedNum;
        this.tvAppScore = tvAppScore;
        this.tvAppTitle = tvAppTitle;
    }

    /**
     * The subclass marks the row dirty here, so a new entry gets drawn.
     */
    public abstract void setItemData(@Nullable AppJson itemData);

    @Nullable
    public AppJson getItemData() {
        return mItemData;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params and the row is not added to it.
     */
    @NonNull
    public static ItemRvOneDiscountGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the row has no parent layout params until it is attached
     * somewhere.
     */
    @NonNull
    public static ItemRvOneDiscountGameRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvOneDiscountGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here with the row layout's id, which picks the binding class
        // built for that layout.
        return ViewDataBinding.<ItemRvOneDiscountGameRankBinding>inflateInternal(inflater, R.layout.item_rv_one_discount_game_rank, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvOneDiscountGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvOneDiscountGameRankBinding>inflateInternal(inflater, R.layout.item_rv_one_discount_game_rank, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static ItemRvOneDiscountGameRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvOneDiscountGameRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from the row layout.
        return (ItemRvOneDiscountGameRankBinding)bind(component, view, R.layout.item_rv_one_discount_game_rank);
    }
}

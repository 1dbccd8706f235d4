/*
 * Declares the abstract binding for the horizontal rank item layout item_rv_rank_hor. It holds
 * final references to that layout's views, which a subclass passes through the constructor. It
 * also holds the @Bindable variable fields, with plain getters and abstract setters. The static
 * inflate and bind factories that take no component fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those overloads call ViewDataBinding with this
 * layout's id and cast the result.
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
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankHor;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvRankHorBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ItemRvRankHor mItem;
    /**
     * The getters below return these fields directly. Only a subclass's setter implementations
     * write them.
     */
    @Bindable
    public com.mitanor.base.adapter.BaseRecylerViewBindingAdapter mAdapter;
    @NonNull
    public final ConstraintLayout labelLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DownloadProgressButton downloadButton;
    /**
     * This is the binding of an included layout, not a View, so it carries its own variables and
     * rebind cycle.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabel;
    @NonNull
    public final ImageView starImage;
    @NonNull
    public final ImageView rankView;
    @NonNull
    public final TextView tvGameTitle;
    @NonNull
    public final Space space7;
    @NonNull
    public final ShapeableImageView ivGameIcon;
    @NonNull
    public final MediumBoldTextView tvEvaluateNum;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameSize;
    @NonNull
    public final TextView tvGameType;
    @Bindable
    public presenter2.Marker mPresenter;
    @Bindable
    public java.lang.Integer mItemPosition;

    public ItemRvRankHorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout labelLayout
            , ConstraintLayout rootLayout
            , DownloadProgressButton downloadButton
            , LayoutGameLabelBinding gameLabel
            , ImageView starImage
            , ImageView rankView
            , TextView tvGameTitle
            , Space space7
            , ShapeableImageView ivGameIcon
            , MediumBoldTextView tvEvaluateNum
            , TextView tvGameName
            , TextView tvGameSize
            , TextView tvGameType
    ) {
        // The local field count tells the base class how many observed fields to track for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelLayout = labelLayout;
        this.rootLayout = rootLayout;
        this.downloadButton = downloadButton;
        this.gameLabel = gameLabel;
        this.starImage = starImage;
        this.rankView = rankView;
        this.tvGameTitle = tvGameTitle;
        this.space7 = space7;
        this.ivGameIcon = ivGameIcon;
        this.tvEvaluateNum = tvEvaluateNum;
        this.tvGameName = tvGameName;
        this.tvGameSize = tvGameSize;
        this.tvGameType = tvGameType;
    }

    /**
     * Implemented by a subclass, which decides whether each value marks bindings dirty.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setPresenter(@Nullable Marker Presenter);

    public abstract void setItem(@Nullable ItemRvRankHor Item);

    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter);

    @Nullable
    public ItemRvRankHor getItem() {
        return mItem;
    }

    @Nullable
    public com.mitanor.base.adapter.BaseRecylerViewBindingAdapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    @Nullable
    public java.lang.Integer getItemPosition() {
        return mItemPosition;
    }

    @NonNull
    public static ItemRvRankHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvRankHorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view that was already inflated, instead of inflating a new one.
     */
    public static ItemRvRankHorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRankHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout into root, but attaches it only when attachToRoot is true.
        return ViewDataBinding.<ItemRvRankHorBinding>inflateInternal(inflater, R.layout.item_rv_rank_hor, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvRankHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is inflated without layout params from a parent and
        // is not attached.
        return ViewDataBinding.<ItemRvRankHorBinding>inflateInternal(inflater, R.layout.item_rv_rank_hor, null, false, component);
    }

    @Deprecated
    public static ItemRvRankHorBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view is expected to come from item_rv_rank_hor.
        return (ItemRvRankHorBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_rank_hor);
    }
}

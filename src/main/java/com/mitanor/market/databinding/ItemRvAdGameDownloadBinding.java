/*
 * Declares the views and bindable variables for a download-list row, plus static factories that
 * inflate or bind the item_rv_ad_game_download layout. ViewDataBinding.bind and inflateInternal
 * resolve the concrete binding for that layout id, and the result is cast to this type. The
 * non-deprecated overloads just forward DataBindingUtil's default component. Variables live in the
 * m-prefixed fields, but writing them goes through the abstract setters, so the subclass decides
 * which ones dirty the binding and trigger a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvAdGameDownloadBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clLabel;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final DownloadProgressButton dpbGame;
    /**
     * The included layout_game_label has its own binding object, so its views are reached through
     * this field rather than as direct fields.
     */
    @NonNull
    public final LayoutGameLabelBinding includeGameLabel;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final ImageView ivGameStar;
    @NonNull
    public final MediumBoldTextView mtvEvaluateNum;
    @NonNull
    public final MaterialTextView mtvGameName;
    @NonNull
    public final MaterialTextView mtvGameSize;
    @NonNull
    public final MaterialTextView mtvGameSummary;
    @NonNull
    public final MaterialTextView mtvGameTitle;
    @NonNull
    public final ImageView sivGameIcon;
    /**
     * These fields are public and normally written by the subclass setters; assigning one directly
     * skips any dirty marking and rebind the setter would perform.
     */
    @Bindable
    public ItemGameDownload mItemData;
    @Bindable
    public BaseRecylerViewBindingAdapter mAdapter;
    @Bindable
    public Marker mPresenter;
    @Bindable
    public Integer mItemPosition;

    /**
     * Only stores the views the subclass extracts from its bindings array; _localFieldCount tells
     * the base class how many observables it may track.
     */
    public ItemRvAdGameDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clLabel
        , ConstraintLayout clRoot
        , DownloadProgressButton dpbGame
        , LayoutGameLabelBinding includeGameLabel
        , ImageView ivGameMod
        , ImageView ivGameStar
        , MediumBoldTextView mtvEvaluateNum
        , MaterialTextView mtvGameName
        , MaterialTextView mtvGameSize
        , MaterialTextView mtvGameSummary
        , MaterialTextView mtvGameTitle
        , ImageView sivGameIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLabel = clLabel;
        this.clRoot = clRoot;
        this.dpbGame = dpbGame;
        this.includeGameLabel = includeGameLabel;
        this.ivGameMod = ivGameMod;
        this.ivGameStar = ivGameStar;
        this.mtvEvaluateNum = mtvEvaluateNum;
        this.mtvGameName = mtvGameName;
        this.mtvGameSize = mtvGameSize;
        this.mtvGameSummary = mtvGameSummary;
        this.mtvGameTitle = mtvGameTitle;
        this.sivGameIcon = sivGameIcon;
    }

    /**
     * Binds an already inflated view against this layout id through ViewDataBinding.bind.
     */
    @Deprecated
    public static ItemRvAdGameDownloadBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ItemRvAdGameDownloadBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_ad_game_download);
    }

    public static ItemRvAdGameDownloadBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAdGameDownloadBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the row root's XML layout params are
        // not applied until it is added to a parent.
        return (ItemRvAdGameDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_ad_game_download, null, false, component);
    }

    @NonNull
    public static ItemRvAdGameDownloadBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplying a parent with attachToRoot false lets the root's layout params be generated from
     * that parent without adding the view to it.
     */
    @NonNull
    public static ItemRvAdGameDownloadBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAdGameDownloadBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAdGameDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_ad_game_download, root, attachToRoot, component);
    }

    /**
     * The subclass decides whether each new value marks the binding dirty; the getters below only
     * return the stored field.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setPresenter(@Nullable Marker Presenter);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter);

    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItemData(@Nullable ItemGameDownload ItemData);

    @Nullable
    public ItemGameDownload getItemData() {
        return mItemData;
    }
}

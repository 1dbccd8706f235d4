/*
 * Declares the view references and bindable variables for the ad collection download list item,
 * plus static factories that inflate or bind the item_rv_ad_collection_download layout. A subclass
 * supplies the views once through the constructor, and they are kept in final fields. Variable
 * setters are abstract, so pushing data to the views is left to the subclass, while the getters
 * return the stored fields. The shorter inflate and bind overloads supply the default binding
 * component and forward to the deprecated overloads that take one explicitly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mitanor.market.repository.entry.AdGameInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvAdCollectionDownloadBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DownloadProgressButton downloadButton;
    @NonNull
    public final TextView evaluateNumText;
    @NonNull
    public final MaterialTextView gameNameText;
    @NonNull
    public final TextView gameSizeText;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final View topLineView;
    @Bindable
    public AdGameInfo mGameInfo;
    @Bindable
    public BaseRecylerViewBindingAdapter mAdapter;
    @Bindable
    public Marker mItemPresenter;
    @Bindable
    public Integer mItemPosition;

    /**
     * Arguments arrive in a fixed order from the subclass, which casts them out of its bindings
     * array; _localFieldCount goes to the base class as the number of observable slots.
     */
    public ItemRvAdCollectionDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, TextView idMtvEvaluateNum, MaterialTextView idMtvGameName, TextView idMtvGameSize, Space idSBottom, Space idSTop, ShapeableImageView idSivGameIcon, TextView idTvRemark, View idVLineTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.downloadButton = idDpbGame;
        this.evaluateNumText = idMtvEvaluateNum;
        this.gameNameText = idMtvGameName;
        this.gameSizeText = idMtvGameSize;
        this.bottomSpace = idSBottom;
        this.topSpace = idSTop;
        this.gameIcon = idSivGameIcon;
        this.remarkText = idTvRemark;
        this.topLineView = idVLineTop;
    }

    @NonNull
    public static ItemRvAdCollectionDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards; attachToRoot decides whether the new view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvAdCollectionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAdCollectionDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvAdCollectionDownloadBinding> inflateInternal(inflater, R.layout.item_rv_ad_collection_download, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvAdCollectionDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvAdCollectionDownloadBinding> inflateInternal(inflater, R.layout.item_rv_ad_collection_download, root, attachToRoot, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ItemRvAdCollectionDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAdCollectionDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_rv_ad_collection_download.
        return (ItemRvAdCollectionDownloadBinding)bind(component, view, R.layout.item_rv_ad_collection_download);
    }

    /**
     * Abstract, so the subclass decides which dirty bits a new value sets and whether the views
     * refresh.
     */
    public abstract void setGameInfo(@Nullable AdGameInfo gameInfo);

    @Nullable
    public AdGameInfo getGameInfo() {
        return mGameInfo;
    }

    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);
}

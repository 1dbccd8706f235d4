/*
 * Holds the views and variables for the user-rank list item layout: a root ConstraintLayout, an
 * included IncludeCommonUserMoreBinding and a TextView, plus a bindable rank and item position.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, which returns the
 * concrete subclass. That subclass implements the two setters, and the getters return what those
 * setters stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RecommendRank;

public abstract class ItemRvRecommendUserRankItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final com.mitanor.market.databinding.IncludeCommonUserMoreBinding includeUser;
    @NonNull
    public final android.widget.TextView tvNumInvisible;
    /**
     * Written by setRank, which also marks it dirty and requests a rebind.
     */
    @Bindable
    public RecommendRank mRank;
    @Bindable
    public Integer mItemPosition;

    /**
     * The local field count tells the base class how many observed slots to track. The views
     * arrive already located and cast by the subclass.
     */
    public ItemRvRecommendUserRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , com.mitanor.market.databinding.IncludeCommonUserMoreBinding includeUser
        , android.widget.TextView tvNumInvisible
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.includeUser = includeUser;
        this.tvNumInvisible = tvNumInvisible;
    }

    /**
     * The subclass stores the rank and uses its fan flag to drive the included user binding.
     */
    public abstract void setRank(@Nullable RecommendRank Rank);

    @Nullable
    public RecommendRank getRank() {
        return mRank;
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    @NonNull
    public static ItemRvRecommendUserRankItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default binding component.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvRecommendUserRankItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only when the layout resolves to this binding class. The component
        // argument selects the binding adapters to use.
        return (ItemRvRecommendUserRankItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_recommend_user_rank_item, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemRvRecommendUserRankItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvRecommendUserRankItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false inflates the root unattached, so no parent layout params are
        // applied.
        return (ItemRvRecommendUserRankItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_recommend_user_rank_item, null, false, bindingComponent);
    }

    public static ItemRvRecommendUserRankItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvRecommendUserRankItemBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, which must be the root of
        // item_rv_recommend_user_rank_item.
        return (ItemRvRecommendUserRankItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_recommend_user_rank_item);
    }


}

/*
 * Declares the view holder for the rank list's top row. The three views of the inflated layout are
 * kept as final fields. Static inflate and bind helpers create or attach this binding for the
 * item_rv_home_new_app_rank_child_top layout. The shorter overloads fill in the default binding
 * component and delegate to the deprecated ones, which do the actual inflating or binding. No
 * bindable variables are declared, so the row holds no data of its own.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvHomeNewAppRankChildTopBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gameLayout;
    @NonNull
    public final MediumBoldTextView rankNameText;

    public ItemRvHomeNewAppRankChildTopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout IdGameLayout
            , ImageView Bg
            , MediumBoldTextView RankName
    ) {
        // The local field count comes from the subclass, and the views are assigned after the base
        // setup.
        super(_bindingComponent, _root, _localFieldCount);

        this.rankNameText = RankName;
        this.gameLayout = IdGameLayout;
        this.backgroundImage = Bg;
    }

    @NonNull
    public static ItemRvHomeNewAppRankChildTopBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemRvHomeNewAppRankChildTopBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeNewAppRankChildTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup IdRecyclerViewParent, boolean attachToParent) {
        return ItemRvHomeNewAppRankChildTopBinding.inflate(inflater, IdRecyclerViewParent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppRankChildTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the row is inflated unattached, and the caller adds it to a container.
        return (ItemRvHomeNewAppRankChildTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_new_app_rank_child_top, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppRankChildTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup IdRecyclerViewParent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The parent is used for layout parameters. The row is added to it only when
        // attachToParent is true.
        return (ItemRvHomeNewAppRankChildTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_new_app_rank_child_top, IdRecyclerViewParent, attachToParent, bindingComponent);
    }

    public static ItemRvHomeNewAppRankChildTopBinding bind(@NonNull View view) {
        return ItemRvHomeNewAppRankChildTopBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeNewAppRankChildTopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated, passing this layout's id so the view is matched
        // to the right binding.
        return (ItemRvHomeNewAppRankChildTopBinding) bind(bindingComponent, view, com.mitanor.market.R.layout.item_rv_home_new_app_rank_child_top);
    }
}

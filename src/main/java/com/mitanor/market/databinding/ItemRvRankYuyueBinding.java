/*
 * Declares the typed view fields and bindable variables of the item_rv_rank_yuyue row. It also
 * provides the static ways to get a binding, either by binding an existing view or by inflating
 * the layout. Each overload without a component fetches the default component and forwards to the
 * deprecated overload, which does the work through ViewDataBinding. The three setters are
 * abstract, so the implementing subclass decides which of them schedule a rebind. The getters
 * return the stored fields directly.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankYuYue;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvRankYuyueBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor; the subclass chooses which binding slot
     * feeds it.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final DownloadProgressButton dpbGame;
    @NonNull
    public final ImageView ivAppMod;
    @NonNull
    public final Space sTitleEnd;
    @NonNull
    public final ShapeableImageView sivAppLogo;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppOpenTime;
    @NonNull
    public final TextView tvAppRemark;
    @NonNull
    public final TextView tvAppTitle;
    @NonNull
    public final View vLine;
    /**
     * The bindable variables stay null until they are set through the abstract setters or through
     * setVariable.
     */
    @Bindable
    public Marker itemPresenter;
    @Bindable
    public ItemRvRankYuYue itemData;
    @Bindable
    public Integer itemPosition;

    public ItemRvRankYuyueBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout clRoot, 
            DownloadProgressButton dpbGame, 
            ImageView ivAppMod, 
            Space sTitleEnd, 
            ShapeableImageView sivAppLogo, 
            TextView tvAppName, 
            TextView tvAppOpenTime, 
            TextView tvAppRemark, 
            TextView tvAppTitle, 
            View vLine
    ) {
        // The local field count is passed on so the base class can size its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.dpbGame = dpbGame;
        this.ivAppMod = ivAppMod;
        this.sTitleEnd = sTitleEnd;
        this.sivAppLogo = sivAppLogo;
        this.tvAppName = tvAppName;
        this.tvAppOpenTime = tvAppOpenTime;
        this.tvAppRemark = tvAppRemark;
        this.tvAppTitle = tvAppTitle;
        this.vLine = vLine;
    }

    public static ItemRvRankYuyueBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvRankYuyueBinding bind(@NonNull View view, @Nullable Object bindingPtr) {
        // The layout id tells ViewDataBinding which binding to create for the view, and the result
        // is cast to this type.
        return (ItemRvRankYuyueBinding) ViewDataBinding.bind(bindingPtr, view, R.layout.item_rv_rank_yuyue);
    }

    @NonNull
    public static ItemRvRankYuyueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRankYuyueBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingPtr
    ) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a parent.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_rv_rank_yuyue,
                null,
                false,
                bindingPtr
        );
    }

    @NonNull
    public static ItemRvRankYuyueBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean z
    ) {
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRankYuyueBinding inflate(
            @NonNull LayoutInflater inflaterParam,
            @Nullable ViewGroup root,
            boolean z,
            @Nullable Object bindingPtr
    ) {
        // When z is true, the inflated root is attached to root; the binding is returned either
        // way.
        return ViewDataBinding.inflateInternal(
                inflaterParam,
                R.layout.item_rv_rank_yuyue,
                root,
                z,
                bindingPtr
        );
    }

    @Nullable
    public Integer getItemPosition() {
        // Returns the stored field as it is; nothing is recomputed.
        return itemPosition;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public ItemRvRankYuYue getItemData() {
        return itemData;
    }

    public abstract void setItemData(@Nullable ItemRvRankYuYue itemData);

    @Nullable
    public Marker getItemPresenter() {
        return itemPresenter;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
}

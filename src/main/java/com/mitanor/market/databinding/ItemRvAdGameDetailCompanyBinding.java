/*
 * Holds the three views of the game detail company item and its three bindable variables, and
 * offers static bind and inflate factories for the item_rv_ad_game_detail_company layout. The
 * views are set once through the constructor and stay fixed. Setters are abstract, so how a new
 * position, game info or presenter reaches the views is up to the subclass, while the getters
 * return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvAdGameDetailCompanyBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final RelativeLayout companyLayout;
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public AdGameInfo mGameInfo;
    @Bindable
    public Marker mItemPresenter;

    /**
     * The RelativeLayout arrives as idCompanyLayout and is kept as companyLayout; _localFieldCount
     * goes to the base class as the number of observable slots.
     */
    public ItemRvAdGameDetailCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView gameIcon, TextView gameName, RelativeLayout idCompanyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.companyLayout = idCompanyLayout;
    }

    public static ItemRvAdGameDetailCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAdGameDetailCompanyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view passed in must come from this layout.
        return (ItemRvAdGameDetailCompanyBinding)bind(component, view, R.layout.item_rv_ad_game_detail_company);
    }

    @NonNull
    public static ItemRvAdGameDetailCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards; attachToRoot decides whether the new view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvAdGameDetailCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAdGameDetailCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvAdGameDetailCompanyBinding> inflateInternal(inflater, R.layout.item_rv_ad_game_detail_company, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvAdGameDetailCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvAdGameDetailCompanyBinding> inflateInternal(inflater, R.layout.item_rv_ad_game_detail_company, root, attachToRoot, component);
    }

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public AdGameInfo getGameInfo() {
        return mGameInfo;
    }

    public abstract void setGameInfo(@Nullable AdGameInfo gameInfo);

    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
}

/*
 * Gives typed access to the views of activity_trading_bind_sdk_game: a RecyclerView, an ImageView,
 * two LinearLayouts, two TextViews, and a nested binding for an included toolbar layout. One
 * bindable slot holds a TradingBindSdkGameVM, which is read through getTradingVM and written
 * through the abstract setTradingVM. Static factories inflate this layout or bind to an existing
 * view of it. Overloads that lack a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.trading.TradingBindSdkGameVM;

public abstract class ActivityTradingBindSdkGameBinding extends ViewDataBinding {

    /**
     * getTradingVM returns this field. It stays null until setTradingVM stores a value.
     */
    @Bindable
    public TradingBindSdkGameVM tradingVM;
    @NonNull
    public final RecyclerView accountList;
    @NonNull
    public final ImageView accountPopHint;
    @NonNull
    public final LinearLayout contentView;
    /**
     * A binding object of its own rather than a view, so the included toolbar's views are reached
     * through it, and its root through includeToolbar.getRoot().
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeToolbar;
    @NonNull
    public final TextView sdkAccount;
    @NonNull
    public final LinearLayout sdkAccountLayout;
    @NonNull
    public final TextView sortingType;

    /**
     * Receives all seven references already resolved, including the nested toolbar binding. They
     * are stored in final fields, so none can change after construction.
     */
    public ActivityTradingBindSdkGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RecyclerView accountList, ImageView accountPopHint, LinearLayout contentView, IncludeAppToolbarCommonBinding includeToolbar, TextView sdkAccount, LinearLayout sdkAccountLayout, TextView sortingType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountList = accountList;
        this.accountPopHint = accountPopHint;
        this.contentView = contentView;
        this.includeToolbar = includeToolbar;
        this.sdkAccount = sdkAccount;
        this.sdkAccountLayout = sdkAccountLayout;
        this.sortingType = sortingType;
    }

    @Deprecated
    public static ActivityTradingBindSdkGameBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The library's result is cast to this type, so the view must be the root of
        // activity_trading_bind_sdk_game.
        return (ActivityTradingBindSdkGameBinding)bind(component, view, R.layout.activity_trading_bind_sdk_game);
    }

    public static ActivityTradingBindSdkGameBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradingBindSdkGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, leaving attachment to the
        // caller.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTradingBindSdkGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // Passes a null parent and false, so the returned tree is detached until the caller adds
        // binding.getRoot() somewhere.
        return (ActivityTradingBindSdkGameBinding) inflateInternal(inflater, R.layout.activity_trading_bind_sdk_game, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTradingBindSdkGameBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                                            @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
        // parameters.
        return (ActivityTradingBindSdkGameBinding)inflateInternal(inflater, R.layout.activity_trading_bind_sdk_game, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTradingBindSdkGameBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        // Fills in the default component and defers to the overload that takes one explicitly.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so how the value is stored is up to the concrete subclass.
     */
    public abstract void setTradingVM(@Nullable TradingBindSdkGameVM vm);

    /**
     * Returns the stored reference directly. It is null before any call to setTradingVM.
     */
    @Nullable
    public TradingBindSdkGameVM getTradingVM() {
        return tradingVM;
    }
}

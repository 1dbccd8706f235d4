/*
 * Declares the views of item_online_app_recent and gives static factories that inflate or bind
 * that layout. The views are a root ConstraintLayout, a RecyclerView, a MediumBoldTextView and two
 * TextViews. Factories without a component argument use DataBindingUtil.getDefaultComponent. Each
 * ends in ViewDataBinding.inflateInternal or bind with the layout's resource id. No bindable
 * variable is declared.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemOnlineAppRecentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final RecyclerView rvApps;
    @NonNull
    public final MediumBoldTextView tvDesc;
    @NonNull
    public final TextView tvDesc02;
    @NonNull
    public final TextView tvMore;

    /**
     * Stores the views in the order given, so a subclass must pass the root, the list and then the
     * three text views.
     */
    public ItemOnlineAppRecentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, RecyclerView idRvApps, MediumBoldTextView idTvDesc, TextView idTvDesc02, TextView idTvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.rvApps = idRvApps;
        this.tvDesc = idTvDesc;
        this.tvDesc02 = idTvDesc02;
        this.tvMore = idTvMore;
    }

    @NonNull
    public static ItemOnlineAppRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOnlineAppRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOnlineAppRecentBinding>inflateInternal(inflater, R.layout.item_online_app_recent, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemOnlineAppRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ItemOnlineAppRecentBinding>inflateInternal(inflater, R.layout.item_online_app_recent, root, attachToRoot, component);
    }
    
    /**
     * Passes attachToRoot through, so true adds the inflated view to root.
     */
    @NonNull
    public static ItemOnlineAppRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view of this layout that already exists. bind returns the implementation registered
     * for the layout, cast to this type.
     */
    public static ItemOnlineAppRecentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemOnlineAppRecentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOnlineAppRecentBinding)bind(component, view, R.layout.item_online_app_recent);
    }
}

/*
 * Declares the typed handle for the item_netplay_transit_other_ver layout: a root, a cover image
 * and a name text view, and one bindable AppJsonSimulator variable. The static inflate and
 * bindView helpers delegate to ViewDataBinding with that layout id and, unless one is given, the
 * default DataBindingComponent. The generated subclass implements setData and turns the stored
 * simulator into view updates.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemNetplayTransitOtherVerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;

    /**
     * Stores the views found by the subclass's mapBindings call, and forwards the observable-field
     * count (0 from the subclass) to ViewDataBinding.
     */
    public ItemNetplayTransitOtherVerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout idClRoot
        , ImageView idIvCover
        , TextView idTvName    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivCover = idIvCover;
        this.tvName = idTvName;
    }
    @Nullable
    public AppJsonSimulator getData() {
            // Returns the last value passed to setData, or null if none was set.
            return data;
    }

    public abstract void setData(@Nullable AppJsonSimulator Data);

    @Nullable
    @Bindable
    public AppJsonSimulator data;
    @NonNull
    public static ItemNetplayTransitOtherVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. root supplies layout params, and the view is
        // attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNetplayTransitOtherVerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNetplayTransitOtherVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNetplayTransitOtherVerBinding>inflateInternal(inflater, R.layout.item_netplay_transit_other_ver, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemNetplayTransitOtherVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNetplayTransitOtherVerBinding>inflateInternal(inflater, R.layout.item_netplay_transit_other_ver, root, attachToRoot, component);
    }
    public static ItemNetplayTransitOtherVerBinding bindView(@NonNull View view) {
            // Binds a view already inflated from this layout. The cast in the overload it reaches
            // expects exactly this layout.
            return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNetplayTransitOtherVerBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ItemNetplayTransitOtherVerBinding)bind(component, view, R.layout.item_netplay_transit_other_ver);
    }
}

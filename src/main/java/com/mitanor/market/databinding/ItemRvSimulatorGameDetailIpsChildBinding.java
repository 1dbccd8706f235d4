/*
 * Declares typed handles to the three views of the IPS child row layout: the root container, the
 * name text and the download text. It also provides the static entry points that create a binding
 * for that layout or attach one to an existing view. Every bind and inflate overload ends in the
 * data binding library's bind or inflateInternal with this layout id, and the overloads that take
 * no component fill in the default one. The concrete subclass finds the views and passes them in
 * through the constructor.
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

import com.mitanor.market.R;

public abstract class ItemRvSimulatorGameDetailIpsChildBinding extends ViewDataBinding {

    @NonNull

    public final ConstraintLayout idClRoot;

    @NonNull

    public final TextView idTvDownload;

    @NonNull

    public final TextView idTvName;

    /**
     * Stores the views that the subclass has already located. The fields are final, so these
     * references stay fixed for the life of the binding. localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public ItemRvSimulatorGameDetailIpsChildBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout idClRoot, TextView idTvDownload, TextView idTvName) {
        super(bindingComponent, root, localFieldCount);
        this.idClRoot = idClRoot;
        this.idTvDownload = idTvDownload;
        this.idTvName = idTvName;
    }

    @Deprecated
    public static ItemRvSimulatorGameDetailIpsChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout. The cast assumes the
        // view really came from this layout id.
        return (ItemRvSimulatorGameDetailIpsChildBinding) bind(component, view, R.layout.item_rv_simulator_game_detail_ips_child);
    }

    public static ItemRvSimulatorGameDetailIpsChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGameDetailIpsChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent is passed so the inflater can build layout params from the row's XML even
        // when attachToRoot is false.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGameDetailIpsChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGameDetailIpsChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied
        // until the caller adds the root somewhere.
        return inflateInternal(layoutInflater, R.layout.item_rv_simulator_game_detail_ips_child, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGameDetailIpsChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(layoutInflater, R.layout.item_rv_simulator_game_detail_ips_child, viewGroup, attachToRoot, component);
    }
}

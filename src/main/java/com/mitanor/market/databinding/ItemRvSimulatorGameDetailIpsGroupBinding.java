/*
 * Typed holder for the six views of the IPS group row layout: a barrier, the root container, an
 * expand icon, an expand view, and the download and name texts. All static bind and inflate
 * overloads route to the data binding library with this layout's id, using the default component
 * when the caller passes none. The concrete subclass supplies the located views through the
 * constructor. No bindable variable is declared, so callers set view content directly through the
 * public fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvSimulatorGameDetailIpsGroupBinding extends ViewDataBinding {

    @NonNull

    public final Barrier idBarrier;

    @NonNull

    public final ConstraintLayout idClRoot;

    @NonNull

    public final ImageView idIvExpand;

    @NonNull

    public final TextView idTvDownload;

    @NonNull

    public final TextView idTvName;

    @NonNull

    public final View idVExpand;

    /**
     * The parameter order differs from the slot order in the subclass's bindings array, so each
     * slot must be cast to the matching parameter. Swapping two arguments of the same type, such
     * as the two TextViews, would compile but bind the wrong view.
     */
    public ItemRvSimulatorGameDetailIpsGroupBinding(Object bindingComponent, View root, int localFieldCount, Barrier idBarrier, ConstraintLayout idClRoot, ImageView idIvExpand, TextView idTvDownload, TextView idTvName, View idVExpand) {
        super(bindingComponent, root, localFieldCount);
        this.idBarrier = idBarrier;
        this.idClRoot = idClRoot;
        this.idIvExpand = idIvExpand;
        this.idTvDownload = idTvDownload;
        this.idTvName = idTvName;
        this.idVExpand = idVExpand;
    }

    @Deprecated
    public static ItemRvSimulatorGameDetailIpsGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout. The cast assumes the
        // view came from this layout.
        return (ItemRvSimulatorGameDetailIpsGroupBinding) bind(component, view, R.layout.item_rv_simulator_game_detail_ips_group);
    }

    public static ItemRvSimulatorGameDetailIpsGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGameDetailIpsGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGameDetailIpsGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGameDetailIpsGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With no parent and no attach, the root gets no parent layout params until the caller
        // adds it somewhere.
        return inflateInternal(layoutInflater, R.layout.item_rv_simulator_game_detail_ips_group, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvSimulatorGameDetailIpsGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(layoutInflater, R.layout.item_rv_simulator_game_detail_ips_group, viewGroup, attachToRoot, component);
    }
}

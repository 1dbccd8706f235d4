/*
 * Declares typed handles for the views of the ips row layout and the bindable SimulatorIpsInfo it
 * shows. Instances come from inflating that layout or from binding a view already inflated from
 * it. The overloads without a component use DataBindingUtil's default component. The subclass
 * receives the six views through the constructor and implements setIpsInfo, which is the route by
 * which new data reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;

public abstract class ItemRvSimulatorGameIpsBinding extends ViewDataBinding {
    @NonNull
    public final Switch enableSwitch;
    @NonNull
    public final View enableView;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final View infoView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A public field, so assigning it directly skips the dirty bit and rebind request that
     * setIpsInfo adds in the subclass.
     */
    @Bindable
    public SimulatorIpsInfo ipsInfo;

    /**
     * Assigns each view argument to its field. The order is fixed by the parameter list, so
     * idScEnable, the third view, becomes enableSwitch.
     */
    public ItemRvSimulatorGameIpsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvInfo, Switch idScEnable, TextView idTvName, View idVEnable, View idVInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.infoIcon = idIvInfo;
        this.enableSwitch = idScEnable;
        this.nameText = idTvName;
        this.enableView = idVEnable;
        this.infoView = idVInfo;
    }

    @Deprecated
    public static ItemRvSimulatorGameIpsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects this row's binding, and the cast narrows the base type returned.
        return (ItemRvSimulatorGameIpsBinding) bind(component, view, R.layout.item_rv_simulator_game_ips);
    }

    public static ItemRvSimulatorGameIpsBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameIpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching; the caller places the returned root view.
        return (ItemRvSimulatorGameIpsBinding) inflateInternal(inflater, R.layout.item_rv_simulator_game_ips, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameIpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root; otherwise root only
        // supplies layout parameters.
        return (ItemRvSimulatorGameIpsBinding) inflateInternal(inflater, R.layout.item_rv_simulator_game_ips, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvSimulatorGameIpsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGameIpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SimulatorIpsInfo getIpsInfo() {
        return this.ipsInfo;
    }

    /**
     * The subclass implementation marks the binding dirty and requests a rebind so nameText picks
     * up the new title.
     */
    public abstract void setIpsInfo(@Nullable SimulatorIpsInfo simulatorIpsInfo);
}

/*
 * Declares the binding for one local game row. It exposes the row's seven views as final fields
 * and holds two bindable values, a position and an AppJsonSimulator item. The views arrive through
 * the constructor, so a subclass that maps the inflated layout must pass them in. That subclass
 * also implements setPosition and setItemData, while the getters only return the stored fields.
 * Callers get an instance by inflating R.layout.item_rv_simulator_local_game through the inflate
 * overloads, or by wrapping an inflated view with bind; overloads without a component argument
 * fill in DataBindingUtil's default component and delegate.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemRvSimulatorLocalGameBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox cbSelected;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appSize;

    @NonNull
    public final TextView launchButton;
  @NonNull
  public final View divider;

    /**
     * A nullable boxed index that stays null until setPosition stores a value; getPosition returns
     * it unchanged.
     */
    @Bindable
    public Integer position;
    @Bindable
    public AppJsonSimulator itemData;

    /**
     * Takes the seven views already located in the inflated layout and keeps each in a final
     * field; _localFieldCount goes to ViewDataBinding as the number of observed local fields.
     */
    public ItemRvSimulatorLocalGameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox idCbSelected, ConstraintLayout idClRoot, ImageView idSivAppLogo, TextView idTvAppName, TextView idTvAppSize, TextView idTvLaunch, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelected = idCbSelected;
        this.rootLayout = idClRoot;
        this.appLogo = idSivAppLogo;
        this.appName = idTvAppName;
        this.appSize = idTvAppSize;
        this.launchButton = idTvLaunch;
      this.divider = idVLine;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    public abstract void setItemData(@Nullable AppJsonSimulator itemData);
    @Nullable

    public AppJsonSimulator getItemData() {
        return itemData;
    }

    @NonNull
    public static ItemRvSimulatorLocalGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null root with attachToRoot false, because the two-argument overload
        // called here does exactly that.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorLocalGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorLocalGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns its binding; with attachToRoot
        // true the row view is also added to root.
        return ViewDataBinding.<ItemRvSimulatorLocalGameBinding>inflateInternal(inflater, R.layout.item_rv_simulator_local_game, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorLocalGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvSimulatorLocalGameBinding>inflateInternal(inflater, R.layout.item_rv_simulator_local_game, null, false, component);
    }

    public static ItemRvSimulatorLocalGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvSimulatorLocalGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build for the view, and the
        // cast assumes the view came from this layout.
        return (ItemRvSimulatorLocalGameBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_simulator_local_game);
    }
}

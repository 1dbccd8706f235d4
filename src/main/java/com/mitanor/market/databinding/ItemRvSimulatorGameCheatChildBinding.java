/*
 * Abstract binding for the item_rv_simulator_game_cheat_child layout: it holds a checkbox, a root
 * ConstraintLayout, a name TextView and the vPlace view as final fields, plus a bindable CheatItem
 * called item. The static inflate and bind methods pass work to ViewDataBinding with that layout
 * id. Those with no component argument fill in DataBindingUtil's default component.
 * ItemRvSimulatorGameCheatChildBindingImpl supplies setItem and the code that writes the item into
 * the views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.CheatItem;

public abstract class ItemRvSimulatorGameCheatChildBinding extends ViewDataBinding {

    // variables
    @Bindable
    public CheatItem item;

    /**
     * The views arrive already found and cast by the subclass constructor; the local field count
     * goes straight to ViewDataBinding.
     */
    public ItemRvSimulatorGameCheatChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox cbSelected, androidx.constraintlayout.widget.ConstraintLayout clRoot, android.widget.TextView tvName, android.view.View vPlace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelected = cbSelected;
        this.clRoot = clRoot;
        this.tvName = tvName;
        this.vPlace = vPlace;
    }

    /**
     * Returns whatever setItem last stored, which is null until the first call.
     */
    @Nullable
    public CheatItem getItem() {
        return item;
    }

    /**
     * An implementation must store the item and schedule a rebind, or the views will not follow
     * the new value.
     */
    public abstract void setItem(@Nullable CheatItem Item);
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbSelected;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.view.View vPlace;

    /**
     * Inflates with no parent and without attaching, the same as passing null and false below.
     */
    @NonNull
    public static ItemRvSimulatorGameCheatChildBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; when false, root is only used for
     * layout parameters.
     */
    @NonNull
    public static ItemRvSimulatorGameCheatChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pick the binding component; the cast holds because the layout id is fixed to
     * this binding's layout.
     */
    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameCheatChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorGameCheatChildBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_simulator_game_cheat_child, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameCheatChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorGameCheatChildBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_simulator_game_cheat_child, root, attachToRoot, bindingComponent);
    }

    /**
     * For a view already inflated from this layout, such as a recycled row, instead of inflating a
     * new one.
     */
    public static ItemRvSimulatorGameCheatChildBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from item_rv_simulator_game_cheat_child, since the result is cast to this
     * binding type.
     */
    @Deprecated
    public static ItemRvSimulatorGameCheatChildBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorGameCheatChildBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.item_rv_simulator_game_cheat_child);
    }
}

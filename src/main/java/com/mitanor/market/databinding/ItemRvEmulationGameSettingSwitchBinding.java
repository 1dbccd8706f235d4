/*
 * Declares the view holder for a settings row that can show a switch, a more icon or a
 * selected-value text beside its name and summary, all inside a ConstraintLayout with a Barrier.
 * The static bind and inflate overloads resolve to the item_rv_emulation_game_setting_switch
 * layout. When no binding component is given, they use the default from DataBindingUtil. The
 * concrete subclass passes in the views and decides, in setItem and its bind pass, which of these
 * views are shown.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSwitch;

public abstract class ItemRvEmulationGameSettingSwitchBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final Switch enableSwitch;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView selectedText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final View enableView;
    /**
     * Read back by getItem; the subclass's setItem assigns it before requesting a rebind.
     */
    @Bindable
    public ItemEmulationGameSettingSwitch mItem;

    /**
     * Takes the views in alphabetical id order and stores them under new field names, for example
     * idScEnable into enableSwitch and idVEnable into enableView. A caller must follow this order.
     */
    public ItemRvEmulationGameSettingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier idBarrier, ConstraintLayout idClRoot, ImageView idIvMore, Switch idScEnable, TextView idTvName, TextView idTvSelectedText, TextView idTvSummary, View idVEnable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = idBarrier;
        this.rootLayout = idClRoot;
        this.moreIcon = idIvMore;
        this.enableSwitch = idScEnable;
        this.nameText = idTvName;
        this.selectedText = idTvSelectedText;
        this.summaryText = idTvSummary;
        this.enableView = idVEnable;
    }

    public static ItemRvEmulationGameSettingSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvEmulationGameSettingSwitchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Fetches the binding attached to the view for this layout id and casts it to this type.
        return (ItemRvEmulationGameSettingSwitchBinding) bind(bindingComponent, view, R.layout.item_rv_emulation_game_setting_switch);
    }

    @NonNull
    public static ItemRvEmulationGameSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvEmulationGameSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent, so no container layout params are applied.
        return (ItemRvEmulationGameSettingSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_setting_switch, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRvEmulationGameSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvEmulationGameSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given it supplies layout params; the view is added to it only if
        // attachToRoot is true.
        return (ItemRvEmulationGameSettingSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emulation_game_setting_switch, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(@Nullable ItemEmulationGameSettingSwitch item);

    @Nullable
    public ItemEmulationGameSettingSwitch getItem() {
        return mItem;
    }
}

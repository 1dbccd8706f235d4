/*
 * Declares typed handles for the views of a saved game-state row and the bindable
 * SimulatorGameState it holds. Instances come from inflating the row layout or from binding a view
 * already inflated from it. The overloads without a component take DataBindingUtil's default
 * component. The subclass passes in all thirteen views through the constructor and implements
 * setGameState.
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
import com.mitanor.market.simulator.bean.SimulatorGameState;

public abstract class ItemRvSimulatorGameLocalStateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView exportText;
    @NonNull
    public final TextView loadText;
    @NonNull
    public final TextView modifyTimeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView overrideText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView currentTag;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final View divider;
    /**
     * Public and nullable. getGameState returns whatever was stored last, whether it was written
     * here directly or through setGameState.
     */
    @Bindable
    public SimulatorGameState gameState;

    /**
     * Assigns by parameter, and parameter order differs from field order; for example, idTvDel,
     * the third view, goes into deleteText, and idIvThumb, the second, goes into thumbImage.
     */
    public ItemRvSimulatorGameLocalStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idIvEdit, ImageView idIvThumb, TextView idTvDel, TextView idTvExport, TextView idTvLoad, TextView idTvModifyTime, TextView idTvName, TextView idTvOverride, TextView idTvShare, TextView idTvCurrentTag, TextView idTvAppName, TextView idTvSize, View idVDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editIcon = idIvEdit;
        this.thumbImage = idIvThumb;
        this.deleteText = idTvDel;
        this.exportText = idTvExport;
        this.loadText = idTvLoad;
        this.modifyTimeText = idTvModifyTime;
        this.nameText = idTvName;
        this.overrideText = idTvOverride;
        this.shareText = idTvShare;
        this.currentTag = idTvCurrentTag;
        this.appNameText = idTvAppName;
        this.sizeText = idTvSize;
        this.divider = idVDivider;
    }

    @Deprecated
    public static ItemRvSimulatorGameLocalStateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects this row's binding, and the cast narrows the returned base type.
        return (ItemRvSimulatorGameLocalStateBinding) bind(component, view, R.layout.item_rv_simulator_game_local_state);
    }

    public static ItemRvSimulatorGameLocalStateBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameLocalStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must place the returned root
        // view.
        return (ItemRvSimulatorGameLocalStateBinding) inflateInternal(inflater, R.layout.item_rv_simulator_game_local_state, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameLocalStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row is added to root; otherwise root only supplies layout
        // parameters.
        return (ItemRvSimulatorGameLocalStateBinding) inflateInternal(inflater, R.layout.item_rv_simulator_game_local_state, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvSimulatorGameLocalStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGameLocalStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SimulatorGameState getGameState() {
        return this.gameState;
    }

    /**
     * The subclass implementation only stores the value and does not request a rebind.
     */
    public abstract void setGameState(@Nullable SimulatorGameState simulatorGameState);
}

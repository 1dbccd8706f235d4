/*
 * Holds the seven view handles of the exit-room dialog on the netplay game page, plus the static
 * ways to inflate or bind the dialog_simulator_netplay_game_page_exit_room layout. The class
 * declares no bindable variables, so callers only read its fields. Factories without a component
 * argument forward to the ones that take one, supplying DataBindingUtil's default component.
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

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;

/**
 * 联机游戏页面的离开房间弹框
 */
public abstract class DialogSimulatorNetplayGamePageExitRoomBinding extends ViewDataBinding {
    /**
     * All view fields are final and set once in the constructor from views already located in the
     * inflated layout.
     */
    @NonNull
    public final MyMediumBoldTextView cancelButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final MyMediumBoldTextView confirmButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final com.mitanor.common.widget.MyMediumBoldTextView titleText;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;

    /**
     * Arguments are positional. The implementing subclass passes bindings[4], [0], [6], [2], [1],
     * [3] and [5] in this order, so this parameter list and that call must change together.
     */
    public DialogSimulatorNetplayGamePageExitRoomBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MyMediumBoldTextView idCancelbtn,
            ConstraintLayout idClRoot,
            MyMediumBoldTextView idConfirmbtn,
            TextView idTvContent,
            MyMediumBoldTextView idTvTitle,
            View idVLine,
            View idVLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = idCancelbtn;
        this.rootLayout = idClRoot;
        this.confirmButton = idConfirmbtn;
        this.contentText = idTvContent;
        this.titleText = idTvTitle;
        this.line1 = idVLine;
        this.line2 = idVLine2;
    }

    /**
     * Forwards to inflateWithRootAndComponent with the default component; if attachToRoot is
     * false, the parent only supplies layout parameters.
     */
    @NonNull
    public static DialogSimulatorNetplayGamePageExitRoomBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and does not attach the result.
     */
    @NonNull
    public static DialogSimulatorNetplayGamePageExitRoomBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attach set to false to inflateInternal, so the caller must place
     * the returned root view itself.
     */
    @Deprecated
    @NonNull
    public static DialogSimulatorNetplayGamePageExitRoomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return ViewDataBinding.<DialogSimulatorNetplayGamePageExitRoomBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_game_page_exit_room, null, false, component);
    }

    /**
     * The only inflate path that passes the caller's parent and attach flag through to
     * inflateInternal.
     */
    @Deprecated
    @NonNull
    public static DialogSimulatorNetplayGamePageExitRoomBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSimulatorNetplayGamePageExitRoomBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_game_page_exit_room, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view tree of this layout using the default component.
     */
    public static DialogSimulatorNetplayGamePageExitRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library selects the binding by the layout ID, and the result is cast to this type.
     */
    @Deprecated
    public static DialogSimulatorNetplayGamePageExitRoomBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSimulatorNetplayGamePageExitRoomBinding) ViewDataBinding.bind(component, view, R.layout.dialog_simulator_netplay_game_page_exit_room);
    }
}

/*
 * Declares the typed handle for the room-share dialog layout. It holds four text views and a
 * bindable viewModel that the concrete subclass sets. The static inflate overloads all reach
 * inflateInternal with R.layout.dialog_netplay_room_share, and bind looks up an existing view's
 * binding by that layout id. The overloads without a component use DataBindingUtil's default
 * component. Reads go through getViewModel, and writes go through the abstract setViewModel that
 * the subclass implements.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.DialogDEtailBottomVM;

public abstract class DialogNetplayRoomShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView shareCodeText;
    @NonNull
    public final TextView shareQqText;
    @NonNull
    public final TextView shareWxText;
    /**
     * Holds the current view model. It is written only through setViewModel and stays null until
     * that is called.
     */
    @Bindable
    public DialogDEtailBottomVM viewModel;

    public DialogNetplayRoomShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView idTvCancel
            , android.widget.TextView idTvShareCode
            , android.widget.TextView idTvShareQq
            , android.widget.TextView idTvShareWx
    ) {
        // The local field count tells the base class how many observable fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names follow layout ids, while the fields use descriptive names; for example,
        // idTvShareWx is stored in shareWxText. The subclass passes views in this parameter order.
        this.cancelText = idTvCancel;
        this.shareCodeText = idTvShareCode;
        this.shareQqText = idTvShareQq;
        this.shareWxText = idTvShareWx;
    }

    @NonNull
    public static DialogNetplayRoomShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone with the default component, so there is no parent and nothing is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNetplayRoomShareBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // A null root with attachToRoot false means the view gets no container layout params.
        return ViewDataBinding.<DialogNetplayRoomShareBinding>inflateInternal(inflater,
                R.layout.dialog_netplay_room_share, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogNetplayRoomShareBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<DialogNetplayRoomShareBinding>inflateInternal(inflater,
                R.layout.dialog_netplay_room_share, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNetplayRoomShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNetplayRoomShareBinding bind(@NonNull View view) {
        // Resolves the binding for a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNetplayRoomShareBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogNetplayRoomShareBinding) bind(component, view, R.layout.dialog_netplay_room_share);
    }

    @Nullable
    public DialogDEtailBottomVM getViewModel() {
        // Returns whatever setViewModel last stored, or null if it was never called.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable DialogDEtailBottomVM viewModel);

}

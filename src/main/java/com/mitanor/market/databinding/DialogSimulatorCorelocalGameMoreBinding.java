/*
 * Declares the typed view holder for the dialog_simulator_corelocal_game_more layout: four
 * TextViews and two plain Views, assigned once in the constructor. Every static factory ends in
 * the data-binding library's bind or inflateInternal with that layout id, and casts the result to
 * this type. The overloads differ only in the binding component, which is either DataBindingUtil's
 * default or passed in, and in the parent used when inflating.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogSimulatorCorelocalGameMoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAddDesktop;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvUninstall;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vDetail;
    @NonNull
    public final View vEdit;

    /**
     * Called by the generated subclass with views found in the inflated tree; the field count is
     * forwarded to ViewDataBinding for tracking observables.
     */
    public DialogSimulatorCorelocalGameMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   TextView tvAddDesktop,
                                                   TextView tvDetail,
                                                   TextView tvEdit,
                                                   TextView tvUninstall,
                                                   View vDetail,
                                                   View vEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddDesktop = tvAddDesktop;
        this.tvDetail = tvDetail;
        this.tvEdit = tvEdit;
        this.tvUninstall = tvUninstall;
        this.vDetail = vDetail;
        this.vEdit = vEdit;
    }

    @Deprecated
    public static DialogSimulatorCorelocalGameMoreBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
        // Attaches a binding to a view already inflated from the corelocal game more layout and
        // casts the result to this type.
        return (DialogSimulatorCorelocalGameMoreBinding) bind(_bindingComponent, view, R.layout.dialog_simulator_corelocal_game_more);
    }

    public static DialogSimulatorCorelocalGameMoreBinding bindViewDefault(@NonNull View view) {
        // Shortcut for bindView with DataBindingUtil's default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimulatorCorelocalGameMoreBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup root,
                                                                          boolean attachToRoot) {
        // root and attachToRoot go to the inflater unchanged; with attachToRoot true, the new root
        // view is added to root.
        return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimulatorCorelocalGameMoreBinding inflateViewDefault(@NonNull LayoutInflater inflater) {
        return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorCorelocalGameMoreBinding inflateViewComponent(@NonNull LayoutInflater inflater,
                                                                               @Nullable Object _bindingComponent) {
        // Inflates with no parent and does not attach, leaving placement to the caller.
        return (DialogSimulatorCorelocalGameMoreBinding) inflateInternal(inflater, R.layout.dialog_simulator_corelocal_game_more,
                null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorCorelocalGameMoreBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup root,
                                                                              boolean attachToRoot,
                                                                              @Nullable Object _bindingComponent) {
        return (DialogSimulatorCorelocalGameMoreBinding) inflateInternal(inflater, R.layout.dialog_simulator_corelocal_game_more, root, attachToRoot, _bindingComponent);
    }
}

/*
 * Declares the view fields and the factory methods for the dialog_simulator_share_state layout
 * binding. Each inflate or bind overload fills in the default component and routes to
 * ViewDataBinding.inflateInternal or to the inherited static bind with this layout id, then casts
 * the result to this type. The constructor only copies fourteen views into final fields, and the
 * subclass supplies them from its bindings array. A SimulatorStateShareVM view model is held in
 * mViewModel, which the subclass's setViewModel writes and getViewModel reads.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorStateShareVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSimulatorShareStateBinding extends ViewDataBinding {
    /**
     * Every field is final and marked non-null, so each must be supplied at construction. Field
     * names differ from the view ids; for example, stateDescEdit receives the view with id
     * idEtStateDesc, which the subclass takes from bindings slot 9.
     */
    @NonNull
    public final EditText stateDescEdit;

    @NonNull
    public final EditText stateTitleEdit;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final MediumBoldTextView titleText;

    @NonNull
    public final Switch publicSwitch;

    @NonNull
    public final TextView descLengthText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView shareDescText;

    @NonNull
    public final TextView shareDesc01Text;

    @NonNull
    public final TextView thumbDescText;

    @NonNull
    public final TextView titleLengthText;

    @NonNull
    public final View publicView;

    /**
     * This is the bindable view model; getViewModel returns it as is, and may return null before
     * one is set.
     */
    @Bindable
    public SimulatorStateShareVM mViewModel;

    /**
     * Parameter order must match the subclass's super call, because each argument there is cast
     * from a fixed bindings slot. There are six TextView parameters, so swapping two of them would
     * still compile but would put the wrong view in a field.
     */
    public DialogSimulatorShareStateBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idEtStateDesc, EditText idEtStateTitle, ImageView idIvBack, ImageView idIvThumb, LinearLayout idLlTitle, MediumBoldTextView idMtvTitle, Switch idScPublic, TextView idTvDescLen, TextView idTvShare, TextView idTvShareDesc, TextView idTvShareDesc01, TextView idTvThumbDesc, TextView idTvTitleLen, View idVPublic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateDescEdit = idEtStateDesc;
        this.stateTitleEdit = idEtStateTitle;
        this.backIcon = idIvBack;
        this.thumbImage = idIvThumb;
        this.titleLayout = idLlTitle;
        this.titleText = idMtvTitle;
        this.publicSwitch = idScPublic;
        this.descLengthText = idTvDescLen;
        this.shareText = idTvShare;
        this.shareDescText = idTvShareDesc;
        this.shareDesc01Text = idTvShareDesc01;
        this.thumbDescText = idTvThumbDesc;
        this.titleLengthText = idTvTitleLen;
        this.publicView = idVPublic;
    }

    /**
     * The subclass implements this by storing the model without requesting a rebind.
     */
    public abstract void setViewModel(@Nullable SimulatorStateShareVM viewModel);

    @Nullable
    public SimulatorStateShareVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogSimulatorShareStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing the default component as an Object selects the deprecated two-argument overload,
        // which inflates with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimulatorShareStateBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable android.view.ViewGroup root,
                                                           boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorShareStateBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable android.view.ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns its binding. The cast holds because
        // the layout's binding class extends this one.
        return (DialogSimulatorShareStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_simulator_share_state, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorShareStateBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root to a view tree itself.
        return (DialogSimulatorShareStateBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.dialog_simulator_share_state, null, false, component);
    }

    public static DialogSimulatorShareStateBinding bind(@NonNull View view) {
        // Defaults the component and defers to the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSimulatorShareStateBinding bind(@NonNull View view,
                                                        @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout, through the inherited static bind, and
        // casts the result.
        return (DialogSimulatorShareStateBinding) bind(bindingComponent, view, R.layout.dialog_simulator_share_state);
    }
}

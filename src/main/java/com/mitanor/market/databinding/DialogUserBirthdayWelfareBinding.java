/*
 * Holds typed references to the views of the dialog_user_birthday_welfare layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or the library bind call with the same layout
 * id, so callers receive whatever concrete subclass the data binding library creates for that
 * layout. The view fields are set once by the constructor and are final, so they cannot be
 * reassigned later.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

/**
 * Binding for the dialog_user_birthday_welfare layout.
 */
public abstract class DialogUserBirthdayWelfareBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final Group androidGroup;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View midView;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView getText;

    /**
     * Subclasses pass in the views they found in the inflated tree. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its table of observed fields.
     */
    public DialogUserBirthdayWelfareBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, FragmentContainerView idFcvWv, Group idGAndroid,
                                               ImageView idIvClose, ImageView idIvTop, RecyclerView idRv, View idSMid,
                                               TextView idTvDetail, TextView idTvGet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = idFcvWv;
        this.androidGroup = idGAndroid;
        this.closeImage = idIvClose;
        this.topImage = idIvTop;
        this.recyclerView = idRv;
        this.midView = idSMid;
        this.detailText = idTvDetail;
        this.getText = idTvGet;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters, and the caller must add the returned root view itself.
     */
    @NonNull
    public static DialogUserBirthdayWelfareBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    @NonNull
    public static DialogUserBirthdayWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUserBirthdayWelfareBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Lets the library build the binding that is registered for
        // R.layout.dialog_user_birthday_welfare. The component is handed on to the created
        // binding.
        return ViewDataBinding.<DialogUserBirthdayWelfareBinding>inflateInternal(inflater, R.layout.dialog_user_birthday_welfare, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogUserBirthdayWelfareBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<DialogUserBirthdayWelfareBinding>inflateInternal(inflater, R.layout.dialog_user_birthday_welfare, null, false, component);
    }

    @Deprecated
    public static DialogUserBirthdayWelfareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library bind is declared to return a general
        // ViewDataBinding.
        return (DialogUserBirthdayWelfareBinding) bind(component, view, R.layout.dialog_user_birthday_welfare);
    }

    /**
     * Attaches to an existing view using the default component.
     */
    public static DialogUserBirthdayWelfareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}

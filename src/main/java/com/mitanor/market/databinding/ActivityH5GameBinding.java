/*
 * Gives typed access to the single FragmentContainerView in the activity_h5_game layout, which
 * binds no variables. Instances come from inflating that layout or from binding an existing root
 * view. Each path calls the ViewDataBinding helpers with this layout's id and casts the result,
 * and ActivityH5GameBindingImpl supplies the concrete object.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class ActivityH5GameBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView webContainer;

    /**
     * idFcvWv is stored as webContainer; _localFieldCount is the number of observable sources the
     * concrete binding registers.
     */
    public ActivityH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FragmentContainerView idFcvWv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContainer = idFcvWv;
    }

    @Deprecated
    public static ActivityH5GameBinding bindWithComponent(@NonNull View view,
                                                          @Nullable Object component) {
        // The cast only holds if view is the root of activity_h5_game.
        return (ActivityH5GameBinding) bind(component, view, R.layout.activity_h5_game);
    }

    public static ActivityH5GameBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityH5GameBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Both non-deprecated inflate methods use DataBindingUtil's default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityH5GameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityH5GameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return (ActivityH5GameBinding) inflateInternal(inflater, R.layout.activity_h5_game
                , null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityH5GameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot,
                                                             @Nullable Object component) {
        // When attachToRoot is false, root only provides layout params for the inflated view.
        return (ActivityH5GameBinding) inflateInternal(inflater, R.layout.activity_h5_game, root
                , attachToRoot, component);
    }
}

/*
 * Declares the typed view references and the bindable SrlCommonVM for the
 * fragment_simulator_home_posts layout, plus static factories that inflate or bind that layout.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with this layout id. The overloads
 * that take no component pass DataBindingUtil's default component. A subclass supplies setVm and
 * passes the views into the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentSimulatorHomePostsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton publishButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This is the binding of the included layout, not a View. The concrete subclass feeds it the
     * view model and runs its bindings.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Backing field for getVm. Only the subclass's setVm writes it.
     */
    @Bindable
    public SrlCommonVM srlVm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. The
     * views arrive already cast, in this parameter order.
     */
    public FragmentSimulatorHomePostsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton idAibPublish, ConstraintLayout idClRoot,
                                                IncludeSrlCommonBinding idISrl, RecyclerView idRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.publishButton = idAibPublish;
        this.rootLayout = idClRoot;
        this.srlCommon = idISrl;
        this.recyclerView = idRv;
    }

    public abstract void setVm(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getVm() {
        return srlVm;
    }

    @NonNull
    public static FragmentSimulatorHomePostsBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the default component.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorHomePostsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout root is returned detached.
        return ViewDataBinding.<FragmentSimulatorHomePostsBinding>inflateInternal(inflater, R.layout.fragment_simulator_home_posts, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSimulatorHomePostsBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root before the binding is
        // returned.
        return ViewDataBinding.<FragmentSimulatorHomePostsBinding>inflateInternal(inflater, R.layout.fragment_simulator_home_posts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSimulatorHomePostsBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSimulatorHomePostsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimulatorHomePostsBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of fragment_simulator_home_posts, so that bind
        // yields this binding type.
        return (FragmentSimulatorHomePostsBinding) bind(component, view, R.layout.fragment_simulator_home_posts);
    }
}

/*
 * Holds typed references to the fragment_welfare_online_game_classify layout's views (a
 * RecyclerView, a RadioGroup with three RadioButtons and a FragmentContainerView), plus one
 * bindable SrlCommonVM slot. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that single layout resource. The
 * concrete subclass is therefore obtained through these factories rather than constructed
 * directly. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads that take one. The view fields are final and set once in the
 * constructor; only the view model can change afterwards, through the abstract setter.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentWelfareOnlineGameClassifyBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fcvContent;

    @NonNull
    public final RadioButton rbDef;

    @NonNull
    public final RadioButton rbMaxDown;

    @NonNull
    public final RadioButton rbNewDown;

    @NonNull
    public final RadioGroup rgContent;

    @NonNull
    public final RecyclerView rvClassify;

    /**
     * Assigned through the abstract setViewModel; getViewModel hands it back as is, so it reads
     * null until a model has been set.
     */
    @Bindable
    public SrlCommonVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass tracks. The view
     * arguments arrive already looked up and cast, so this constructor only stores them.
     */
    public FragmentWelfareOnlineGameClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fcvContent, RadioButton rbDef, RadioButton rbMaxDown, RadioButton rbNewDown, RadioGroup rgContent, RecyclerView rvClassify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcvContent = fcvContent;
        this.rbDef = rbDef;
        this.rbMaxDown = rbMaxDown;
        this.rbNewDown = rbNewDown;
        this.rgContent = rgContent;
        this.rvClassify = rvClassify;
    }

    public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

    @Nullable
    public SrlCommonVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWelfareOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWelfareOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated tree detached from any parent.
        // Use the three-argument overload when the container is known.
        return ViewDataBinding.<FragmentWelfareOnlineGameClassifyBinding>inflateInternal(inflater, R.layout.fragment_welfare_online_game_classify, null, false, component);
    }

    public static FragmentWelfareOnlineGameClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWelfareOnlineGameClassifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from
        // fragment_welfare_online_game_classify, the layout id passed along here.
        return (FragmentWelfareOnlineGameClassifyBinding)bind(component, view, R.layout.fragment_welfare_online_game_classify);
    }

    @NonNull
    public static FragmentWelfareOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWelfareOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same path as the two-argument overload, except that root and attachToRoot come from the
        // caller instead of null and false.
        return ViewDataBinding.<FragmentWelfareOnlineGameClassifyBinding>inflateInternal(inflater, R.layout.fragment_welfare_online_game_classify, root, attachToRoot, component);
    }
}

/*
 * Holds the typed binding for the activity_online_speed layout: the toolbar include, the
 * ScrollIndicatorView, a divider View, the ViewPager and one bindable BaseVM. The inflate and bind
 * overloads differ only in parent, attach flag and binding component. All of them use the
 * activity_online_speed layout id, so the runtime hands back its registered subclass, such as
 * ActivityOnlineSpeedBindingImpl. The view model reaches the toolbar include only through the
 * subclass's setViewModel and the rebind it schedules.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class ActivityOnlineSpeedBinding extends ViewDataBinding {
    /**
     * toolbar
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbar;

    /**
     * 小标题
     */
    @NonNull
    public final ScrollIndicatorView sivTitle;

    /**
     * 分割线
     */
    @NonNull
    public final View vLine;

    /**
     * 容器
     */
    @NonNull
    public final ViewPager vpContent;

    /**
     * Written by the subclass setter. Assigning it directly sets no dirty bit, so executeBindings
     * would not forward it to the toolbar include.
     */
    @Bindable
    public BaseVM viewModel;


    /**
     * Stores the four views. The subclass passes 1 as _localFieldCount, for the toolbar include.
     */
    public ActivityOnlineSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeAppToolbarCommonBinding includeAppToolbar, ScrollIndicatorView sivTitle, View vLine, ViewPager vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeAppToolbar = includeAppToolbar;
        this.sivTitle = sivTitle;
        this.vLine = vLine;
        this.vpContent = vpContent;
    }

    public abstract void setViewModel(@Nullable BaseVM viewModel);

    @Nullable
    public BaseVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityOnlineSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnlineSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal creates the binding registered for activity_online_speed. The cast fails
        // if a different class is mapped to that layout.
        return (ActivityOnlineSpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_speed, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityOnlineSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when not null, supplies layout parameters. It also receives the tree only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnlineSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityOnlineSpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_speed, root, attachToRoot, bindingComponent);
    }

    public static ActivityOnlineSpeedBinding bind(@NonNull View view) {
        // Works only on a view inflated from activity_online_speed, because the lookup is keyed by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityOnlineSpeedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityOnlineSpeedBinding) bind(bindingComponent, view, R.layout.activity_online_speed);
    }
}

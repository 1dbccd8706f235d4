/*
 * Holds the typed binding for the activity_online_reommend_app_list layout: the included toolbar
 * binding, the ScrollIndicatorView, the ViewPager and one bindable BaseVM. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or the base bind helper with this
 * layout id. The data binding runtime therefore returns the binding registered for that layout,
 * such as ActivityOnlineReommendAppListBindingImpl below. The model is meant to go in through
 * setViewModel, which the subclass implements so the toolbar include receives it on the next
 * rebind.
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
public abstract class ActivityOnlineReommendAppListBinding extends ViewDataBinding {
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
     * 容器
     */
    @NonNull
    public final ViewPager vpContent;

    /**
     * Public so the subclass setter can store it. Writing the field directly skips the dirty bit
     * and rebind request that setViewModel performs, so the toolbar include would keep showing the
     * old model.
     */
    @Bindable
    public BaseVM viewModel;


    /**
     * Only stores the view references. _localFieldCount tells the base class how many observed
     * fields to track; the subclass passes 1, for the toolbar include.
     */
    public ActivityOnlineReommendAppListBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeAppToolbarCommonBinding includeAppToolbar, ScrollIndicatorView sivTitle, ViewPager vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeAppToolbar = includeAppToolbar;
        this.sivTitle = sivTitle;
        this.vpContent = vpContent;
    }

    public abstract void setViewModel(@Nullable BaseVM viewModel);

    @Nullable
    public BaseVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityOnlineReommendAppListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component held
        // by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnlineReommendAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding class registered for this layout
        // id; a layout mapped to another class would fail here with ClassCastException.
        return (ActivityOnlineReommendAppListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_reommend_app_list, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityOnlineReommendAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. When it is false, root, if
        // given, still supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnlineReommendAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityOnlineReommendAppListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_reommend_app_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityOnlineReommendAppListBinding bind(@NonNull View view) {
        // The view must come from activity_online_reommend_app_list, because the base helper
        // resolves the binding by this layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityOnlineReommendAppListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityOnlineReommendAppListBinding) bind(bindingComponent, view, R.layout.activity_online_reommend_app_list);
    }
}

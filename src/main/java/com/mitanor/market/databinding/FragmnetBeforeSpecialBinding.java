/*
 * Gives typed access to the fragmnet_before_special layout, whose only named child is an included
 * layout exposed as an IncludeSrlCommonBinding. Two bindable variables sit beside it, a
 * SrlCommonVM and a HotGameRecommendVM, each with an abstract setter and a plain getter. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout
 * resource. Overloads without a component supply DataBindingUtil.getDefaultComponent().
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.HotGameRecommendVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmnetBeforeSpecialBinding extends ViewDataBinding {

    /**
     * This is a nested binding rather than a view. The include gets its own binding object, so its
     * variables are set through it.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    @Bindable
    public SrlCommonVM srlCommonVM;

    @Bindable
    public HotGameRecommendVM hotGameVM;

    /**
     * Only the included binding is a constructor argument, so both view models start out null.
     */
    public FragmnetBeforeSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = includeSrlCommon;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }

    @NonNull
    public static FragmnetBeforeSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmnetBeforeSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated tree without a parent. The
        // three-argument overload takes the container when one is known.
        return ViewDataBinding.<FragmnetBeforeSpecialBinding>inflateInternal(inflater, R.layout.fragmnet_before_special, null, false, component);
    }

    public static FragmnetBeforeSpecialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmnetBeforeSpecialBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragmnet_before_special, the
        // layout id passed along.
        return (FragmnetBeforeSpecialBinding)bind(component, view, R.layout.fragmnet_before_special);
    }

    public abstract void setHotGameVM(@Nullable HotGameRecommendVM hotGameVM);

    @Nullable
    public HotGameRecommendVM getHotGameVM() {
        return hotGameVM;
    }

    @NonNull
    public static FragmnetBeforeSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmnetBeforeSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same path as the two-argument inflate, but root and attachToRoot come from the caller
        // instead of null and false.
        return ViewDataBinding.<FragmnetBeforeSpecialBinding>inflateInternal(inflater, R.layout.fragmnet_before_special, root, attachToRoot, component);
    }
}

/*
 * Abstract data-binding class for the fragment_home_follow layout that holds one bindable
 * HomeFollowVM reference and offers static factories that either inflate the layout or attach to
 * an existing view. Every bind and inflate overload ends in one of two calls that carry the same
 * layout id, and the default binding component is filled in when none is given. The subclass
 * supplies setHomeFollowVM, while getHomeFollowVM reads the shared field directly.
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
import com.mitanor.market.viewmodel.fragment.home.HomeFollowVM;

public abstract class FragmentHomeFollowBinding extends ViewDataBinding {
    /**
     * Holds whatever the concrete setter last stored; getHomeFollowVM returns it, and it is null
     * until a view model is set.
     */
    @Bindable
    public HomeFollowVM mHomeFollowVM;
    public FragmentHomeFollowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Deprecated
    public static FragmentHomeFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The fragment_home_follow layout id passed here is what ties the view to this binding
        // type before the cast.
        return (FragmentHomeFollowBinding)bind(component, view, R.layout.fragment_home_follow);
    }
    public static FragmentHomeFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated view unattached, so the caller
        // must add it to a parent.
        return inflate(inflater, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentHomeFollowBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeFollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_follow, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeFollowBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setHomeFollowVM(@Nullable HomeFollowVM HomeFollowVM);
    @Nullable
    public HomeFollowVM getHomeFollowVM() {
        return mHomeFollowVM;
    }
}

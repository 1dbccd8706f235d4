/*
 * Declares the binding type for a layout whose only bound view is a root constraint layout, plus a
 * bindable community view model whose setter subclasses supply. All the static helpers inflate or
 * bind against the one layout resource. The ...Default variants pass DataBindingUtil's default
 * component to the older overloads, which hand the work to ViewDataBinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;

abstract public class FragmentCommunityAppSearchHomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @Bindable
    public CommunityHomeVM mCommunityHomeVM;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * view arrives already looked up by the subclass.
     */
    public FragmentCommunityAppSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
    }

    public abstract void setCommunityHomeVM(@Nullable CommunityHomeVM CommunityHomeVM);

    @Nullable
    public CommunityHomeVM getCommunityHomeVM() {
        return mCommunityHomeVM;
    }

    @NonNull
    public static FragmentCommunityAppSearchHomeBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityAppSearchHomeBinding inflateWithRootDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommunityAppSearchHomeBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityAppSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned detached and
        // gets no layout params from a parent.
        return ViewDataBinding.<FragmentCommunityAppSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_community_app_search_home, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityAppSearchHomeBinding inflateWithRoot(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<FragmentCommunityAppSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_community_app_search_home, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentCommunityAppSearchHomeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view through the base class using this layout's id, then casts
        // the result.
        return (FragmentCommunityAppSearchHomeBinding)bind(component, view, R.layout.fragment_community_app_search_home);
    }
}

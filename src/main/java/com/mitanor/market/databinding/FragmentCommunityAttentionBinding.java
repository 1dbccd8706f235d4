/*
 * Declares the binding type for the attention layout: a normal-content constraint layout holding
 * an included refresh layout binding, plus two view stubs wrapped in ViewStubProxy for the
 * not-followed and not-logged-in states. It carries one bindable refresh view model, whose setter
 * a subclass implements. The static helpers inflate or bind against the one layout resource, and
 * the ...Default ones pass DataBindingUtil's default component to the older overloads.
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
import androidx.databinding.ViewStubProxy;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

abstract public class FragmentCommunityAttentionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clNormal;
    /**
     * A nested binding, not a view; its own views and variables are reached through it.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    /**
     * A proxy rather than the stub itself, because a ViewStub is replaced once inflated; the proxy
     * keeps hold of the inflated result and any binding made for it.
     */
    @NonNull
    public final ViewStubProxy vsNotFollow;
    @NonNull
    public final ViewStubProxy vsNotLogin;

    /**
     * Null until setSrlCommonVM stores a value; getSrlCommonVM returns this field directly.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;
    /**
     * Views arrive already resolved by the subclass, in the same order as the fields are declared.
     */
    public FragmentCommunityAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clNormal, IncludeSrlCommonBinding includeSrlCommon,
        ViewStubProxy vsNotFollow, ViewStubProxy vsNotLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNormal = clNormal;
        this.includeSrlCommon = includeSrlCommon;
        this.vsNotFollow = vsNotFollow;
        this.vsNotLogin = vsNotLogin;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }

    @NonNull
    public static FragmentCommunityAttentionBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityAttentionBinding inflateWithRootDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommunityAttentionBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityAttentionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attach, the view is returned on its own.
        return ViewDataBinding.<FragmentCommunityAttentionBinding>inflateInternal(inflater, R.layout.fragment_community_attention, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityAttentionBinding inflateWithRoot(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout params unless attachToRoot is true, in which case the view is
        // added to it.
        return ViewDataBinding.<FragmentCommunityAttentionBinding>inflateInternal(inflater, R.layout.fragment_community_attention, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentCommunityAttentionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an existing view of this layout through the base class and casts the result.
        return (FragmentCommunityAttentionBinding)bind(component, view, R.layout.fragment_community_attention);
    }
}

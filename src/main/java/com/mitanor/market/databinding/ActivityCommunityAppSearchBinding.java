/*
 * Exposes the views of R.layout.activity_community_app_search as final fields: root layout, text
 * field, fragment container, image view, toolbar and a plain View. Its static inflate and bind
 * helpers return the binding for that layout. The constructor stores each view exactly as the
 * subclass passes it. The overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class ActivityCommunityAppSearchBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FragmentContainerView fcvContent;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View vSearch;

    /**
     * Parameter order must match the subclass's casts from the binding array. The last parameter
     * is a plain View, so a wrong slot there would still compile but store the wrong view.
     */
    public ActivityCommunityAppSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot, EditText idEtSearch, FragmentContainerView idFcvContent, ImageView idIvSearch, Toolbar idTl, View idVSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.etSearch = idEtSearch;
        this.fcvContent = idFcvContent;
        this.ivSearch = idIvSearch;
        this.toolbar = idTl;
        this.vSearch = idVSearch;
    }

    @NonNull
    public static ActivityCommunityAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommunityAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCommunityAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return ViewDataBinding.<ActivityCommunityAppSearchBinding>inflateInternal(inflater, R.layout.activity_community_app_search, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityCommunityAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated views are added to root as well as returned in the
        // binding.
        return ViewDataBinding.<ActivityCommunityAppSearchBinding>inflateInternal(inflater, R.layout.activity_community_app_search, root, attachToRoot, component);
    }
    public static ActivityCommunityAppSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommunityAppSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree and casts it to this type; the tree is expected to come from
        // R.layout.activity_community_app_search.
        return (ActivityCommunityAppSearchBinding)bind(component, view, R.layout.activity_community_app_search);
    }
}

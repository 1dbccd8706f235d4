/*
 * Declares the binding type for the topic search result fragment layout, holding only the root
 * ConstraintLayout and a bindable CommunityHomeVM whose setter a subclass supplies. The static
 * bind and inflate overloads all target the same layout resource, and those without a component
 * fall back to DataBindingUtil's default component.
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

public abstract class FragmentCommunityTopicSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public CommunityHomeVM communityHomeVM;

    /**
     * Only the root view comes in, so the binding exposes no child views as fields.
     */
    public FragmentCommunityTopicSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static FragmentCommunityTopicSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityTopicSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by this layout's resource id, so the view should come from this
        // layout.
        return (FragmentCommunityTopicSearchResultBinding) bind(component, view, R.layout.fragment_community_topic_search_result);
    }

    @NonNull
    public static FragmentCommunityTopicSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityTopicSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityTopicSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root, which only provides layout
        // parameters.
        return (FragmentCommunityTopicSearchResultBinding) inflateInternal(inflater, R.layout.fragment_community_topic_search_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityTopicSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the inflated root gets no parent layout parameters.
        return (FragmentCommunityTopicSearchResultBinding) inflateInternal(inflater, R.layout.fragment_community_topic_search_result, null, false, component);
    }

    @Nullable
    public CommunityHomeVM getCommunityHomeVM() {
        return communityHomeVM;
    }

    public abstract void setCommunityHomeVM(@Nullable CommunityHomeVM communityHomeVM);
}

/*
 * Exposes the views of the topic-search layout as final fields: root ConstraintLayout, toolbar,
 * search field, search icon, a plain View and a fragment container. It also holds two bindable
 * view-model slots. Static factories inflate activity_topic_search or bind to an existing instance
 * of it, and default the component to DataBindingUtil.getDefaultComponent(). The view-model
 * setters are abstract, so the concrete subclass decides how a value is stored. The getters read
 * the public fields here directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.TopicSearchVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivityTopicSearchBinding extends ViewDataBinding {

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
     * getTopicSearch returns this field. It stays null until setTopicSearch, or a matching
     * setVariable call in the subclass, assigns it.
     */
    @Bindable
    public TopicSearchVM topicSearch;
    /**
     * Same arrangement as topicSearch: read by getSrlCommon and null until setSrlCommon assigns
     * it.
     */
    @Bindable
    public SrlCommonVM srlCommon;

    /**
     * Views arrive already cast, in the order the subclass takes them from its bindings array. The
     * fields are final, so each view reference is fixed for the life of the binding.
     */
    public ActivityTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout clRoot, EditText etSearch, FragmentContainerView fcvContent, ImageView ivSearch, Toolbar toolbar, View vSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.etSearch = etSearch;
        this.fcvContent = fcvContent;
        this.ivSearch = ivSearch;
        this.toolbar = toolbar;
        this.vSearch = vSearch;
    }

    @Deprecated
    public static ActivityTopicSearchBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The result of the library's bind is cast to this type, so the view must be the root of
        // activity_topic_search.
        return (ActivityTopicSearchBinding)bind(component, view, R.layout.activity_topic_search);
    }

    public static ActivityTopicSearchBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTopicSearchBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                                     @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root
        // only supplies layout parameters and the tree comes back detached.
        return (ActivityTopicSearchBinding)inflateInternal(inflater, R.layout.activity_topic_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTopicSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Passes no parent and false, so the caller must attach binding.getRoot() itself.
        return (ActivityTopicSearchBinding) inflateInternal(inflater, R.layout.activity_topic_search, null, false, component);
    }

    @NonNull
    public static ActivityTopicSearchBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the concrete subclass stores the value. setVariable routes to this method as
     * well.
     */
    public abstract void setTopicSearch(@Nullable TopicSearchVM vm);

    @Nullable
    public TopicSearchVM getTopicSearch() {
        return topicSearch;
    }

    public abstract void setSrlCommon(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getSrlCommon() {
        return srlCommon;
    }
}

/*
 * Exposes the views of the tabbed topic-search layout as final fields. Besides the root
 * ConstraintLayout, toolbar, search field, search icon, plain View and fragment container, it
 * holds a ScrollIndicatorView and a NoScrollViewPager. Two bindable view-model slots are read
 * through plain getters and written through abstract setters that the concrete subclass
 * implements. Static factories inflate activity_topic_search_publish or bind to a view of it.
 * Overloads that lack a component argument use DataBindingUtil.getDefaultComponent().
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
import com.mitanor.market.widget.viewpager.NoScrollViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class ActivityTopicSearchPublishBinding extends ViewDataBinding {

    /**
     * getTopicSearch returns this field. It is null until setTopicSearch, or setVariable in the
     * subclass, stores a value.
     */
    @Bindable
    public TopicSearchVM topicSearch;
    /**
     * Read by getSrlCommon and null until setSrlCommon stores a value.
     */
    @Bindable
    public SrlCommonVM srlCommon;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FragmentContainerView fcvContent;
    @NonNull
    public final ImageView ivSearch;
    /**
     * Tab indicator view taken from the layout. Any pairing with vpContent is left to the caller,
     * since nothing here connects the two.
     */
    @NonNull
    public final ScrollIndicatorView sivTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View vSearch;
    @NonNull
    public final NoScrollViewPager vpContent;

    /**
     * Takes eight views, already cast by the subclass from its bindings array. All view fields are
     * final, so the references cannot be swapped after construction.
     */
    public ActivityTopicSearchPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ConstraintLayout clRoot, EditText etSearch, FragmentContainerView fcvContent, ImageView ivSearch, ScrollIndicatorView sivTitle, Toolbar toolbar, View vSearch, NoScrollViewPager vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.etSearch = etSearch;
        this.fcvContent = fcvContent;
        this.ivSearch = ivSearch;
        this.sivTitle = sivTitle;
        this.toolbar = toolbar;
        this.vSearch = vSearch;
        this.vpContent = vpContent;
    }

    @Deprecated
    public static ActivityTopicSearchPublishBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The view passed in must be the root of activity_topic_search_publish, because the
        // library's result is cast to this type.
        return (ActivityTopicSearchPublishBinding)bind(component, view, R.layout.activity_topic_search_publish);
    }

    public static ActivityTopicSearchPublishBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTopicSearchPublishBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                                            @Nullable Object component) {
        // attachToRoot true adds the tree to root. With false, root only provides layout
        // parameters.
        return (ActivityTopicSearchPublishBinding)inflateInternal(inflater, R.layout.activity_topic_search_publish, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTopicSearchPublishBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // With no parent, the returned tree is detached and must be attached by the caller.
        return (ActivityTopicSearchPublishBinding) inflateInternal(inflater, R.layout.activity_topic_search_publish, null, false, component);
    }

    @NonNull
    public static ActivityTopicSearchPublishBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        // Fills in the default component and defers to the overload that takes one explicitly.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicSearchPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the concrete subclass. setVariable reaches it as well when given the matching
     * id.
     */
    public abstract void setTopicSearch(@Nullable TopicSearchVM vm);

    @Nullable
    public TopicSearchVM getTopicSearch() {
        return topicSearch;
    }

    /**
     * Implemented by the concrete subclass. It is the same target setVariable uses for its second
     * recognized id.
     */
    public abstract void setSrlCommon(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getSrlCommon() {
        return srlCommon;
    }
}

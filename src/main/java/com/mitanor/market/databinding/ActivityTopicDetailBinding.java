/*
 * Gives typed access to the topic-detail layout, whose single captured view is a FrameLayout, and
 * offers static ways to obtain the binding. A binding can come from inflating
 * R.layout.activity_topic_detail or from binding a view of that layout that already exists. Each
 * factory ends in the library's bind or inflateInternal. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the FrameLayout
 * and hands it to the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ActivityTopicDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * Receives the FrameLayout after a subclass has looked it up. _localFieldCount is passed to
     * ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    public ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @Deprecated
    public static ActivityTopicDetailBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Casts whatever the library returns for this layout id, so the view passed in must be the
        // root of activity_topic_detail.
        return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
    }

    public static ActivityTopicDetailBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTopicDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated tree comes back detached, and
        // the caller must add binding.getRoot() to a parent itself.
        return (ActivityTopicDetailBinding) inflateInternal(inflater, R.layout.activity_topic_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTopicDetailBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                                     @Nullable Object component) {
        return (ActivityTopicDetailBinding)inflateInternal(inflater, R.layout.activity_topic_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTopicDetailBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Fills in the default component and defers to the overload that takes one, so both paths
        // inflate the same layout.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}

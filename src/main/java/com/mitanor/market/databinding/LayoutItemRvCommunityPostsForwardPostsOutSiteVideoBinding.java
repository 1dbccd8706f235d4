/*
 * Holds typed handles to the views of the forwarded-post layout that carries an out-site video
 * player, plus static factories that create the binding. Each inflate overload fills in
 * DataBindingUtil's default component when none is given, then ends in
 * ViewDataBinding.inflateInternal with the same layout resource. The bind overloads work the same
 * way and cast the library's result to this type. The five view fields are final. They are set
 * once, by the constructor that the Impl subclass calls with views taken from its mapped array.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;
import com.mitanor.market.widget.RichExpandableTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clForwardPosts;

    @NonNull
    public final JzvdStdVolumeOutSiteLink jsvVideoOutSiteForward;

    @NonNull
    public final RichExpandableTextView rtvForwardContent;

    @NonNull
    public final MediumBoldTextView tvForwardPostsTitle;

    @NonNull
    public final TextView tvForwardPostsUser;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The Impl subclass
     * passes 0. The views arrive in the order of the fields declared above.
     */
    public LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clForwardPosts, JzvdStdVolumeOutSiteLink jsvVideoOutSiteForward,
            RichExpandableTextView rtvForwardContent, MediumBoldTextView tvForwardPostsTitle,
            TextView tvForwardPostsUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clForwardPosts = clForwardPosts;
        this.jsvVideoOutSiteForward = jsvVideoOutSiteForward;
        this.rtvForwardContent = rtvForwardContent;
        this.tvForwardPostsTitle = tvForwardPostsTitle;
        this.tvForwardPostsUser = tvForwardPostsUser;
    }

    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, through the two-argument overload
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call with the same layout resource, so only the parent
        // and the component vary.
        return ViewDataBinding.<LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_forward_posts_out_site_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent gives the inflated root no layout params from a container.
        return ViewDataBinding.<LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_forward_posts_out_site_video, null, false, component);
    }

    public static LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding bind(@NonNull View view) {
        // The view should be the root of
        // layout_item_rv_community_posts_forward_posts_out_site_video, the resource named by the
        // overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library's bind returns a general ViewDataBinding, so the cast narrows it to this
        // type.
        return (LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding)bind(component, view, R.layout.layout_item_rv_community_posts_forward_posts_out_site_video);
    }
}

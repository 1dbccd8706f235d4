/*
 * Gives typed access to the two views of the out-site video item layout, a container and its
 * player, and creates the binding through static factories. Overloads without a component look up
 * DataBindingUtil's default one. All inflate paths then call ViewDataBinding.inflateInternal on
 * the same layout resource, and bind casts what the library returns. The Impl subclass sets both
 * final fields through the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;

public abstract class LayoutItemRvCommunityPostsOutSiteVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clOutSiteVideo;

    @NonNull
    public final JzvdStdVolumeOutSiteLink jsvVideoOutSite;

    /**
     * _localFieldCount counts watched observable fields. The Impl subclass passes 0.
     */
    public LayoutItemRvCommunityPostsOutSiteVideoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clOutSiteVideo, JzvdStdVolumeOutSiteLink jsvVideoOutSite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOutSiteVideo = clOutSiteVideo;
        this.jsvVideoOutSite = jsvVideoOutSite;
    }

    @NonNull
    public static LayoutItemRvCommunityPostsOutSiteVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent and leaves it unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRvCommunityPostsOutSiteVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root can be null. attachToRoot true adds the view to it, and false takes only layout
        // params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsOutSiteVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is the same on every path, so only parent, attach mode and component
        // change.
        return ViewDataBinding.<LayoutItemRvCommunityPostsOutSiteVideoBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_out_site_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsOutSiteVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutItemRvCommunityPostsOutSiteVideoBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_out_site_video, null, false, component);
    }

    public static LayoutItemRvCommunityPostsOutSiteVideoBinding bind(@NonNull View view) {
        // The view should be the root of layout_item_rv_community_posts_out_site_video, the
        // resource used below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemRvCommunityPostsOutSiteVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general ViewDataBinding, so it is cast to this type.
        return (LayoutItemRvCommunityPostsOutSiteVideoBinding)bind(component, view, R.layout.layout_item_rv_community_posts_out_site_video);
    }
}

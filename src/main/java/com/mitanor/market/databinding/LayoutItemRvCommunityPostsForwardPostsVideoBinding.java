/*
 * Holds the typed views of the forwarded-post layout with an embedded video player, and the static
 * ways to obtain that binding. The two inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal on layout_item_rv_community_posts_forward_posts_video. bind
 * follows the same pattern and casts the library's result. Field values are fixed at construction:
 * the Impl subclass passes in the views it pulled from the mapped array.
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
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.RichExpandableTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutItemRvCommunityPostsForwardPostsVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clForwardPosts;

    @NonNull
    public final JzvdStdVolume jsvVideoForward;

    @NonNull
    public final RichExpandableTextView rtvForwardContent;

    @NonNull
    public final MediumBoldTextView tvForwardPostsTitle;

    @NonNull
    public final TextView tvForwardPostsUser;

    /**
     * The Impl subclass passes 0 for _localFieldCount because it watches no observable fields.
     */
    public LayoutItemRvCommunityPostsForwardPostsVideoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clForwardPosts, JzvdStdVolume jsvVideoForward,
            RichExpandableTextView rtvForwardContent, MediumBoldTextView tvForwardPostsTitle,
            TextView tvForwardPostsUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clForwardPosts = clForwardPosts;
        this.jsvVideoForward = jsvVideoForward;
        this.rtvForwardContent = rtvForwardContent;
        this.tvForwardPostsTitle = tvForwardPostsTitle;
        this.tvForwardPostsUser = tvForwardPostsUser;
    }

    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false on this path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root. False uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here. The resource id is fixed, and root may be null.
        return ViewDataBinding.<LayoutItemRvCommunityPostsForwardPostsVideoBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_forward_posts_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the call above, with no parent, so the view is created unattached.
        return ViewDataBinding.<LayoutItemRvCommunityPostsForwardPostsVideoBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_forward_posts_video, null, false, component);
    }

    public static LayoutItemRvCommunityPostsForwardPostsVideoBinding bind(@NonNull View view) {
        // Expects the root view of the video forwarded-post layout, since the overload below names
        // that resource.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemRvCommunityPostsForwardPostsVideoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the general ViewDataBinding that the library's bind returns.
        return (LayoutItemRvCommunityPostsForwardPostsVideoBinding)bind(component, view, R.layout.layout_item_rv_community_posts_forward_posts_video);
    }
}

/*
 * Wraps the layout_item_rv_community_posts_forward_posts_deleted layout, whose only view is a
 * single TextView, and exposes no bindable variable. The static factories either wrap an existing
 * view with ViewDataBinding.bind or inflate the layout with ViewDataBinding.inflateInternal,
 * optionally into a parent. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Whatever text the view shows comes from the layout or
 * from callers writing to forwardDeletedText; this binding sets none.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutItemRvCommunityPostsForwardPostsDeletedBinding extends ViewDataBinding {
    /**
     * This is the layout's root view; the subclass passes mapped slot 0 here.
     */
    @NonNull
    public final TextView forwardDeletedText;

    /**
     * No variables are declared, and the subclass passes 0 for _localFieldCount.
     */
    public LayoutItemRvCommunityPostsForwardPostsDeletedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idTvForwardDel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forwardDeletedText = idTvForwardDel;
    }

    @Deprecated
    public static LayoutItemRvCommunityPostsForwardPostsDeletedBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view inflated from this layout, using the supplied component.
        return (LayoutItemRvCommunityPostsForwardPostsDeletedBinding)ViewDataBinding.bind(
            bindingComponent,
            view,
            R.layout.layout_item_rv_community_posts_forward_posts_deleted
        );
    }

    /**
     * Same as bindView, using the default component.
     */
    public static LayoutItemRvCommunityPostsForwardPostsDeletedBinding bindWithDefaultComponent(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsDeletedBinding inflateDefault(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates detached and with no parent.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsDeletedBinding inflateComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // With a null parent, the root TextView's layout_ attributes are not turned into
        // LayoutParams.
        return ((LayoutItemRvCommunityPostsForwardPostsDeletedBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_item_rv_community_posts_forward_posts_deleted,
                null,
                false,
                component
        ));
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsDeletedBinding inflateRootComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // With attachToRoot true, the TextView is added to root as it is inflated.
        return ((LayoutItemRvCommunityPostsForwardPostsDeletedBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_item_rv_community_posts_forward_posts_deleted,
                root,
                attachToRoot,
                component
        ));
    }

    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsDeletedBinding inflateRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Pass the RecyclerView parent with false so layout params resolve without attaching the
        // view.
        return inflateRootComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

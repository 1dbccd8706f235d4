/*
 * Wraps the layout_item_rv_community_posts_forward_posts_images layout: a ConstraintLayout holding
 * a title, a user line, an expandable rich-text content view and a RecyclerView of images. No
 * bindable variable is declared, so the exposed views are filled by whoever holds the binding. The
 * static factories either wrap an existing view through ViewDataBinding.bind or inflate the layout
 * through ViewDataBinding.inflateInternal, with or without a parent. The overloads that take no
 * component fall back to DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.widget.RichExpandableTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutItemRvCommunityPostsForwardPostsImagesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout forwardLayout;
    @NonNull
    public final RichExpandableTextView forwardContent;
    /**
     * The binding only holds this reference; the list's items come from whatever adapter the
     * caller attaches.
     */
    @NonNull
    public final RecyclerView forwardImages;
    @NonNull
    public final MediumBoldTextView forwardTitle;
    @NonNull
    public final TextView forwardUser;

    /**
     * The views arrive in order: container, content, image list, title and user. _localFieldCount
     * is handed to ViewDataBinding unchanged.
     */
    public LayoutItemRvCommunityPostsForwardPostsImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClForwardPosts, RichExpandableTextView idRtvForwardContent, RecyclerView idRvImages, MediumBoldTextView idTvForwardPostsTitle, TextView idTvForwardPostsUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forwardLayout = idClForwardPosts;
        this.forwardContent = idRtvForwardContent;
        this.forwardImages = idRvImages;
        this.forwardTitle = idTvForwardPostsTitle;
        this.forwardUser = idTvForwardPostsUser;
    }

    @Deprecated
    public static LayoutItemRvCommunityPostsForwardPostsImagesBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view inflated from this layout; the component supplies any binding adapters.
        return (LayoutItemRvCommunityPostsForwardPostsImagesBinding)ViewDataBinding.bind(
            bindingComponent,
            view,
            R.layout.layout_item_rv_community_posts_forward_posts_images
        );
    }

    /**
     * Same as bindView but with the default component.
     */
    public static LayoutItemRvCommunityPostsForwardPostsImagesBinding bindWithDefaultComponent(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsImagesBinding inflateRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Lets a RecyclerView adapter pass its parent with attachToRoot false, so the root's
        // layout_ attributes resolve against it without adding the view.
        return inflateRootComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsImagesBinding inflateDefault(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates detached and with no parent, using the default component.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsImagesBinding inflateComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // With a null parent, the root's layout_ attributes are not converted into LayoutParams.
        return ((LayoutItemRvCommunityPostsForwardPostsImagesBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_item_rv_community_posts_forward_posts_images,
                null,
                false,
                component
        ));
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsForwardPostsImagesBinding inflateRootComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // When attachToRoot is true the row is added to root, but the binding still wraps the
        // row's own root view.
        return ((LayoutItemRvCommunityPostsForwardPostsImagesBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_item_rv_community_posts_forward_posts_images,
                root,
                attachToRoot,
                component
        ));
    }

}

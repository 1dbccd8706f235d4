/*
 * Holds typed references to the four views of the layout_item_rv_community_posts_archive row and
 * the ArchiveInfo model that drives them. Static factories either wrap an existing view through
 * ViewDataBinding.bind or inflate the layout through ViewDataBinding.inflateInternal. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies setArchiveInfo, which stores the model and schedules a rebind, and
 * getArchiveInfo returns whatever was stored last.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;

public abstract class LayoutItemRvCommunityPostsArchiveBinding extends ViewDataBinding {
    /**
     * Null until a model is assigned; executeBindings in the subclass reads it on each pass, so it
     * must be set through setArchiveInfo rather than written directly if the views are to update.
     */
    @Bindable
    public ArchiveInfo mArchiveInfo;
    @NonNull
    public final ConstraintLayout archiveLayout;
    @NonNull
    public final ImageView archiveIcon;
    @NonNull
    public final TextView archiveDesc;
    @NonNull
    public final TextView archiveTitle;

    /**
     * The views arrive already located by the subclass; _localFieldCount goes to ViewDataBinding
     * as the number of observable local fields, and the subclass passes 0.
     */
    public LayoutItemRvCommunityPostsArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClArchive, ImageView idSivArchiveIcon, TextView idTvArchiveDesc, TextView idTvArchiveTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveLayout = idClArchive;
        this.archiveIcon = idSivArchiveIcon;
        this.archiveDesc = idTvArchiveDesc;
        this.archiveTitle = idTvArchiveTitle;
    }

    @Deprecated
    public static LayoutItemRvCommunityPostsArchiveBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was inflated from the archive row layout, with the given component
        // supplying binding adapters.
        return (LayoutItemRvCommunityPostsArchiveBinding)ViewDataBinding.bind(
            bindingComponent,
            view,
            R.layout.layout_item_rv_community_posts_archive
        );
    }

    /**
     * Same as bindView but with the process-wide default component.
     */
    public static LayoutItemRvCommunityPostsArchiveBinding bindWithDefaultComponent(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRvCommunityPostsArchiveBinding inflateDefault(
            @NonNull LayoutInflater inflater
    ) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsArchiveBinding inflateComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // Inflates with no parent and attachToRoot false, so LayoutInflater has no parent to turn
        // layout_ attributes on the root view into LayoutParams.
        return ((LayoutItemRvCommunityPostsArchiveBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_item_rv_community_posts_archive,
                null,
                false,
                component
        ));
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsArchiveBinding inflateRootComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // When attachToRoot is true the new row is added to root; the binding still wraps the
        // row's own root view.
        return ((LayoutItemRvCommunityPostsArchiveBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_item_rv_community_posts_archive,
                root,
                attachToRoot,
                component
        ));
    }

    @NonNull
    public static LayoutItemRvCommunityPostsArchiveBinding inflateRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Preferred inflate path when a parent is available, since it lets the root's layout_
        // attributes be resolved against that parent.
        return inflateRootComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation stores the model and requests a rebind; a null model later shows a null
     * description and an empty image URL.
     */
    public abstract void setArchiveInfo(@Nullable ArchiveInfo object);

    @Nullable
    public ArchiveInfo getArchiveInfo() {
        return mArchiveInfo;
    }
}

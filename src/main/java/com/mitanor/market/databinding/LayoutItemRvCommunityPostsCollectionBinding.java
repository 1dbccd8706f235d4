/*
 * Holds typed references to the container, cover image and two text views of the
 * layout_item_rv_community_posts_collection row, together with the CollectionInfo model bound to
 * them. Callers get an instance from the static factories: bindView wraps an inflated view through
 * ViewDataBinding.bind, and the inflate variants call ViewDataBinding.inflateInternal with or
 * without a parent. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). setCollectionInfo is left to the subclass, which stores
 * the model and schedules a rebind.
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
import com.mitanor.market.repository.entry.CollectionInfo;

public abstract class LayoutItemRvCommunityPostsCollectionBinding extends ViewDataBinding {
    /**
     * Stays null until setCollectionInfo runs; the subclass reads it on each binding pass, so
     * writes that skip the setter are not shown until some other change triggers a rebind.
     */
    @Bindable
    public CollectionInfo mCollectionInfo;
    @NonNull
    public final ConstraintLayout collectionLayout;
    @NonNull
    public final ImageView collectionIcon;
    @NonNull
    public final TextView collectionDesc;
    @NonNull
    public final TextView collectionTitle;

    /**
     * The subclass passes 0 for _localFieldCount, as no observable fields are tracked, along with
     * the views it has already located.
     */
    public LayoutItemRvCommunityPostsCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClCollection, ImageView idSivCollectionIcon, TextView idTvCollectionDesc, TextView idTvCollectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionLayout = idClCollection;
        this.collectionIcon = idSivCollectionIcon;
        this.collectionDesc = idTvCollectionDesc;
        this.collectionTitle = idTvCollectionTitle;
    }

    @Deprecated
    public static LayoutItemRvCommunityPostsCollectionBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from the collection row layout for the result to be this binding.
        return (LayoutItemRvCommunityPostsCollectionBinding)ViewDataBinding.bind(
            bindingComponent,
            view,
            R.layout.layout_item_rv_community_posts_collection
        );
    }

    /**
     * Same as bindView, using the default component.
     */
    public static LayoutItemRvCommunityPostsCollectionBinding bindWithDefaultComponent(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRvCommunityPostsCollectionBinding inflateDefault(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates without a parent and without attaching.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsCollectionBinding inflateComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // With a null parent, the root's layout_ attributes are not converted into LayoutParams.
        return ((LayoutItemRvCommunityPostsCollectionBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_item_rv_community_posts_collection,
                null,
                false,
                component
        ));
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsCollectionBinding inflateRootComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // When attachToRoot is true the row is added to root, yet the binding still wraps the
        // row's own root view.
        return ((LayoutItemRvCommunityPostsCollectionBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_item_rv_community_posts_collection,
                root,
                attachToRoot,
                component
        ));
    }

    @NonNull
    public static LayoutItemRvCommunityPostsCollectionBinding inflateRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Lets a RecyclerView adapter pass its parent with attachToRoot false, so layout params
        // resolve without adding the view.
        return inflateRootComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; null shows null
     * cover and title and the count text for zero.
     */
    public abstract void setCollectionInfo(@Nullable CollectionInfo object);

    @Nullable
    public CollectionInfo getCollectionInfo() {
        return mCollectionInfo;
    }
}

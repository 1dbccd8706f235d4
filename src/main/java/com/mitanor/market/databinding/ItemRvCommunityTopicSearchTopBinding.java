/*
 * Declares the binding for the topic search top layout: a single description TextView and a
 * bindable item field whose setter a generated subclass provides. Each static bind and inflate
 * helper ends in the data binding library's bind or inflateInternal with the
 * item_rv_community_topic_search_top layout. The short forms fill in DataBindingUtil's default
 * component, and the Root variants pass on the parent and attach flag.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTop;

public abstract class ItemRvCommunityTopicSearchTopBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDesc;
    @Bindable
    public ItemRvCommunityTopicSearchTop itemData;

    public ItemRvCommunityTopicSearchTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView idTvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = idTvDesc;
    }

    @Deprecated
    public static ItemRvCommunityTopicSearchTopBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvCommunityTopicSearchTopBinding) bind(component, view, R.layout.item_rv_community_topic_search_top);
    }

    /**
     * Binds a view that was already inflated from this layout, with the default component filled
     * in by bindWithComponent.
     */
    public static ItemRvCommunityTopicSearchTopBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCommunityTopicSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityTopicSearchTopBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                            @Nullable Object component) {
        return (ItemRvCommunityTopicSearchTopBinding) inflateInternal(inflater, R.layout.item_rv_community_topic_search_top, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityTopicSearchTopBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvCommunityTopicSearchTopBinding) inflateInternal(inflater, R.layout.item_rv_community_topic_search_top, root, attachToRoot, component);
    }

    /**
     * Passing the parent lets the inflated root's layout parameters resolve against it, while
     * attachToRoot decides whether the view is also added to that parent.
     */
    @NonNull
    public static ItemRvCommunityTopicSearchTopBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ItemRvCommunityTopicSearchTop getItemData() {
        return this.itemData;
    }

    /**
     * The generated subclass implements this and decides whether setting the item marks the
     * binding dirty or requests a rebind.
     */
    public abstract void setItemData(@Nullable ItemRvCommunityTopicSearchTop ItemData);

}

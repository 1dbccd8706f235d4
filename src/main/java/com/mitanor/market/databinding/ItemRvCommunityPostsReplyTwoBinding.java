/*
 * Abstract binding for a layout whose only exposed view is a RichExpandableTextView. It holds two
 * bindable variables: a PostsReply and its list position. The static inflate and bind factories
 * look up the layout resource and return the concrete subclass built by the data binding runtime.
 * The setters are abstract, so the subclass decides whether a change reaches the view.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.widget.RichExpandableTextView;

public abstract class ItemRvCommunityPostsReplyTwoBinding extends ViewDataBinding {
    /**
     * The implementation fills this from binding slot 0, the root view itself.
     */
    @NonNull
    public final RichExpandableTextView remarkContent;

    /**
     * The bindable fields are read through the getters below and written by the subclass setters.
     */
    @Bindable
    public Integer mItemPosition;

    @Bindable
    public PostsReply mItemData;

    public ItemRvCommunityPostsReplyTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               RichExpandableTextView idTvRemarkContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remarkContent = idTvRemarkContent;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable PostsReply itemData);

    @Nullable
    public PostsReply getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemRvCommunityPostsReplyTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCommunityPostsReplyTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityPostsReplyTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Inflates with no parent and no attach.
        return (ItemRvCommunityPostsReplyTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_posts_reply_two, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityPostsReplyTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvCommunityPostsReplyTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_posts_reply_two, root, attachToRoot, component);
    }

    public static ItemRvCommunityPostsReplyTwoBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvCommunityPostsReplyTwoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvCommunityPostsReplyTwoBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_community_posts_reply_two);
    }
}

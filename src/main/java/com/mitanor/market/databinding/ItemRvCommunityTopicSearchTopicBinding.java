/*
 * Declares the binding for a topic search result row. It holds final references to the root
 * ConstraintLayout, a logo image and a text logo, the title, heat and discussion count texts, a
 * not-released label, a more icon and two divider views, plus a bindable item field. The
 * constructor only stores the views it is given; the generated subclass finds them and implements
 * setItemData. The static helpers either bind an existing view or inflate
 * item_rv_community_topic_search_top through the data binding library, and the short forms supply
 * DataBindingUtil's default component.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTopic;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvCommunityTopicSearchTopicBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * The subclass writes no bound value to ivMore, vLine or vLineMid; they are held here so
     * callers can reach them.
     */
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ShapeableImageView ivTopicLogo;
    @NonNull
    public final TextView tvTopicDiscussionNum;
    @NonNull
    public final TextView tvTopicHotNum;
    /**
     * The subclass passes noId to CommonBindingAdapter.setVisible for this view, which is the same
     * case in which tvTopicHotNum is set INVISIBLE.
     */
    @NonNull
    public final TextView tvTopicHotNum02;
    /**
     * The subclass sets this view's text to the title's first character and passes logoEmpty to
     * CommonBindingAdapter.setVisible for it.
     */
    @NonNull
    public final TextView tvTopicLogo;
    /**
     * Receives the item's release info text, and the subclass toggles it with its computed
     * showNoRelease value.
     */
    @NonNull
    public final TextView tvTopicNoRelease;
    @NonNull
    public final TextView tvTopicTitle;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLineMid;
    @Bindable
    public ItemRvCommunityTopicSearchTopic itemData;

    /**
     * Parameters arrive in the order the subclass passes them from its bindings array, which is
     * not the array's slot order.
     */
    public ItemRvCommunityTopicSearchTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout idClRoot, ImageView idIvMore, ShapeableImageView idIvTopicLogo,
            TextView idTvTopicDiscussionNum, TextView idTvTopicHotNum, TextView idTvTopicHotNum02,
            TextView idTvTopicLogo, TextView idTvTopicNoRelease, TextView idTvTopicTitle, View idVLine,
            View idVLineMid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivMore = idIvMore;
        this.ivTopicLogo = idIvTopicLogo;
        this.tvTopicDiscussionNum = idTvTopicDiscussionNum;
        this.tvTopicHotNum = idTvTopicHotNum;
        this.tvTopicHotNum02 = idTvTopicHotNum02;
        this.tvTopicLogo = idTvTopicLogo;
        this.tvTopicNoRelease = idTvTopicNoRelease;
        this.tvTopicTitle = idTvTopicTitle;
        this.vLine = idVLine;
        this.vLineMid = idVLineMid;
    }

    @Deprecated
    public static ItemRvCommunityTopicSearchTopicBinding bindWithComponent(
            @NonNull View view, @Nullable Object component) {
        return (ItemRvCommunityTopicSearchTopicBinding) bind(component, view,
                R.layout.item_rv_community_topic_search_topic);
    }

    public static ItemRvCommunityTopicSearchTopicBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCommunityTopicSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityTopicSearchTopicBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root is left detached for the caller
        // to add.
        return (ItemRvCommunityTopicSearchTopicBinding) inflateInternal(inflater,
                R.layout.item_rv_community_topic_search_topic, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCommunityTopicSearchTopicBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemRvCommunityTopicSearchTopicBinding) inflateInternal(inflater,
                R.layout.item_rv_community_topic_search_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvCommunityTopicSearchTopicBinding inflateWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ItemRvCommunityTopicSearchTopic getItemData() {
        return this.itemData;
    }

    public abstract void setItemData(@Nullable ItemRvCommunityTopicSearchTopic ItemData);

}

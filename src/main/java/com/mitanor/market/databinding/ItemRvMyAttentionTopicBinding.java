/*
 * Declares the typed view handle for item_rv_my_attention_topic: six views in final fields and a
 * bindable TopicInfo whose setter a subclass supplies. The static helpers inflate or bind this
 * layout's resource through ViewDataBinding. The helpers without a component argument use
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvMyAttentionTopicBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final View line;
    @NonNull
    public final ShapeableImageView sivTopicIcon;

    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvTopicDesc;
    @NonNull
    public final TextView tvTopicName;

    /**
     * Holds the topic last given to setTopic; getTopic returns it, and it stays null until a topic
     * is set.
     */
    @Bindable
    public TopicInfo mTopic;
    /**
     * The views arrive already resolved from the subclass, in field order. _localFieldCount tells
     * the base class how many observable fields the subclass watches.
     */
    public ItemRvMyAttentionTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , View line
        , ShapeableImageView sivTopicIcon
        , TextView tvFollow
        , TextView tvTopicDes
        , TextView tvTopicName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.clRoot = clRoot;
                this.line = line;
                this.sivTopicIcon = sivTopicIcon;
                this.tvFollow = tvFollow;
                // The parameter tvTopicDes is stored in the field tvTopicDesc, so the description
                // view is the fifth view argument.
                this.tvTopicDesc = tvTopicDes;
                this.tvTopicName = tvTopicName;
    }
    public abstract void setTopic(@Nullable TopicInfo Topic);
    @Nullable
    public TopicInfo getTopic() {
        return mTopic;
    }
    @Deprecated
    @NonNull
    public static ItemRvMyAttentionTopicBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvMyAttentionTopicBinding>inflateInternal(inflater, R.layout.item_rv_my_attention_topic, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemRvMyAttentionTopicBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row view is added to root. When it is false, root only
        // supplies the layout parameters.
        return ViewDataBinding.<ItemRvMyAttentionTopicBinding>inflateInternal(inflater, R.layout.item_rv_my_attention_topic, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRvMyAttentionTopicBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvMyAttentionTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root to
        // its container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvMyAttentionTopicBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Casts the result of bind to this type. The view is expected to be the root of
        // item_rv_my_attention_topic.
        return (ItemRvMyAttentionTopicBinding)bind(component, view, R.layout.item_rv_my_attention_topic);
    }
    public static ItemRvMyAttentionTopicBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

}

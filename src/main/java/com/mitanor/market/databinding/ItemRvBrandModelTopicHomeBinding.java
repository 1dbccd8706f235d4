/*
 * Declares a topic row for a brand or model home list: it holds the eight views of
 * item_rv_brand_model_topic_home (icon, name, counts line, follow button, no-release notice, a
 * divider and a bottom view) and one bindable TopicInfo. The static inflate and bind methods pass
 * the layout id to inflateInternal or the base bind, and the overloads without a component
 * argument use DataBindingUtil's default. The subclass implements setTopicInfo and derives every
 * text, color, drawable and visibility from that one object.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;

public abstract class ItemRvBrandModelTopicHomeBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Only setTopicInfo writes this field; getTopicInfo returns it as stored, or null before any
     * set.
     */
    @androidx.databinding.Bindable
    public com.mitanor.market.repository.entry.TopicInfo mTopicInfo;

    public abstract void setTopicInfo(@Nullable com.mitanor.market.repository.entry.TopicInfo TopicInfo);

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View bottomView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView topicIcon;
    @NonNull
    public final android.widget.TextView followText;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView noReleaseText;

    /**
     * Parameters come in the order the subclass casts them from its bindings array, so both must
     * change together.
     */
    public ItemRvBrandModelTopicHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout idClRoot
            , android.view.View idLine
            , android.view.View idSBottom
            , com.google.android.material.imageview.ShapeableImageView idSivTopicIcon
            , android.widget.TextView idTvFollow
            , android.widget.TextView idTvTopicDesc
            , android.widget.TextView idTvTopicName
            , android.widget.TextView idTvTopicNoRelease
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = idClRoot;
        this.line = idLine;
        this.bottomView = idSBottom;
        this.topicIcon = idSivTopicIcon;
        this.followText = idTvFollow;
        this.descText = idTvTopicDesc;
        this.nameText = idTvTopicName;
        this.noReleaseText = idTvTopicNoRelease;
    }

    @NonNull
    public static ItemRvBrandModelTopicHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvBrandModelTopicHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public TopicInfo getTopicInfo() {
        return mTopicInfo;
    }

    @NonNull
    @Deprecated
    public static ItemRvBrandModelTopicHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params.
        return androidx.databinding.ViewDataBinding.<ItemRvBrandModelTopicHomeBinding>inflateInternal(inflater, R.layout.item_rv_brand_model_topic_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvBrandModelTopicHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the root gets no layout params from a container.
        return androidx.databinding.ViewDataBinding.<ItemRvBrandModelTopicHomeBinding>inflateInternal(inflater, R.layout.item_rv_brand_model_topic_home, null, false, component);
    }

    public static ItemRvBrandModelTopicHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvBrandModelTopicHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_rv_brand_model_topic_home.
        return (ItemRvBrandModelTopicHomeBinding) bind(component, view, R.layout.item_rv_brand_model_topic_home);
    }
}

/*
 * Holds typed references for a topic row: a ConstraintLayout root, a ShapeableImageView for the
 * topic icon and a TextView for its name. It also carries three bindable variables: position,
 * topicInfo and presenter. The getters read the public fields directly, while the abstract setters
 * leave it to the implementation whether a change schedules a rebind. Static factories inflate
 * R.layout.item_rv_mine_item_my_topics or bind an existing view, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRvMineItemMyTopicsBinding extends ViewDataBinding{

    @NonNull

    public final ConstraintLayout rootLayout;

    @NonNull

    public final ShapeableImageView topicIcon;

    @NonNull

    public final TextView topicName;

    public ItemRvMineItemMyTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot
        , ShapeableImageView idSivTopicIcon
        , TextView idTvTopicName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.topicIcon = idSivTopicIcon;
        this.topicName = idTvTopicName;
    }
    //变量声明
    @Nullable
    public Integer getPosition() {
        return position;
    }

    @Nullable
    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    @Nullable
    public presenter2.Marker getPresenter() {
        return presenter;
    }

    /**
     * Implementations decide whether a new value marks the bindings dirty; in this layout only
     * setTopicInfo does.
     */
    public abstract void setPosition(@Nullable Integer ItemPosition);

    public abstract void setTopicInfo(@Nullable TopicInfo ItemData);

    public abstract void setPresenter(@Nullable presenter2.Marker ItemPresenter);

    @Bindable
    public Integer position;

    @Bindable
    public TopicInfo topicInfo;

    @Bindable
    public presenter2.Marker presenter;
    /**
     * attachToRoot true adds the inflated row to viewGroup. With false, viewGroup is only used for
     * layout parameters.
     */
    @NonNull
    public static ItemRvMineItemMyTopicsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    @NonNull
    public static ItemRvMineItemMyTopicsBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.<ItemRvMineItemMyTopicsBinding>inflateInternal(inflater, R.layout.item_rv_mine_item_my_topics, viewGroup, attachToRoot, component);

    }
    @NonNull
    public static ItemRvMineItemMyTopicsBinding inflateViewOnly(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    @NonNull
    public static ItemRvMineItemMyTopicsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {

        return ViewDataBinding.<ItemRvMineItemMyTopicsBinding>inflateInternal(inflater, R.layout.item_rv_mine_item_my_topics, null, false, component);

    }
    /**
     * view must be the root of an item_rv_mine_item_my_topics inflation, because that layout id is
     * passed to bind.
     */
    public static ItemRvMineItemMyTopicsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvMineItemMyTopicsBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvMineItemMyTopicsBinding)bind(component, view, R.layout.item_rv_mine_item_my_topics);
    }
}

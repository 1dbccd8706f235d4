/*
 * Exposes the views and the single TopicInfo variable of the top-list child row, together with
 * factories that inflate the row or attach to an existing view of it. The constructor captures
 * each view once into a final field, including a follow text view that the search row lacks. The
 * setter is abstract, so updating the views is left to the subclass. Factory overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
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

public abstract class ItemRvCommunityTopicTopListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final View lineView;
  @NonNull
  public final ShapeableImageView topicIconView;
  @NonNull
  public final TextView followView;
  @NonNull
  public final TextView topicDescView;
  @NonNull
  public final TextView topicNameView;
  @NonNull
  public final TextView topicNoReleaseView;
  /**
   * The only bindable variable; this row keeps no position. It stays null until setItemData stores
   * an item.
   */
  @Bindable
  public TopicInfo mItemData;
  /**
   * The subclass must pass views in this parameter order, with the follow view between the icon
   * and the description.
   */
  public ItemRvCommunityTopicTopListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, View idLine,
      ShapeableImageView idSivTopicIcon, TextView idTvFollow, TextView idTvTopicDesc,
      TextView idTvTopicName, TextView idTvTopicNoRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.lineView = idLine;
    this.topicIconView = idSivTopicIcon;
    this.followView = idTvFollow;
    this.topicDescView = idTvTopicDesc;
    this.topicNameView = idTvTopicName;
    this.topicNoReleaseView = idTvTopicNoRelease;
  }

  /**
   * Abstract here; the subclass decides whether a new item triggers a rebind.
   */
  public abstract void setItemData(@Nullable TopicInfo itemData);

  @Nullable
  public TopicInfo getItemData() {
    return mItemData;
  }

  @Deprecated
  public static ItemRvCommunityTopicTopListChildBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_rv_community_topic_top_list_child.
    return (ItemRvCommunityTopicTopListChildBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_community_topic_top_list_child);
  }

  public static ItemRvCommunityTopicTopListChildBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityTopicTopListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicTopListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the row gets no parent layout parameters.
    return (ItemRvCommunityTopicTopListChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_top_list_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicTopListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return (ItemRvCommunityTopicTopListChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_top_list_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCommunityTopicTopListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

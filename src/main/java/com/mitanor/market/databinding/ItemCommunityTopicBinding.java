/*
 * Declares the nine view fields and the bindable topic item for the community topic row, plus the
 * static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.item_community_topic. bind resolves an already inflated view against that same layout,
 * so the object returned is the concrete subclass the binding framework pairs with it. Subclasses
 * receive the views through the constructor and supply setItemData.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemCommunityTopicBinding extends ViewDataBinding {
  @NonNull
  public final Group addTopGroup;

  @NonNull
  public final ImageView addTopIcon;

  @NonNull
  public final View addTopView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView topicNameText;

  @NonNull
  public final TextView topicDesText;

  @NonNull
  public final ShapeableImageView topicIcon;

  @Bindable
  public ItemCommunityTopic itemData;

  /**
   * Parameters arrive in id-name order, not field order, and each is assigned to its renamed
   * field. Any subclass passing views positionally must follow this sequence, or views land in the
   * wrong fields.
   */
  public ItemCommunityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, Group idGAddTop, ImageView idIvAddTop, View idLine,
      ShapeableImageView idSivTopicIcon, TextView idTvFollow, TextView idTvTopicDes,
      TextView idTvTopicName, View idVAddTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.addTopGroup = idGAddTop;
    this.addTopIcon = idIvAddTop;
    this.lineView = idLine;
    this.topicIcon = idSivTopicIcon;
    this.followText = idTvFollow;
    this.topicDesText = idTvTopicDes;
    this.topicNameText = idTvTopicName;
    this.addTopView = idVAddTop;
  }

  @Nullable
  public ItemCommunityTopic getItemData() {
    return itemData;
  }

  /**
   * The base class only declares this setter; an implementation decides how storing the item
   * triggers a view refresh.
   */
  public abstract void setItemData(@Nullable ItemCommunityTopic itemData);

  @NonNull
  public static ItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has its LayoutInflater meaning: when true, the inflated row is added to root.
    return (ItemCommunityTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_community_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so a container's layout params are not applied until the caller
    // attaches the view.
    return (ItemCommunityTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_community_topic, null, false, component);
  }

  public static ItemCommunityTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the ViewDataBinding lookup keyed by this layout id; the cast assumes the view
    // came from that layout.
    return (ItemCommunityTopicBinding)bind(component, view, R.layout.item_community_topic);
  }
}

/*
 * Defines the typed holder for a list item showing a topic icon and name, exposing its three views
 * and two bindable values, item position and topic info. Static inflate overloads build a fresh
 * view tree from the item layout, and bind wraps a view that already exists. The setters are
 * abstract, so the subclass decides how a new value reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvSimulatorHomeCoreListChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final MediumBoldTextView topicName;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public TopicInfo mTopicInfo;

  /**
   * Takes the three views the subclass has already located and hands the root and local field
   * count to ViewDataBinding; the view fields are final and are set only here.
   */
  public ItemRvSimulatorHomeCoreListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idClRoot, ImageView idSivTopicIcon,
      MediumBoldTextView idTvTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.topicIcon = idSivTopicIcon;
    this.topicName = idTvTopicName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  /**
   * Returns the last stored position, which is null until a setter or setVariable supplies one.
   */
  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setTopicInfo(@Nullable TopicInfo topicInfo);

  @Nullable
  public TopicInfo getTopicInfo() {
    return mTopicInfo;
  }

  @NonNull
  public static ItemRvSimulatorHomeCoreListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeCoreListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_home_core_list_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorHomeCoreListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeCoreListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root sits in no container and
    // the caller must add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_home_core_list_child, null, false, component);
  }

  public static ItemRvSimulatorHomeCoreListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeCoreListChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSimulatorHomeCoreListChildBinding)bind(component, view, R.layout.item_rv_simulator_home_core_list_child);
  }
}

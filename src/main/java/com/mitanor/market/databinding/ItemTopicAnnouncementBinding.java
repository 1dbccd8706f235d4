/*
 * Holds the image and title views of the item_topic_announcement layout and provides static ways
 * to inflate it or bind to an existing view. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * inflateInternal, or ViewDataBinding.bind, with R.layout.item_topic_announcement.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemTopicAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailsImage;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the view references that the subclass takes from its mapped slots.
   */
  public ItemTopicAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView detailsImage, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsImage = detailsImage;
    this.titleView = titleView;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * provides layout params.
   */
  @NonNull
  public static ItemTopicAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicAnnouncementBinding>inflateInternal(inflater, R.layout.item_topic_announcement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the new root has no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static ItemTopicAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopicAnnouncementBinding>inflateInternal(inflater, R.layout.item_topic_announcement, null, false, component);
  }

  public static ItemTopicAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Assumes the view was inflated from item_topic_announcement, and the cast to this type depends
   * on that.
   */
  @Deprecated
  public static ItemTopicAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopicAnnouncementBinding)bind(component, view, R.layout.item_topic_announcement);
  }
}

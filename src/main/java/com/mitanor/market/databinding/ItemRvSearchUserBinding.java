/*
 * Declares typed view handles and a user variable for the search-user row layout, plus static
 * factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_rv_search_user, and the short
 * overloads supply DataBindingUtil's default component. setUser is abstract, so dirty tracking and
 * view updates live in the subclass.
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeableImageView topicIcon;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Holds the bound user; the subclass's setUser writes it and getUser reads it back, and it is
   * null until set.
   */
  @Bindable
  public User mUser;

  /**
   * Receives the views that the subclass pulled from its binding array and stores each one in its
   * final field; _localFieldCount is passed on to the base class.
   */
  public ItemRvSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, View line, ShapeableImageView topicIcon, TextView tvFollow,
      TextView tvTopicDesc, TextView tvTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.line = line;
    this.topicIcon = topicIcon;
    this.tvFollow = tvFollow;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicName = tvTopicName;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ItemRvSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; the cast in the deprecated overload assumes the view
   * came from this layout.
   */
  public static ItemRvSearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchUserBinding>inflateInternal(inflater, R.layout.item_rv_search_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchUserBinding>inflateInternal(inflater, R.layout.item_rv_search_user, null, false, component);
  }

  @Deprecated
  public static ItemRvSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSearchUserBinding)bind(component, view, R.layout.item_rv_search_user);
  }
}

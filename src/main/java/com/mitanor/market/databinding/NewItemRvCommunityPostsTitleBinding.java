package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class NewItemRvCommunityPostsTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View tvMore;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected NewItemRvCommunityPostsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View idTvMore,
      android.widget.TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = idTvMore;
    this.tvTitle = idTvTitle;
  }

  @NonNull
  public static NewItemRvCommunityPostsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemRvCommunityPostsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewItemRvCommunityPostsTitleBinding>inflateInternal(inflater, R.layout.new_item_rv_community_posts_title, root, attachToRoot, component);
  }

  @NonNull
  public static NewItemRvCommunityPostsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemRvCommunityPostsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewItemRvCommunityPostsTitleBinding>inflateInternal(inflater, R.layout.new_item_rv_community_posts_title, null, false, component);
  }

  public static NewItemRvCommunityPostsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemRvCommunityPostsTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewItemRvCommunityPostsTitleBinding)bind(component, view, R.layout.new_item_rv_community_posts_title);
  }
}

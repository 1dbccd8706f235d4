/*
 * Declares the typed view holder for the related-games section, which exposes a single
 * RecyclerView and one bindable AppDetailInfo variable. inflate creates views from
 * layout_app_detail_related_games, and bind wraps a tree already inflated from it. The info
 * arrives through the abstract setAppDetailInfo, implemented by a subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public abstract class LayoutAppDetailRelatedGamesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAppDetailCompany;

  /**
   * Set by the subclass's setter and returned unchanged by getAppDetailInfo. It is null until set.
   */
  @Bindable
  public AppDetailInfo mAppDetailInfo;

  /**
   * Only the list is passed up. The root view is not a field here, so a subclass that needs the
   * root keeps its own reference.
   */
  public LayoutAppDetailRelatedGamesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAppDetailCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAppDetailCompany = rvAppDetailCompany;
  }

  public abstract void setAppDetailInfo(@Nullable AppDetailInfo appDetailInfo);

  @Nullable
  public AppDetailInfo getAppDetailInfo() {
    return mAppDetailInfo;
  }

  @NonNull
  public static LayoutAppDetailRelatedGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailRelatedGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached root with no parent layout params. The caller attaches it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_related_games, null, false, component)
      ;
  }

  @NonNull
  public static LayoutAppDetailRelatedGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailRelatedGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_related_games, root, attachToRoot, component)
      ;
  }

  /**
   * Wraps an existing view tree of this layout instead of inflating a new one.
   */
  public static LayoutAppDetailRelatedGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppDetailRelatedGamesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from layout_app_detail_related_games.
    return (LayoutAppDetailRelatedGamesBinding)bind(component, view, R.layout.layout_app_detail_related_games);
      }
    }

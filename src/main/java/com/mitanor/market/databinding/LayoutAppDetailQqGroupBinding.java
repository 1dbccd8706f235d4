/*
 * Declares the typed view holder for the app detail chat-group section. It exposes the container
 * and three text views as final fields, plus one bindable AppDetailInfo variable. Instances come
 * from inflate, which builds layout_app_detail_qq_group, or from bind, which wraps an existing
 * tree. The info is then supplied through the abstract setAppDetailInfo, which a subclass
 * implements.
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
import com.mitanor.market.repository.entry.AppDetailInfo;

public abstract class LayoutAppDetailQqGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChatGroup;

  @NonNull
  public final TextView tvChatDesc;

  @NonNull
  public final TextView tvChatDescMid;

  @NonNull
  public final TextView tvChatEnd;

  /**
   * Backing field for getAppDetailInfo. It is null until a setter call stores a value.
   */
  @Bindable
  public AppDetailInfo mAppDetailInfo;

  /**
   * Expects the views in the order container, desc, descMid, end. All three text parameters share
   * the TextView type, so a swapped argument would only show up at runtime.
   */
  public LayoutAppDetailQqGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clChatGroup, TextView tvChatDesc,
      TextView tvChatDescMid, TextView tvChatEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChatGroup = clChatGroup;
    this.tvChatDesc = tvChatDesc;
    this.tvChatDescMid = tvChatDescMid;
    this.tvChatEnd = tvChatEnd;
  }

  public abstract void setAppDetailInfo(@Nullable AppDetailInfo appDetailInfo);

  @Nullable
  public AppDetailInfo getAppDetailInfo() {
    return mAppDetailInfo;
  }

  @NonNull
  public static LayoutAppDetailQqGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailQqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller must place the returned root
    // into a view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_qq_group, null, false, component)
      ;
  }

  @NonNull
  public static LayoutAppDetailQqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailQqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_qq_group, root, attachToRoot, component)
      ;
  }

  /**
   * Wraps an already inflated tree of this layout instead of creating views.
   */
  public static LayoutAppDetailQqGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppDetailQqGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_app_detail_qq_group.
    return (LayoutAppDetailQqGroupBinding)bind(component, view, R.layout.layout_app_detail_qq_group);
      }
    }

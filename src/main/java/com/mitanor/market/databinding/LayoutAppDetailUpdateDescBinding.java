/*
 * Abstract binding for the update-description block of the app detail screen. It holds typed
 * references to the container, title, description text and "more" label, plus the bindable
 * mAppDetail that drives them. Each static bind and inflate overload resolves through
 * ViewDataBinding with R.layout.layout_app_detail_update_desc. The concrete subclass implements
 * setAppDetail so that storing a value also marks it dirty and schedules a rebind.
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
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppDetailUpdateDescBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout descContainer;

  @NonNull
  public final TextView descMore;

  @NonNull
  public final TextView updateDesc;

  @NonNull
  public final MediumBoldTextView updateDescTitle;

  /**
   * Writes should go through setAppDetail. Assigning this field directly sets no dirty bit, so the
   * next executeBindings skips it and the views keep their old state.
   */
  @Bindable
  public AppDetailInfo mAppDetail;

  /**
   * Argument order matters. The subclass passes the root ConstraintLayout from slot 0, then the
   * more label from slot 3, the description from slot 1 and the title from slot 2.
   */
  public LayoutAppDetailUpdateDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClUpdateDesc, TextView idTvDescMore,
      TextView idTvUpdateDesc, MediumBoldTextView idTvUpdateDescTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descContainer = idClUpdateDesc;
    this.descMore = idTvDescMore;
    this.updateDesc = idTvUpdateDesc;
    this.updateDescTitle = idTvUpdateDescTitle;
  }

  @Deprecated
  public static LayoutAppDetailUpdateDescBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAppDetailUpdateDescBinding)bind(component, view, R.layout.layout_app_detail_update_desc);
  }

  public static LayoutAppDetailUpdateDescBinding bind(@NonNull View view) {
    // Falls back to DataBindingUtil's default component. The view passed in must be the root of
    // this layout's inflated tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailUpdateDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailUpdateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must attach
    // itself.
    return (LayoutAppDetailUpdateDescBinding)inflateInternal(inflater, R.layout.layout_app_detail_update_desc, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailUpdateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAppDetailUpdateDescBinding)inflateInternal(inflater, R.layout.layout_app_detail_update_desc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppDetailUpdateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AppDetailInfo getAppDetail() {
    return mAppDetail;
  }

  /**
   * Implementations store the value and request a rebind. Null is accepted, and the shown subclass
   * then treats the update text as empty.
   */
  public abstract void setAppDetail(@Nullable AppDetailInfo appDetail);
}

/*
 * Wraps the dialog_cloud_game_detail_bottom layout, whose only exposed view is a
 * FragmentContainerView named webContainer, and provides ways to bind an existing view or inflate
 * the layout. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads. Those pass this layout id to ViewDataBinding's bind or
 * inflateInternal and cast the result.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogCloudGameDetailBottomBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView webContainer;

  public DialogCloudGameDetailBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.fragment.app.FragmentContainerView webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  @Deprecated
  public static DialogCloudGameDetailBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_cloud_game_detail_bottom, the
    // layout id passed along here.
    return (DialogCloudGameDetailBottomBinding)bind(component, view, R.layout.dialog_cloud_game_detail_bottom);
  }

  public static DialogCloudGameDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCloudGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCloudGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root as it is
    // created.
    return (DialogCloudGameDetailBottomBinding)inflateInternal(inflater, R.layout.dialog_cloud_game_detail_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCloudGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogCloudGameDetailBottomBinding)inflateInternal(inflater, R.layout.dialog_cloud_game_detail_bottom, null, false, component);
  }
}

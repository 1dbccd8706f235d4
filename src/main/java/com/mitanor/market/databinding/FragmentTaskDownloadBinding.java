/*
 * Declares the included common refresh layout handle and two bindable view models, TaskDownloadVM
 * and SrlCommonVM, for the task download layout, along with static factories. The setters are
 * abstract, so a subclass decides how each VM reaches the views; the getters only return the
 * stored fields. Overloads without a component forward to default-component versions that inflate
 * or bind R.layout.fragment_task_download.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.TaskDownloadVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentTaskDownloadBinding extends ViewDataBinding {
  /**
   * This is the only view handle, and no root field is exposed.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * Stored by the subclass setter and read back by getTaskDownloadVM.
   */
  @Bindable
  public TaskDownloadVM mTaskDownloadVM;

  /**
   * Stored by the subclass setter and read back by getSrlCommonVM.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  public FragmentTaskDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding srlCommon) {
    // The local field count sizes the observer slots the base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.srlCommon = srlCommon;
  }

  /**
   * Implementations store the VM and schedule a rebind.
   */
  public abstract void setTaskDownloadVM(@Nullable TaskDownloadVM taskDownloadVM);

  @Nullable
  public TaskDownloadVM getTaskDownloadVM() {
    return mTaskDownloadVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @NonNull
  public static FragmentTaskDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentTaskDownloadBinding>inflateInternal(inflater, R.layout.fragment_task_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<FragmentTaskDownloadBinding>inflateInternal(inflater, R.layout.fragment_task_download, null, false, component);
  }

  public static FragmentTaskDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the task download layout; the result is cast to this type.
    return (FragmentTaskDownloadBinding)bind(component, view, R.layout.fragment_task_download);
  }
}

/*
 * Binding for the activity_personal_follow layout. It holds the fragment container view and the
 * included toolbar binding as final fields, along with the bindable view model. Its static
 * factories either inflate the layout or bind an already inflated view through ViewDataBinding.
 * The overloads without a component pass DataBindingUtil's default component. Subclasses supply
 * setViewModel, which stores the model and schedules the rebind.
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
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalspace.PersonalFollowVM;

public abstract class ActivityPersonalFollowBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContent;

  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarBinding;

  @Bindable
  public PersonalFollowVM viewModel;

  /**
   * Both views arrive already resolved by the subclass from its mapped bindings array.
   * _localFieldCount is how many observable sources the base class tracks for change callbacks.
   */
  public ActivityPersonalFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContent,
      IncludeAppToolbarCommonBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so views update on
   * the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable PersonalFollowVM viewModel);

  @Nullable
  public PersonalFollowVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityPersonalFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_personal_follow and returns the binding created
    // for it.
    return ViewDataBinding.<ActivityPersonalFollowBinding>inflateInternal(inflater, R.layout.activity_personal_follow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalFollowBinding>inflateInternal(inflater, R.layout.activity_personal_follow, null, false, component);
  }

  public static ActivityPersonalFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root came from activity_personal_follow.
    return (ActivityPersonalFollowBinding)bind(component, view, R.layout.activity_personal_follow);
  }
}

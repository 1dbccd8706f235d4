/*
 * Declares the binding for fragment_personal_space_my_followed: a root ConstraintLayout, a
 * FragmentContainerView, three TextViews, a plain View and a bindable PersonalSpaceMyFollowedVM.
 * No include is held, so the class only stores view references and the model, and a subclass
 * implements setVm. Each static inflate and bind method resolves through a form that takes a
 * component and hands this layout's id to ViewDataBinding.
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
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceMyFollowedVM;

public abstract class FragmentPersonalSpaceMyFollowedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FragmentContainerView contentFragment;

  @NonNull
  public final TextView appText;

  @NonNull
  public final TextView collectionText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final View line;

  @Bindable
  public PersonalSpaceMyFollowedVM vm;

  /**
   * Views are stored by parameter position, and four of them share the TextView or View types, so
   * swapping appText and collectionText would still compile but bind the wrong views.
   */
  public FragmentPersonalSpaceMyFollowedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, FragmentContainerView contentFragment,
      TextView appText, TextView collectionText, TextView filterText, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.contentFragment = contentFragment;
    this.appText = appText;
    this.collectionText = collectionText;
    this.filterText = filterText;
    this.line = line;
  }

  public abstract void setVm(@Nullable PersonalSpaceMyFollowedVM vm);

  /**
   * Returns whatever setVm last stored, or null before any call.
   */
  @Nullable
  public PersonalSpaceMyFollowedVM getVm() {
    return vm;
  }

  @NonNull
  public static FragmentPersonalSpaceMyFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root has no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalSpaceMyFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_space_my_followed, null, false, component);
  }

  @NonNull
  public static FragmentPersonalSpaceMyFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalSpaceMyFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_space_my_followed, root, attachToRoot, component);
  }

  public static FragmentPersonalSpaceMyFollowedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalSpaceMyFollowedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the helper which binding to build for the existing view; the cast
    // narrows the result to this type.
    return (FragmentPersonalSpaceMyFollowedBinding)bind(component, view, R.layout.fragment_personal_space_my_followed);
  }
}

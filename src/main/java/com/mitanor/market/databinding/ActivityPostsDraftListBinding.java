/*
 * Declares the binding for the post draft list screen. It holds the root layout, fragment
 * container, toolbar, remove-all text, title text and the bindable view model. Its static inflate
 * and bind factories create the concrete binding from activity_posts_draft_list. The view model
 * setter is abstract, so the subclass decides how a new model marks views for rebinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDraftListVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityPostsDraftListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final FragmentContainerView mFcvContent;

  @NonNull
  public final Toolbar mTlToolbar;

  @NonNull
  public final TextView mTvRemoveAll;

  @NonNull
  public final MediumBoldTextView mTvTitle;

  /**
   * Read by getViewModel; only the subclass setter assigns it.
   */
  @Bindable
  public PostsDraftListVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register.
   */
  public ActivityPostsDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FragmentContainerView fcvContent, Toolbar tlToolbar,
      TextView tvRemoveAll, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClRoot = clRoot;
    this.mFcvContent = fcvContent;
    this.mTlToolbar = tlToolbar;
    this.mTvRemoveAll = tvRemoveAll;
    this.mTvTitle = tvTitle;
  }

  /**
   * Uses the default component; with no parent given, the layout is inflated unattached.
   */
  @NonNull
  public static ActivityPostsDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostsDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityPostsDraftListBinding>inflateInternal(inflater, R.layout.activity_posts_draft_list, null, false, component);
  }

  @NonNull
  public static ActivityPostsDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostsDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostsDraftListBinding>inflateInternal(inflater, R.layout.activity_posts_draft_list, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPostsDraftListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostsDraftListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPostsDraftListBinding)bind(component, view, R.layout.activity_posts_draft_list);
  }

  @Nullable
  public PostsDraftListVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PostsDraftListVM viewModel);
}

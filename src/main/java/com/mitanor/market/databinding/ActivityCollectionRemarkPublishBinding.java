/*
 * Declares the binding for the remark publish screen. It holds the view model slot and typed
 * references to nine views of the layout, while a concrete subclass implements setViewModel and
 * the rebinding. The static inflate and bind methods create an instance for
 * R.layout.activity_collection_remark_publish or attach one to it; the shorter overloads pass
 * DataBindingUtil's default component to the longer ones.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.collection.CollectionRemarkPublishVM;
import com.mitanor.market.widget.PLEditText;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityCollectionRemarkPublishBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel; it stays null until a view model is set.
   */
  @Bindable
  public CollectionRemarkPublishVM mViewModel;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PLEditText etAppEvaluate;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDrafts;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Stores the views already found in the layout. _localFieldCount tells the parent how many
   * observables the subclass may track.
   */
  public ActivityCollectionRemarkPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLoading, ConstraintLayout clRoot,
      PLEditText etAppEvaluate, FrameLayout flContent, Toolbar toolbar, TextView tvDrafts,
      TextView tvPublish, MediumBoldTextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.clRoot = clRoot;
    this.etAppEvaluate = etAppEvaluate;
    this.flContent = flContent;
    this.toolbar = toolbar;
    this.tvDrafts = tvDrafts;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model marks its views for rebinding.
   */
  public abstract void setViewModel(@Nullable CollectionRemarkPublishVM viewModel);

  @Nullable
  public CollectionRemarkPublishVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCollectionRemarkPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectionRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form takes an explicit binding component and inflates this layout id through
   * ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionRemarkPublishBinding>inflateInternal(inflater, R.layout.activity_collection_remark_publish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionRemarkPublishBinding>inflateInternal(inflater, R.layout.activity_collection_remark_publish, null, false, component);
  }

  public static ActivityCollectionRemarkPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionRemarkPublishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout and casts the result to this type.
    return (ActivityCollectionRemarkPublishBinding)bind(component, view, R.layout.activity_collection_remark_publish);
  }
}

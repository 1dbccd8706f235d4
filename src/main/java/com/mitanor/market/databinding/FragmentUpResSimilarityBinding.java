/*
 * Gives typed access to the views of the fragment_up_res_similarity layout and holds one bindable
 * view model slot. The static inflate methods create the layout, and bindView wraps a view already
 * inflated from it. Each overload that omits the component forwards with DataBindingUtil's default
 * component. The constructor only stores the five views it receives, so a subclass decides where
 * each one comes from and how setViewModel reacts.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.upShare.UpSimilarityVM;

public abstract class FragmentUpResSimilarityBinding extends ViewDataBinding {

  /**
   * Read back by getViewModel; it changes only through the abstract setViewModel, and the subclass
   * decides whether a rebind follows.
   */
  @Bindable public UpSimilarityVM viewModel;

  @NonNull public final ConstraintLayout clType;

  @NonNull public final FragmentContainerView fcvContent;

  @NonNull public final TextView tvDesc;

  @NonNull public final CheckedTextView tvHot;

  @NonNull public final CheckedTextView tvLatest;

  public FragmentUpResSimilarityBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout idClType,
      FragmentContainerView idFcvContent,
      TextView idTvDesc,
      CheckedTextView idTvHot,
      CheckedTextView idTvLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clType = idClType;
    this.fcvContent = idFcvContent;
    this.tvDesc = idTvDesc;
    this.tvHot = idTvHot;
    this.tvLatest = idTvLatest;
  }

  public abstract void setViewModel(@Nullable UpSimilarityVM viewModel);

  @Nullable
  public UpSimilarityVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentUpResSimilarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpResSimilarityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpResSimilarityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id; with attachToRoot false the parent only supplies layout
    // parameters and the new view is returned unattached.
    return ViewDataBinding.<FragmentUpResSimilarityBinding>inflateInternal(inflater, R.layout.fragment_up_res_similarity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpResSimilarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentUpResSimilarityBinding>inflateInternal(inflater, R.layout.fragment_up_res_similarity, null, false, component);
  }

  public static FragmentUpResSimilarityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpResSimilarityBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_up_res_similarity, the layout
    // id handed to bind.
    return (FragmentUpResSimilarityBinding)bind(component, view, R.layout.fragment_up_res_similarity);
  }
}

/*
 * Declares the typed view references and view-model holder for the remark-complaint layout, plus
 * static factories that inflate or bind that layout. The inflate and bind methods all reduce to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the library's
 * mapper picks the concrete implementation class, which then fills these fields. The no-component
 * overloads use DataBindingUtil's default component and forward to the deprecated overloads that
 * take one. The view-model setter is abstract, so marking bindings dirty on a new model is left to
 * the implementation.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.RemarkComplainVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityRemarkComplainBinding extends ViewDataBinding {

  @NonNull public final EditText etSupplement;

  @NonNull public final ShapeableImageView ivImage;

  @NonNull public final NestedScrollView nsvContent;

  @NonNull public final RecyclerView rvComplain;

  @NonNull public final Space sBottom;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvComplainDesc;

  @NonNull public final TextView tvRemarkContent;

  @NonNull public final TextView tvSubmit;

  @NonNull public final TextView tvSupplementDesc;

  @NonNull public final MediumBoldTextView tvTitle;

  @NonNull public final TextView tvUserName;

  @NonNull public final View vLine;

  @NonNull public final View vLineComplainDesc;

  @NonNull public final View vLineRemark;

  /**
   * The implementation's setter writes this field and then notifies the property change;
   * getViewModel reads it directly.
   */
  @Bindable public RemarkComplainVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation tracks; the views arrive
   * already cast from the slots the implementation mapped, and are assigned once so these final
   * references never change.
   */
  public ActivityRemarkComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSupplement, ShapeableImageView ivImage, NestedScrollView nsvContent,
      RecyclerView rvComplain, Space sBottom, Toolbar toolbar, TextView tvComplainDesc,
      TextView tvRemarkContent, TextView tvSubmit, TextView tvSupplementDesc,
      MediumBoldTextView tvTitle, TextView tvUserName, View vLine, View vLineComplainDesc,
      View vLineRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSupplement = etSupplement;
    this.ivImage = ivImage;
    this.nsvContent = nsvContent;
    this.rvComplain = rvComplain;
    this.sBottom = sBottom;
    this.toolbar = toolbar;
    this.tvComplainDesc = tvComplainDesc;
    this.tvRemarkContent = tvRemarkContent;
    this.tvSubmit = tvSubmit;
    this.tvSupplementDesc = tvSupplementDesc;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
    this.vLineComplainDesc = vLineComplainDesc;
    this.vLineRemark = vLineRemark;
  }

  /**
   * Implementations are expected to store the model, mark bindings dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable RemarkComplainVM viewModel);

  @Nullable
  public RemarkComplainVM getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityRemarkComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns the app-wide component if one was set, otherwise
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemarkComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout parameters are applied
    // to the root.
    return ViewDataBinding.<ActivityRemarkComplainBinding>inflateInternal(inflater, R.layout.activity_remark_complain, null, false, component);
  }

  @NonNull
  public static ActivityRemarkComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the component overload, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemarkComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent.
    return ViewDataBinding.<ActivityRemarkComplainBinding>inflateInternal(inflater, R.layout.activity_remark_complain, parent, attachToParent, component);
  }

  public static ActivityRemarkComplainBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemarkComplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (ActivityRemarkComplainBinding)bind(component, view, R.layout.activity_remark_complain);
  }
}

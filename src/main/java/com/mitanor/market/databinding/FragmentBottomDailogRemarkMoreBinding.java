/*
 * Declares the eleven views of the remark-more layout that carry ids (two LinearLayout groups, six
 * text items and three dividers) as final fields. It also provides static factories that inflate
 * the layout or bind to a root that is already inflated. The short inflate and bind overloads
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * the layout id to the library. The library builds the concrete subclass, and that subclass fills
 * these fields through the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentBottomDailogRemarkMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llHandle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvCustomCopy;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final View vLineDel;

  @NonNull
  public final View vLineEdit;

  @NonNull
  public final View vLineRemark;

  /**
   * The order here is alphabetical by id: the two LinearLayouts first, then the six TextViews,
   * then the three dividers. The Impl must pass its slots in this order. A LinearLayout passed
   * where a TextView is expected fails at the cast.
   */
  public FragmentBottomDailogRemarkMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idLlCopy, LinearLayout idLlHandle, TextView idTvCancel, TextView idTvComplain,
      TextView idTvCustomCopy, TextView idTvDel, TextView idTvEdit, TextView idTvRemark,
      View idVLineDel, View idVLineEdit, View idVLineRemark) {
    // The subclass passes 0 here because it registers no observed fields, and its onFieldChange
    // always returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = idLlCopy;
    this.llHandle = idLlHandle;
    this.tvCancel = idTvCancel;
    this.tvComplain = idTvComplain;
    this.tvCustomCopy = idTvCustomCopy;
    this.tvDel = idTvDel;
    this.tvEdit = idTvEdit;
    this.tvRemark = idTvRemark;
    this.vLineDel = idVLineDel;
    this.vLineEdit = idVLineEdit;
    this.vLineRemark = idVLineRemark;
  }

  @NonNull
  public static FragmentBottomDailogRemarkMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogRemarkMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root's layout attributes are not turned into layout
    // parameters until a caller adds the view somewhere.
    return ViewDataBinding.<FragmentBottomDailogRemarkMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_remark_more, null, false, component);
  }

  @NonNull
  public static FragmentBottomDailogRemarkMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogRemarkMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Even when attachToParent is true, the returned binding refers to the inflated layout's own
    // views, not to the parent.
    return ViewDataBinding.<FragmentBottomDailogRemarkMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_remark_more, parent, attachToParent, component);
  }

  public static FragmentBottomDailogRemarkMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomDailogRemarkMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching concrete class, and the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentBottomDailogRemarkMoreBinding)bind(component, view, R.layout.fragment_bottom_dailog_remark_more);
  }
}

/*
 * Declares the typed view handles for the remark-share dialog layout and the static ways to
 * inflate it or bind an existing view. The layout holds top, remark, delete, complain, copy-link
 * and custom-copy entries, with divider views between some of them. All inflate overloads resolve
 * to inflateInternal with this layout resource, and both bind overloads resolve to
 * ViewDataBinding.bind, with each result cast to this type. Fields are filled only by the
 * constructor, which stores each view it receives from the concrete subclass.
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

public abstract class FragmentDialogUpResRemarkShareBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The six TextView fields are the tappable entries, and the three View fields are their
     * dividers. All nine are final and set once.
     */
    @NonNull
    public final android.widget.TextView tvComplain;
    @NonNull
    public final android.widget.TextView tvCopyLink;
    @NonNull
    public final android.widget.TextView tvCustomCopy;
    @NonNull
    public final android.widget.TextView tvDel;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvTop;
    @NonNull
    public final android.view.View vLineCopyLink;
    @NonNull
    public final android.view.View vLineDel;
    @NonNull
    public final android.view.View vLineTop;
  /**
   * Parameter names carry an id prefix that the matching field drops, for example idVLineTop into
   * vLineTop.
   */
  public FragmentDialogUpResRemarkShareBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView idTvComplain
      , android.widget.TextView idTvCopyLink
      , android.widget.TextView idTvCustomCopy
      , android.widget.TextView idTvDel
      , android.widget.TextView idTvRemark
      , android.widget.TextView idTvTop
      , android.view.View idVLineCopyLink
      , android.view.View idVLineDel
      , android.view.View idVLineTop
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComplain = idTvComplain;
    this.tvCopyLink = idTvCopyLink;
    this.tvCustomCopy = idTvCustomCopy;
    this.tvDel = idTvDel;
    this.tvRemark = idTvRemark;
    this.tvTop = idTvTop;
    this.vLineCopyLink = idVLineCopyLink;
    this.vLineDel = idVLineDel;
    this.vLineTop = idVLineTop;
  }

  /**
   * Inflates with the default component and no parent. The returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentDialogUpResRemarkShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDialogUpResRemarkShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with attach false leaves the root detached, with layout parameters unresolved.
    return (FragmentDialogUpResRemarkShareBinding)inflateInternal(inflater, R.layout.fragment_dialog_up_res_remark_share, null, false, _bindingComponent);
  }
  /**
   * Use this overload when the root's layout parameters must come from a known parent.
   */
  @NonNull
  public static FragmentDialogUpResRemarkShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDialogUpResRemarkShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The layout resource id is fixed, so this class only ever binds the remark-share layout.
    return (FragmentDialogUpResRemarkShareBinding)inflateInternal(inflater, R.layout.fragment_dialog_up_res_remark_share, root, attachToRoot, _bindingComponent);
  }
  /**
   * Creates the binding over a view that is already inflated, using the default component.
   */
  public static FragmentDialogUpResRemarkShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDialogUpResRemarkShareBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id goes with the view to ViewDataBinding.bind, and the returned binding is cast
    // to this type.
    return (FragmentDialogUpResRemarkShareBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_dialog_up_res_remark_share);
  }
}

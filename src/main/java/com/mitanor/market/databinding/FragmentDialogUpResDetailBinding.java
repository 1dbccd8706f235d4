/*
 * Provides typed references to the views of the fragment_dialog_up_res_detail layout, so dialog
 * code can reach them without repeated view lookups. The views are a bold title, text actions
 * grouped in linear layouts, and thin separator views. A concrete data binding implementation
 * finds these views and calls the constructor, which stores them in final fields in the order
 * received. All static factories lead to ViewDataBinding.bind or inflateInternal with this
 * layout's id. The shorter overloads fill in DataBindingUtil's default component and a null parent
 * where needed.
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
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentDialogUpResDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResQuote;

  @NonNull
  public final TextView tvShareMore;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareQqZone;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvShareWxZone;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final View vLineCollect;

  @NonNull
  public final View vLineDel;

  @NonNull
  public final View vLineEdit;

  @NonNull
  public final View vLineTransfer;

  /**
   * The constructor relies purely on argument order: the caller must pass the views in the order
   * declared here. Many share the TextView or View type, so a mix-up would compile and would leave
   * a field pointing at the wrong view. _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentDialogUpResDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idLlCopy, LinearLayout idLlRemark, LinearLayout idLlShare,
      TextView idTvCollect, TextView idTvCopyLink, TextView idTvDel, TextView idTvEdit,
      TextView idTvFeedback, TextView idTvRemark, TextView idTvResQuote, TextView idTvShareMore,
      TextView idTvShareQQ, TextView idTvShareQQZone, TextView idTvShareWx, TextView idTvShareWxZone,
      MediumBoldTextView idTvTitle, TextView idTvTransfer, View idVLineCollect, View idVLineDel,
      View idVLineEdit, View idVLineTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = idLlCopy;
    this.llRemark = idLlRemark;
    this.llShare = idLlShare;
    this.tvCollect = idTvCollect;
    this.tvCopyLink = idTvCopyLink;
    this.tvDel = idTvDel;
    this.tvEdit = idTvEdit;
    this.tvFeedback = idTvFeedback;
    this.tvRemark = idTvRemark;
    this.tvResQuote = idTvResQuote;
    this.tvShareMore = idTvShareMore;
    this.tvShareQq = idTvShareQQ;
    this.tvShareQqZone = idTvShareQQZone;
    this.tvShareWx = idTvShareWx;
    this.tvShareWxZone = idTvShareWxZone;
    this.tvTitle = idTvTitle;
    this.tvTransfer = idTvTransfer;
    this.vLineCollect = idVLineCollect;
    this.vLineDel = idVLineDel;
    this.vLineEdit = idVLineEdit;
    this.vLineTransfer = idVLineTransfer;
  }

  /**
   * The returned binding is cast to this type, so the view must be the root of a tree inflated
   * from fragment_dialog_up_res_detail for the library to produce a matching binding.
   */
  @Deprecated
  public static FragmentDialogUpResDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogUpResDetailBinding) bind(component, view, R.layout.fragment_dialog_up_res_detail);
  }

  /**
   * DataBindingUtil's default component is null unless the app registered one through
   * DataBindingUtil.setDefaultComponent, so this usually binds without a component.
   */
  public static FragmentDialogUpResDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: attachToRoot true adds the tree to root. False leaves it
   * detached but still uses a non-null root to resolve the layout's layout parameters.
   */
  @NonNull
  public static FragmentDialogUpResDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached and without a parent, so the caller must add the returned root view to a
   * container or dialog itself.
   */
  @NonNull
  public static FragmentDialogUpResDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogUpResDetailBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogUpResDetailBinding>inflateInternal(inflater, R.layout.fragment_dialog_up_res_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDialogUpResDetailBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where both root-taking inflate overloads end up. Its layout id must stay the same as
    // the one in bindWithComponent so that binding and inflating agree on the layout.
    return ViewDataBinding.<FragmentDialogUpResDetailBinding>inflateInternal(inflater, R.layout.fragment_dialog_up_res_detail, root, attachToRoot, component);
  }
}

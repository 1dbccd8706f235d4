/*
 * Holds typed references to the views of the fragment_dialog_archive_detail layout, so dialog code
 * can reach them without findViewById lookups. A concrete data binding implementation locates the
 * views in the inflated tree and passes them to the constructor, which stores them in the final
 * fields. Every static factory ends in ViewDataBinding.bind or inflateInternal with this same
 * layout id. The factories differ only in the parent, the attach flag and the binding component
 * they pass.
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

public abstract class FragmentDialogArchiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvAddDesktop;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvResQuote;

  @NonNull
  public final TextView tvShareMore;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareQqZone;

  @NonNull
  public final TextView tvShareQrCode;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvShareWxZone;

  @NonNull
  public final View vLineDel;

  @NonNull
  public final View vLineEdit;

  @NonNull
  public final View vQuote;

  @NonNull
  public final View vQuote1;

  @NonNull
  public TextView tvMore;

  @NonNull
  public View vLineTop;

  @NonNull
  public View vLineMiddle;

  @NonNull
  public View vLineBottom;

  @NonNull
  public TextView tvCancel;

  /**
   * Arguments are matched by position, not by name, so the caller must supply the views in exactly
   * this order. Because most parameters share the TextView type, a swapped pair would still
   * compile and would quietly store the wrong view in a field. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  public FragmentDialogArchiveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idLlCopy, LinearLayout idLlRemark, TextView idTvAddDesktop,
      TextView idTvCopyLink, TextView idTvDel, TextView idTvEdit, TextView idTvFeedback,
      TextView idTvResQuote, TextView idTvShareMore, TextView idTvShareQQ, TextView idTvShareQQZone,
      TextView idTvShareQrCode, TextView idTvShareWx, TextView idTvShareWxZone, View idVLineDel,
      View idVLineEdit, View idVQuote, View idVQuote1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = idLlCopy;
    this.llRemark = idLlRemark;
    this.tvAddDesktop = idTvAddDesktop;
    this.tvCopyLink = idTvCopyLink;
    this.tvDel = idTvDel;
    this.tvEdit = idTvEdit;
    this.tvFeedback = idTvFeedback;
    this.tvResQuote = idTvResQuote;
    this.tvShareMore = idTvShareMore;
    this.tvShareQq = idTvShareQQ;
    this.tvShareQqZone = idTvShareQQZone;
    this.tvShareQrCode = idTvShareQrCode;
    this.tvShareWx = idTvShareWx;
    this.tvShareWxZone = idTvShareWxZone;
    this.vLineDel = idVLineDel;
    this.vLineEdit = idVLineEdit;
    this.vQuote = idVQuote;
    this.vQuote1 = idVQuote1;
  }

  /**
   * Passes the view and this layout's id to the data binding library and casts what comes back, so
   * the view is expected to be the root of a tree inflated from fragment_dialog_archive_detail.
   */
  @Deprecated
  public static FragmentDialogArchiveDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogArchiveDetailBinding) bind(component, view, R.layout.fragment_dialog_archive_detail);
  }

  /**
   * The default component stays null unless the app has set one through
   * DataBindingUtil.setDefaultComponent, so a plain bind normally runs without a component.
   */
  public static FragmentDialogArchiveDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. Even when it is not attached, a
   * non-null root lets the layout's own layout parameters be resolved against that parent.
   */
  @NonNull
  public static FragmentDialogArchiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container, or hand it to the dialog, itself.
   */
  @NonNull
  public static FragmentDialogArchiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogArchiveDetailBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogArchiveDetailBinding>inflateInternal(inflater, R.layout.fragment_dialog_archive_detail, null, false, component);
  }

  /**
   * Both component-taking inflaters use the same layout id as bindWithComponent, and all three
   * must keep naming the same layout for the cast to hold.
   */
  @Deprecated
  @NonNull
  public static FragmentDialogArchiveDetailBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogArchiveDetailBinding>inflateInternal(inflater, R.layout.fragment_dialog_archive_detail, root, attachToRoot, component);
  }
}

/*
 * Gives typed access to the views of the fragment_dialog_community_posts_detail_more layout, so
 * dialog code can set up and toggle its text entries and separator views. A concrete data binding
 * implementation collects the views from the inflated tree and passes them to the constructor in a
 * fixed order, and the constructor keeps each one in a final field. The static bind and inflate
 * methods all hand this layout's id to ViewDataBinding, either directly or through
 * DataBindingUtil's default component.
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

public abstract class FragmentDialogCommunityPostsDetailMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvCustomCopy;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvRemark;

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
  public final View vCustomCopy;

  @NonNull
  public final View vLineDel;

  @NonNull
  public final View vLineEdit;

  @NonNull
  public final View vLineRemark;

  @NonNull
  public final View vQuote;

  /**
   * Only the position of each argument decides which field it lands in. Since most are TextView or
   * plain View, passing two in the wrong order would compile yet store the wrong view.
   * _localFieldCount is passed to ViewDataBinding as is.
   */
  public FragmentDialogCommunityPostsDetailMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idLlCopy, LinearLayout idLlRemark,
      TextView idTvComplain, TextView idTvCopyLink, TextView idTvCustomCopy, TextView idTvDel,
      TextView idTvEdit, TextView idTvQuote, TextView idTvRemark, TextView idTvShareMore,
      TextView idTvShareQQ, TextView idTvShareQQZone, TextView idTvShareWx, TextView idTvShareWxZone,
      View idVCustomCopy, View idVLineDel, View idVLineEdit, View idVLineRemark, View idVQuote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = idLlCopy;
    this.llRemark = idLlRemark;
    this.tvComplain = idTvComplain;
    this.tvCopyLink = idTvCopyLink;
    this.tvCustomCopy = idTvCustomCopy;
    this.tvDel = idTvDel;
    this.tvEdit = idTvEdit;
    this.tvQuote = idTvQuote;
    this.tvRemark = idTvRemark;
    this.tvShareMore = idTvShareMore;
    this.tvShareQq = idTvShareQQ;
    this.tvShareQqZone = idTvShareQQZone;
    this.tvShareWx = idTvShareWx;
    this.tvShareWxZone = idTvShareWxZone;
    this.vCustomCopy = idVCustomCopy;
    this.vLineDel = idVLineDel;
    this.vLineEdit = idVLineEdit;
    this.vLineRemark = idVLineRemark;
    this.vQuote = idVQuote;
  }

  /**
   * The library builds the binding registered for this layout id, and the cast relies on the view
   * being the root of a tree inflated from fragment_dialog_community_posts_detail_more.
   */
  @Deprecated
  public static FragmentDialogCommunityPostsDetailMoreBinding bindWithComponent(
      @NonNull View view, @Nullable Object component) {
    return (FragmentDialogCommunityPostsDetailMoreBinding) bind(component, view, R.layout.fragment_dialog_community_posts_detail_more);
  }

  /**
   * Swaps in DataBindingUtil's default component, which is null unless one was set with
   * DataBindingUtil.setDefaultComponent.
   */
  public static FragmentDialogCommunityPostsDetailMoreBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree becomes a child of root. With false, root only supplies
   * the parent against which the layout's layout parameters are resolved.
   */
  @NonNull
  public static FragmentDialogCommunityPostsDetailMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Nothing is attached and no parent is given, so the caller owns placing the returned root view,
   * for example as a dialog's content.
   */
  @NonNull
  public static FragmentDialogCommunityPostsDetailMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogCommunityPostsDetailMoreBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCommunityPostsDetailMoreBinding>inflateInternal(inflater, R.layout.fragment_dialog_community_posts_detail_more, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDialogCommunityPostsDetailMoreBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both component-taking inflaters and bindWithComponent name the same layout id, and changing
    // one without the others would make the factories disagree on the layout.
    return ViewDataBinding.<FragmentDialogCommunityPostsDetailMoreBinding>inflateInternal(inflater, R.layout.fragment_dialog_community_posts_detail_more, root, attachToRoot, component);
  }
}

/*
 * Holds typed, final references to the views of the remark publish bottom-sheet layout, plus a
 * nested PartAddImgsBinding for an included layout. Every inflate overload ends in inflateInternal
 * with the same layout id, and both bind overloads end in ViewDataBinding.bind, each casting the
 * result to this type. The concrete subclass supplies the view lookup, the child wiring and the
 * rebind logic.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.widget.PLEditText;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentBottomDailogUpResRemarkPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PLEditText etRemark;

  @NonNull
  public final FrameLayout flExpandContent;

  /**
   * This is not a view but the child binding of the included layout, and its own views are reached
   * through it. The subclass registers it so that its pending bindings and lifecycle owner follow
   * this binding.
   */
  @NonNull
  public final PartAddImgsBinding partAddImgs;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivEmojiDelete;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final InterceptNestedScrollView nlEmoji;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final RecyclerView rvRecentlyEmoji;

  @NonNull
  public final MediumBoldTextView tvDesc;

  @NonNull
  public final TextView tvImageDesc;

  @NonNull
  public final MediumBoldTextView tvRecentlyEmojiTitle;

  @NonNull
  public final TextView tvReplySendInput;

  /**
   * Arguments arrive in the order the subclass casts its bindings array, not in layout order.
   * _localFieldCount sizes the superclass's set of observed fields; the subclass passes 1, used
   * for partAddImgs.
   */
  public FragmentBottomDailogUpResRemarkPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, PLEditText idEtRemark,
      FrameLayout idFlExpandContent, PartAddImgsBinding idIPostsAddImgs, ImageView idIvEmoji,
      ImageView idIvEmojiDelete, ImageView idIvGif, ImageView idIvImage,
      InterceptNestedScrollView idNlEmoji, RecyclerView idRv, RecyclerView idRvEmoji,
      RecyclerView idRvRecentlyEmoji, MediumBoldTextView idTvDesc, TextView idTvImageDesc,
      MediumBoldTextView idTvRecentlyEmojiTitle, TextView idTvReplySendInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.etRemark = idEtRemark;
    this.flExpandContent = idFlExpandContent;
    this.partAddImgs = idIPostsAddImgs;
    this.ivEmoji = idIvEmoji;
    this.ivEmojiDelete = idIvEmojiDelete;
    this.ivGif = idIvGif;
    this.ivImage = idIvImage;
    this.nlEmoji = idNlEmoji;
    this.rv = idRv;
    this.rvEmoji = idRvEmoji;
    this.rvRecentlyEmoji = idRvRecentlyEmoji;
    this.tvDesc = idTvDesc;
    this.tvImageDesc = idTvImageDesc;
    this.tvRecentlyEmojiTitle = idTvRecentlyEmojiTitle;
    this.tvReplySendInput = idTvReplySendInput;
  }

  @NonNull
  public static FragmentBottomDailogUpResRemarkPublishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so callers that never set one
    // get the same result as the four-argument overload with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomDailogUpResRemarkPublishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent. The caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogUpResRemarkPublishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passing null and false is the only difference from the attaching overload below; both
    // resolve the same layout resource.
    return (FragmentBottomDailogUpResRemarkPublishBinding)inflateInternal(inflater, R.layout.fragment_bottom_dailog_up_res_remark_publish, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogUpResRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentBottomDailogUpResRemarkPublishBinding)inflateInternal(inflater, R.layout.fragment_bottom_dailog_up_res_remark_publish, root, attachToRoot, bindingComponent);
  }

  public static FragmentBottomDailogUpResRemarkPublishBinding bind(@NonNull View view) {
    // The view must be the root of fragment_bottom_dailog_up_res_remark_publish, because the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomDailogUpResRemarkPublishBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentBottomDailogUpResRemarkPublishBinding)bind(bindingComponent, view, R.layout.fragment_bottom_dailog_up_res_remark_publish);
  }
}

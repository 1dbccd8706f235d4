/*
 * Declares the nine views of the posts-remark-more layout that carry ids (six text items and three
 * dividers) as final fields. It also offers static factories that inflate that layout or bind to a
 * root that already exists. The one-argument inflate and bind calls supply DataBindingUtil's
 * default component and delegate to the deprecated component overloads, which pass the layout id
 * to the library. The library returns the concrete subclass, which is built through this
 * constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentBottomDailogPostsRemarkMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvCustomCopy;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View vLineCopyLink;

  @NonNull
  public final View vLineDel;

  @NonNull
  public final View vLineTop;

  public FragmentBottomDailogPostsRemarkMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idTvComplain, TextView idTvCopyLink, TextView idTvCustomCopy,
      TextView idTvDel, TextView idTvRemark, TextView idTvTop, View idVLineCopyLink, View idVLineDel,
      View idVLineTop) {
    // Parameters arrive alphabetically by id: the six TextViews, then the three dividers. All six
    // text items share the TextView type, so if the subclass passes its slots in the wrong order
    // the code still compiles but wires the wrong views.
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

  @NonNull
  public static FragmentBottomDailogPostsRemarkMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogPostsRemarkMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container until a caller adds it.
    return ViewDataBinding.<FragmentBottomDailogPostsRemarkMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_posts_remark_more, null, false, component);
  }

  @NonNull
  public static FragmentBottomDailogPostsRemarkMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogPostsRemarkMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With a parent and attachToParent false, LayoutInflater still builds the root's layout
    // parameters from the parent but leaves adding the view to the caller.
    return ViewDataBinding.<FragmentBottomDailogPostsRemarkMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_posts_remark_more, parent, attachToParent, component);
  }

  public static FragmentBottomDailogPostsRemarkMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomDailogPostsRemarkMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (FragmentBottomDailogPostsRemarkMoreBinding)bind(component, view, R.layout.fragment_bottom_dailog_posts_remark_more);
  }
}

/*
 * Holds typed references to the views of part_remark_reply_list: a ConstraintLayout root and the
 * RecyclerView for replies. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal. The bind methods wrap a view that was already inflated from it.
 * Every overload lacking a component argument substitutes DataBindingUtil.getDefaultComponent()
 * and forwards to its deprecated counterpart. Both view fields are final and set only by the
 * constructor, which the concrete subclass calls after locating the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class PartRemarkReplyListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvRemarkReplies;

  /**
   * The local field count goes to ViewDataBinding unchanged; the two views must already belong to
   * the inflated layout.
   */
  public PartRemarkReplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RecyclerView rvRemarkReplies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvRemarkReplies = rvRemarkReplies;
  }

  /**
   * root is the intended parent and may be null; when attachToRoot is true the inflated view is
   * added to it.
   */
  @NonNull
  public static PartRemarkReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRemarkReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartRemarkReplyListBinding>inflateInternal(inflater, R.layout.part_remark_reply_list, root, attachToRoot, component);
  }

  @NonNull
  public static PartRemarkReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRemarkReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag leave the returned root view detached for the caller to
    // insert.
    return ViewDataBinding.<PartRemarkReplyListBinding>inflateInternal(inflater, R.layout.part_remark_reply_list, null, false, component);
  }

  public static PartRemarkReplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartRemarkReplyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets bind check the view against part_remark_reply_list before the
    // result is cast to this type.
    return (PartRemarkReplyListBinding)bind(component, view, R.layout.part_remark_reply_list);
  }
}

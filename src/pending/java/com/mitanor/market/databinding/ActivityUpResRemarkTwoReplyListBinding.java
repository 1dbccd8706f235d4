/*
 * Declares the binding for the two-level reply list layout: final references to its views and
 * included layouts, three bindable variables, and static factories that inflate or bind the
 * layout. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_up_res_remark_two_reply_list. The factories without a component argument pass
 * DataBindingUtil's default component. The variable setters are abstract, so a concrete subclass
 * decides how a new value marks views for rebinding; the getters return the stored field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResRemarkTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public abstract class ActivityUpResRemarkTwoReplyListBinding extends ViewDataBinding {

  @NonNull

  public final ConstraintLayout containerLayout;
  @NonNull

  public final ConstraintLayout inputLayout;
  @NonNull

  public final EditText replyEditText;
  @NonNull

  public final PartAddImgsBinding partAddImgsBinding;
  @NonNull

  public final IncludeSrlCommonBinding includeSrlCommonBinding;
  @NonNull

  public final IncludeAppToolbarCommonBinding includeToolbarBinding;
  @NonNull

  public final ImageView ivImage;
  @NonNull

  public final TextView tvReplySend;
  @NonNull

  public final View viewLineSrl;
  @NonNull

  public final View viewDivider;
  /**
   * These fields are written by the subclass setters and read back through the getters below; each
   * may be null.
   */
  @Bindable
  public BaseVM replyContentHolder;
  @Bindable
  public SrlCommonVM srlCommonVM;
  @Bindable
  public UpResRemarkTwoReplyVM replyVM;

  /**
   * A subclass passes in the views it located. _localFieldCount sizes the observable registration
   * slots held by ViewDataBinding.
   */
  public ActivityUpResRemarkTwoReplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , ConstraintLayout containerLayout, ConstraintLayout inputLayout, EditText replyEditText,
      PartAddImgsBinding partAddImgsBinding, IncludeSrlCommonBinding includeSrlCommonBinding,
      IncludeAppToolbarCommonBinding includeToolbarBinding, ImageView ivImage, TextView tvReplySend,
      View viewLineSrl, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.inputLayout = inputLayout;
    this.replyEditText = replyEditText;
    this.partAddImgsBinding = partAddImgsBinding;
    this.includeSrlCommonBinding = includeSrlCommonBinding;
    this.includeToolbarBinding = includeToolbarBinding;
    this.ivImage = ivImage;
    this.tvReplySend = tvReplySend;
    this.viewLineSrl = viewLineSrl;
    this.viewDivider = viewDivider;
  }

  /**
   * Uses the default component; root and attachToRoot are handed to inflateInternal unchanged.
   */
  @NonNull
  public static ActivityUpResRemarkTwoReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpResRemarkTwoReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpResRemarkTwoReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<ActivityUpResRemarkTwoReplyListBinding>inflateInternal(inflater, R.layout.activity_up_res_remark_two_reply_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpResRemarkTwoReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding
        .<ActivityUpResRemarkTwoReplyListBinding>inflateInternal(inflater, R.layout.activity_up_res_remark_two_reply_list, null, false, component);
  }

  /**
   * Expects a view inflated from this layout and binds it using the default component.
   */
  public static ActivityUpResRemarkTwoReplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpResRemarkTwoReplyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUpResRemarkTwoReplyListBinding) bind(component, view, R.layout.activity_up_res_remark_two_reply_list);
  }

  /**
   * Abstract: the concrete binding stores the value and decides what to rebind.
   */
  public abstract void setReplyContentHolder(@Nullable BaseVM replyContentHolder);

  @Nullable
  public BaseVM getReplyContentHolder() {
    return replyContentHolder;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  public abstract void setReplyVM(@Nullable UpResRemarkTwoReplyVM replyVM);

  @Nullable
  public UpResRemarkTwoReplyVM getReplyVM() {
    return replyVM;
  }
}

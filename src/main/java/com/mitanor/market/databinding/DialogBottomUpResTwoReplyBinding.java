/*
 * Holds typed references to the views of a two-level reply bottom sheet and to its bound
 * UpResTwoReplyVM and SrlCommonVM. The static inflate and bind methods create or attach an
 * instance for R.layout.dialog_bottom_up_res_two_reply. The abstract setters leave it to a
 * subclass to decide how a new view model refreshes the views. Its fields match the
 * posts-discussion binding except that it has no close ImageView.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.UpResTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogBottomUpResTwoReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final LinearLayout clRoot;

  /**
   * The included layout is held as its own binding, so its variables are set through that object.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplySend;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vLineSrl;

  /**
   * Null until setTwoReplyVM runs; getTwoReplyVM returns it unchanged.
   */
  @Bindable
  public UpResTwoReplyVM mTwoReplyVM;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  public DialogBottomUpResTwoReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clReply, LinearLayout clRoot,
      IncludeSrlCommonBinding includeSrl, TextView tvReplyContent, TextView tvReplySend,
      MediumBoldTextView tvTitle, View vLineSrl) {
    // _localFieldCount sets how many observer slots the base class allocates for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clReply = clReply;
    this.clRoot = clRoot;
    this.includeSrl = includeSrl;
    this.tvReplyContent = tvReplyContent;
    this.tvReplySend = tvReplySend;
    this.tvTitle = tvTitle;
    this.vLineSrl = vLineSrl;
  }

  public abstract void setTwoReplyVM(@Nullable UpResTwoReplyVM twoReplyVM);

  @Nullable
  public UpResTwoReplyVM getTwoReplyVM() {
    return mTwoReplyVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @NonNull
  public static DialogBottomUpResTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot false, the parent only
    // provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomUpResTwoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomUpResTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<DialogBottomUpResTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_up_res_two_reply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomUpResTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomUpResTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_up_res_two_reply, null, false, component);
  }

  public static DialogBottomUpResTwoReplyBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomUpResTwoReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (DialogBottomUpResTwoReplyBinding)bind(component, view, R.layout.dialog_bottom_up_res_two_reply);
  }
}

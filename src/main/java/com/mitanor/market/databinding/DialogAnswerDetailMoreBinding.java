/*
 * Holds typed references to the answer-detail "more" dialog: like, reply, complain and cancel
 * buttons, five share buttons and two dividers. The layout binds no variable, so the class only
 * supplies the views and static factories that inflate dialog_answer_detail_more or bind an
 * existing view through the AndroidX data binding library, which builds the concrete subclass.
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

public abstract class DialogAnswerDetailMoreBinding extends ViewDataBinding {
  @NonNull public final TextView cancelButton;

  @NonNull public final TextView complainButton;

  @NonNull public final TextView likeButton;

  @NonNull public final TextView qqShareButton;

  @NonNull public final TextView qqZoneShareButton;

  @NonNull public final TextView replyButton;

  @NonNull public final TextView shareMoreButton;

  @NonNull public final TextView wxShareButton;

  @NonNull public final TextView wxZoneShareButton;

  @NonNull public final View divider;

  @NonNull public final View divider2;

  /**
   * Each view is found by the library before this runs; with nothing observed, the subclass passes
   * zero as the local field count.
   */
  public DialogAnswerDetailMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, TextView complainButton, TextView likeButton,
      TextView qqShareButton, TextView qqZoneShareButton, TextView replyButton,
      TextView shareMoreButton, TextView wxShareButton, TextView wxZoneShareButton, View divider,
      View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.complainButton = complainButton;
    this.likeButton = likeButton;
    this.qqShareButton = qqShareButton;
    this.qqZoneShareButton = qqZoneShareButton;
    this.replyButton = replyButton;
    this.shareMoreButton = shareMoreButton;
    this.wxShareButton = wxShareButton;
    this.wxZoneShareButton = wxZoneShareButton;
    this.divider = divider;
    this.divider2 = divider2;
  }

  @NonNull
  public static DialogAnswerDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller receives a detached tree and must add it itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAnswerDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library created for it.
    return ViewDataBinding.<DialogAnswerDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_answer_detail_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAnswerDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_answer_detail_more, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogAnswerDetailMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerDetailMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding type registered for this layout id.
    return (DialogAnswerDetailMoreBinding)ViewDataBinding.bind(component, view, R.layout.dialog_answer_detail_more);
  }
}

/*
 * Holds typed references to the four views of the customize-notice dialog layout and the bindable
 * view-model field, and offers static factories that either inflate that layout or attach to an
 * already inflated view. The concrete subclass implements setVm and copies the view-model's notice
 * into the views. Callers get an instance from inflate or bind and then call setVm; the text stays
 * empty until a view-model is set.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.CustomizeNoticeDialogVM;

public abstract class DialogCustomizeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final RadioButton hintBtn;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView title;

  /**
   * Read through getVm. The subclass's setVm writes it and also raises dirty flags, so assigning
   * this field directly changes no views.
   */
  @Bindable
  public CustomizeNoticeDialogVM mVm;

  /**
   * The views arrive already resolved from the inflated layout; the local field count tells the
   * base class how many observable slots to track.
   */
  public DialogCustomizeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeBtn, RadioButton hintBtn, TextView noticeContent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.hintBtn = hintBtn;
    this.noticeContent = noticeContent;
    this.title = title;
  }

  public abstract void setVm(@Nullable CustomizeNoticeDialogVM vm);

  @Nullable
  public CustomizeNoticeDialogVM getVm() {
    return mVm;
  }

  @NonNull
  public static DialogCustomizeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, as do the other overloads below that take
    // no component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomizeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result must be attached to a window
    // or container by the caller.
    return ViewDataBinding.<DialogCustomizeNoticeBinding>inflateInternal(inflater, R.layout.dialog_customize_notice, null, false, component);
  }

  @NonNull
  public static DialogCustomizeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomizeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, the inflated layout is added to root before the binding
    // is returned.
    return ViewDataBinding.<DialogCustomizeNoticeBinding>inflateInternal(inflater, R.layout.dialog_customize_notice, root, attachToRoot, component);
  }

  public static DialogCustomizeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomizeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base lookup keyed by this layout id and casts the result to this binding
    // type.
    return (DialogCustomizeNoticeBinding)bind(component, view, R.layout.dialog_customize_notice);
  }
}

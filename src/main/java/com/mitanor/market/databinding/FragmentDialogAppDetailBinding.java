/*
 * Holds the views of the fragment_dialog_app_detail layout, a divider and seven text views for
 * saving, sharing and feedback, along with a DialogDEtailBottomVM slot. Instances come from the
 * inflate or bind helpers, which hand this layout's id to ViewDataBinding. The concrete subclass
 * supplies the views and implements setVm, and getVm returns whatever was last stored in mVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.DialogDEtailBottomVM;

public abstract class FragmentDialogAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView savePicture;

  @NonNull
  public final TextView shareMore;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqZone;

  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView shareWxZone;

  /**
   * Read back by getVm. It is null until setVm stores a value.
   */
  @Bindable
  public DialogDEtailBottomVM mVm;

  /**
   * The views arrive already looked up, so the constructor only assigns them. The argument order
   * differs from the order of the tree slots, so the subclass maps each slot to its field by
   * position.
   */
  public FragmentDialogAppDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView feedback, TextView savePicture,
      TextView shareMore, TextView shareQq, TextView shareQqZone, TextView shareWx,
      TextView shareWxZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.feedback = feedback;
    this.savePicture = savePicture;
    this.shareMore = shareMore;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareWx = shareWx;
    this.shareWxZone = shareWxZone;
  }

  public abstract void setVm(@Nullable DialogDEtailBottomVM vm);

  @Nullable
  public DialogDEtailBottomVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDialogAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not resolved against a container, and
    // the caller adds the root itself.
    return ViewDataBinding.<FragmentDialogAppDetailBinding>inflateInternal(inflater, R.layout.fragment_dialog_app_detail, null, false, component);
  }

  @NonNull
  public static FragmentDialogAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAppDetailBinding>inflateInternal(inflater, R.layout.fragment_dialog_app_detail, root, attachToRoot, component);
  }

  public static FragmentDialogAppDetailBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAppDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_dialog_app_detail.
    return (FragmentDialogAppDetailBinding)bind(component, view, R.layout.fragment_dialog_app_detail);
  }
}

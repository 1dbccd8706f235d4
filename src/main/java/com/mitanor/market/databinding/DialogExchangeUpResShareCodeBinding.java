/*
 * Gives typed access to the eight views of the share-code exchange dialog layout and provides
 * static factories that inflate that layout or attach to an existing view. It declares no bindable
 * variables and has no setters, so callers read and write the views directly, for example the text
 * in idEtContent, after obtaining an instance. The concrete subclass only resolves the views and
 * manages the pending-bind flag.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogExchangeUpResShareCodeBinding extends ViewDataBinding {
  @NonNull
  public final CardView idCvContent;

  @NonNull
  public final EditText idEtContent;

  @NonNull
  public final ImageView idIvTop;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvOk;

  @NonNull
  public final TextView idTvTips;

  @NonNull
  public final MediumBoldTextView idTvTitlePlace;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * The view parameters come in alphabetical field order. The concrete subclass reorders its
   * mapped slots to match, and the local field count it passes is zero because nothing is
   * observed.
   */
  public DialogExchangeUpResShareCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView idCvContent, EditText idEtContent, ImageView idIvTop,
      TextView idTvCancel, TextView idTvOk, TextView idTvTips, MediumBoldTextView idTvTitlePlace,
      MediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCvContent = idCvContent;
    this.idEtContent = idEtContent;
    this.idIvTop = idIvTop;
    this.idTvCancel = idTvCancel;
    this.idTvOk = idTvOk;
    this.idTvTips = idTvTips;
    this.idTvTitlePlace = idTvTitlePlace;
    this.title = title;
  }

  @NonNull
  public static DialogExchangeUpResShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, as do the other overloads below that take
    // no component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeUpResShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root,
    // typically as a dialog's content view.
    return ViewDataBinding.<DialogExchangeUpResShareCodeBinding>inflateInternal(inflater, R.layout.dialog_exchange_up_res_share_code, null, false, component);
  }

  @NonNull
  public static DialogExchangeUpResShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here the caller's root supplies the layout parameters, and it also receives the view when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeUpResShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate paths end here or at the two-argument form, with the same layout id.
    return ViewDataBinding.<DialogExchangeUpResShareCodeBinding>inflateInternal(inflater, R.layout.dialog_exchange_up_res_share_code, root, attachToRoot, component);
  }

  public static DialogExchangeUpResShareCodeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeUpResShareCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base lookup keyed by this layout id and casts the result to this binding
    // type.
    return (DialogExchangeUpResShareCodeBinding)bind(component, view, R.layout.dialog_exchange_up_res_share_code);
  }
}

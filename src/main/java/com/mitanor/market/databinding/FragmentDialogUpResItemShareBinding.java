/*
 * Declares the typed view handles for the share-item dialog layout and the static entry points
 * that create or attach a binding for it. The layout holds five share buttons, a copy row with
 * quote and link entries, and a transfer entry with its divider. Each inflate overload and each
 * bind overload resolves to an inflateInternal or ViewDataBinding.bind call for this one layout
 * resource and casts the result to this type. The constructor only stores the views it is given,
 * so the concrete subclass decides which mapped view fills each field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentDialogUpResItemShareBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and is set once in the constructor, so a binding never changes
     * which views it refers to.
     */
    @NonNull
    public final android.widget.LinearLayout llCopy;
    @NonNull
    public final android.widget.TextView tvCopyLink;
    @NonNull
    public final android.widget.TextView tvResQuote;
    @NonNull
    public final android.widget.TextView tvShareMore;
    @NonNull
    public final android.widget.TextView tvShareQQ;
    @NonNull
    public final android.widget.TextView tvShareQQZone;
    @NonNull
    public final android.widget.TextView tvShareWx;
    @NonNull
    public final android.widget.TextView tvShareWxZone;
    @NonNull
    public final android.widget.TextView tvTransfer;
    @NonNull
    public final android.view.View vLineTransfer;
  /**
   * Each id-prefixed parameter is stored under the same name without the prefix, for example
   * idTvCopyLink into tvCopyLink, and the local field count goes to the base class unchanged.
   */
  public FragmentDialogUpResItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout idLlCopy
      , android.widget.TextView idTvCopyLink
      , android.widget.TextView idTvResQuote
      , android.widget.TextView idTvShareMore
      , android.widget.TextView idTvShareQQ
      , android.widget.TextView idTvShareQQZone
      , android.widget.TextView idTvShareWx
      , android.widget.TextView idTvShareWxZone
      , android.widget.TextView idTvTransfer
      , android.view.View idVLineTransfer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = idLlCopy;
    this.tvCopyLink = idTvCopyLink;
    this.tvResQuote = idTvResQuote;
    this.tvShareMore = idTvShareMore;
    this.tvShareQQ = idTvShareQQ;
    this.tvShareQQZone = idTvShareQQZone;
    this.tvShareWx = idTvShareWx;
    this.tvShareWxZone = idTvShareWxZone;
    this.tvTransfer = idTvTransfer;
    this.vLineTransfer = idVLineTransfer;
  }

  /**
   * Uses the default binding component, no parent and no attach, so the caller must add the
   * returned root to a view hierarchy itself.
   */
  @NonNull
  public static FragmentDialogUpResItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDialogUpResItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return (FragmentDialogUpResItemShareBinding)inflateInternal(inflater, R.layout.fragment_dialog_up_res_item_share, null, false, _bindingComponent);
  }
  @NonNull
  public static FragmentDialogUpResItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDialogUpResItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentDialogUpResItemShareBinding)inflateInternal(inflater, R.layout.fragment_dialog_up_res_item_share, root, attachToRoot, _bindingComponent);
  }
  /**
   * Wraps a view that has already been inflated from this layout instead of creating a new one.
   */
  public static FragmentDialogUpResItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDialogUpResItemShareBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Passes this layout's resource id along with the view, and the result is cast to this type.
    return (FragmentDialogUpResItemShareBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_dialog_up_res_item_share);
  }
}

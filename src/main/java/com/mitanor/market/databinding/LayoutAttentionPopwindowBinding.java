/*
 * Gives typed access to the popup layout's root ConstraintLayout and its RecyclerView, and carries
 * no bindable data. inflate and bind resolve to R.layout.layout_attention_popwindow. Nothing here
 * sets the list's adapter or items.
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

public abstract class LayoutAttentionPopwindowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  /**
   * Parameter names differ from the field names: idPopCl becomes popupLayout and idRvContent
   * becomes contentRecycler.
   */
  public LayoutAttentionPopwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idPopCl, RecyclerView idRvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupLayout = idPopCl;
    this.contentRecycler = idRvContent;
  }

  @NonNull
  public static LayoutAttentionPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. The four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAttentionPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAttentionPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any view.
    return ViewDataBinding.<LayoutAttentionPopwindowBinding>inflateInternal(inflater, R.layout.layout_attention_popwindow, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAttentionPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAttentionPopwindowBinding>inflateInternal(inflater, R.layout.layout_attention_popwindow, root, attachToRoot, component);
  }

  public static LayoutAttentionPopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAttentionPopwindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from layout_attention_popwindow.
    return (LayoutAttentionPopwindowBinding)bind(component, view, R.layout.layout_attention_popwindow);
  }
}

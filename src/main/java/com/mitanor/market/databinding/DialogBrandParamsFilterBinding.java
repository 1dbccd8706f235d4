/*
 * Exposes the views of the brand parameter filter dialog as public final fields and offers static
 * ways to get an instance, either by binding an already inflated view or by inflating
 * dialog_brand_params_filter. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart. That
 * counterpart passes this layout id to ViewDataBinding's bind or inflateInternal and casts the
 * result. A concrete subclass hands the view references to the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.recyclerview.MyRecyclerView;
import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Every view field is final and annotated non-null, and each is set exactly once by the
 * constructor.
 */
public abstract class DialogBrandParamsFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Stores each view as given, with no null checks; _localFieldCount is passed to ViewDataBinding
   * as the number of observed fields this binding tracks.
   */
  public DialogBrandParamsFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, ImageView ivClose, MyRecyclerView recyclerView,
      TextView tvReset, TextView tvSure, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  public static DialogBrandParamsFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_brand_params_filter, the layout
    // id passed along here.
    return (DialogBrandParamsFilterBinding)bind(component, view, R.layout.dialog_brand_params_filter);
  }

  public static DialogBrandParamsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBrandParamsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBrandParamsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBrandParamsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogBrandParamsFilterBinding)inflateInternal(inflater, R.layout.dialog_brand_params_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBrandParamsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view stays detached
    // until the caller adds it somewhere.
    return (DialogBrandParamsFilterBinding)inflateInternal(inflater, R.layout.dialog_brand_params_filter, null, false, component);
  }
}

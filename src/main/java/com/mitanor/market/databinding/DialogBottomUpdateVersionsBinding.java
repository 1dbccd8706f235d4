/*
 * Declares the typed view references for the update-versions layout and the ways to obtain a
 * binding for it. Each inflate overload resolves to ViewDataBinding.inflateInternal, and each bind
 * overload to ViewDataBinding.bind, with R.layout.dialog_bottom_update_versions. The result is
 * cast to this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogBottomUpdateVersionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvToUpdate;

  /**
   * Called by the concrete subclass with views already found. _localFieldCount goes to
   * ViewDataBinding to size its observable slots.
   */
  public DialogBottomUpdateVersionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idClRoot, ImageView idIvClose, RecyclerView idRvContent,
      TextView idTvNoData, MediumBoldTextView idTvTitle, TextView idTvToUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivClose = idIvClose;
    this.rvContent = idRvContent;
    this.tvNoData = idTvNoData;
    this.tvTitle = idTvTitle;
    this.tvToUpdate = idTvToUpdate;
  }

  @NonNull
  public static DialogBottomUpdateVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomUpdateVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated unattached, so no parent
    // layout params are applied to its root.
    return (DialogBottomUpdateVersionsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_bottom_update_versions, null, false, component);
  }

  @NonNull
  public static DialogBottomUpdateVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomUpdateVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return (DialogBottomUpdateVersionsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_bottom_update_versions, root, attachToRoot, component);
  }

  /**
   * Binds to a view tree that has already been inflated; that tree must come from this layout for
   * the cast to hold.
   */
  public static DialogBottomUpdateVersionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomUpdateVersionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogBottomUpdateVersionsBinding)ViewDataBinding.bind(component, view, R.layout.dialog_bottom_update_versions);
  }
}

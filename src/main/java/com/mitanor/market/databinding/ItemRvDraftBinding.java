/*
 * Abstract data binding for the draft list item layout item_rv_draft: it holds five view
 * references and three bindable variables (a position, a DraftBean item and a Marker presenter).
 * The static factories either inflate that layout or bind a view already inflated from it. Each
 * factory without a component argument forwards DataBindingUtil's default component to a
 * deprecated overload, which calls inflateInternal or bind and casts the result to this type. The
 * setters are abstract, so the subclass decides which variable changes lead to a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DraftBean;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvDraftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgDate;

  @Bindable
  public Integer mPosition;

  @Bindable
  public DraftBean mItem;

  @Bindable
  public Marker mPresenter;

  /**
   * Receives views the subclass has already located in the inflated root; the subclass passes 0
   * for _localFieldCount because it watches no observable fields.
   */
  public ItemRvDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivDel, ShapeableImageView ivLogo, TextView tvContent,
      TextView tvMsgDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivDel = ivDel;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvMsgDate = tvMsgDate;
  }

  @Deprecated
  public static ItemRvDraftBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_draft.
    return (ItemRvDraftBinding)bind(component, view, R.layout.item_rv_draft);
  }

  public static ItemRvDraftBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvDraftBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvDraftBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvDraftBinding)inflateInternal(inflater, R.layout.item_rv_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvDraftBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvDraftBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and no parent's
    // layout params are applied to it.
    return (ItemRvDraftBinding)inflateInternal(inflater, R.layout.item_rv_draft, null, false, component);
  }

  @Nullable
  public Integer getPosition() {
    return this.mPosition;
  }

  /**
   * The subclass implements this as a plain field store.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public DraftBean getItem() {
    return this.mItem;
  }

  public abstract void setItem(@Nullable DraftBean item);

  @Nullable
  public Marker getPresenter() {
    return this.mPresenter;
  }

  public abstract void setPresenter(@Nullable Marker presenter);
}

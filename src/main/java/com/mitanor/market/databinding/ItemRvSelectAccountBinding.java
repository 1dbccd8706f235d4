/*
 * Declares typed handles for the select-account row's views and its AccountRecycleInfo variable,
 * along with static factories that inflate or bind R.layout.item_rv_select_account. The short
 * factories fill in DataBindingUtil's default component and delegate to the deprecated
 * component-taking forms, which call ViewDataBinding.inflateInternal or bind. Binding logic sits
 * behind the abstract setAccountInfo.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvSelectAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final TextView mtvGameAccount;

  @NonNull
  public final TextView mtvGameZone;

  @NonNull
  public final TextView tvGameName;

  /**
   * The subclass maps this view by id and passes it in here, but it receives no value in that
   * subclass's bindings.
   */
  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvJidou;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the bound account info; it stays null until setAccountInfo runs.
   */
  @Bindable
  public AccountRecycleInfo mAccountInfo;

  /**
   * Stores each view that the subclass passes from its mapped array; the base constructor receives
   * the component, the root and the local field count.
   */
  public ItemRvSelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clView, ShapeableImageView ivLogo, TextView mtvGameAccount,
      TextView mtvGameZone, TextView tvGameName, TextView tvGameTitle, TextView tvJidou,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clView = clView;
    this.ivLogo = ivLogo;
    this.mtvGameAccount = mtvGameAccount;
    this.mtvGameZone = mtvGameZone;
    this.tvGameName = tvGameName;
    this.tvGameTitle = tvGameTitle;
    this.tvJidou = tvJidou;
    this.tvTime = tvTime;
  }

  public abstract void setAccountInfo(@Nullable AccountRecycleInfo accountInfo);

  @Nullable
  public AccountRecycleInfo getAccountInfo() {
    return mAccountInfo;
  }

  @NonNull
  public static ItemRvSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRvSelectAccountBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged; when it is true and root is not null, the inflated row
    // is attached to root.
    return ViewDataBinding.<ItemRvSelectAccountBinding>inflateInternal(inflater, R.layout.item_rv_select_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSelectAccountBinding>inflateInternal(inflater, R.layout.item_rv_select_account, null, false, component);
  }

  @Deprecated
  public static ItemRvSelectAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, so the view must come from this layout.
    return (ItemRvSelectAccountBinding)bind(component, view, R.layout.item_rv_select_account);
  }
}

/*
 * Gives typed access to the views of item_rv_home_company_list: a root ConstraintLayout, two
 * background images, two company logos, two name texts, four Space views and a RecyclerView. The
 * type declares no bindable variables, so callers work only with these public view fields. The
 * static inflate and bind methods resolve through ViewDataBinding with this layout's id and return
 * the subclass tied to that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvHomeCompanyListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBgLeft;

  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final ImageView ivCompanyLogoLeft;

  @NonNull
  public final ImageView ivCompanyLogoRight;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Space sEnd;

  @NonNull
  public final Space sEnd01;

  @NonNull
  public final Space sLeft;

  @NonNull
  public final Space sLeft01;

  @NonNull
  public final TextView tvCompanyNameLeft;

  @NonNull
  public final TextView tvCompanyNameRight;

  /**
   * Parameter order differs from field order. The two background images come last, after the name
   * texts, and unlike the others their names lack the id prefix; callers must pass them in exactly
   * these positions.
   */
  public ItemRvHomeCompanyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvCompanyLogoLeft,
      ImageView idIvCompanyLogoRight, RecyclerView idRvContent, Space idSEnd, Space idSEnd01,
      Space idSLeft, Space idSLeft01, TextView idTvCompanyNameLeft,
      TextView idTvCompanyNameRight, ImageView ivBgLeft, ImageView ivBgRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivBgLeft = ivBgLeft;
    this.ivBgRight = ivBgRight;
    this.ivCompanyLogoLeft = idIvCompanyLogoLeft;
    this.ivCompanyLogoRight = idIvCompanyLogoRight;
    this.rvContent = idRvContent;
    this.sEnd = idSEnd;
    this.sEnd01 = idSEnd01;
    this.sLeft = idSLeft;
    this.sLeft01 = idSLeft01;
    this.tvCompanyNameLeft = idTvCompanyNameLeft;
    this.tvCompanyNameRight = idTvCompanyNameRight;
  }

  @NonNull
  public static ItemRvHomeCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. When attachToRoot is false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the four-argument form with no parent and no attach, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below. Both name
    // item_rv_home_company_list, so the returned binding always matches this layout.
    return ViewDataBinding.<ItemRvHomeCompanyListBinding>inflateInternal(inflater, R.layout.item_rv_home_company_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvHomeCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeCompanyListBinding>inflateInternal(inflater, R.layout.item_rv_home_company_list, null, false, component);
  }

  public static ItemRvHomeCompanyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeCompanyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from item_rv_home_company_list.
    return (ItemRvHomeCompanyListBinding)bind(component, view, R.layout.item_rv_home_company_list);
  }
}

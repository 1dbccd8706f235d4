/*
 * Gives typed access to the views of the fragment_mini_game_rank layout and to its single bindable
 * variable, an SrlCommonVM. The static bind and inflate factories delegate to ViewDataBinding with
 * R.layout.fragment_mini_game_rank and cast the result to this type, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The constructor copies each view
 * argument into a final field. setSrlCommonVM is abstract, so a concrete subclass decides how the
 * model reaches the views, while getSrlCommonVM only returns the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMiniGameRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Fields suffixed 01, 02 and 03 form three parallel sets with the same view types, so each index
   * has its own background, icon, app name text and play text.
   */
  @NonNull
  public final ImageView ivBg01;

  @NonNull
  public final ImageView ivBg02;

  @NonNull
  public final ImageView ivBg03;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Space s01;

  @NonNull
  public final Space s02;

  @NonNull
  public final Space s03;

  @NonNull
  public final ShapeableImageView sivGameIcon01;

  @NonNull
  public final ShapeableImageView sivGameIcon02;

  @NonNull
  public final ShapeableImageView sivGameIcon03;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAppName01;

  @NonNull
  public final TextView tvAppName02;

  @NonNull
  public final TextView tvAppName03;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToPlay01;

  @NonNull
  public final TextView tvToPlay02;

  @NonNull
  public final TextView tvToPlay03;

  /**
   * Null until setSrlCommonVM runs; getSrlCommonVM hands back whatever was last stored here
   * without copying it.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * The arguments are positional, and many share a type: seven TextViews, four ImageViews, three
   * ShapeableImageViews and two ConstraintLayouts. The order in the signature must therefore match
   * the assignments below, or fields would reference the wrong views with no compile error.
   */
  public FragmentMiniGameRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoData, ConstraintLayout clTop, ImageView ivBg01, ImageView ivBg02,
      ImageView ivBg03, ImageView ivNoData, RecyclerView rvContent, Space s01, Space s02, Space s03,
      ShapeableImageView sivGameIcon01, ShapeableImageView sivGameIcon02,
      ShapeableImageView sivGameIcon03, SmartRefreshLayout srl, TextView tvAppName01,
      TextView tvAppName02, TextView tvAppName03, TextView tvNoData, TextView tvToPlay01,
      TextView tvToPlay02, TextView tvToPlay03) {
    // The superclass constructor must run before any field is set; the binding component and local
    // field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoData = clNoData;
    this.clTop = clTop;
    this.ivBg01 = ivBg01;
    this.ivBg02 = ivBg02;
    this.ivBg03 = ivBg03;
    this.ivNoData = ivNoData;
    this.rvContent = rvContent;
    this.s01 = s01;
    this.s02 = s02;
    this.s03 = s03;
    this.sivGameIcon01 = sivGameIcon01;
    this.sivGameIcon02 = sivGameIcon02;
    this.sivGameIcon03 = sivGameIcon03;
    this.srl = srl;
    this.tvAppName01 = tvAppName01;
    this.tvAppName02 = tvAppName02;
    this.tvAppName03 = tvAppName03;
    this.tvNoData = tvNoData;
    this.tvToPlay01 = tvToPlay01;
    this.tvToPlay02 = tvToPlay02;
    this.tvToPlay03 = tvToPlay03;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @Deprecated
  public static FragmentMiniGameRankBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound only because the layout id passed is fragment_mini_game_rank. The
    // component is forwarded as given and may be null.
    return (FragmentMiniGameRankBinding)bind(component, view, R.layout.fragment_mini_game_rank);
  }

  public static FragmentMiniGameRankBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMiniGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMiniGameRankBinding inflateWithoutRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields an unattached view, and LayoutInflater ignores
    // the layout_ attributes on the XML root because no parent exists to build parameters from.
    return (FragmentMiniGameRankBinding)inflateInternal(inflater, R.layout.fragment_mini_game_rank, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMiniGameRankBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMiniGameRankBinding)inflateInternal(inflater, R.layout.fragment_mini_game_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMiniGameRankBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root; if false, root is only used to
    // build layout parameters for the inflated root view.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

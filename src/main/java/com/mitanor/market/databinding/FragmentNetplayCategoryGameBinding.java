/*
 * Declares the view fields and the inflate and bind entry points for the category game fragment
 * layout, leaving setSrlCommonVm to the generated subclass. Each overload without a component
 * fills in DataBindingUtil's default one and delegates, so every path ends in inflateInternal or
 * bind with R.layout.fragment_netplay_category_game.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentNetplayCategoryGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoSearch;

  @NonNull
  public final ConstraintLayout clList;

  /**
   * This is the binding of the included include_srl_common layout rather than a plain view; the
   * subclass passes it the view model.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Written by the subclass setter and read by getSrlCommonVm; it is null until a model is set.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVm;

  /**
   * Parameters arrive in this fixed order from the subclass, which casts each one from its slot in
   * the mapped view array; the id-prefixed names map to the shorter field names.
   */
  public FragmentNetplayCategoryGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGoSearch, ConstraintLayout idClList,
      IncludeSrlCommonBinding idISrl, ImageView idIvBack, ImageView idIvFilter,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoSearch = btnGoSearch;
    this.clList = idClList;
    this.srlCommon = idISrl;
    this.ivBack = idIvBack;
    this.ivFilter = idIvFilter;
    this.tvTitle = idTvTitle;
  }

  /**
   * FragmentNetplayCategoryGameBindingImpl stores the model, marks the binding dirty and requests
   * a rebind.
   */
  public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return mSrlCommonVm;
  }

  @NonNull
  public static FragmentNetplayCategoryGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the layout is inflated detached, so the caller must add
    // the root view itself.
    return ViewDataBinding.<FragmentNetplayCategoryGameBinding>inflateInternal(inflater, R.layout.fragment_netplay_category_game, null, false, component);
  }

  @NonNull
  public static FragmentNetplayCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNetplayCategoryGameBinding>inflateInternal(inflater, R.layout.fragment_netplay_category_game, root, attachToRoot, component);
  }

  public static FragmentNetplayCategoryGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetplayCategoryGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view; the view must have been inflated from this layout.
    return (FragmentNetplayCategoryGameBinding)bind(component, view, R.layout.fragment_netplay_category_game);
  }
}

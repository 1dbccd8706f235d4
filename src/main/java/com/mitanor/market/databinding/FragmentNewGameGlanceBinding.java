/*
 * Declares the typed binding for the fragment_new_game_glance layout. It exposes the root
 * ConstraintLayout, the binding of an included layout, and a bindable SrlCommonVM. A subclass
 * supplies setViewModel and the actual binding work. The static inflate and bind overloads that
 * take no component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one explicitly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentNewGameGlanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * The subclass writes this directly in setViewModel, and getViewModel returns it unchanged.
   */
  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. Both view fields are
   * final, so they are fixed here for the binding's lifetime.
   */
  public FragmentNewGameGlanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.srlCommon = idISrl;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewGameGlanceBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends in inflateInternal with a null parent and attachToRoot false, so the caller must
    // add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_glance, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentNewGameGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the inflater can take layout params from the parent
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_glance, root, attachToRoot, bindingComponent);
  }

  public static FragmentNewGameGlanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGameGlanceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_new_game_glance, the layout id handed
    // to the base bind.
    return (FragmentNewGameGlanceBinding)bind(bindingComponent, view, R.layout.fragment_new_game_glance);
  }
}

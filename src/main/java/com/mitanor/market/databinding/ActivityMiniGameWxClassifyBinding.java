/*
 * Declares the typed binding for the mini-game classify layout. It holds final references to the
 * root, toolbar, title, classify list, placeholder, a radio group with three sort buttons and a
 * fragment container, plus a bindable view model. Static bind and inflate methods turn a view or
 * layout into this type, using the default binding component when none is given. setVm is
 * abstract, so the concrete class decides how the model reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameWxClassifyVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityMiniGameWxClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbMaxDown;

  @NonNull
  public final RadioButton rbNewDown;

  @NonNull
  public final RadioGroup rgContent;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The implementing class's setVm writes this field and also marks it dirty and notifies
   * listeners, so assign through setVm instead of writing the field directly.
   */
  @Bindable
  public MiniGameWxClassifyVM vm;

  /**
   * _localFieldCount is the number of observable slots the subclass can register listeners in; the
   * view references are set once here and stay final.
   */
  public ActivityMiniGameWxClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, FragmentContainerView fcvContent,
      RadioButton rbDef, RadioButton rbMaxDown, RadioButton rbNewDown, RadioGroup rgContent,
      RecyclerView rvClassify, Toolbar toolbar, TextView tvPlaceHolder,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.fcvContent = fcvContent;
    this.rbDef = rbDef;
    this.rbMaxDown = rbMaxDown;
    this.rbNewDown = rbNewDown;
    this.rgContent = rgContent;
    this.rvClassify = rvClassify;
    this.toolbar = toolbar;
    this.tvPlaceHolder = tvPlaceHolder;
    this.tvTitle = tvTitle;
  }

  /**
   * Expects a view already inflated from activity_mini_game_wx_classify.
   */
  public static ActivityMiniGameWxClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMiniGameWxClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMiniGameWxClassifyBinding) bind(component, view, R.layout.activity_mini_game_wx_classify);
  }

  /**
   * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityMiniGameWxClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMiniGameWxClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameWxClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the returned binding matches activity_mini_game_wx_classify.
    return (ActivityMiniGameWxClassifyBinding) inflateInternal(inflater, R.layout.activity_mini_game_wx_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameWxClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (ActivityMiniGameWxClassifyBinding) inflateInternal(inflater, R.layout.activity_mini_game_wx_classify, null, false, component);
  }

  @Nullable
  public MiniGameWxClassifyVM getVm() {
    return vm;
  }

  public abstract void setVm(@Nullable MiniGameWxClassifyVM vm);
}

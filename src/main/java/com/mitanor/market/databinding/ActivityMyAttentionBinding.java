/*
 * Gives typed access to the views of the activity_my_attention layout and holds one bindable
 * MyAttentionVM variable. The static inflate overloads and bind all end in
 * ViewDataBinding.inflateInternal or the library bind with R.layout.activity_my_attention. Where
 * the caller passes no component, they fill in DataBindingUtil's default one. Each returns a
 * binding whose four view fields are already set. getVm reads the vm field, and the abstract setVm
 * is left to write it.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalspace.MyAttentionVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityMyAttentionBinding extends ViewDataBinding {
  /**
   * Assigning this public field directly changes only what getVm returns and schedules nothing;
   * the Impl's setVm also sets a dirty bit and requests a rebind.
   */
  @Bindable
  public MyAttentionVM vm;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A nested binding for the included tablayout/viewpager part, not a plain view; the part's own
   * views are reached through it.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Receives views that were already found; _localFieldCount is the number of observable slots the
   * subclass will register and is handed straight to ViewDataBinding.
   */
  public ActivityMyAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClContent, PartTablayoutViewpagerBinding idITab, Toolbar idTl,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = idClContent;
    this.tab = idITab;
    this.toolbar = idTl;
    this.tvTitle = idTvTitle;
  }

  public abstract void setVm(@Nullable MyAttentionVM vm);

  @Nullable
  public MyAttentionVM getVm() {
    return vm;
  }

  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads end here; component may be null.
    return ViewDataBinding.<ActivityMyAttentionBinding>inflateInternal(inflater, R.layout.activity_my_attention, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAttentionBinding>inflateInternal(inflater, R.layout.activity_my_attention, null, false, component);
  }

  public static ActivityMyAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from activity_my_attention for this cast to
    // apply.
    return (ActivityMyAttentionBinding)bind(component, view, R.layout.activity_my_attention);
  }
}

/*
 * Exposes the seven views of the fragment_quest_list layout, among them a SmartRefreshLayout, a
 * NestedScrollView and a RecyclerView, plus one bindable SrlCommonVM. Every inflate and bind
 * factory reaches ViewDataBinding's inflateInternal or bind with the fragment_quest_list id, using
 * the default binding component unless one is passed. A subclass supplies the views to the
 * constructor and implements setSrlCommonVM, which is where mSrlCommonVM gets written.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentQuestListBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * Null until setSrlCommonVM stores a value; getSrlCommonVM returns it unchanged.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * The parameter order differs from the field order, with rootLayout before imageView.
   * contentLayout and rootLayout are both ConstraintLayout, so if a caller swaps those two
   * arguments the code still compiles and the fields end up holding the wrong views.
   */
  public FragmentQuestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, ImageView imageView,
      NestedScrollView scrollView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  /**
   * Yields a detached binding: it delegates through the two-argument overload with a null parent
   * and attachToRoot false.
   */
  @NonNull
  public static FragmentQuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the next one are where every inflate path ends, and both fix the layout id
   * to fragment_quest_list.
   */
  @NonNull
  @Deprecated
  public static FragmentQuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentQuestListBinding>inflateInternal(inflater, R.layout.fragment_quest_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentQuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentQuestListBinding>inflateInternal(inflater, R.layout.fragment_quest_list, null, false, bindingComponent);
  }

  public static FragmentQuestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects the view to have been inflated from fragment_quest_list.
   */
  @Deprecated
  public static FragmentQuestListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentQuestListBinding)bind(bindingComponent, view, R.layout.fragment_quest_list);
  }
}

/*
 * Declares the binding for the comment list layout: an included swipe-refresh binding, an
 * InterceptNestedScrollView and a bindable SrlCommonVM. It also provides static factories that
 * inflate or bind layout_posts_details_remark_list. The non-deprecated factories supply the
 * default DataBindingComponent and reach inflateInternal or bind with that layout id.
 * LayoutPostsDetailsRemarkListBindingImpl passes the views in and implements setViewModel, handing
 * the model on to includeSrl.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;

/**
 * 评论列表
 */
public abstract class LayoutPostsDetailsRemarkListBinding extends ViewDataBinding {
  /**
   * Binding of the included include_srl_common layout. The subclass copies mViewModel into it
   * through setVm during executeBindings.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  @NonNull
  public final InterceptNestedScrollView nsvContent;

  /**
   * The subclass's setViewModel writes this field, and getViewModel reads it back.
   */
  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * idISrl becomes includeSrl and idNsvContent becomes nsvContent. The subclass passes 1 as
   * _localFieldCount.
   */
  public LayoutPostsDetailsRemarkListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding idISrl,
      InterceptNestedScrollView idNsvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrl = idISrl;
    this.nsvContent = idNsvContent;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPostsDetailsRemarkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPostsDetailsRemarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPostsDetailsRemarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the layout to inflate and the binding class to build for it.
    return ViewDataBinding.<LayoutPostsDetailsRemarkListBinding>inflateInternal(inflater, R.layout.layout_posts_details_remark_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPostsDetailsRemarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPostsDetailsRemarkListBinding>inflateInternal(inflater, R.layout.layout_posts_details_remark_list, null, false, component);
  }

  public static LayoutPostsDetailsRemarkListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPostsDetailsRemarkListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from layout_posts_details_remark_list.
    return (LayoutPostsDetailsRemarkListBinding)bind(component, view, R.layout.layout_posts_details_remark_list);
  }
}

/*
 * Holds typed references to the root ConstraintLayout and the included include_srl_common binding
 * of the fragment_my_posts_msg_list layout, along with the SRL and message-list view models. Each
 * inflate overload resolves a binding component, falling back to the default one, and then
 * inflates the fixed layout id. The two bind overloads cast the result to this type. The setters
 * are abstract, so the subclass decides what assigning each view model updates.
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
import com.mitanor.market.viewmodel.activity.community.MyPostsMsgListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMyPostsMsgListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding srlBinding;

  /**
   * Assign through setSrlVM, so that the subclass can schedule the update of the included list.
   */
  @Bindable
  public SrlCommonVM mSrlVM;

  /**
   * Exposed through getMsgListVM; the subclass setter only stores it here.
   */
  @Bindable
  public MyPostsMsgListVM mMsgListVM;

  /**
   * Only two views are held: the root and the include.
   */
  public FragmentMyPostsMsgListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding srlBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlBinding = srlBinding;
  }

  public abstract void setSrlVM(@Nullable SrlCommonVM srlVM);

  @Nullable
  public SrlCommonVM getSrlVM() {
    return mSrlVM;
  }

  public abstract void setMsgListVM(@Nullable MyPostsMsgListVM msgListVM);

  @Nullable
  public MyPostsMsgListVM getMsgListVM() {
    return mMsgListVM;
  }

  @NonNull
  public static FragmentMyPostsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyPostsMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPostsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPostsMsgListBinding>inflateInternal(inflater, R.layout.fragment_my_posts_msg_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyPostsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must attach.
    return ViewDataBinding.<FragmentMyPostsMsgListBinding>inflateInternal(inflater, R.layout.fragment_my_posts_msg_list, null, false, component);
  }

  public static FragmentMyPostsMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPostsMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_my_posts_msg_list.
    return (FragmentMyPostsMsgListBinding)bind(component, view, R.layout.fragment_my_posts_msg_list);
  }
}

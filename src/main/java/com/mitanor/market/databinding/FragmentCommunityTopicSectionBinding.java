/*
 * Declares the binding for the community topic section fragment, whose only exposed view is the
 * included IncludeSrlCommonBinding held in srlCommon. It holds a SrlCommonVM in mVm, which
 * subclasses fill through setVm, and getVm reads it back. The inflate and bind entry points all
 * resolve to the fragment_community_topic_section layout, using either the default or a given
 * binding component.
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

public abstract class FragmentCommunityTopicSectionBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * Null until setVm runs; getVm returns it as stored.
   */
  @Bindable
  public SrlCommonVM mVm;

  /**
   * Only the include is passed in, because the root container is the single other view and the
   * subclass handles it.
   */
  public FragmentCommunityTopicSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding srlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlCommon = srlCommon;
  }

  public abstract void setVm(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static FragmentCommunityTopicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommunityTopicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityTopicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the layout id fixed, so all of them build the same
    // tree.
    return ViewDataBinding.<FragmentCommunityTopicSectionBinding>inflateInternal(inflater, R.layout.fragment_community_topic_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityTopicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityTopicSectionBinding>inflateInternal(inflater, R.layout.fragment_community_topic_section, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCommunityTopicSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityTopicSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommunityTopicSectionBinding)bind(component, view, R.layout.fragment_community_topic_section);
  }
}

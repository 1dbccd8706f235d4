/*
 * Holds the views and the view-model slot for the fragment_community_topic_theme layout. The final
 * fields expose the list container, the binding of an included include_srl_common layout and the
 * classification RecyclerView. mVm holds the SrlCommonVM passed to setVm. Callers get an instance
 * from inflate or bind, which both hand the layout's resource id to ViewDataBinding, and then call
 * setVm. The concrete subclass decides how that value reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentCommunityTopicThemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopicList;

  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  @NonNull
  public final RecyclerView rvTopicClassify;

  /**
   * Read back by getVm. It is null until a value is passed to setVm.
   */
  @Bindable
  public SrlCommonVM mVm;

  /**
   * The views arrive already looked up, so the constructor only stores them. _localFieldCount
   * tells the base class how many observed fields the subclass tracks.
   */
  public FragmentCommunityTopicThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTopicList, IncludeSrlCommonBinding includeSrl,
      RecyclerView rvTopicClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopicList = clTopicList;
    this.includeSrl = includeSrl;
    this.rvTopicClassify = rvTopicClassify;
  }

  public abstract void setVm(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCommunityTopicThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityTopicThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the root's layout_ attributes are not resolved against any
    // container. The caller must add the returned root view to the hierarchy.
    return ViewDataBinding.<FragmentCommunityTopicThemeBinding>inflateInternal(inflater, R.layout.fragment_community_topic_theme, null, false, component);
  }

  @NonNull
  public static FragmentCommunityTopicThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned through
    // this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityTopicThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityTopicThemeBinding>inflateInternal(inflater, R.layout.fragment_community_topic_theme, root, attachToRoot, component);
  }

  public static FragmentCommunityTopicThemeBinding bind(@NonNull View view) {
    // Binds a view that was already inflated. The cast in the overload below holds only if that
    // view came from fragment_community_topic_theme.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityTopicThemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommunityTopicThemeBinding)bind(component, view, R.layout.fragment_community_topic_theme);
  }
}

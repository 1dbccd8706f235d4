/*
 * Declares a list row binding for an AppQQGroup: a RelativeLayout container, a MediumBoldTextView
 * name, a value TextView and the bindable group. Static helpers inflate item_rv_qq_group or bind
 * an existing view through ViewDataBinding. The concrete subclass implements setQqGroup and the
 * view updates.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppQQGroup;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvQqGroupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Set by the subclass's setQqGroup; getQqGroup returns it and gives null until a group is set.
   */
  @Bindable
  public AppQQGroup mQqGroup;

  public ItemRvQqGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlQq, MediumBoldTextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlQq = rlQq;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  public abstract void setQqGroup(@Nullable AppQQGroup qqGroup);

  @Nullable
  public AppQQGroup getQqGroup() {
    return mQqGroup;
  }

  @NonNull
  public static ItemRvQqGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvQqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvQqGroupBinding>inflateInternal(inflater, R.layout.item_rv_qq_group, null, false, component);
  }

  @NonNull
  public static ItemRvQqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent gives the root that parent's layout params; attachToRoot decides whether
    // it is added now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvQqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvQqGroupBinding>inflateInternal(inflater, R.layout.item_rv_qq_group, root, attachToRoot, component);
  }

  public static ItemRvQqGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvQqGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that bind produces for this layout id, so the view must come from
    // item_rv_qq_group.
    return (ItemRvQqGroupBinding)bind(component, view, R.layout.item_rv_qq_group);
  }
}

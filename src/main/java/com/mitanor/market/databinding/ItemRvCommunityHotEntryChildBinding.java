/*
 * Declares what a hot-entry child row binds: three view references captured once, two bindable
 * values (a position and a title), and static ways to get an instance. The setters for the two
 * values are abstract, so a subclass supplies the change tracking that refreshes the views. The
 * factories either inflate item_rv_community_hot_entry_child or bind an existing view of it. The
 * shorter overloads forward to a component-taking overload with the default binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvCommunityHotEntryChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only read back by getPosition. In the subclass the setter writes it and also flags a rebind.
   * Assigning this public field directly skips that, so the row keeps showing the old number.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public String mTitle;

  public ItemRvCommunityHotEntryChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, TextView idTvPosition, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.tvPosition = idTvPosition;
    this.tvTitle = idTvTitle;
  }

  /**
   * Implementations store the value in mPosition and schedule a rebind. Null is allowed and is
   * passed on to the binding pass.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemRvCommunityHotEntryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityHotEntryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCommunityHotEntryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which picks the concrete binding for this
    // layout id and returns it typed as this base.
    return ViewDataBinding.<ItemRvCommunityHotEntryChildBinding>inflateInternal(inflater, R.layout.item_rv_community_hot_entry_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvCommunityHotEntryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCommunityHotEntryChildBinding>inflateInternal(inflater, R.layout.item_rv_community_hot_entry_child, null, false, component);
  }

  public static ItemRvCommunityHotEntryChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCommunityHotEntryChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup goes by this layout id, so view must be the root of
    // item_rv_community_hot_entry_child for the cast to hold.
    return (ItemRvCommunityHotEntryChildBinding)bind(component, view, R.layout.item_rv_community_hot_entry_child);
  }
}

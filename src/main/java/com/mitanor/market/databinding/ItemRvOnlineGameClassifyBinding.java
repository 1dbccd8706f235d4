/*
 * Typed binding for the item_rv_online_game_classify layout, exposing its single text view and one
 * bindable ClassifyInfo variable. The subclass supplies the view through the constructor and
 * implements setClassifyInfo, the call that schedules the name to be copied into the text view.
 * The static inflate and bind overloads all resolve to ViewDataBinding with this layout id and
 * either the default or the given component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ClassifyInfo;

public abstract class ItemRvOnlineGameClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  /**
   * Public field written by the setter; assigning it directly skips the dirty flag, so the view
   * would not refresh.
   */
  @Bindable
  public ClassifyInfo classifyInfo;

  /**
   * Stores the text view the subclass located in the inflated layout.
   */
  public ItemRvOnlineGameClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itmeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itmeName;
  }

  public abstract void setClassifyInfo(@Nullable ClassifyInfo classifyInfo);

  @Nullable
  public ClassifyInfo getClassifyInfo() {
    return this.classifyInfo;
  }

  /**
   * Inflates a new, detached item with the default component.
   */
  @NonNull
  public static ItemRvOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvOnlineGameClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_game_classify, null, false, component);
  }

  @NonNull
  public static ItemRvOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvOnlineGameClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_game_classify, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating.
   */
  public static ItemRvOnlineGameClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOnlineGameClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvOnlineGameClassifyBinding)bind(component, view, R.layout.item_rv_online_game_classify);
  }
}

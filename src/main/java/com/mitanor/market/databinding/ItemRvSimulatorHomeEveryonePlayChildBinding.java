/*
 * Holds typed references to the views of the item_rv_simulator_home_everyone_play_child layout,
 * along with the two variables that layout binds: an AppJsonSimulator item and an Integer
 * position. Callers get an instance from one of the static inflate methods, which create the view
 * tree from the layout, or from bind, which wraps a view tree that already exists. Both paths go
 * through ViewDataBinding and return the concrete subclass. The setters are abstract, so storing a
 * new item and scheduling the views to refresh is the subclass's job, while the getters return the
 * last stored values.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemRvSimulatorHomeEveryonePlayChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Holds the last position passed to setPosition and is null until set. It is a plain public
   * field, so assigning it directly skips whatever the setter does.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Holds the last item passed to setItem, read back by getItem and by the subclass when it fills
   * the views; null until set.
   */
  @Bindable
  public AppJsonSimulator mItem;

  /**
   * The view arguments arrive already located in the inflated tree and are stored unchanged in the
   * final fields. _localFieldCount is passed to ViewDataBinding as given.
   */
  public ItemRvSimulatorHomeEveryonePlayChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, ImageView ivIcon, LinearLayout llTags,
      TextView tvName, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.llTags = llTags;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable AppJsonSimulator Item);

  @Nullable
  public AppJsonSimulator getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root.
   */
  @NonNull
  public static ItemRvSimulatorHomeEveryonePlayChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeEveryonePlayChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeEveryonePlayChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_everyone_play_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ItemRvSimulatorHomeEveryonePlayChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeEveryonePlayChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeEveryonePlayChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_everyone_play_child, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout rather than creating one. The cast in
   * the two-argument form relies on the view having come from this layout.
   */
  public static ItemRvSimulatorHomeEveryonePlayChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeEveryonePlayChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorHomeEveryonePlayChildBinding)bind(component, view, R.layout.item_rv_simulator_home_everyone_play_child);
  }
}

/*
 * Typed binding for item_rv_classify, a row made of a single TextView, itemName. It takes two
 * bindable inputs: a ClassifyInfo entry and a Boolean type. Factories inflate or bind the layout,
 * with DataBindingUtil's default component unless a deprecated variant is given one. Getters
 * return the fields as stored, and the abstract setters leave it to the concrete subclass to turn
 * each change into a rebind.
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

public abstract class ItemRvClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;
  /**
   * Writing these public fields directly skips the setters, so the text and styling are not
   * refreshed.
   */
  @Bindable
  public ClassifyInfo mClassifyInfo;
  /**
   * The type is boxed, so it may be null, and the subclass unboxes null as false.
   */
  @Bindable
  public Boolean mType;

  public ItemRvClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  @Deprecated
  public static ItemRvClassifyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is item_rv_classify.
    return (ItemRvClassifyBinding)bind(component, view, R.layout.item_rv_classify);
  }

  public static ItemRvClassifyBinding bindFromView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvClassifyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvClassifyBinding)inflateInternal(inflater, R.layout.item_rv_classify, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvClassifyBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When given, it supplies the layout params, and attachToRoot decides
    // whether the view is also added to it.
    return (ItemRvClassifyBinding)inflateInternal(inflater, R.layout.item_rv_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvClassifyBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ClassifyInfo getClassifyInfo() {
    return mClassifyInfo;
  }

  public abstract void setClassifyInfo(@Nullable ClassifyInfo ItemData);

  @Nullable
  public Boolean getType() {
    return mType;
  }

  public abstract void setType(@Nullable Boolean Type);
}

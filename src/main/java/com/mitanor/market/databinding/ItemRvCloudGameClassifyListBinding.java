/*
 * Declares the typed binding for the item_rv_cloud_game_classify_list layout, whose only located
 * view is a CheckedTextView. It carries bindable position and CloudGameClassifyInfo variables.
 * Static methods inflate the layout or bind an existing view through ViewDataBinding. The
 * deprecated variants take the component explicitly, and the others use
 * DataBindingUtil.getDefaultComponent(). The abstract setters leave rebind behaviour to the
 * concrete subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CloudGameClassifyInfo;

public abstract class ItemRvCloudGameClassifyListBinding extends ViewDataBinding {
  /**
   * Shows the classify name as its text and the selected state as its checked state once bindings
   * run.
   */
  @NonNull
  public final CheckedTextView classifyView;

  @Bindable
  public Integer mItemPosition;

  /**
   * When null, the subclass binds an unchecked state and null text.
   */
  @Bindable
  public CloudGameClassifyInfo mClassifyInfo;

  public ItemRvCloudGameClassifyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView idCtvClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyView = idCtvClassify;
  }

  @Deprecated
  public static ItemRvCloudGameClassifyListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from item_rv_cloud_game_classify_list.
    return (ItemRvCloudGameClassifyListBinding) ViewDataBinding.bind(component, view,
        R.layout.item_rv_cloud_game_classify_list);
  }

  public static ItemRvCloudGameClassifyListBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGameClassifyListBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameClassifyListBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, a non-null root only supplies
    // layout params.
    return (ItemRvCloudGameClassifyListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_cloud_game_classify_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGameClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGameClassifyListBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned view.
    return (ItemRvCloudGameClassifyListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_cloud_game_classify_list, null, false, component);
  }

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public CloudGameClassifyInfo getClassifyInfo() {
    return mClassifyInfo;
  }

  public abstract void setClassifyInfo(@Nullable CloudGameClassifyInfo classifyInfo);
}

/*
 * Declares the binding for a category group header of item_rv_up_res_classify_group. It holds a
 * ConstraintLayout container and a TextView, plus a WelfareOnlineGameClassify item and its
 * position as bindable variables. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id. The concrete subclass implements
 * the setters that push the item's name into the text view.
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
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;

/**
 * The text view is a plain TextView here, though it shares the ctvClassify name with the checkable
 * entry binding.
 */
public abstract class ItemRvUpResClassifyGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView ctvClassify;

  /**
   * Write through setItemData so that the change is marked dirty and a rebind is requested.
   */
  @Bindable
  public WelfareOnlineGameClassify mItemData;

  @Bindable
  public Integer mItemPosition;

  /**
   * Keeps the container and text view in the order passed, after ViewDataBinding has taken the
   * root and field count.
   */
  public ItemRvUpResClassifyGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, TextView ctvClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ctvClassify = ctvClassify;
  }

  public abstract void setItemData(@Nullable WelfareOnlineGameClassify itemData);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public WelfareOnlineGameClassify getItemData() {
    return mItemData;
  }

  /**
   * With attachToRoot false, the container only supplies layout parameters and the caller attaches
   * the header.
   */
  @NonNull
  public static ItemRvUpResClassifyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResClassifyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvUpResClassifyGroupBinding>inflateInternal(inflater, R.layout.item_rv_up_res_classify_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view.
   */
  @NonNull
  public static ItemRvUpResClassifyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResClassifyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvUpResClassifyGroupBinding>inflateInternal(inflater, R.layout.item_rv_up_res_classify_group, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_rv_up_res_classify_group, using the default
   * component.
   */
  public static ItemRvUpResClassifyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUpResClassifyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvUpResClassifyGroupBinding)bind(component, view, R.layout.item_rv_up_res_classify_group);
  }
}

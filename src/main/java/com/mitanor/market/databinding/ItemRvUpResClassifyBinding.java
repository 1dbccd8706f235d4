/*
 * Declares the binding for one category entry of item_rv_up_res_classify, whose single view is a
 * CheckedTextView. Its bindable variables are a WelfareOnlineGameClassify item and that item's
 * position. Every inflate and bind overload reaches ViewDataBinding.inflateInternal or bind with
 * this layout id. The concrete subclass supplies the setters that trigger a rebind.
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
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;

/**
 * The item drives both the checked state and the text of ctvClassify. Its fields are not observed,
 * so a selection change only shows once the item is passed to setItemData again.
 */
public abstract class ItemRvUpResClassifyBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvClassify;

  /**
   * Set this through setItemData so that the dirty bit and the rebind request happen as well.
   */
  @Bindable
  public WelfareOnlineGameClassify mItemData;

  @Bindable
  public Integer mItemPosition;

  /**
   * Passes the component, root and field count to ViewDataBinding and keeps the single chip view.
   */
  public ItemRvUpResClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView ctvClassify) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * With attachToRoot false, root only provides layout parameters and the caller adds the view.
   */
  @NonNull
  public static ItemRvUpResClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvUpResClassifyBinding>inflateInternal(inflater, R.layout.item_rv_up_res_classify, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the returned root view has no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemRvUpResClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvUpResClassifyBinding>inflateInternal(inflater, R.layout.item_rv_up_res_classify, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_rv_up_res_classify, using the default binding
   * component.
   */
  public static ItemRvUpResClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUpResClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvUpResClassifyBinding)bind(component, view, R.layout.item_rv_up_res_classify);
  }
}

/*
 * Ties the layout item_rv_choiceness to a typed binding whose one view field, choicenessList, is a
 * RecyclerView. Every static factory ends in the library's bind or inflateInternal with that
 * layout id. The variants without a component argument pass DataBindingUtil's default component,
 * and the deprecated ones let the caller supply one. The concrete subclass finds the RecyclerView
 * in the inflated tree and hands it to this constructor, which stores it once in a final field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvChoicenessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView choicenessList;

  public ItemRvChoicenessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView choicenessList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choicenessList = choicenessList;
  }

  @Deprecated
  public static ItemRvChoicenessBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is item_rv_choiceness, since bind resolves the
    // binding from the layout id given here.
    return (ItemRvChoicenessBinding)bind(component, view, R.layout.item_rv_choiceness);
  }

  public static ItemRvChoicenessBinding bindFromView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvChoicenessBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvChoicenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvChoicenessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the caller must add it to
    // a parent itself.
    return (ItemRvChoicenessBinding)inflateInternal(inflater, R.layout.item_rv_choiceness, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvChoicenessBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, its layout params apply to the inflated view, whether or not
    // attachToRoot adds the view to it.
    return (ItemRvChoicenessBinding)inflateInternal(inflater, R.layout.item_rv_choiceness, root, attachToRoot, component);
  }
}

/*
 * Gives typed access to the views of the item_search_result_ad_game layout and provides static
 * entry points that build this binding, either from an existing view or by inflating the layout.
 * Each factory passes the layout resource id to ViewDataBinding's bind or inflateInternal.
 * ItemSearchResultAdGameBindingImpl supplies the view references through the constructor. The
 * variants without a component argument pass DataBindingUtil.getDefaultComponent(), so callers
 * with no custom DataBindingComponent can use them.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemSearchResultAdGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adGameContainer;

  @NonNull
  public final RecyclerView adGameList;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final MediumBoldTextView titleView;

  /**
   * Each argument is stored in the final field at the same position. The subclass passes its
   * mapped view array slots in exactly this order, so reordering parameters here means reordering
   * the slot casts there too.
   */
  public ItemSearchResultAdGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idLlAdGame, RecyclerView idRvAdGameList, TextView more, TextView subTitle,
      MediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adGameContainer = idLlAdGame;
    this.adGameList = idRvAdGameList;
    this.moreView = more;
    this.subTitleView = subTitle;
    this.titleView = title;
  }

  @Deprecated
  public static ItemSearchResultAdGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which class to build, and the cast only holds for a
    // view whose hierarchy came from item_search_result_ad_game.
    return (ItemSearchResultAdGameBinding)bind(component, view, R.layout.item_search_result_ad_game);
  }

  public static ItemSearchResultAdGameBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultAdGameBinding inflateWithRootDefault(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultAdGameBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is added to no parent, so the
    // caller must attach getRoot() itself.
    return (ItemSearchResultAdGameBinding)inflateInternal(inflater, R.layout.item_search_result_ad_game, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultAdGameBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only serves
    // for layout parameters.
    return (ItemSearchResultAdGameBinding)inflateInternal(inflater, R.layout.item_search_result_ad_game, root, attachToRoot, component);
  }
}

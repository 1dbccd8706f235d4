/*
 * Declares the binding for one brand ranking card, holding its app count, logo, name, score and
 * card views, a nested list of the brand's apps, and the item view model they are filled from. The
 * subclass reads the brand detail through the view model and writes it into these views. The
 * nested list is only held here and is not bound.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.market.viewmodel.rv.item.ItemBrandRankVM;
import com.mitanor.common.widget.ShapedImageView;

public abstract class ItemBrandRankBinding extends ViewDataBinding {
  @NonNull public final TextView appCountText;
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final ShapedImageView logo;

  @NonNull public final TextView name;

  @NonNull public final CardView card;

  /**
   * Nullable; the subclass watches the brand detail field it exposes.
   */
  @Bindable public ItemBrandRankVM mViewModel;

  @NonNull public final TextView scoreText;

  public ItemBrandRankBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView appCountText,
      RecyclerView recyclerView,
      ShapedImageView logo,
      TextView name,
      CardView card,
      TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCountText = appCountText;
    this.recyclerView = recyclerView;
    this.logo = logo;
    this.name = name;
    this.card = card;
    this.scoreText = scoreText;
  }
}

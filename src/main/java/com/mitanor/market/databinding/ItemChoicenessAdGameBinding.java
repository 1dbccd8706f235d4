/*
 * Holds typed references to the five views of item_choiceness_ad_game: a LinearLayout container, a
 * RecyclerView for the game list, and the more, subtitle and title texts. It declares no bindable
 * variable, so it offers no setItem, and any content has to be set on the views themselves. The
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. They use DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class ItemChoicenessAdGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adGameLayout;

  @NonNull
  public final RecyclerView adGameList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * Stores the views handed in by the concrete binding; idLlAdGame becomes adGameLayout,
   * idRvAdGameList becomes adGameList, and more becomes moreText.
   */
  public ItemChoicenessAdGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idLlAdGame, RecyclerView idRvAdGameList, TextView more, TextView subTitle,
      MediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adGameLayout = idLlAdGame;
    this.adGameList = idRvAdGameList;
    this.moreText = more;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ItemChoicenessAdGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoicenessAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent with attachToRoot false returns a root that is not attached, for
    // the caller to place.
    return ViewDataBinding.<ItemChoicenessAdGameBinding>inflateInternal(inflater, R.layout.item_choiceness_ad_game, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemChoicenessAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoicenessAdGameBinding>inflateInternal(inflater, R.layout.item_choiceness_ad_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoicenessAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout, with the default component.
   */
  public static ItemChoicenessAdGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoicenessAdGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChoicenessAdGameBinding)ViewDataBinding.bind(component, view, R.layout.item_choiceness_ad_game);
  }
}

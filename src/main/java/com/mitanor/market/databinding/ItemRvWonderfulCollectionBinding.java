/*
 * Base binding for the collection list item. It holds the root LinearLayout and title text passed
 * in by a subclass, plus the bindable CollectionInfo mCollection that the subclass's setCollection
 * stores and its rebind reads.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemRvWonderfulCollectionBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  public com.mitanor.market.repository.entry.CollectionInfo mCollection;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleText;

  public ItemRvWonderfulCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout container, TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }

}

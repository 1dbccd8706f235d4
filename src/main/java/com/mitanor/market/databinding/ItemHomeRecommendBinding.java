/*
 * Abstract binding for a list item whose only named view is a RecyclerView; the generated subclass
 * takes that view from its mapped array and passes it to this constructor.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHomeRecommendBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView recyclerView;
  
  public ItemHomeRecommendBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView)
  {
    super(paramObject, paramView, paramInt);
    this.recyclerView = paramRecyclerView;
  }
}

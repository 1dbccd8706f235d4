/*
 * Abstract binding for a list item that exposes its RecyclerView and TextView; the subclass finds
 * both in the inflated layout and hands them over through this constructor.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemOnlineGameRecommendBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textView;
  
  public ItemOnlineGameRecommendBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.recyclerView = paramRecyclerView;
    this.textView = paramTextView;
  }
}

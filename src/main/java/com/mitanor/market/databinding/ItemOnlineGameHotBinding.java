/*
 * Abstract binding for a list item that holds a RecyclerView and a TextView as final fields; the
 * generated subclass locates both views and passes them to this constructor.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemOnlineGameHotBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textView;
  
  public ItemOnlineGameHotBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.recyclerView = paramRecyclerView;
    this.textView = paramTextView;
  }
}

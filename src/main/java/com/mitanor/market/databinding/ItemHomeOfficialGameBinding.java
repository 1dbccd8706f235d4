/*
 * Abstract binding for a list item that exposes its RecyclerView and TextView as final fields; the
 * generated subclass finds both views in the inflated layout and passes them to this constructor.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHomeOfficialGameBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textView;
  
  public ItemHomeOfficialGameBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.recyclerView = paramRecyclerView;
    this.textView = paramTextView;
  }
}

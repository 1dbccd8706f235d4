/*
 * Abstract binding for a list item that shows a ChinesizationInfo entry through four text views,
 * two image views, a ShapedImageView, a CardView and a nested RecyclerView. The subclass passes
 * the located views into the constructor, which stores each in a final field, and must implement
 * setAdapter.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.ChinesizationInfo;

public abstract class ItemRvChinesizationGameBinding
  extends ViewDataBinding
{
  @NonNull
  public final CardView cardView;
  @NonNull
  public final TextView firstTextView;
  @NonNull
  public final ImageView imageView;
  @Bindable
  public BaseRecylerViewBindingAdapter mAdapter;
  @Bindable
  public ChinesizationInfo mChinesizationInfo;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ImageView secondImageView;
  @NonNull
  public final TextView secondTextView;
  @NonNull
  public final ShapedImageView shapedImageView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView thirdTextView;
  
  /**
   * Argument order differs from field order. The first TextView becomes textView, the next three
   * become firstTextView, secondTextView and thirdTextView, and the two ImageViews become
   * imageView and secondImageView, so callers must pass views in exactly this sequence.
   */
  public ItemRvChinesizationGameBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView1, ShapedImageView paramShapedImageView, CardView paramCardView, ImageView paramImageView2, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, RecyclerView paramRecyclerView)
  {
    super(paramObject, paramView, paramInt);
    this.textView = paramTextView1;
    this.imageView = paramImageView1;
    this.shapedImageView = paramShapedImageView;
    this.cardView = paramCardView;
    this.secondImageView = paramImageView2;
    this.firstTextView = paramTextView2;
    this.secondTextView = paramTextView3;
    this.thirdTextView = paramTextView4;
    this.recyclerView = paramRecyclerView;
  }
  
  /**
   * Left to the subclass; the annotation allows a null adapter.
   */
  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter paramBaseRecylerViewBindingAdapter);
}

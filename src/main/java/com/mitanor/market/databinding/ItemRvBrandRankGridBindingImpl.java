/*
 * Fills a ranking grid cell from an ItemRvBrandRankGrid: the star rating, cover image and name all
 * come from the item's BrandRankDetail. setItem stores the item, sets dirty bit 0x2 and queues a
 * rebind, while invalidateAll sets 0x4. executeBindings snapshots and clears the bits under the
 * lock and, if either bit is set, writes all three views. The position variable is stored but not
 * read by the binding pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvBrandRankGrid;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvBrandRankGridBindingImpl extends ItemRvBrandRankGridBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public ItemRvBrandRankGridBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemRvBrandRankGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, 1 the icon, 2 the name and 3 the rating bar; the casts must follow the
    // super constructor's order.
    super(bindingComponent, root, 0
        , (AppCompatRatingBar) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.gameScore.setTag(null);
    this.clRoot.setTag(null);
    this.gameIcon.setTag(null);
    this.gameName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 requests a full rebind and lies inside the 0x6 mask tested in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 96 is routed to setPosition and id 95 to setItem; any other id returns false.
    if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItem((ItemRvBrandRankGrid) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    // Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
    // does not read it.
    this.mPosition = ItemPosition;
  }

  @Override
  public void setItem(@Nullable ItemRvBrandRankGrid ItemData) {
    this.mItem = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ItemRvBrandRankGrid item = mItem;
    long itemDirty = dirtyFlags & 0x6L;
    float rating = 0f;
    String rankDetailCover = null;
    String rankDetailName;

    if (itemDirty != 0L) {
        BrandRankDetail itemRankDetail;
        // A null item or a null rank detail leaves the rating at 0 and the cover and name null, so
        // the bar shows zero stars and the name is cleared.
        if (item != null) {
          itemRankDetail = item.getRankDetail();
        } else {
          itemRankDetail = null;
        }
        // The score, cover and name are read only from a non-null detail, and the score is halved
        // afterwards, so 8.6 shows 4.3 stars and 10 shows 5.
        if (itemRankDetail != null) {
          rating = itemRankDetail.getScore();
          rankDetailCover = itemRankDetail.getCover();
          rankDetailName = itemRankDetail.getName();
        } else {
          rankDetailName = null;
        }
        // the score is on a ten-point scale, the rating bar shows five
        rating /= 2.0F;
    } else {
        rankDetailName = null;
    }
    if (itemDirty != 0L) {
      RatingBarBindingAdapter.setRating(this.gameScore, rating);
      // icon_default_third is fetched on each bind and passed as the placeholder together with the
      // cover URL.
      CommonBindingAdapter.loadImage( this.gameIcon, (rankDetailCover), (AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default_third)));
      TextViewBindingAdapter.setText(this.gameName, rankDetailName);
    }
  }
}

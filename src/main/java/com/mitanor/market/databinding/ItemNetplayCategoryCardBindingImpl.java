/*
 * Concrete binding that keeps the category card's cover in step with its item. setItem stores the
 * item, sets dirty bit 0x1, notifies listeners and requests a rebind. invalidateAll instead sets
 * bit 0x2. executeBindings takes a snapshot of the flags, clears them, and reloads the cover when
 * either bit is set. All access to the flags is under the binding's own lock.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo;

public class ItemNetplayCategoryCardBindingImpl extends ItemNetplayCategoryCardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the room count is found by id. The root at slot 0 and the cover at slot 1 are picked up
    // as bound views, which is why the constructor clears both of their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvRoomCount, 2);
  }

  public long mDirtyFlags = -1L;

  public ItemNetplayCategoryCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 covers the root, the cover and the room count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemNetplayCategoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    this.cardRoot.setTag(null);
    this.cover.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is bit 0x2, kept apart from setItem's bit 0x1. The two together form the mask 0x3
        // that executeBindings tests.
        mDirtyFlags = 0x2L;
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
    // The id 95 must match the one passed to notifyPropertyChanged in setItem; any other id
    // returns false.
    if (95 == variableId) {
      setItem((SimulatorHotSeriesInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SimulatorHotSeriesInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing the bit keeps any pending invalidation bit. For example, after construction the
      // flags are 0x2, and setItem makes them 0x3.
      mDirtyFlags |= 0x1L;
    }
    // This tells observers of the binding that the item property changed, using the same id that
    // setVariable accepts.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is taken and cleared in one locked step. A setItem that arrives while the views
    // are being updated then sets a fresh bit, which the next pass will see.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mItem is read after the lock is released. With a null item, itemImg stays null, and null is
    // what goes to the image loader as the image.
    SimulatorHotSeriesInfo item = mItem;
    java.lang.String itemImg = null;

    // If the snapshot is 0x3, then 0x3 & 0x3 is nonzero, so the cover is reloaded; a snapshot of 0
    // skips all view work.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.img
        itemImg = item.getImg();
      }

      // The icon_default drawable is resolved from the cover's own context on every pass that
      // reaches this point.
      android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableMboundView1ContextR_drawableIcon_default = AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.icon_default);

      // This repeats the outer mask test, so inside this block it is always true.
      if ((dirtyFlags & 0x3L) != 0) {
        CommonBindingAdapter.loadRoundedImageFit(this.cover, itemImg, androidxAppcompatContentResAppCompatResourcesGetDrawableMboundView1ContextR_drawableIcon_default, 0.0F, null);
      }
    }
  }
}

/*
 * Implements the title item binding: it maps the five views from the inflated layout, records
 * changed inputs as bits in mDirtyFlags, and in executeBindings copies the title, subtitle and
 * has-more flag from the item's TitleInfo into the views. Setting the item data or calling
 * invalidateAll sets a bit and asks for a rebind. executeBindings later takes and clears the bits
 * under the same lock and updates the views only when the item or invalidate-all bit is set.
 * Setting the position stores the value and marks nothing dirty.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppTitleDef;

public class ItemRvNewAppTitleBindingImpl extends ItemRvNewAppTitleBinding {

  /**
   * No included layouts and no id-only views, so mapBindings locates all five views through their
   * binding tags.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvNewAppTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array with one view per slot, which the three-argument constructor then
    // casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemRvNewAppTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout, 1 the title, 2 the subtitle, 3 the more text and 4 the
    // more icon; the 0 passed up means no observable fields are watched.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
    // Clears the tags mapBindings used to find each view.
    this.clRootTitle.setTag(null);
    this.ivMore.setTag(null);
    this.tvMore.setTag(null);
    this.tvSubTitle.setTag(null);
    this.tvTitle.setTag(null);
    // Stores this binding on the root view so a later lookup from that view returns it.
    setRootTag(root);
    // Replaces the all-ones initial flags with the single invalidate-all bit, so the first
    // executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, since bit 0x4 alone already forces every view to refresh.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 96 and 95 are the variable ids this layout binds; any other id returns false so the caller
    // can tell the variable is unknown here, and a value of the wrong type throws
    // ClassCastException from the casts.
    if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((ItemRvHomeNewAppTitleDef) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemRvHomeNewAppTitleDef ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      // Bit 0x2 marks the item as changed; executeBindings tests it through the mask 0x6.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    // Only stores the value: no dirty bit is set and no rebind is requested, so the views do not
    // change.
    this.mItemPosition = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to handle and false is
    // returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits together under the lock means a setter running during the
      // update marks a fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppTitleDef itemData = mItemData;
    boolean itemDataIsHasMore = false;
    com.mitanor.market.repository.entry.choiceness.TitleInfo itemDataTitleInfo = null;
    boolean s = false;
    java.lang.String itemDataISubtitle = null;
    java.lang.String itemDataITitle = null;

    // Mask 0x6 is item data (0x2) or invalidate all (0x4); the position bit 0x1 is left out
    // because no view uses the position.
    if ((dirtyFlags & 0x6L) != 0) {



                // A null item or null TitleInfo leaves the defaults: hasMore false and both texts
                // null.
                if (itemData != null) {
                    // read itemData.getTitleInfo()
                    itemDataTitleInfo = itemData.getTitleInfo();
                }


                if (itemDataTitleInfo != null) {
                    // read itemData.getTitleInfo().isHasMore()
                    itemDataIsHasMore = itemDataTitleInfo.isHasMore();


                    // read itemData.getTitleInfo().getTitle()
                    itemDataITitle = itemDataTitleInfo.getTitle();
                    // read itemData.getTitleInfo().getSubtitle()
                    itemDataISubtitle = itemDataTitleInfo.getSubtitle();
                }
            // read !TextUtils.isEmpty(itemData.getTitleInfo().getSubtitle())
            s = !TextUtils.isEmpty(itemDataISubtitle);
    }
    // Subtitle visibility follows its text: a null or empty subtitle makes isEmpty true, so s is
    // false and the subtitle is hidden, while any non-empty subtitle shows it. The more icon and
    // more text share the hasMore flag, so both show or both hide together.
    if ((dirtyFlags & 0x6L) != 0) {

        CommonBindingAdapter.setVisible(this.ivMore, itemDataIsHasMore);
        CommonBindingAdapter.setVisible(this.tvMore, itemDataIsHasMore);
        CommonBindingAdapter.setVisible(this.tvSubTitle, s);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, itemDataISubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDataITitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemPosition
      flag 1 (0x2L): itemData
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}

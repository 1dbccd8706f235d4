/*
 * Implements the no-background title binding: it maps three views, keeps the root as mboundView0,
 * and fills the title text and the more label's visibility from the item's TitleInfo. Its bit
 * layout differs from the titled variant: item data is 0x1, position 0x2 and invalidate-all 0x4.
 * setItemData and invalidateAll set bits and request a rebind. executeBindings takes and clears
 * them under the lock and refreshes the views when the item or invalidate-all bit is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppTitleNoBg;

public class ItemRvNewAppTitleNoBgBindingImpl extends ItemRvNewAppTitleNoBgBinding {

  /**
   * No includes or id-only views, so all three views are found through binding tags.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Root layout, held here because the parent class exposes only the title and more views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRvNewAppTitleNoBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the root, 1 the title, 2 the more text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemRvNewAppTitleNoBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are watched, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
    this.tvMore.setTag(null);
    this.tvTitle.setTag(null);
    // The root is cast from slot 0 and its tag cleared like the other two.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts from the invalidate-all bit so the first executeBindings fills both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 95 sets the item and 96 the position; any other id returns false.
    if (95 == variableId) {
      setItemData((ItemRvHomeNewAppTitleNoBg) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemRvHomeNewAppTitleNoBg ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      // Here item data is bit 0x1, tested through mask 0x5 in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    // Stores only; bit 0x2 is never set, so a position change alone does not refresh the views.
    this.mItemPosition = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are read and zeroed together under the lock so a concurrent setter is not lost.
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppTitleNoBg itemData = mItemData;
    boolean itemDataIsHasMore = false;
    com.mitanor.market.repository.entry.choiceness.TitleInfo itemDataTitleInfo = null;
    java.lang.String itemDataITitle = null;

    // 0x5 covers item data and invalidate all; a null item or null TitleInfo leaves hasMore false
    // and the title null, which hides the more label and clears the title.
    if ((dirtyFlags & 0x5L) != 0) {



                if (itemData != null) {
                    // read itemData.getTitleInfo()
                    itemDataTitleInfo = itemData.getTitleInfo();
                }


                if (itemDataTitleInfo != null) {
                    // read itemData.getTitleInfo().isHasMore()
                    itemDataIsHasMore = itemDataTitleInfo.isHasMore();


                    // read itemData.getTitleInfo().getTitle()
                    itemDataITitle = itemDataTitleInfo.getTitle();
                }
    }
    // More visibility and title text are written together on every pass that passes the mask.
    if ((dirtyFlags & 0x5L) != 0) {

        CommonBindingAdapter.setVisible(this.tvMore, itemDataIsHasMore);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDataITitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): itemPosition
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}

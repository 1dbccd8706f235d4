/*
 * Concrete binding for the mini-game title row: it maps five views, keeps a change bitmask, and in
 * executeBindings reads the TitleInfo inside itemData to set the title and subtitle text and to
 * show or hide the "more" icon, the "more" text and the subtitle. The constructor clears the
 * lookup tags and calls invalidateAll, so the first pass binds everything. setItemData sets bit
 * 0x2 and requests a rebind; setVariable maps id 95 to it and id 96 to setPosition. mDirtyFlags is
 * read and changed under the instance lock.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameTitleDef;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvMiniGameTitleBindingImpl extends ItemRvMiniGameTitleBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No lookup by id is needed because every one of the five views carries a binding tag that
    // mapBindings uses.
    sViewsWithIds = null;
  }

  // bit 0x2: itemData changed, bit 0x4: full rebind
  public long mDirtyFlags = -1L;

  public ItemRvMiniGameTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemRvMiniGameTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slot numbers are not in field order: title is slot 1, subtitle 2, more text 3 and more
      // icon 4, so changing the layout's binding order means changing these casts.
      super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (MediumBoldTextView) bindings[1]
            );
    this.rootLayout.setTag(null);
    this.moreIcon.setTag(null);
    this.moreText.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 replaces any pending bits, and that is enough because 0x4 satisfies the
        // 0x6 mask on its own.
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
    // Any id other than 96 or 95 makes the method return false.
    if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((ItemRvMiniGameTitleDef) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemRvMiniGameTitleDef ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Reports the change under id 95, the same id that setVariable routes to setItemData.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    // Only stores the value, and executeBindings never reads it.
    this.position = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // The local field count is 0, so no field change is ever handled.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot is taken and cleared under the lock, so a setter that runs during the pass
      // sets a new bit for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemRvMiniGameTitleDef itemData = this.itemData;
    boolean itemDataTitleInfoHasMore = false;
    String itemDataTitleInfoTitle = null;
    String itemDataTitleInfoSubtitle = null;
    boolean hasSubtitle = false;

    // 0x6 is the itemData bit 0x2 together with the full-rebind bit 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
            // A null itemData or a null TitleInfo leaves hasMore false and both strings null, so
            // both "more" views are passed false and the texts are set to null.
            TitleInfo itemDataTitleInfo = (itemData != null) ? itemData.getTitleInfo() : null;
            if (itemDataTitleInfo != null) {
                itemDataTitleInfoHasMore = itemDataTitleInfo.isHasMore();
                itemDataTitleInfoTitle = itemDataTitleInfo.getTitle();
                itemDataTitleInfoSubtitle = itemDataTitleInfo.getSubtitle();
            }
            // isEmpty treats null and "" alike. For example, a subtitle of "" gives hasSubtitle
            // false, so the subtitle view gets false while its text is still set to "".
            hasSubtitle = !TextUtils.isEmpty(itemDataTitleInfoSubtitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A single hasMore flag drives both the "more" icon and the "more" text, so the two always
        // get the same visibility value.
        CommonBindingAdapter.setVisible(this.moreIcon, itemDataTitleInfoHasMore);
        CommonBindingAdapter.setVisible(this.moreText, itemDataTitleInfoHasMore);
        CommonBindingAdapter.setVisible(this.subtitleText, hasSubtitle);
        TextViewBindingAdapter.setText(this.subtitleText, itemDataTitleInfoSubtitle);
        TextViewBindingAdapter.setText(this.titleText, itemDataTitleInfoTitle);
    }
  }
}

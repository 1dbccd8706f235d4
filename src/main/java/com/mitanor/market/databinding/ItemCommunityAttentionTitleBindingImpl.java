/*
 * Implements the attention title binding by collecting five views and pushing the item's TitleInfo
 * into them on each rebind. setItemData stores the item, sets the data dirty bit, notifies
 * observers and schedules a rebind. executeBindings later takes and clears the dirty bits under
 * the object lock. It then reads title, subtitle and hasMore, and applies visibility and text. The
 * constructor forces a first full pass through invalidateAll, so the views are filled even before
 * any data arrives.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityAttentionTitle;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemCommunityAttentionTitleBindingImpl extends ItemCommunityAttentionTitleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Both are null: there are no included layouts and no id table, so mapBindings finds the five
    // views only through their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemCommunityAttentionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five is the size of the bindings array, and indices 0 to 4 are the cast targets in the next
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemCommunityAttentionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields are registered, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (MediumBoldTextView) bindings[1]
        );
    // Resets the tags that mapBindings used to locate each view, now that every view is held in a
    // field.
    this.rootLayout.setTag(null);
    this.moreIcon.setTag(null);
    this.moreText.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // This runs after the field initializer has set every dirty bit, and it replaces that value
    // with the full-rebind bit alone.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops other pending bits, but 0x4 alone still triggers a full
      // pass because executeBindings tests the mask 0x6.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Returns true while any dirty bit is set, from a setter or invalidateAll until executeBindings
   * clears the bits.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // 96: item position, 95: item data
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than the two below leaves this false and stores nothing, telling the caller the
    // variable does not belong to this layout.
    boolean variableSet = true;
    if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else if (95 == variableId) {
      // A value of the wrong type for a known id throws ClassCastException at the cast.
      setItemData((ItemCommunityAttentionTitle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }
  @Override
  public void setItemData(@Nullable ItemCommunityAttentionTitle ItemData) {
    // The field is written before the dirty bit, so the pass that the bit triggers reads the new
    // item.
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the item data property changed; only after that is the
    // rebind scheduled.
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
    // Taking and clearing the flags under the lock means a setItemData that races with this pass
    // sets a fresh bit and schedules another pass, rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemCommunityAttentionTitle itemData = mItemData;
    String itemDataTitleInfoSubtitle = null;
    boolean itemDataTitleInfoSubtitleNotEmpty = false;
    TitleInfo itemDataTitleInfo = null;
    boolean itemDataTitleInfoHasMore = false;
    String itemDataTitleInfoTitle = null;

    // The mask covers both the data bit and the full-rebind bit. After setItemData, 0x2 & 0x6 = 2;
    // after invalidateAll, 0x4 & 0x6 = 4. Either one triggers the reads.
    if ((dirtyFlags & 0x6L) != 0) {

        // With no item, or no TitleInfo, every local keeps its default: hasMore false, title and
        // subtitle null. The more views and the subtitle then get false, and both texts get null.
        if (itemData != null) {
            // read itemData.titleInfo
            itemDataTitleInfo = itemData.getTitleInfo();
        }

        if (itemDataTitleInfo != null) {
            // read itemData.titleInfo.hasMore
            itemDataTitleInfoHasMore = itemDataTitleInfo.isHasMore();
            // read itemData.titleInfo.title
            itemDataTitleInfoTitle = itemDataTitleInfo.getTitle();
            // read itemData.titleInfo.subtitle
            itemDataTitleInfoSubtitle = itemDataTitleInfo.getSubtitle();
        }

        // read !TextUtils.isEmpty(itemData.titleInfo.subtitle)
        itemDataTitleInfoSubtitleNotEmpty = !TextUtils.isEmpty(itemDataTitleInfoSubtitle);
    }
    // A subtitle of "" or null gives false to setVisible for subtitleText, yet its text is still
    // set, so an empty subtitle also clears any earlier text.
    if ((dirtyFlags & 0x6L) != 0) {
        // The icon and the text share one flag, so they always show or hide together.
        CommonBindingAdapter.setVisible(this.moreIcon, itemDataTitleInfoHasMore);
        CommonBindingAdapter.setVisible(this.moreText, itemDataTitleInfoHasMore);
        CommonBindingAdapter.setVisible(this.subtitleText, itemDataTitleInfoSubtitleNotEmpty);
        TextViewBindingAdapter.setText(this.subtitleText, itemDataTitleInfoSubtitle);
        TextViewBindingAdapter.setText(this.titleText, itemDataTitleInfoTitle);
    }
  }
  // dirty flags: 0x2 = item data, 0x4 = full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the trend row's cover image, title and a date-plus-author caption from a GuidelineInfo,
 * and redraws only when a dirty flag says something changed. setItemData and invalidateAll set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, reads the item once, and pushes the derived values into the views through
 * shared binding adapters. hasPendingBindings reports whether any bit is still waiting.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.GuidelineInfo;

public class ItemRvOfficialTrendBindingImpl extends ItemRvOfficialTrendBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no views found only by id, so mapBindings locates all four
    // views by their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a new item and bit 0x2 marks a full invalidation. Starting at -1 sets every bit,
   * so the first pass binds everything.
   */
  public long mDirtyFlags = -1;

  public ItemRvOfficialTrendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the number of bound views. The array holds the root at index 0, the cover at 1, the
    // title at 2 and the author caption at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemRvOfficialTrendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes 3 and 2 appear in reverse order because the parent constructor takes the author view
    // before the title view.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (com.google.android.material.imageview.ShapeableImageView) bindings[1],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
    // Clears the binding tags now that mapBindings has found each view.
    this.clTrend.setTag(null);
    this.ivCover.setTag(null);
    this.tvAuthor.setTag(null);
    this.tvTitle.setTag(null);
    // Stores this binding on the root so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so any pending 0x1 is replaced by 0x2. Both bits fall inside
      // the 0x3 mask that executeBindings tests.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 95 is the only variable id this row accepts. Any other id leaves the binding unchanged and
    // returns false.
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.GuidelineInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable GuidelineInfo ItemData) {
    this.mItemData = ItemData;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 95 are notified before the rebind is requested. This is the same id
    // that setVariable routes here.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is zero, so no change report applies and every call returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot and clear happen together inside the lock. A setItemData that lands during
      // the pass therefore sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.GuidelineInfo itemData = mItemData;
    java.lang.String tvAuthorJavaLangStringItemDataPublishDateItemDataAuthor = null;
    java.lang.String itemDataCover = null;
    long itemDataPublishDate = 0;
    java.lang.String itemDataTitle = null;
    java.lang.String itemDataAuthor = null;
    boolean boolean1 = false;
    boolean itemDataCoverInvokeIsEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every string stays null and publishDate stays 0. The cover then counts
        // as empty, so the image view is hidden.
        if (itemData != null) {
          // read itemData.cover
          itemDataCover = itemData.getCover();
          // read itemData.publishDate
          itemDataPublishDate = itemData.getPublishDate();
          // read itemData.author
          itemDataAuthor = itemData.getAuthor();
          // read itemData.title
          itemDataTitle = itemData.getTitle();
        }


        // read TextUtils.isEmpty(itemData.cover)
        itemDataCoverInvokeIsEmpty = android.text.TextUtils.isEmpty(itemDataCover);
        // read !TextUtils.isEmpty(itemData.cover)
        boolean1 = !itemDataCoverInvokeIsEmpty;


        // read DateTimeUtils.formatMillisWith(itemData.publishDate * 1000L, "yyyy-MM-dd")
        tvAuthorJavaLangStringItemDataPublishDateItemDataAuthor = (app.storage2.DateTimeUtils.formatMillisWith(itemDataPublishDate * 1000, "yyyy-MM-dd"))
            + ("" + "·");
        // read DateTimeUtils.formatMillisWith(itemData.publishDate * 1000L, "yyyy-MM-dd") + itemData.author
        tvAuthorJavaLangStringItemDataPublishDateItemDataAuthor = tvAuthorJavaLangStringItemDataPublishDateItemDataAuthor
            + itemDataAuthor;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // An empty or null cover hides the view. loadImage still runs, with icon_default as its
      // fallback drawable.
      binding.CommonBindingAdapter.setVisible(this.ivCover, boolean1);
      binding.CommonBindingAdapter.loadImage(this.ivCover, itemDataCover,
          androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default));
      // publishDate is scaled by 1000 from seconds to milliseconds. For example, 1700000000
      // becomes 1700000000000, is formatted as yyyy-MM-dd, and is joined to the author with a
      // middle dot.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, tvAuthorJavaLangStringItemDataPublishDateItemDataAuthor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDataTitle);
    }
  }
}

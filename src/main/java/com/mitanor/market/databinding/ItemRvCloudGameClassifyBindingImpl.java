/*
 * Concrete binding for the cover item layout, using a dirty mask in which 0x1 marks a new AppJson
 * and 0x4 marks a full invalidate. setAppItem sets its bit, notifies property 95 and asks for a
 * rebind. executeBindings then copies the item's cover, name and remark into the image and text
 * views when either bit is set. The position setter only stores the value. The constructor maps
 * four views, clears their tags, attaches the binding to the root and invalidates so the first
 * pass runs.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvCloudGameClassifyBindingImpl extends ItemRvCloudGameClassifyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * -1 marks all bits dirty until the constructor's invalidateAll narrows the mask to 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemRvCloudGameClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are collected; bindings[0] to bindings[3] feed the casts in the other
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }

  @Override
  public void setAppItem(@Nullable AppJson ItemData) {
    this.mAppItem = ItemData;
    synchronized (this) {
      // The bit layout differs from the app item binding: here the item is 0x1, not 0x2.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same property id 95 that setVariable routes to setAppItem.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Read and cleared in one locked step so a concurrent setter's bit survives for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.AppJson appItem = mAppItem;
    java.lang.String appItemName = null;
    java.lang.String appItemRemark = null;
    java.lang.String appItemCover = null;

    // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so all three values
    // are read. A position change sets no bit and so never reaches this.
    if ((dirtyFlags & 0x5L) != 0) {
      if (appItem != null) {
        // read appItem.name
        appItemName = appItem.getName();
        // read appItem.remark
        appItemRemark = appItem.getRemark();
        // read appItem.cover
        appItemCover = appItem.getCover();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null item sends a null cover, with icon_default passed as the third argument.
      CommonBindingAdapter.loadImage(appCover, appItemCover,
          AppCompatResources.getDrawable(appCover.getContext(), R.drawable.icon_default));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appItemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remark, appItemRemark);
    }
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
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending bits with 0x4 rather than adding to them.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 95 and 96 select the item and the position; any other id returns false with no side
    // effects.
    if (95 == variableId) {
      setAppItem((AppJson) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public ItemRvCloudGameClassifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.appCover.setTag(null);
    this.appName.setTag(null);
    this.remark.setTag(null);
    // Registers this binding on the root view so lookups from that view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so this always returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}

/*
 * Concrete binding for the app item layout, which tracks pending work in a bit mask. Bit 0x2 marks
 * a new AppJson and bit 0x8 marks a full invalidate. executeBindings pushes the item's logo, name
 * and remark into the views only when one of those bits is set. Setting the position or the Marker
 * only stores the value and schedules nothing. Construction locates the four views through
 * mapBindings, clears their tags, registers the binding on the root and calls invalidateAll so the
 * first pass binds everything.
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

import presenter2.Marker;

public class ItemRvCloudGameClassifyAppBindingImpl extends ItemRvCloudGameClassifyAppBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
   */
  public long mDirtyFlags = -1L;

  public ItemRvCloudGameClassifyAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the number of views mapBindings collects; their array order matches the casts in
    // the other constructor.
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
      // Done under the lock because executeBindings reads and clears the mask under the same lock.
      mDirtyFlags |= 0x2L;
    }
    // 95 is the same id that setVariable routes to this setter, so observers of that property are
    // told before the rebind is requested.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable Marker ItemPresenter) {
    this.mPresenter = ItemPresenter;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset happen together, so a setter running during binding leaves its bit for
      // the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String appItemLogo = null;
    com.mitanor.market.repository.entry.AppJson appItem = mAppItem;
    java.lang.String appItemRemark = null;
    java.lang.String appItemName = null;

    // Mask 0xa covers 0x8 and 0x2. For example, after setAppItem alone the flags are 0x2, and 0x2
    // & 0xa = 0x2, so the values are read.
    if ((dirtyFlags & 0xaL) != 0) {
      if (appItem != null) {
        // read appItem.logo
        appItemLogo = appItem.getLogo();
        // read appItem.remark
        appItemRemark = appItem.getRemark();
        // read appItem.name
        appItemName = appItem.getName();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // With a null item the logo is null, and loadImage still receives the icon_default drawable
      // as its third argument.
      CommonBindingAdapter.loadImage(appIcon, appItemLogo,
          AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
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
      // Assigns instead of OR-ing, so the only bit left is 0x8, which alone satisfies the 0xa
      // test.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (96 == variableId) {
      // A value of the wrong type fails at this cast with a ClassCastException.
      setItemPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setAppItem((AppJson) variable);
    }
    else if (97 == variableId) {
      setPresenter((Marker) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell the variable is not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  public ItemRvCloudGameClassifyAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.appIcon.setTag(null);
    this.appName.setTag(null);
    this.remark.setTag(null);
    // Stores this binding on the root view so later lookups from that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no fields are observed and every change report returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}

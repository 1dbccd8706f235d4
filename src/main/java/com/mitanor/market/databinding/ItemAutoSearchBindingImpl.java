/*
 * Pushes one AutoSearchInfo into a row's icon, name, title and watermark views. setItemData and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads the item's four strings and hands them
 * to CommonBindingAdapter and TextViewBindingAdapter. Each optional view's visibility follows
 * whether its string is non-empty, and a title equal to one fixed literal is replaced by another.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AutoSearchInfo;

public class ItemAutoSearchBindingImpl extends ItemAutoSearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit set of pending work: 0x1 means the item changed and 0x2 means a full refresh. The starting
   * value of -1 marks every bit until the constructor's invalidateAll overwrites it.
   */
  public long mDirtyFlags = -1L;

  public ItemAutoSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemAutoSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        );
    // The tags used to locate the views are cleared once the views are captured, and setRootTag
    // then ties this binding to the root view.
    this.gameIcon.setTag(null);
    this.hotName.setTag(null);
    this.hotTitle.setTag(null);
    this.contentLayout.setTag(null);
    this.gameModIcon.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings fills every view even if no item is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which drops a pending 0x1; no update is lost, because 0x2
        // passes the same 0x3 test.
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
    // Only variable id 95 is handled, and any other id returns false. A value under 95 that is not
    // an AutoSearchInfo throws ClassCastException.
    if (95 == variableId) {
      setItemData((AutoSearchInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable AutoSearchInfo ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // The flags are copied and zeroed under the lock, so changes made during this pass set fresh
    // bits and schedule another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemDataWatermarkUrl = null;
    AutoSearchInfo itemData = mItemData;
    String itemDataLogo = null;
    String itemDataName = null;
    String itemDataTitle = null;
    boolean isCloudGameTitle = false;
    boolean titleVisible = false;
    boolean watermarkVisible = false;

    // Either flag refreshes every view, because all outputs come from the single item.
    if ((dirtyFlags & 0x3L) != 0) {
        if (itemData != null) {
          // read itemData.watermarkUrl
          itemDataWatermarkUrl = itemData.getWatermarkUrl();
          // read itemData.logo
          itemDataLogo = itemData.getLogo();
          // read itemData.title
          itemDataTitle = itemData.getTitle();
          // read itemData.name
          itemDataName = itemData.getName();
        }

        // With a null item all four strings stay null, so both visibility flags end up false and
        // the name text is set to null.
        boolean watermarkUrlEmpty = TextUtils.isEmpty(itemDataWatermarkUrl);
        // TextUtils.equals returns false for a null title, so a missing title never takes the
        // replacement branch.
        isCloudGameTitle = TextUtils.equals(itemDataTitle, ("(云游戏)"));
        boolean titleEmpty = TextUtils.isEmpty(itemDataTitle);

        if((dirtyFlags & 0x3L) != 0) {
            if(isCloudGameTitle) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        titleVisible = !titleEmpty;
        watermarkVisible = !watermarkUrlEmpty;
    }

        String itemDataTitleJavaLangStringYunyou = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // cloud games show a fixed label instead of their title
                itemDataTitleJavaLangStringYunyou = isCloudGameTitle ? "(鲸云游)" : itemDataTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The dp_14 dimension and the icon_default fallback are resolved from the icon's own
            // context on each pass.
            CommonBindingAdapter.loadRoundedImageFit(this.gameIcon, itemDataLogo, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default), this.gameIcon.getResources().getDimension(R.dimen.dp_14), null);
            TextViewBindingAdapter.setText(this.hotName, itemDataName);
            CommonBindingAdapter.setVisible(this.hotTitle, titleVisible);
            TextViewBindingAdapter.setText(this.hotTitle, itemDataTitleJavaLangStringYunyou);
            CommonBindingAdapter.setVisible(this.gameModIcon, watermarkVisible);
            CommonBindingAdapter.loadImage(this.gameModIcon, itemDataWatermarkUrl, null);
        }
  }
}

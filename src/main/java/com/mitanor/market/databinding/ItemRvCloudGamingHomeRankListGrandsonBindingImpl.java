/*
 * Binds a list position and an AppJson item onto the rank-list grandson row: logo image,
 * description, a name view and a zero-prefixed rank number. Each setter stores its value, sets a
 * dirty bit, announces the property by id and requests a rebind; executeBindings then takes and
 * clears the bits and refreshes only the affected views. Here bit 0x1 tracks the position and 0x2
 * the item, the reverse of the child row, while 0x4 forces both groups. All flag access happens
 * inside synchronized(this).
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvCloudGamingHomeRankListGrandsonBindingImpl extends ItemRvCloudGamingHomeRankListGrandsonBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id-only views exist, so mapBindings fills every slot from binding tags.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  public ItemRvCloudGamingHomeRankListGrandsonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root, number, logo, name and description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemRvCloudGamingHomeRankListGrandsonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
    this.clRoot.setTag(null);
    this.ivLogo.setTag(null);
    this.tvDesc.setTag(null);
    this.tvName.setTag(null);
    this.tvNum.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first bind fills every view before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigns rather than ORs; 0x4 matches both masks, so pending bits need not be kept.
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
    if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AppJson) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // The bit is 0x1 here, not 0x2 as in the child row, so a mask copied from one Impl to the
      // other would check the wrong input.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }
  @Override
  public void setItemData(@Nullable AppJson ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Zeroing the flags under the lock lets a setter that runs during the bind set a fresh bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer position = mPosition;
    com.mitanor.market.repository.entry.AppJson itemData = mItemData;

    int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
    int androidxDatabindingViewDataBindingSafeUnboxPositionInt1 = 0;
    java.lang.String stringValueOfSafeUnboxPosition1 = null;
    java.lang.String itemDataLogo = null;
    java.lang.String itemDataRemark = null;
    java.lang.String itemDataTitle = null;
    java.lang.String itemDataTitleColor = null;
    java.lang.String itemDataName = null;

    // Mask 0x5 means the position changed or a full invalidate is pending. Example: null unboxes
    // to 0 and gives 01, and position 2 gives 03.
    if ((dirtyFlags & 0x5L) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(position)
            androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read androidx.databinding.ViewDataBinding.safeUnbox(position) + 1
                androidxDatabindingViewDataBindingSafeUnboxPositionInt1 = (androidxDatabindingViewDataBindingSafeUnboxPosition) + (1);
                // read ("0") + (androidx.databinding.ViewDataBinding.safeUnbox(position) + 1)
                stringValueOfSafeUnboxPosition1 = ("0") + (java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxPositionInt1));
    }
    // Mask 0x6 means the item changed or a full invalidate is pending; a null item leaves all five
    // strings null.
    if ((dirtyFlags & 0x6L) != 0) {



        if (itemData != null) {
          // read itemData.logo
          itemDataLogo = itemData.getLogo();
          // read itemData.remark
          itemDataRemark = itemData.getRemark();
          // read itemData.title
          itemDataTitle = itemData.getTitle();
          // read itemData.titleColor
          itemDataTitleColor = itemData.getTitleColor();
          // read itemData.name
          itemDataName = itemData.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Hands the logo string, the icon_default drawable and the dp_7 dimension in pixels to the
      // shared image adapter.
      CommonBindingAdapter.loadRoundedImageFit(this.ivLogo, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivLogo.getContext(), R.drawable.icon_default), this.ivLogo.getResources().getDimension(R.dimen.dp_7), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDataRemark);
      com.mitanor.market.utils.ColorBindingAdapters.bindEllipsizeText(this.tvName, itemDataName, itemDataTitle, itemDataTitleColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Unlike the child row, the number keeps one color, so only the text is set.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, stringValueOfSafeUnboxPosition1);
    }
  }
  /**
   * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x4 before
   * any bind.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: position
      0x2L: itemData
      0x4L: invalidate all
    flag mapping end*/
}

/*
 * Binds an AppJson item and a list position onto the rank-list child row: cover image,
 * description, a name view, and a rank number whose text color depends on the position. Each
 * setter stores its value, sets a dirty bit, announces the property by id and requests a rebind.
 * executeBindings later takes and clears the bits and updates only the views whose input changed.
 * Bit 0x1 tracks the item, 0x2 the position, and 0x4 forces both groups, which is how construction
 * triggers the first full bind. All reads and writes of the flags happen inside
 * synchronized(this).
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvCloudGamingHomeRankListChildBindingImpl extends ItemRvCloudGamingHomeRankListChildBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have ids but no binding expressions get fixed slots 5 and 6 in the array built by
   * mapBindings; slots 0 to 4 hold the bound views.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idTvNumInvisible, 5);
    sViewsWithIds.put(R.id.idTvCategories, 6);
  }

  /**
   * Shows the rank number; it exists only as slot 1 of the bindings array.
   */
  @NonNull
  public final com.luck.picture.lib.widget.MediumBoldTextView mboundView1;

  public ItemRvCloudGamingHomeRankListChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count is 7: the five bound views plus the two id-only views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemRvCloudGamingHomeRankListChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observable fields to watch, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
        );
    // Clearing the binding tags leaves plain view tags free, and setRootTag stores this binding on
    // the root so a later bind or getBinding on it finds this instance.
    this.clRoot.setTag(null);
    this.ivCover.setTag(null);
    this.tvDesc.setTag(null);
    this.tvName.setTag(null);
    this.mboundView1 = (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first executeBindings fills every view even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs; any pending item or position bit is covered because 0x4 matches
    // both masks in executeBindings.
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
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AppJson) variable);
    }
    else if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable AppJson ItemData) {
    // The field is written before its bit is set, so a bind that sees the bit also reads the new
    // value.
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setter that runs during this bind sets
    // a fresh bit and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.AppJson itemData = mItemData;
    Integer position = mPosition;

    java.lang.String itemDataCover = null;
    java.lang.String itemDataRemark = null;
    java.lang.String itemDataTitle = null;
    java.lang.String itemDataTitleColor = null;
    java.lang.String itemDataName = null;
    int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
    int androidxDatabindingViewDataBindingSafeUnboxPositionInt4 = 0;
    java.lang.String stringValueOfSafeUnboxPosition4 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxPositionInt3GreaterThanEqualInt0 = false;

    // Mask 0x5 means the item changed or a full invalidate is pending. With a null item all five
    // strings stay null and the views are set from those nulls.
    if ((dirtyFlags & 0x5L) != 0) {



        if (itemData != null) {
          // read itemData.cover
          itemDataCover = itemData.getCover();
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
    // Mask 0x6 means the position changed or a full invalidate is pending. A null position unboxes
    // to 0, so it is shown as 1.
    if ((dirtyFlags & 0x6L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(position)
      androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);


      // read androidx.databinding.ViewDataBinding.safeUnbox(position) + 1
      androidxDatabindingViewDataBindingSafeUnboxPositionInt4 = (androidxDatabindingViewDataBindingSafeUnboxPosition) + (1);
      // read ("") + (androidx.databinding.ViewDataBinding.safeUnbox(position) + 1)
      stringValueOfSafeUnboxPosition4 = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxPositionInt4);
      // read androidx.databinding.ViewDataBinding.safeUnbox(position) >= 3
      androidxDatabindingViewDataBindingSafeUnboxPositionInt3GreaterThanEqualInt0 = (androidxDatabindingViewDataBindingSafeUnboxPosition) >= (3);
      if((dirtyFlags & 0x6L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxPositionInt3GreaterThanEqualInt0) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
    }

    int mboundView1AndroidxDatabindingViewDataBindingGetColorFromResourceMboundView1AndroidColorBlack6MboundView1AndroidxDatabindingViewDataBindingGetColorFromResourceMboundView1AndroidColorGreen31bc63 = 0;

    if ((dirtyFlags & 0x6L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(position) >= 3 ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.black_6) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.green_31BC63)
      mboundView1AndroidxDatabindingViewDataBindingGetColorFromResourceMboundView1AndroidColorBlack6MboundView1AndroidxDatabindingViewDataBindingGetColorFromResourceMboundView1AndroidColorGreen31bc63 = ((androidxDatabindingViewDataBindingSafeUnboxPositionInt3GreaterThanEqualInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.black_6)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.green_31BC63)));
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Hands the cover string, the icon_default_third drawable and the dp_7 dimension converted
      // to pixels to the shared image adapter.
      CommonBindingAdapter.loadRoundedImageFit(this.ivCover, itemDataCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default_third), this.ivCover.getResources().getDimension(R.dimen.dp_7), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDataRemark);
      // Name, title and titleColor go to one adapter call, so the name view is updated from all
      // three together.
      com.mitanor.market.utils.ColorBindingAdapters.bindEllipsizeText(this.tvName, itemDataName, itemDataTitle, itemDataTitleColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Text and color are set in the same pass, so the number and its color always come from the
      // same position.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfSafeUnboxPosition4);
      this.mboundView1.setTextColor(mboundView1AndroidxDatabindingViewDataBindingGetColorFromResourceMboundView1AndroidColorBlack6MboundView1AndroidxDatabindingViewDataBindingGetColorFromResourceMboundView1AndroidColorGreen31bc63);
    }
  }
  /**
   * Starts with every bit set, but the constructor's call to invalidateAll narrows it to 0x4
   * before any bind runs.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: itemData
      0x2L: position
      0x4L: invalidate all
      0x8L: safeUnbox(position) >= 3 is false
      0x10L: safeUnbox(position) >= 3 is true
    flag mapping end*/
}

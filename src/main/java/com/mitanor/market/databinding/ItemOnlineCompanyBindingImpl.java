/*
 * Concrete binding for the company item layout that pushes the rank detail's cover and name into
 * the cover image and the name text. State lives in mDirtyFlags: bit 0x1 is set when the observed
 * rank-detail field changes, 0x4 when setItemData is called and 0x8 by invalidateAll.
 * executeBindings copies and clears the word under the lock, then refreshes both views if any of
 * those bits, mask 0xd (1 + 4 + 8 = 13), is set. Reading the data registers the rank-detail
 * ObservableField under local id 0, so its later changes come back through onFieldChange.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineCompany;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemOnlineCompanyBindingImpl extends ItemOnlineCompanyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views that have ids but no binding expressions get slots 3 to 9; slots 0 to 2 go to the root
    // and the two bound views.
    sViewsWithIds.put(R.id.idClRoot, 3);
    sViewsWithIds.put(R.id.idIvBg, 4);
    sViewsWithIds.put(R.id.idTvCompanyScore, 5);
    sViewsWithIds.put(R.id.idClApp, 6);
    sViewsWithIds.put(R.id.idSivGameIcon, 7);
    sViewsWithIds.put(R.id.idTvGameName, 8);
    sViewsWithIds.put(R.id.idRvApps, 9);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ItemOnlineCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, indices 0 to 9, cover the root, the two bound views and the seven id-only views
    // listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ItemOnlineCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves one observable registration slot, used for the rank-detail
    // field. Each bindings index here must match the slot recorded in sViewsWithIds, or a cast
    // picks the wrong view.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ShapeableImageView) bindings[1]
        , (RecyclerView) bindings[9]
        , (ShapeableImageView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        );
    this.companyCover.setTag(null);
    this.companyName.setTag(null);
    // The root ConstraintLayout at slot 0 is kept here rather than passed to the base constructor;
    // its tag is cleared like those of the two bound views.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
          setItemPosition((java.lang.Integer) variable);
      }
      else if (95 == variableId) {
          setItemData((ItemOnlineCompany) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
      // Stores the position without setting a dirty bit or requesting a rebind; executeBindings
      // does not read it.
      this.itemPosition = ItemPosition;
  }
  @Override
  public void setItemData(@Nullable ItemOnlineCompany ItemData) {
      this.itemData = ItemData;
      synchronized(this) {
          // Bit 0x4 falls inside the 0xd mask, so the next executeBindings reloads the cover and
          // the name.
          mDirtyFlags |= 0x4L;
      }
      // Tells observers of this binding that variable 95 changed before the rebind is scheduled.
      notifyPropertyChanged(95);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is registered, by updateRegistration in executeBindings; any other id
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeItemData((ObservableField<BrandRankDetail>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItemData(ObservableField<BrandRankDetail> ItemDataRankDetail, int fieldId) {
    // An ObservableField reports a new value with field id 0; a change reported with any other id
    // is not treated as dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class to schedule a rebind, which then sees bit 0x1.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and then zeroing under the lock means a change that arrives during binding sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ItemOnlineCompany itemData = this.itemData;
    java.lang.String itemDataRankDetailName = null;
    ObservableField<BrandRankDetail> itemDataRankDetail = null;
    BrandRankDetail itemDataRankDetailGetValue = null;
    java.lang.String itemDataRankDetailCover = null;

    // The first dirty bit (0x1), the setItemData bit (0x4) and the invalidateAll bit (0x8) all
    // lead to rereading the whole chain from itemData.
    if ((dirtyFlags & 0xdL) != 0) {

            // With a null itemData every value in the chain stays null, so the name text is set to
            // null and loadImage gets a null cover with the default drawable.
            if (itemData != null) {
                // read itemData.rankDetail
                itemDataRankDetail = itemData.getRankDetail();
            }
        // Called even when the field is null; passing null drops the earlier registration in slot
        // 0, so a reused row stops listening to an old item's field.
        updateRegistration(0, itemDataRankDetail);

        if (itemDataRankDetail != null) {
            // read itemData.rankDetail.get()
            itemDataRankDetailGetValue = itemDataRankDetail.get();
        }

        if (itemDataRankDetailGetValue != null) {
            // read itemData.rankDetail.get().name
            itemDataRankDetailName = itemDataRankDetailGetValue.getName();
            // read itemData.rankDetail.get().cover
            itemDataRankDetailCover = itemDataRankDetailGetValue.getCover();
        }
    }
    // Same mask as above, so the views are written exactly when the values were read; the
    // icon_default_third drawable goes with the cover as its fallback.
    if ((dirtyFlags & 0xdL) != 0) {
        CommonBindingAdapter.loadImage(this.companyCover, itemDataRankDetailCover, AppCompatResources.getDrawable(companyCover.getContext(), R.drawable.icon_default_third));
        TextViewBindingAdapter.setText(this.companyName, itemDataRankDetailName);
    }
  }
}

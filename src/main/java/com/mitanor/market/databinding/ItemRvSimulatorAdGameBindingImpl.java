/*
 * Concrete ad-game row binding that copies an AdGameInfo into the icon, the app name and the
 * download button's tag. Dirty bits in mDirtyFlags record what changed: setItemData sets 0x2 and
 * invalidateAll sets 0x4, and each of them schedules a rebind. executeBindings later takes and
 * clears the bits under the object's lock, then refreshes all three views when either bit is
 * present. Position is stored, but no binding reads it, so changing it schedules nothing.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AdGameInfo;

public class ItemRvSimulatorAdGameBindingImpl extends ItemRvSimulatorAdGameBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvSimulatorAdGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the row and fills a four-slot array: index 0 is the root layout, 1 the
    // icon, 2 the name and 3 the download button, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemRvSimulatorAdGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that were used to locate the views; the first binding pass sets dpbGame's
    // tag again, to the APK URL.
    this.clRoot.setTag(null);
    this.dpbGame.setTag(null);
    this.sivGameIcon.setTag(null);
    this.tvAppName.setTag(null);
    // Registers this binding on the root view, so later lookups from that view return this object.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, so the views are written even before
    // any item is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone already passes the 0x6 mask in
        // executeBindings and refreshes every view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is still waiting for executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any other id leaves the binding untouched and returns false; a value of the wrong type
    // throws ClassCastException at the cast.
    boolean variableSet = true;
    // 96: position, 95: itemData
    if (96 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AdGameInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    // executeBindings never reads position, so the value is only stored: no dirty bit, no
    // notification and no rebind.
    this.mPosition = ItemPosition;
  }

  @Override
  public void setItemData(@Nullable AdGameInfo ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
        // OR keeps the bits of earlier changes not yet applied; for example, after the
        // constructor's 0x4 the flags become 0x6.
        mDirtyFlags |= 0x2L;
    }
    // Tells listeners on this binding that property 95 changed, before the rebind is scheduled.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so nothing outside the setters marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the clear happen under the lock, so a setter running after this point
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDataIconString1 = null;
    java.lang.String itemDataGetApkUrlItemDataIconString = null;
    com.mitanor.market.repository.entry.AdGameInfo itemData = mItemData;
    java.lang.String itemDataAppInfoName = null;
    com.mitanor.market.repository.entry.AdGameInfo.AppInfoDTO itemDataAppInfo = null;

    // 0x6 covers the itemData bit and the invalidate-all bit; flags of 0x2, 0x4 or 0x6 all pass,
    // so a full refresh and an item change do the same work.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null item every local stays null and all three views are given null.
        if (itemData != null) {
            // read itemData.icon
            itemDataIconString1 = itemData.getIcon();
            // read itemData.getApkUrl()
            itemDataGetApkUrlItemDataIconString = itemData.getApkUrl();
            // read itemData.appInfo
            itemDataAppInfo = itemData.getAppInfo();
        }


        // A null appInfo leaves only the name null; the icon and the URL still come from the item.
        if (itemDataAppInfo != null) {
            // read itemData.appInfo.name
            itemDataAppInfoName = itemDataAppInfo.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.dpbGame.setTag(itemDataGetApkUrlItemDataIconString);
        // Passes the icon URL together with the icon_default drawable and the dp_16 dimension,
        // which getDimension converts to pixels; the last argument is null.
        CommonBindingAdapter.loadRoundedImageFit(this.sivGameIcon, itemDataIconString1, AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default), this.sivGameIcon.getResources().getDimension(R.dimen.dp_16), null);
        TextViewBindingAdapter.setText(this.tvAppName, itemDataAppInfoName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

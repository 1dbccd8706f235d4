/*
 * Implements the list-tags binding by mapping the inflated layout into the view fields, recording
 * changed inputs as bits in mDirtyFlags and writing values into the views when executeBindings
 * runs. Setters, and changes reported by the included label, OR a bit into the mask under this
 * object's lock and request a rebind. executeBindings takes and clears the mask, then updates only
 * the views whose inputs changed. The item shows the entry's icon, name and description plus a
 * number derived from the position, and the included label runs its own bindings last.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvMiniGameListTagsBindingImpl extends ItemRvMiniGameListTagsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 to 4 are tagged views of this layout, slot 5 receives the included
    // layout_game_label placed inside the root at index 0, and slots 6 and 7 are views found by
    // id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_game_label"},
        new int[] {5},
        new int[] {R.layout.layout_game_label});
    // Views that carry no binding expression are located by id and stored at these indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvToPlay, 6);
    sViewsWithIds.put(R.id.idVLineBottom, 7);
  }

  public ItemRvMiniGameListTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemRvMiniGameListTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 covers the included label, which is observed as local field 0,
    // and each array index must match the ones declared in sIncludes and sViewsWithIds.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[0]
      , (LayoutGameLabelBinding) bindings[5]
      , (ShapeableImageView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (MediumBoldTextView) bindings[1]
      , (TextView) bindings[6]
      , (View) bindings[7]
      );
    // Clears the tags that mapBindings read, because mapping is finished.
    this.rootLayout.setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(this.gameLabel);
    this.appIcon.setTag(null);
    this.appDesc.setTag(null);
    this.appName.setTag(null);
    this.num.setTag(null);
    setRootTag(root);
    // Starts with every view marked, so the first pass fills them all.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls in both masks that executeBindings tests (0xa and 0xc), so this single bit
        // refreshes every view.
        mDirtyFlags = 0x8L;
    }
    // The included label keeps its own flags, so it has to be invalidated separately.
    gameLabel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (gameLabel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 96 and 95 are the numeric ids of the position and data variables; any other id returns false
    // so the caller knows it was not handled.
    if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((MiniGameAppInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
    synchronized(this) {
      // Bit 0x2 selects the number view in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }
  @Override
  public void setItemData(@Nullable MiniGameAppInfo ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      // Bit 0x4 selects the icon, name and description.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same lifecycle owner down to the included label.
    gameLabel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onLabelFieldChange((LayoutGameLabelBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 reports a change of the whole included binding, but the bit set here, 0x1, is
   * tested by neither mask in executeBindings, so returning true only schedules a pass in which
   * this item's own views do not change.
   */
  public final boolean onLabelFieldChange(LayoutGameLabelBinding Idincludegamelabel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing inside the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer itemPosition = mItemPosition;
    java.lang.String idTvNumAndroidStringStringValue = null;
    MiniGameAppInfo itemData = mItemData;
    java.lang.String itemDataIcon = null;
    java.lang.String itemDataDesc = null;
    java.lang.String itemDataName = null;

    if ((dirtyFlags & 0xaL) != 0) {
        // safeUnbox turns a null position into 0, so the text is the position plus 4: position 0
        // shows "4", position 6 shows "10", and null shows "4".
        idTvNumAndroidStringStringValue = ("") + ((ViewDataBinding.safeUnbox(itemPosition)) + (4));
    }
    if ((dirtyFlags & 0xcL) != 0) {
                // With null data the three strings stay null, so the views below receive null text
                // and a null image address along with the icon_default drawable.
                if (itemData != null) {
                    itemDataIcon = itemData.getIcon();
                    itemDataDesc = itemData.getDesc();
                    itemDataName = itemData.getName();
                }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        CommonBindingAdapter.loadImage(this.appIcon, itemDataIcon, AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.appDesc, itemDataDesc);
        TextViewBindingAdapter.setText(this.appName, itemDataName);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.num, idTvNumAndroidStringStringValue);
    }
    // The included label applies its own pending bindings after this item's views are set.
    executeBindingsOn(gameLabel);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): gameLabel
      flag 1 (0x2L): itemPosition
      flag 2 (0x4L): itemData
      flag 3 (0x8L): null
    flag mapping end*/
}

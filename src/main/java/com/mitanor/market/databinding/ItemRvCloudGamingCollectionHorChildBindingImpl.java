/*
 * Keeps the horizontal collection row in step with its AppJson through bits in mDirtyFlags.
 * setItemData sets 0x2, invalidateAll replaces the bits with 0x4, and executeBindings snapshots
 * and clears them under the object lock. When 0x2 or 0x4 is set, the pass loads the logo with the
 * icon_default placeholder and rounded TOP corners. It then sets the name text to the name
 * followed by the title, dropping the title when it is empty. position is stored but sets no bit.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvCloudGamingCollectionHorChildBindingImpl extends ItemRvCloudGamingCollectionHorChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public ItemRvCloudGamingCollectionHorChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root, cover and name. sViewsWithIds is null because each view is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemRvCloudGamingCollectionHorChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, slot 1 the cover and slot 2 the name text.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags mapBindings used to find the three bound views.
    this.rootLayout.setTag(null);
    this.coverImage.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Forces an initial pass through bit 0x4 so the row shows its data on first layout.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites all pending bits with 0x4, which the 0x6 mask accepts, so both views refresh.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (mDirtyFlags != 0);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only ids 96 and 95 are accepted, and any other id returns false.
    boolean variableSet = true;
    if (96 == variableId) {
      setPosition((Integer) variable);
    } else if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AppJson) variable);
    } else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Changes no flags, so the row is not redrawn for a position change alone.
    this.position = Position;
  }
  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
    this.itemData = ItemData;
    // Sets the bit under the same lock that executeBindings takes before it clears the flags.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: this row registers no observable fields.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and zeroes the flags together, so a setItemData during the pass triggers another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.AppJson itemData = this.itemData;
    boolean titleEmpty = false;
    java.lang.String nameWithTitle = null;
    java.lang.String itemDataTitle = null;
    java.lang.String itemDataName = null;
    java.lang.String itemDataLogo = null;

    // Either 0x2 or 0x4 causes the logo, title and name to be read again, for example 0x4 & 0x6 =
    // 4.
    if ((dirtyFlags & 0x6L) != 0) {



                // Reads logo rather than cover. A null itemData leaves the name, title and logo
                // null, and TextUtils.isEmpty then treats the null title as empty.
                if (itemData != null) {
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }


                // read TextUtils.isEmpty(itemData.title)
                titleEmpty = android.text.TextUtils.isEmpty(itemDataTitle);
        if((dirtyFlags & 0x6L) != 0) {
            if(titleEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // For example, name "Alpha" with title "Pro" gives "AlphaPro". Name "Alpha" with a null or
    // empty title gives "Alpha".
    if ((dirtyFlags & 0x6L) != 0) {
        // the title is appended to the name only when it is not empty
        nameWithTitle = itemDataName + (titleEmpty ? "" : itemDataTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Uses the icon_default placeholder, not icon_default_third, with a dp_7 radius on the TOP
      // corners only.
      binding.CommonBindingAdapter.loadRoundedImageFit(this.coverImage, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.icon_default), this.coverImage.getResources().getDimension(R.dimen.dp_7), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
      // The combined string replaces the whole name text each time.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameWithTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): itemData
      flag 2 (0x4L): null
      flag 3 (0x8L): TextUtils.isEmpty(itemData.title) ? "" : itemData.title false
      flag 4 (0x10L): TextUtils.isEmpty(itemData.title) ? "" : itemData.title true
    flag mapping end*/
}

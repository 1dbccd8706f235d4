/*
 * Fills the everyone-play child row from an AppJsonSimulator, loading the item's logo into the
 * icon and its name into the name text. A bit mask in mDirtyFlags records what changed: setItem
 * and invalidateAll set bits and request a rebind. executeBindings later reads and clears the mask
 * under the object lock and pushes the values to the views. setPosition stores the position
 * without setting a bit or requesting a rebind, and no view reads it.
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
import com.mitanor.market.repository.entry.AppJsonSimulator;

public class ItemRvSimulatorHomeEveryonePlayChildBindingImpl extends ItemRvSimulatorHomeEveryonePlayChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 and 4 of the bindings array are found by view id; the other slots come from the
    // views the layout marks for binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvSubTitle, 3);
    sViewsWithIds.put(R.id.idLlTags, 4);
  }

  public ItemRvSimulatorHomeEveryonePlayChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses five slots: 0 root, 1 icon, 2 name, 3 subtitle and 4 tags, matching the casts in the
    // next constructor. The subtitle and tags views are stored but never written by
    // executeBindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemRvSimulatorHomeEveryonePlayChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The marker tags used to locate these views are cleared once the views are captured, leaving
    // the tags free. setRootTag then links the root back to this binding.
    this.clRoot.setTag(null);
    this.ivIcon.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Forces the first pass, so the views are filled even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 stands for a full refresh. It replaces the mask rather than ORing into it,
        // because this pass covers every narrower bit anyway.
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
    // Known variable ids go to the typed setters. Any other id returns false, so the caller can
    // tell that the variable does not belong to this layout.
    if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItem((AppJsonSimulator) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Stored only: no dirty bit, no notify and no rebind, and executeBindings never reads the
    // position.
    this.mPosition = Position;
  }

  @Override
  public void setItem(@Nullable AppJsonSimulator Item) {
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x2 marks the item. The OR keeps any other pending bit, and the notify and rebind
        // follow outside the lock.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields, so every change callback is declined.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed in one locked step, so a setItem arriving during binding sets a
    // fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemLogo = null;
    java.lang.String itemName = null;
    com.mitanor.market.repository.entry.AppJsonSimulator item = mItem;

    // The mask 0x6 covers both the item bit and the full-refresh bit. After setItem, 0x2 & 0x6 is
    // 2; after invalidateAll, 0x4 & 0x6 is 4; so either one triggers the update.
    if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves logo and name null, and those nulls are still passed to the views
            // below rather than skipped.
            if (item != null) {
                // read item.logo
                itemLogo = item.getLogo();
                // read item.name
                itemName = item.getName();
            }
    }
    // The placeholder drawable and the dp_14 dimension in pixels are fetched from the icon's own
    // context and resources on every pass, and a null final argument is passed.
    if ((dirtyFlags & 0x6L) != 0) {
        // rounded icon with a default placeholder
        CommonBindingAdapter.loadRoundedImageFit(this.ivIcon, itemLogo,
            AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.icon_default),
            this.ivIcon.getResources().getDimension(R.dimen.dp_14), null);
        TextViewBindingAdapter.setText(this.tvName, itemName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the guideline row binding. The constructor maps the root, the title and the
 * participation image into a three-slot array, stores them, and schedules a first bind. setItem
 * sets a dirty bit and requests a rebind. executeBindings then clears the bits under lock and
 * copies the item's title into tvTitle, or null when there is no item.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvGuidelineOtherBindingImpl extends ItemRvGuidelineOtherBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the participation image is looked up by id, at slot 2. The root (slot 0) and the title
    // (slot 1) are found through their binding tags.
    sViewsWithIds.put(R.id.idParticipation, 2);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  public ItemRvGuidelineOtherBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the array size, covering slots 0 to 2 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemRvGuidelineOtherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 2 must be the image and index 1 the text view, or the casts throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.tvTitle.setTag(null);
    // The root layout is kept only by this subclass, since the base class declares no field for
    // it.
    this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. It falls inside the 0x3 mask, so a fresh bind sets the
        // title even before any item arrives.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 95 is the id for item, matching notifyPropertyChanged(95). Any other id returns false and
    // changes nothing.
    if (95 == variableId) {
      setItem((com.mitanor.market.repository.entry.GuidelineInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.mitanor.market.repository.entry.GuidelineInfo Item) {
    this.item = Item;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String item1Title = null;
    com.mitanor.market.repository.entry.GuidelineInfo item = this.item;

    // 0x3 matches either an item change (0x1) or full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the title null, which clears any text shown by the previous binding.
        if (item != null) {
            // read item.title
            item1Title = item.getTitle();
        }


    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs on every item change, even when the title is unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, item1Title);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds an item layout of a root ConstraintLayout, a title text view and a RecyclerView to an
 * ItemMobileConfig, showing its observable title in the text view. Setting the item, a title
 * change or invalidateAll each set a bit in mDirtyFlags and request a rebind; executeBindings then
 * takes and clears those bits under the object's lock and, if any is set, re-reads the title and
 * re-registers its listener.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.rv.item.model.ItemMobileConfig;

public class ItemMobileConfigBindingImpl extends ItemMobileConfigBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index 2 matches the bindings slot the constructor casts to RecyclerView; slots 0 and 1 hold
    // the root and title views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mitanor.market.R.id.idRvConfig, 2);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemMobileConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemMobileConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
    this.tvTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes the first pass write the title, which is null when no item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing replaces the all-ones start value with bit 0x4 alone.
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
      // Only id 90 reaches setItem; any other id changes nothing and returns false.
      if (90 == variableId) {
        setItem((com.mitanor.market.viewmodel.rv.item.model.ItemMobileConfig) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemMobileConfig Config) {
    this.mItem = Config;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onNameFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onNameFieldChanged(androidx.databinding.ObservableField<java.lang.String> NameObj, int fieldId) {
    // Only fieldId 0 marks the title dirty; other ids return false.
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
    // Copy-and-clear under the lock means a change arriving during this pass sets fresh bits for a
    // later rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.rv.item.model.ItemMobileConfig config = this.mItem;
    java.lang.String nameTitle = null;
    androidx.databinding.ObservableField<java.lang.String> name = null;

    // All three bits lead to the same work: a new item (0x2) plus a title change (0x1) gives 0x3,
    // and 0x3 & 0x7 is nonzero, so the title is read once.
    if ((dirtyFlags & 0x7L) != 0) {



        if (config != null) {
          // read config.title
          name = config.getTitle();
        }
        // Points the slot-0 listener at the current title field, so its later changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, name);


        if (name != null) {
          // read config.title.get()
          nameTitle = name.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, nameTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): config.title
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete binding that shows the current item's title, an ObservableField of String, in timeText.
 * State lives in mDirtyFlags: 0x1 means the observed title changed, 0x2 means a new item was set,
 * and 0x4 means everything was invalidated. setItemData and onFieldChange set bits and request a
 * rebind. executeBindings then takes and clears the flags under a lock, reads itemData.title
 * again, moves the field observer to the current title field, and writes the text. Every dirty bit
 * falls inside the 0x7 mask, so any change re-runs the whole chain.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvNewGameClanceTitle;

public class ItemRvNewGameClanceTitleBindingImpl extends ItemRvNewGameClanceTitleBinding {

  /**
   * The layout has no included layouts and no id-only views, so both lookup tables are null.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * The bound root ConstraintLayout. Despite its name it comes from slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout mboundView1;

  public ItemRvNewGameClanceTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills two slots: slot 0 holds the root layout and slot 1 holds the time text
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemRvNewGameClanceTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, is reserved for observing the item's title field.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.timeText.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[0];
    this.mboundView1.setTag(null);
    // Records this binding on the root view so that a later bind on the same view can find it.
    setRootTag(root);
    // Forces a first full bind, which overwrites the all-ones initial flag value with 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces any pending bits rather than adding to them. That is enough because 0x4
        // alone triggers the full 0x7 pass.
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
      setItemData((ItemRvNewGameClanceTitle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemRvNewGameClanceTitle ItemData) {
    // The field is stored before the flag is raised, so the rebind pass reads the new item.
    this.itemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Sends id 95, the same id that setVariable maps to this item, to any observers of this
    // binding.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemDataTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the whole-value change that an ObservableField reports on set. Returning true
   * tells the library to schedule a rebind.
   */
  public final boolean onChangeItemDataTitle(ObservableField<String> ItemDataTitle, int fieldId) {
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
      // Snapshots and clears the flags in one locked step, so a change that arrives during the
      // pass sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> itemDataTitle = null;
    java.lang.String itemDataTitleGet = null;
    ItemRvNewGameClanceTitle itemData = this.itemData;

    if ((dirtyFlags & 0x7L) != 0) {



        // A null item leaves the title null, so the text view is set to null text.
        if (itemData != null) {
          // read itemData.title
          itemDataTitle = itemData.getTitle();
        }
        // Passing null drops the previous title observer. Passing a new field moves the observer
        // to it, so changes made later to the old field stop reaching this binding.
        updateRegistration(0, itemDataTitle);


        if (itemDataTitle != null) {
          // read itemData.title.get()
          itemDataTitleGet = itemDataTitle.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Runs under the same mask as above, so the text is written on every bind pass that has
        // any dirty bit.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemDataTitleGet);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData.title
      flag 1 (0x2L): itemData
      flag 2 (0x4L): null
    flag mapping end*/
}

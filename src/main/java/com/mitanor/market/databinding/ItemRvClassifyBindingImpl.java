/*
 * Styles item_rv_classify from its two inputs. Each setter stores its value and sets its own dirty
 * bit: 0x1 for the ClassifyInfo and 0x2 for the type. It then notifies the property id and
 * requests a rebind. invalidateAll sets 0x4. executeBindings splits the work by mask. Mask 0x5
 * refreshes the text from the entry's name. Mask 0x6 chooses a green or grey background and text
 * colour from the type. Changing only one input therefore redoes only its part of the row.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ClassifyInfo;

public class ItemRvClassifyBindingImpl extends ItemRvClassifyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough because the TextView is both the layout root and its only mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemRvClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[0]
      );
    this.itemName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Ids 95 and 194 match the ids the setters pass to notifyPropertyChanged, and any other id
    // returns false.
    if (95 == variableId) {
      setClassifyInfo((ClassifyInfo) variable);
    }
    else if (194 == variableId) {
      setType((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClassifyInfo(@Nullable ClassifyInfo ItemData) {
    this.mClassifyInfo = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setType(@Nullable Boolean Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(194);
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
      // The flags are snapshotted and cleared under the same lock the setters use, so a change
      // made mid-bind sets new bits for the next pass.
      mDirtyFlags = 0;
    }
    ClassifyInfo classifyInfo = mClassifyInfo;
    Boolean type = mType;
    String classifyInfoName = null;
    boolean safeUnboxType = false;
    int typeTextColor = 0;
    Drawable typeBackground = null;

    // 0x5 is the classifyInfo bit 0x1 | the invalidate bit 0x4. Setting only the type gives 0x2 &
    // 0x5 = 0, so the name is not reread.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null entry leaves the name null, which clears the text when it is applied below.
        if (classifyInfo != null) {
          // read classifyInfo.name
          classifyInfoName = classifyInfo.getName();
        }
    }
    // 0x6 is the type bit 0x2 | the invalidate bit 0x4. safeUnbox turns a null type into false, so
    // an unset type gets the grey background with black_3 text. A true type gets green_31BC63 text
    // on the green background.
    if ((dirtyFlags & 0x6L) != 0) {


        // read androidx.databinding.ViewDataBinding.safeUnbox(type)
        safeUnboxType = ViewDataBinding.safeUnbox(type);
        if((dirtyFlags & 0x6L) != 0) {
          if(safeUnboxType) {
              dirtyFlags |= 0x10L;
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x8L;
              dirtyFlags |= 0x20L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(type) ? @color/green_31BC63 : @color/black_3
        typeTextColor = safeUnboxType ? getColorFromResource(itemName, R.color.green_31BC63) : getColorFromResource(itemName, R.color.black_3);
        // read androidx.databinding.ViewDataBinding.safeUnbox(type) ? item_classify_green_bg : item_classify_grey_bg
        typeBackground = safeUnboxType ? AppCompatResources.getDrawable(itemName.getContext(), R.drawable.item_classify_green_bg) : AppCompatResources.getDrawable(itemName.getContext(), R.drawable.item_classify_grey_bg);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The background and the text colour come from the same unboxed value, so they always match
      // each other.
      ViewBindingAdapter.setBackground(this.itemName, typeBackground);
      this.itemName.setTextColor(typeTextColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The text is set only under mask 0x5, so a type-only change leaves the current name in
      // place.
      TextViewBindingAdapter.setText(this.itemName, classifyInfoName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): classifyInfo
      flag 1 (0x2L): type
      flag 2 (0x4L): null
    flag mapping end*/
}

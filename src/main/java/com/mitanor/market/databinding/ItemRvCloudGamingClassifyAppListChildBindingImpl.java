/*
 * Turns the inflated classify row into live views and keeps them in step with its AppJson using a
 * bit set of pending changes. setItemData sets bit 0x2 and requests a rebind, and invalidateAll
 * replaces the bits with 0x4. executeBindings reads and clears the bits under the object lock and
 * refreshes the cover, description and name views when either bit is set. position is stored
 * without setting any bit. categoriesText and lineBottom are found by id only and are never
 * written here.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvCloudGamingClassifyAppListChildBindingImpl extends ItemRvCloudGamingClassifyAppListChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two views that have ids but no bound expression to slots 4 and 5, so mapBindings can
   * place them in the array.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idTvCategories, 4);
    sViewsWithIds.put(R.id.idVLineBottom, 5);
  }

  public ItemRvCloudGamingClassifyAppListChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, slots 0 to 5, and every slot is cast in the next
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemRvCloudGamingClassifyAppListChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: 0 is the root, 1 the cover, 2 the name, 3 the
    // description, 4 the categories text and 5 the bottom line.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[2]
        , (android.view.View) bindings[5]
        );
    // Clears the tags used to locate bound views. The two views found by id are left alone.
    this.rootLayout.setTag(null);
    this.coverImage.setTag(null);
    this.descText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first frame shows the current itemData even if no setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so earlier bits are dropped. 0x4 falls inside the 0x6 mask,
        // so the next pass refreshes every view.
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
    boolean variableSet = true;
    // Returns true only for ids 96 and 95. A value of the wrong type makes the cast throw
    // ClassCastException.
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
    // Sets no dirty bit and requests no rebind, so changing only the position leaves the views as
    // they were.
    this.position = Position;
  }
  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
    this.itemData = ItemData;
    // Uses the same lock that executeBindings holds while it reads and clears the flags, so the
    // 0x2 bit cannot be lost between those steps.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property listeners with id 95 before scheduling the rebind.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change ever needs a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears the flags in one locked step. A setItemData arriving during the
    // pass sets new bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDataCover = null;
    java.lang.String itemDataRemark = null;
    java.lang.String itemDataName = null;
    java.lang.String itemDataTitleColor = null;
    java.lang.String itemDataTitle = null;
    com.mitanor.market.repository.entry.AppJson itemData = this.itemData;

    // 0x6 covers the itemData bit and the invalidateAll bit. For example, flags 0x2 give 0x2 & 0x6
    // = 2, so the views refresh. Flags 0x1 give 0, so nothing is read.
    if ((dirtyFlags & 0x6L) != 0) {



                // With a null itemData all five strings stay null, and the adapters below receive
                // null.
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
    if ((dirtyFlags & 0x6L) != 0) {

      // Loads the cover with the icon_default_third placeholder and a dp_7 corner radius. The
      // corner type is null here, while the grid row passes TOP.
      binding.CommonBindingAdapter.loadRoundedImageFit(this.coverImage, itemDataCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.icon_default_third), this.coverImage.getResources().getDimension(R.dimen.dp_7), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemDataRemark);
      // Passes name, title and titleColor together, so the name view gets all three in a single
      // call.
      com.mitanor.market.utils.ColorBindingAdapters.bindEllipsizeText(this.nameText, itemDataName, itemDataTitle, itemDataTitleColor);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): itemData
      flag 2 (0x4L): null
    flag mapping end*/
}

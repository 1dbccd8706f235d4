/*
 * Binds a VIP table row: a LinearLayout with two TextViews that show a VipTableJson's key and val,
 * styled by the item position. setItemPosition sets dirty bit 0x1 and setVipTable sets 0x2, each
 * followed by a rebind request, while invalidateAll sets 0x4. executeBindings splits the work by
 * mask. Mask 0x5 (position or full) recomputes the background drawable and both text colors, and
 * mask 0x6 (table or full) rereads key and val. So a position change alone leaves the texts
 * untouched, and a table change alone leaves the colors untouched.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAppDetailVipTabBindingImpl extends ItemAppDetailVipTabBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Null: all three views are found through their binding tags, none by id.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemAppDetailVipTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent
      bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
            sViewsWithIds));
  }

  public ItemAppDetailVipTabBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observable fields and no view references, since this class keeps its own three
    // views.
    super(bindingComponent, root, 0
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies in both the 0x5 and 0x6 masks, so a full rebind refreshes both the colors and the
      // texts.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 96 routes to the position setter and id 95 to the table setter. Any other id returns
    // false.
    if (96 == variableId) {
      setItemPosition((java.lang.Integer) variable);
    }
    else if (95 == variableId) {
      setVipTable((com.mitanor.market.repository.entry.VipTableJson) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVipTable(@Nullable com.mitanor.market.repository.entry.VipTableJson ItemData) {
    this.vipTable = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses property id 95, the same id that setVariable maps to setVipTable.
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
    this.itemPosition = ItemPosition;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses property id 96, matching the id setVariable maps to setItemPosition.
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so editing a VipTableJson in place has no effect until
    // setVipTable is called again.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the lock, so a setter during this pass leaves its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer itemPosition = this.itemPosition;
    java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxItemPosition = null;
    android.graphics.drawable.Drawable mboundView0Background = null;
    int colorFromResourceMboundView1ItemPositionBlack3MboundView1ItemPositionBlack6 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemPosition0 = false;
    int colorFromResourceMboundView2ItemPositionBlack3MboundView2ItemPositionBlack6 = 0;
    com.mitanor.market.repository.entry.VipTableJson vipTable = this.vipTable;
    java.lang.String vipTableKey = null;
    java.lang.String vipTableVal = null;

    // safeUnbox turns a null position into 0, so a row with no position is styled like the first
    // row.
    if ((dirtyFlags & 0x5L) != 0) {



        // read androidx.databinding.ViewDataBinding.safeUnbox(itemPosition)
        androidxDatabindingViewDataBindingSafeUnboxItemPosition = androidx.databinding.ViewDataBinding.safeUnbox(itemPosition);


        // read androidx.databinding.ViewDataBinding.safeUnbox(itemPosition) == 0
        androidxDatabindingViewDataBindingSafeUnboxItemPosition0 = (androidxDatabindingViewDataBindingSafeUnboxItemPosition) == (0);
        // Records in the local copy of the flags which branch of the position test was taken. Only
        // the 0x5 and 0x6 tests below read that copy.
        if((dirtyFlags & 0x5L) != 0) {
          // For example, position 0 gives shape_bg_white_ee_3 behind the row and black_3 on both
          // texts. Position 3 gives shape_bg_transparent and black_6.
          if(androidxDatabindingViewDataBindingSafeUnboxItemPosition0) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
          }
        }

        // read AppCompatResources.getDrawable(mboundView0.getContext(), safeUnbox(itemPosition) == 0 ? @drawable/shape_bg_white_ee_3 : @drawable/shape_bg_transparent)
        mboundView0Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), androidxDatabindingViewDataBindingSafeUnboxItemPosition0 ? com.mitanor.market.R.drawable.shape_bg_white_ee_3 : com.mitanor.market.R.drawable.shape_bg_transparent);
        // read ViewDataBinding.getColorFromResource(mboundView1, safeUnbox(itemPosition) == 0 ? @color/black_3 : @color/black_6)
        colorFromResourceMboundView1ItemPositionBlack3MboundView1ItemPositionBlack6 = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemPosition0 ? com.mitanor.market.R.color.black_3 : com.mitanor.market.R.color.black_6);
        // read ViewDataBinding.getColorFromResource(mboundView2, safeUnbox(itemPosition) == 0 ? @color/black_3 : @color/black_6)
        colorFromResourceMboundView2ItemPositionBlack3MboundView2ItemPositionBlack6 = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, androidxDatabindingViewDataBindingSafeUnboxItemPosition0 ? com.mitanor.market.R.color.black_3 : com.mitanor.market.R.color.black_6);
    }
    // The table is read only when its own bit or the full bit is set. With a null table, key and
    // val stay null and both TextViews get null text.
    if ((dirtyFlags & 0x6L) != 0) {



        if (vipTable != null) {
          // read vipTable.key
          vipTableKey = vipTable.key;
          // read vipTable.val
          vipTableVal = vipTable.val;
        }
    }
    // Runs only when the position or full bit is set. A table-only change keeps the previously
    // applied background and colors.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
      this.mboundView1.setTextColor(colorFromResourceMboundView1ItemPositionBlack3MboundView1ItemPositionBlack6);
      this.mboundView2.setTextColor(colorFromResourceMboundView2ItemPositionBlack3MboundView2ItemPositionBlack6);
    }
    // Runs only when the table or full bit is set, so changing the position alone does not rewrite
    // the texts.
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vipTableKey);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vipTableVal);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): itemPosition
      flag 1 (0x2L): vipTable
      flag 2 (0x4L): null
  flag mapping end*/
}

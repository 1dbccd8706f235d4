/*
 * Turns a position and a title into the text and colour of a ranked row. Each setter stores its
 * value, raises one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock, recomputes only the values whose mask matches, and writes them
 * to the views. Construction maps four view slots from the inflated root, clears their tags and
 * forces a full first pass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvCommunityHotEntryChildBindingImpl extends ItemRvCommunityHotEntryChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Puts the view with id idTvPosition into slot 3 of the four-slot array built in the
    // constructor. That view becomes tvPosition, but executeBindings writes nothing to it.
    sViewsWithIds.put(R.id.idTvPosition, 3);
  }
  // bit 0: position changed, bit 1: title changed, bit 2: rebind everything
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.TextView mboundView1;

  public ItemRvCommunityHotEntryChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemRvCommunityHotEntryChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.clRoot.setTag(null);
    this.tvTitle.setTag(null);
    // Slot 1 has no public field; this is the view that executeBindings fills with the position
    // number and colour.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts at -1. This call narrows it to bit 2, so the first pass fills both views
    // even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replacing instead of OR-ing is enough: bit 2 alone matches both value masks, 0x5 and 0x6.
    synchronized(this) {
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
    // Id 96 selects the position and id 95 the title. Any other id returns false so the caller
    // knows the variable is not in this layout. A value of the wrong type fails the cast with
    // ClassCastException.
    if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    this.mPosition = ItemPosition;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the change now, but the views only update when the queued rebind runs.
    notifyPropertyChanged(96);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String ItemData) {
    this.mTitle = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      // Reading and zeroing together under the lock means a setter racing with this pass raises
      // its bit again. Its value is then handled by the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer position = mPosition;
    java.lang.String title = mTitle;
    java.lang.String titleText = null;
    int positionTmp = 0;
    java.lang.String positionText = null;
    boolean isHighlighted = false;
    int positionColor = 0;
    int displayPosition = 0;

    // 0x5 is bit 0 plus bit 2, so this runs on a position change or a full rebind. A null position
    // counts as 0 and shows "1 " in green. Position 4 gives displayPosition 5, so the text is "5 "
    // in black_3. Only positions 0 to 2 are green.
    if ((dirtyFlags & 0x5L) != 0) {

        if (position != null) {
            // read position
            positionTmp = position;
        }

        // read ((position) + (1))
        displayPosition = (positionTmp) + (1);
        // read position < 3
        isHighlighted = (positionTmp) < (3);
        // read (position) + (1) + (" ")
        positionText = ((displayPosition) + (" "));
        if((dirtyFlags & 0x5L) != 0) {
            if(isHighlighted) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // read position < 3 ? @color/green_31BC63 : @color/black_3
        positionColor = isHighlighted ? getColorFromResource(mboundView1, R.color.green_31BC63) : getColorFromResource(mboundView1, R.color.black_3);
    }
    // 0x6 is bit 1 plus bit 2. Java string concatenation turns a null title into "#null".
    if ((dirtyFlags & 0x6L) != 0) {

        // read ("#") + (title)
        titleText = ("#") + (title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
    }
    // Each view is touched only when its own mask matched, so a title-only change leaves
    // mboundView1 as it was.
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, positionText);
        this.mboundView1.setTextColor(positionColor);
    }
  }
}

/*
 * Fills a function item row from two inputs: setOption sets flag 0x2 and setCount sets 0x4, each
 * requesting a rebind, while invalidateAll sets 0x8. executeBindings clears the flags under lock
 * and refreshes only the parts whose inputs changed: icon and title from the option, badge
 * visibility and text from the count. Position is accepted but ignored.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvMineCommonFuncItemBindingImpl extends ItemRvMineCommonFuncItemBinding{

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // img_new has an id but no binding tag, so it takes the slot after the four tagged views.
    sViewsWithIds.put(R.id.img_new, 4);
  }

  // 绑定的监控 Flags
  public long mDirtyFlags = -1L;

  public ItemRvMineCommonFuncItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root 0, icon 1, title 2, badge 3, img_new 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemRvMineCommonFuncItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.root.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    this.badge.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full invalidation uses 0x8, which both masks in executeBindings include, so the first bind
      // refreshes every view.
      mDirtyFlags = 0x8L;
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
      if (41 == variableId) {
        setOption((com.mitanor.market.repository.entry.LocalOption) variable);
      }
      else if (50 == variableId) {
        setCount((java.lang.Integer) variable);
      }
      else if (42 == variableId) {
        setPosition((java.lang.Integer) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setOption(@Nullable com.mitanor.market.repository.entry.LocalOption Option) {
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setCount(@Nullable java.lang.Integer Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  public void setPosition(@Nullable java.lang.Integer Position) {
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
      // Snapshot and reset under the lock so a setter called during binding queues another pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // option
    com.mitanor.market.repository.entry.LocalOption option = mOption;
    // option.resId
    int option1Int0 = 0;
    // option.name
    java.lang.String optionName = null;
    // count
    java.lang.Integer count = mCount;
    // countForViewInt0GT0
    boolean countForViewInt0GT0 = false;
    // count == null ? 0 : count
    int countForViewInt0 = 0;
    // countForView
    java.lang.String countForView = null;

    if ((dirtyFlags & 0xaL) != 0) {


        // A null option leaves resource id 0 and a null title, which are still pushed to the
        // views.
        if (option != null) {
          // read option.resId
          option1Int0 = option.getResId();
          // read option.name
          optionName = option.getName();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {


        // read count == null ? 0 : count
        countForViewInt0 = ViewDataBinding.safeUnbox(count);


        // read countForViewInt0 > 0
        countForViewInt0GT0 = (countForViewInt0) > (0);
        // read (count) + ("")
        countForView = (count) + ("");
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

        // Runs on 0x2 or 0x8, so a count change alone does not reload the icon or title.
        CommonBindingAdapter.setImageRes(this.icon, option1Int0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, optionName);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Runs on 0x4 or 0x8; visibility is set before the text.
        CommonBindingAdapter.setVisible(this.badge, countForViewInt0GT0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, countForView);
    }
  }
}

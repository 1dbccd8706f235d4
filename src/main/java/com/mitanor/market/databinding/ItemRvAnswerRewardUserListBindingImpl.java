/*
 * Fills the answer-reward item views from an AnswerRewardUserInfo. setItemData, called directly or
 * through setVariable, stores the object, sets a dirty bit and requests a rebind. executeBindings
 * later snapshots and clears the dirty bits, reads the user's avatar and name, the beans and the
 * reason, and writes them to the views. mDirtyFlags is shared between the setters and
 * executeBindings under this object's monitor. The constructor maps the view tree, clears the view
 * tags and calls invalidateAll, which forces a first full bind.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvAnswerRewardUserListBindingImpl extends ItemRvAnswerRewardUserListBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvAnswerRewardUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemRvAnswerRewardUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the super parameter order: slot 0 is the root layout, 1 the
    // avatar, 2 the name, 3 the reason and 4 the beans. No observable local fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.clRoot.setTag(null);
    this.avatarImage.setTag(null);
    this.beansText.setTag(null);
    this.reasonText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit. It lies inside the 0x6 mask that executeBindings tests,
      // so the next pass rewrites every view.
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
    // Id 96 routes to itemPosition and 95 to itemData. Any other id returns false, which tells the
    // caller this binding has no such variable.
    if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AnswerRewardUserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    // Only stores the value, with no dirty bit and no rebind, because executeBindings reads
    // nothing from itemPosition.
    this.itemPosition = ItemPosition;
  }
  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.AnswerRewardUserInfo ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      // Example: right after construction the flags are 0x4. This OR makes them 0x6, and the next
      // pass sees 0x6 & 0x6 != 0 and refreshes all views.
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
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing the flags under one lock keeps a setItemData that runs during this
      // pass from being lost. Its bit lands in the cleared field and asks for another rebind.
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.AnswerRewardUserInfo itemData = this.itemData;
    java.lang.String stringValueOfBeans = null;
    com.mitanor.base.repository.User userUser = null;
    java.lang.String userAvatar = null;
    java.lang.String userName = null;
    java.lang.String reason = null;
    boolean reasonNotEmpty = false;
    int beans = 0;

    if ((dirtyFlags & 0x6L) != 0) {



        // With a null itemData, user and reason stay null and beans stays 0, so the views are
        // still rewritten rather than keeping the earlier content.
        if (itemData != null) {
          // read itemData.user
          userUser = itemData.getUser();
          // read itemData.beans
          beans = itemData.getBeans();
          // read itemData.reason
          reason = itemData.getReason();
        }


        if (userUser != null) {
          // read itemData.user.avatar
          userAvatar = userUser.getAvatar();
          // read itemData.user.name
          userName = userUser.getName();
        }
        // read ("银豆+") + (itemData.beans)
        stringValueOfBeans = ("银豆+") + (beans);


        // read !TextUtils.isEmpty(itemData.reason)
        reasonNotEmpty = !android.text.TextUtils.isEmpty(reason);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null avatar is still passed on, together with the icon_default drawable.
      CommonBindingAdapter.loadImage(this.avatarImage, userAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_default));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beansText, stringValueOfBeans);
      CommonBindingAdapter.setVisible(this.reasonText, reasonNotEmpty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, reason);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): itemData
      flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Fills one attention collection-remark row from its ItemAttentionCollectionRemark.
 * executeBindings follows item, info, concernable and then thread and user, accepting null at each
 * step. It turns the counts into strings and then shows either the thread views (avatar, title,
 * game count) or the fallback text in mboundView1, depending on whether a thread exists. setItem
 * sets dirty bit 0x2, invalidateAll sets 0x8, and a change in the included user-more binding sets
 * 0x1. Only 0x2 or 0x8 recompute the row, while every pass flushes the included binding. The
 * included binding also receives the user and, on full invalidation, a fixed type of 1.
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
import androidx.lifecycle.LifecycleOwner;


import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.attention.AttentionCollectionRemarkInfo;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionCollectionRemark;

public class ItemAttentionCollectionRemarkBindingImpl extends ItemAttentionCollectionRemarkBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots: slot 0 is the root, slots 1 to 7 are the views bound by expressions, slot 8
    // is the included user-more layout, and slots 9 to 15 are views located only by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
            new String[] {"include_common_user_more"},
            new int[] {8},
            new int[] {R.layout.include_common_user_more});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvRemarkContent, 9);
    sViewsWithIds.put(R.id.idCollectionCl, 10);
    sViewsWithIds.put(R.id.idMomentCl, 11);
    sViewsWithIds.put(R.id.idVMoment, 12);
    sViewsWithIds.put(R.id.idIvMoment, 13);
    sViewsWithIds.put(R.id.idVLike, 14);
    sViewsWithIds.put(R.id.idIvLike, 15);
  }
  // views
  @NonNull
  public final android.widget.TextView mboundView1;

  public ItemAttentionCollectionRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public ItemAttentionCollectionRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, index 0, for the included binding. Each cast reads the array slot
    // numbered in the static tables, so slot order differs from parameter order.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[8]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (com.google.android.material.textview.MaterialTextView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[9]
      , (android.view.View) bindings[14]
      , (android.view.View) bindings[12]
      );
    // mboundView1 has no id, so it is held here instead of in the parent. It is the view that
    // shows when the row has no thread.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Only the views located by binding tag (slots 0 to 7) have their tags cleared. The views
    // located by id keep their tags.
    this.rootLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.titleText.setTag(null);
    this.gameCountText.setTag(null);
    setContainedBinding(this.includeUserMore);
    this.sourceText.setTag(null);
    this.dingCountText.setTag(null);
    this.replyCountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidation bit. executeBindings tests it inside the 0xa mask and also
        // on its own for setType.
        mDirtyFlags = 0x8L;
    }
    // Invalidates the included layout as well, so its own expressions run again on the next pass.
    includeUserMore.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeUserMore.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 91 selects item and 92 selects position. Any other id is reported as not set.
    if (91 == variableId) {
      setItem((com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionCollectionRemark) variable);
    }
    else if (92 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionCollectionRemark Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x2 marks that the item changed. executeBindings reads it through the 0xa mask.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    // Only stores the value. Bit 0x4 is never set and no rebind is requested, because no
    // expression here reads position.
    this.position = Position;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same lifecycle owner.
    includeUserMore.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeUserMore((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeUserMore(IncludeCommonUserMoreBinding IncludeUserMore, int fieldId) {
    // Only field id 0 sets bit 0x1. Returning true makes the framework request a rebind.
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
      dirtyFlags = mDirtyFlags;
      // The flags are copied and then cleared under the lock, so a setItem that arrives during the
      // view updates is kept for the next pass.
      mDirtyFlags = 0;
    }
    ItemAttentionCollectionRemark item = this.item;
    String threadCover = null;
    User user = null;
    String dingCount = null;
    String repliesCount = null;
    String threadTitle = null;
    String sourceName = null;
    String gameCount = null;
    boolean threadPresent = false;
    boolean threadMissing = false;

    // 0xa is item (0x2) OR full invalidation (0x8). A change only in the included binding (0x1)
    // skips the recompute and leaves the current texts on screen.
    if ((dirtyFlags & 0xaL) != 0) {
        AttentionCollectionRemarkInfo info = null;
        // Each step is null-checked. A missing link leaves all later locals at their defaults: 0
        // for counts, null for objects and strings.
        if (item != null) {
            info = item.getInfo();
        }

        AttentionCollectionRemarkInfo.concernable concernable = null;
        if (info != null) {
            concernable = info.getConcernable();
        }

        int ding = 0;
        CollectionInfo thread = null;
        int replysCount = 0;
        if (concernable != null) {
            ding = concernable.getDing();
            user = concernable.getUser();
            thread = concernable.getThread();
            replysCount = concernable.getReplysCount();
        }

        // Example: ding 12 and replysCount 0 give "12" and "0". When concernable is null, both
        // counters show "0".
        dingCount = "" + ding;
        // Exactly one of the two flags is true, so either the thread views or mboundView1 is
        // visible, never both.
        threadPresent = thread != null;
        threadMissing = thread == null;
        repliesCount = "" + replysCount;
        String deviceName = user != null ? user.getDeviceName() : null;

        int specialsCount = 0;
        // Without a thread, threadCover and threadTitle stay null and specialsCount stays 0.
        if (thread != null) {
            threadCover = thread.getCover();
            threadTitle = thread.getTitle();
            specialsCount = thread.getSpecialsCount();
        }

        sourceName = ("来自") + (deviceName);
        // Example: specialsCount 3 gives 共3游戏. With no thread it gives 共0游戏.
        gameCount = ("共") + (specialsCount) + ("游戏");
    }

    if ((dirtyFlags & 0xaL) != 0) {
        // Visibility and content are set together. With no thread the hidden views still receive a
        // null title and cover, so a row view bound again does not keep the previous item's
        // values.
        CommonBindingAdapter.setVisible(this.avatarImage, threadPresent);
        // icon_default is passed as the drawable argument alongside the cover URL, which may be
        // null.
        CommonBindingAdapter.loadImage(this.avatarImage, threadCover, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_default));
        CommonBindingAdapter.setVisible(this.titleText, threadPresent);
        TextViewBindingAdapter.setText(this.titleText, threadTitle);
        CommonBindingAdapter.setVisible(this.gameCountText, threadPresent);
        TextViewBindingAdapter.setText(this.gameCountText, gameCount);
        // user is null when concernable is missing, and the included binding receives it
        // unchanged.
        this.includeUserMore.setUser(user);
        TextViewBindingAdapter.setText(this.sourceText, sourceName);
        TextViewBindingAdapter.setText(this.dingCountText, dingCount);
        TextViewBindingAdapter.setText(this.replyCountText, repliesCount);
        CommonBindingAdapter.setVisible(this.mboundView1, threadMissing);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The type is constant, so it is pushed only on full invalidation and not on every item
        // change.
        this.includeUserMore.setType(1);
    }
    // Runs on every pass, including passes where only 0x1 was set, so the included binding applies
    // its own pending changes.
    executeBindingsOn(includeUserMore);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeUserMore
      flag 1 (0x2L): item
      flag 2 (0x4L): position
      flag 3 (0x8L): null
    flag mapping end*/
}

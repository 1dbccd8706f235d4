/*
 * Binds one CommonPostsReply row by keeping a bitmask of pending work and, in executeBindings,
 * turning that mask into view writes. invalidateAll sets bit 0x8, setItemData ORs in 0x2, and a
 * change reported by includeUser ORs in 0x1. executeBindings copies and clears the mask under the
 * lock, then updates only the groups whose bits are set: the upload-resource logo, title and
 * uploader text, plus sivQuestLogo and the include's type. It finishes by running includeUser's
 * own pending bindings, so the nested header is always bound after this row's views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommonPostsReply;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.widget.RichExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvMyCommunityPostsReplyBindingImpl extends ItemRvMyCommunityPostsReplyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows the
   * mask to 0x8.
   */
  public long mDirtyFlags = -1L;

  static {
    // 23 is the total slot count and must match mapBindings below. Slots 0 to 5 hold the root,
    // four tagged views and the include at 5, and slots 6 to 22 come from the id table.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // Slot 0, the root, contains the include_common_user_more layout, and its binding lands in
    // slot 5.
    sIncludes.setIncludes(0, 
            new String[] {"include_common_user_more"},
            new int[] {5},
            new int[] {R.layout.include_common_user_more});
    // Maps each view id to its slot in the bindings array, so the second constructor can cast
    // slots to their view types.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idRtvContent, 6);
    sViewsWithIds.put(R.id.idRvRemarkImgs, 7);
    sViewsWithIds.put(R.id.idFlContent, 8);
    sViewsWithIds.put(R.id.idClUpRes, 9);
    sViewsWithIds.put(R.id.idClPosts, 10);
    sViewsWithIds.put(R.id.idSivPostsLogo, 11);
    sViewsWithIds.put(R.id.idTvPoster, 12);
    sViewsWithIds.put(R.id.idTvPostsTitle, 13);
    sViewsWithIds.put(R.id.idRtvPostsContent, 14);
    sViewsWithIds.put(R.id.idClQuest, 15);
    sViewsWithIds.put(R.id.idTvQuizzer, 16);
    sViewsWithIds.put(R.id.idTvQuestTitle, 17);
    sViewsWithIds.put(R.id.idRtvQuestContent, 18);
    sViewsWithIds.put(R.id.idClRemarkReply, 19);
    sViewsWithIds.put(R.id.idSivRemarkImg, 20);
    sViewsWithIds.put(R.id.idTvPublisher, 21);
    sViewsWithIds.put(R.id.idRtvRemarkReplyContent, 22);
  }

  public ItemRvMyCommunityPostsReplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects all 23 views into one array and delegates to the second constructor. The casts
    // there must follow the slot numbers assigned in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  public ItemRvMyCommunityPostsReplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields. Field 0 is includeUser, which is why
    // onFieldChange routes case 0 to onChangeIncludeUser.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[10]
      , (ConstraintLayout) bindings[15]
      , (ConstraintLayout) bindings[19]
      , (ConstraintLayout) bindings[9]
      , (FrameLayout) bindings[8]
      , (IncludeCommonUserMoreBinding) bindings[5]
      , (LinearLayout) bindings[0]
      , (RichExpandableTextView) bindings[6]
      , (RichExpandableTextView) bindings[14]
      , (RichExpandableTextView) bindings[18]
      , (RichExpandableTextView) bindings[22]
      , (RecyclerView) bindings[7]
      , (ShapeableImageView) bindings[11]
      , (ShapeableImageView) bindings[4]
      , (ShapeableImageView) bindings[20]
      , (ShapeableImageView) bindings[1]
      , (TextView) bindings[12]
      , (MediumBoldTextView) bindings[13]
      , (TextView) bindings[21]
      , (MediumBoldTextView) bindings[17]
      , (TextView) bindings[16]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    // Registers includeUser as the contained binding, so its changes reach onFieldChange and its
    // bindings run from executeBindings here.
    setContainedBinding(this.includeUser);
    // Clears the tags on slots 0 to 4 once their holders are captured. setRootTag then marks the
    // root view for this binding.
    this.llRoot.setTag(null);
    this.sivQuestLogo.setTag(null);
    this.sivUpResLogo.setTag(null);
    this.tvUpResName.setTag(null);
    this.tvUploader.setTag(null);
    setRootTag(root);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x8 alone is enough to run both the 0x8 block and the 0xa
        // blocks in executeBindings, because 0xa includes bit 0x8.
        mDirtyFlags = 0x8L;
    }
    // The nested binding is invalidated as well, so its first full pass is scheduled too.
    includeUser.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeUser.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only ids 95 and 96 are accepted, and any other id returns false. A value of the wrong type
    // throws ClassCastException at the cast.
    boolean variableSet = true;
    if (95 == variableId) {
      setItemData((CommonPostsReply) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }

  @Override
  public void setItemData(@Nullable CommonPostsReply ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so the included binding observes with the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    includeUser.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeUser((IncludeCommonUserMoreBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeUser(IncludeCommonUserMoreBinding IncludeUser, int fieldId) {
    // For field id 0, this ORs in bit 0x1 and returns true; any other field id returns false and
    // leaves the mask unchanged.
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
    // The mask is copied and cleared under the lock, so a setter that runs during the view writes
    // marks a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommonPostsReply itemData = mItemData;
    String itemDataUpResInfoLogoItemDataUpResInfoTitleJavaLangStringUPMitanorMarketBaseRepositoryUserName = null;
    UpResInfo itemDataUpResInfo = null;
    User itemDataUpResInfoUser = null;
    String itemDataUpResInfoLogo = null;
    String itemDataUpResInfoTitle = null;
    String itemDataUpResInfoUserName = null;

    // 0xa is 0x2 | 0x8, so both a new itemData and a full invalidation reread the upResInfo chain.
    if ((dirtyFlags & 0xaL) != 0) {



      // Each hop is null-checked, and any null link leaves all the later values null.
      if (itemData != null) {
        // read itemData.upResInfo
        itemDataUpResInfo = itemData.getUpResInfo();
      }


      if (itemDataUpResInfo != null) {
        // read itemData.upResInfo.user
        itemDataUpResInfoUser = itemDataUpResInfo.getUser();
        // read itemData.upResInfo.title
        itemDataUpResInfoTitle = itemDataUpResInfo.getTitle();
        // read itemData.upResInfo.logo
        itemDataUpResInfoLogo = itemDataUpResInfo.getLogo();
      }


      // The concatenation below runs even when the name is null. A name of abc gives the prefix
      // followed by abc, while a null name, or any null earlier link, gives the prefix followed by
      // the four characters null.
      if (itemDataUpResInfoUser != null) {
        // read itemData.upResInfo.user.name
        itemDataUpResInfoUserName = itemDataUpResInfoUser.getName();
      }


      // read ("UP主：") + (itemData.upResInfo.user.name)
      itemDataUpResInfoLogoItemDataUpResInfoTitleJavaLangStringUPMitanorMarketBaseRepositoryUserName = ("UP主：") + (itemDataUpResInfoUserName);
    }
    // Runs only on a full invalidation. It sets the include's type to 1 and passes sivQuestLogo a
    // null source, with icon_default as the other drawable.
    if ((dirtyFlags & 0x8L) != 0) {


      this.includeUser.setType(1);
      CommonBindingAdapter.loadImage(this.sivQuestLogo, null, AppCompatResources.getDrawable(this.sivQuestLogo.getContext(), R.drawable.icon_default));
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // When itemData or upResInfo is null, the logo, title and uploader text reach these adapters
      // as null, apart from the prefixed string above.
      CommonBindingAdapter.loadImage(this.sivUpResLogo, itemDataUpResInfoLogo, AppCompatResources.getDrawable(this.sivUpResLogo.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.tvUpResName, itemDataUpResInfoTitle);
      TextViewBindingAdapter.setText(this.tvUploader, itemDataUpResInfoLogoItemDataUpResInfoTitleJavaLangStringUPMitanorMarketBaseRepositoryUserName);
    }
    // Runs on every pass, after this row's own writes, so the nested header's pending work is
    // flushed from here.
    executeBindingsOn(includeUser);
  }
}

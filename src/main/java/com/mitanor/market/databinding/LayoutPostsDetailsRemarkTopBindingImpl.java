/*
 * Fills in the remark-top binding, which keeps one listener slot on the view model's posts field
 * and rewrites only tvAllReply. That view gets the fixed label, followed by the post's discussion
 * count in brackets when the count is nonzero. setVm and a posts change each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * vm.posts, re-registers the listener and sets the text. The four tabs and clType are only handed
 * to the base class and are not updated here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;

public class LayoutPostsDetailsRemarkTopBindingImpl extends LayoutPostsDetailsRemarkTopBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists the views found by id rather than by binding tag. Each value is that view's slot in
    // the array mapBindings fills, matching the indices the constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idClType, 2);
    sViewsWithIds.put(R.id.idTvDefault, 3);
    sViewsWithIds.put(R.id.idTvHot, 4);
    sViewsWithIds.put(R.id.idTvLatest, 5);
    sViewsWithIds.put(R.id.idTvOwner, 6);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x4, so
   * hasPendingBindings reports true from the start.
   */
  public long mDirtyFlags = -1L;

  public LayoutPostsDetailsRemarkTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses seven slots: 0 is the root ConstraintLayout, 1 is tvAllReply found by its tag, and 2 to
    // 6 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public LayoutPostsDetailsRemarkTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (android.widget.CheckedTextView) bindings[3]
        , (android.widget.CheckedTextView) bindings[4]
        , (android.widget.CheckedTextView) bindings[5]
        , (android.widget.CheckedTextView) bindings[6]
        );
    this.tvAllReply.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to set the reply label even before any view model is given.
    // The 0x4 bit it sets passes the 0x7 test on its own.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only 135, the id that setVm also announces. Any other id leaves the binding
    // unchanged and returns false.
    if (135 == variableId) {
      setVm((PostsDetailsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PostsDetailsVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(135);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmPostsIsNull((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is what ObservableField reports when its value is replaced. Setting a new post
   * therefore marks bit 0x1 and returns true to ask for a rebind.
   */
  public final boolean onChangeVmPostsIsNull(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> VmPostsIsNull, int fieldId) {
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
      // Taking and clearing the flags under the lock means changes that arrive during the update
      // set fresh bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String vmPostsDiscussNumJavalangStringTvAllReply0 = null;
    int vmPostsDiscussNum = 0;
    com.mitanor.market.viewmodel.activity.community.PostsDetailsVM vm = mVm;
    java.lang.String vmPostsValueGetDiscussNumJavalangStringTvAllReply1 = null;
    java.lang.String vmPostsDiscussNumEqual0TvAllReplyJavalangStringTvAllReply0 = null;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> vmPosts = null;
    boolean vmPostsDiscussNumEqual0TvAllReplyJavalangStringTvAllReplyVmPostsDiscussNumEqual0 = false;
    com.mitanor.market.repository.entry.CommunityPosts vmPostsValue = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (vm != null) {
          // read vm.posts
          vmPosts = vm.getPosts();
        }
        // Moves the slot-0 listener to the current posts field, or removes it when vm or posts is
        // null. This stops updates from an old view model after it is replaced.
        updateRegistration(0, vmPosts);

        if (vmPosts != null) {
          // read vm.posts.get()
          vmPostsValue = vmPosts.get();
        }

        if (vmPostsValue != null) {
          // read vm.posts.get().discussNum
          vmPostsDiscussNum = vmPostsValue.getDiscussNum();
        }

        // read vm.posts.get().discussNum == 0
        vmPostsDiscussNumEqual0TvAllReplyJavalangStringTvAllReplyVmPostsDiscussNumEqual0 = (vmPostsDiscussNum) == (0);
        // With no vm, posts or post, the count stays 0 and is treated as zero. The comparison only
        // picks bit 0x10 or 0x8 in the local copy; these bits are never stored back into
        // mDirtyFlags.
        if((dirtyFlags & 0x7L) != 0) {
          if(vmPostsDiscussNumEqual0TvAllReplyJavalangStringTvAllReplyVmPostsDiscussNumEqual0) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
    }

    if ((dirtyFlags & 0x8L) != 0) {
        // the count suffix is only built when there are comments
        vmPostsValueGetDiscussNumJavalangStringTvAllReply1 = ("(" + vmPostsDiscussNum + ")");
    }

    // Example: a discussNum of 12 gives the label followed by "(12)", while 0 gives the bare
    // label.
    if ((dirtyFlags & 0x7L) != 0) {
        // read vm.posts.get().discussNum == 0 ? "" : ("(" + vm.posts.get().discussNum + ")")
        vmPostsDiscussNumEqual0TvAllReplyJavalangStringTvAllReply0 = "全部评论" + ((vmPostsDiscussNumEqual0TvAllReplyJavalangStringTvAllReplyVmPostsDiscussNumEqual0) ? "" : vmPostsValueGetDiscussNumJavalangStringTvAllReply1);
    }

    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllReply, vmPostsDiscussNumEqual0TvAllReplyJavalangStringTvAllReply0);
    }
  }

    /* flag mapping
        flag 0 (0x1L): vm.posts
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.posts.get().discussNum != 0
        flag 4 (0x10L): vm.posts.get().discussNum == 0
    flag mapping end*/
}

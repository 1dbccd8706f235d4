/*
 * Fills in the toolbar binding from two independent sources. The title comes from baseVM.title,
 * and the author avatar and name come from the current post in vm.posts. Each source has its own
 * listener slot and dirty bits, so executeBindings re-reads and resets only the views whose inputs
 * changed: 0x16 guards the title and 0x19 guards the author. Setters and observable field changes
 * only set bits and request a rebind. The reads, listener registration and view updates all happen
 * later, in executeBindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;

import viewmodel.BaseVM;

public class LayoutPostsDetailsToolbarBindingImpl extends LayoutPostsDetailsToolbarBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tlRoot is the only view found by id and lands in slot 4. The other four views are located by
    // their binding tags.
    sViewsWithIds.put(R.id.idClTlRoot, 4);
  }
  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x10.
   */
  public long mDirtyFlags = -1L;

  public LayoutPostsDetailsToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses five slots: 0 is the toolbar, 1 the title, 2 the avatar, 3 the user name and 4 tlRoot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public LayoutPostsDetailsToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes two listener slots: 0 for vm.posts and 1 for baseVM.title, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.userLogoTop.setTag(null);
    this.toolbar.setTag(null);
    this.tvTitle.setTag(null);
    this.tvUserNameTop.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of both 0x16 and 0x19, so a full invalidation refreshes both the title and
        // the author views.
        mDirtyFlags = 0x10L;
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
    // 28 matches the id setBaseVM announces and 135 the one setVm announces. Any other id returns
    // false.
    if (28 == variableId) {
      setBaseVM((BaseVM) variable);
    }
    else if (135 == variableId) {
      setVm((PostsDetailsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBaseVM(@Nullable BaseVM BaseVM) {
    this.mBaseVM = BaseVM;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable PostsDetailsVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(135);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmPosts((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts>) object, fieldId);
      case 1 :
        return onChangeBaseVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-value change (fieldId 0) on the posts field counts. It marks bit 0x1, which feeds
   * only the 0x19 group.
   */
  public final boolean onChangeVmPosts(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> VmPosts, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * For the title field, bit 0x2 feeds only the 0x16 group, so a title change does not reload the
   * avatar.
   */
  public final boolean onChangeBaseVMTitle(androidx.databinding.ObservableField<java.lang.String> BaseVMTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    java.lang.String vmPostsValueGetUserName = null;
    androidx.databinding.ObservableField<java.lang.String> baseVMTitle = null;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> vmPosts = null;
    com.mitanor.base.repository.User vmPostsValueUser = null;
    java.lang.String vmPostsValueUserAvatar = null;
    BaseVM baseVM = mBaseVM;
    com.mitanor.market.viewmodel.activity.community.PostsDetailsVM vm = mVm;
    java.lang.String baseVMTitleGet = null;
    com.mitanor.market.repository.entry.CommunityPosts vmPostsValue = null;

    // 0x16 is 0x10, 0x4 and 0x2: an invalidation, a new baseVM or a new title value.
    if ((dirtyFlags & 0x16L) != 0) {

        if (baseVM != null) {
          // read baseVM.title
          baseVMTitle = baseVM.getTitle();
        }
        // Keeps the slot-1 listener on the current title field, and drops it when baseVM or its
        // title is null.
        updateRegistration(1, baseVMTitle);

        if (baseVMTitle != null) {
          // read baseVM.title.get()
          baseVMTitleGet = baseVMTitle.get();
        }
    }
    // 0x19 is 0x10, 0x8 and 0x1: an invalidation, a new vm or a new post in vm.posts.
    if ((dirtyFlags & 0x19L) != 0) {

        if (vm != null) {
          // read vm.posts
          vmPosts = vm.getPosts();
        }
        updateRegistration(0, vmPosts);

        if (vmPosts != null) {
          // read vm.posts.get()
          vmPostsValue = vmPosts.get();
        }

      if (vmPostsValue != null) {
        // read vm.posts.get().user
        vmPostsValueUser = vmPostsValue.getUser();
      }

        // With no vm, post or user, both strings stay null. The avatar then gets a null URL and
        // the name text is cleared.
        if (vmPostsValueUser != null) {
          // read vm.posts.get().user.avatar
          vmPostsValueUserAvatar = vmPostsValueUser.getAvatar();
          // read vm.posts.get().user.name
          vmPostsValueGetUserName = vmPostsValueUser.getName();
        }
    }

    if ((dirtyFlags & 0x19L) != 0) {
        // Passes the avatar URL, the icon_default drawable, the grey_F2 color and 0.0f to the
        // shared adapter, which decides how they are drawn.
        CommonBindingAdapter.loadCircleUrlWithBorder(this.userLogoTop, vmPostsValueUserAvatar, AppCompatResources.getDrawable(this.userLogoTop.getContext(), R.drawable.icon_default), getColorFromResource(this.userLogoTop, R.color.grey_F2), 0.0f);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNameTop, vmPostsValueGetUserName);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, baseVMTitleGet);
    }
  }

    /* flag mapping
        flag 0 (0x1L): vm.posts
        flag 1 (0x2L): baseVM.title
        flag 2 (0x4L): baseVM
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

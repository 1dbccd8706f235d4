/*
 * Concrete binding for the topic detail layout. It locates the views once, watches the view
 * model's favorite flag and topic info, and rewrites the affected views when either changes.
 * Observers and setters only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and recomputes just the values whose inputs are marked. The included
 * tab and pager binding follows along, sharing invalidation, pending checks, lifecycle owner and
 * each execution pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AnnouncementInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.viewmodel.activity.community.TopicDetailVM;

import java.util.List;



public class ActivityTopicDetaiilBindingImpl extends ActivityTopicDetaiilBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 28 is the total number of binding slots, indices 0 to 27, and matches the count passed to
    // mapBindings. Slot 9, the content layout, holds the included tab and pager layout, whose
    // binding is stored in slot 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(28);
    sIncludes.setIncludes(9, new String[] {"part_tablayout_viewpager"}, new int[] {10},
        new int[] {R.layout.part_tablayout_viewpager});
    // These views are found by resource id, and each one maps to its slot in the bindings array,
    // slots 11 through 27.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idAbl, 11);
    sViewsWithIds.put(R.id.idCtl, 12);
    sViewsWithIds.put(R.id.idCtlTop, 13);
    sViewsWithIds.put(R.id.idIvTopicCover, 14);
    sViewsWithIds.put(R.id.idVCoverBg, 15);
    sViewsWithIds.put(R.id.idOalFavUser, 16);
    sViewsWithIds.put(R.id.idTvFavUserDesc, 17);
    sViewsWithIds.put(R.id.idTvTopicMore, 18);
    sViewsWithIds.put(R.id.idIcAnnouncement, 19);
    sViewsWithIds.put(R.id.idAnnouncementFlipper, 20);
    sViewsWithIds.put(R.id.idTl, 21);
    sViewsWithIds.put(R.id.idClTl, 22);
    sViewsWithIds.put(R.id.idNsvContent, 23);
    sViewsWithIds.put(R.id.idVBg, 24);
    sViewsWithIds.put(R.id.idAibPublishQuest, 25);
    sViewsWithIds.put(R.id.idAibPublishPosts, 26);
    sViewsWithIds.put(R.id.idAibPublish, 27);
  }

  /**
   * This is the root CoordinatorLayout from slot 0, which has no typed field in the base class.
   */
  @NonNull
  public final CoordinatorLayout mboundView0;

  // dirty bits: 0x1 tab binding, 0x2 follow state, 0x4 topic info, 0x8 view model, 0x10 invalidate all
  public long mDirtyFlags = -1L;

  /**
   * mapBindings fills the slot array by walking the inflated root for tagged views and the ids in
   * sViewsWithIds, and it creates the binding for the include before the main constructor runs.
   */
  public ActivityTopicDetaiilBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  public ActivityTopicDetaiilBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are 3 observable slots, as dispatched in onFieldChange: 0 for the included binding, 1
    // for the favorite flag and 2 for the topic info. Each cast takes the slot of that view in the
    // layout, so reordering these arguments pairs views with the wrong fields and types.
    super(bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[25]
        , (android.widget.ViewFlipper) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (PartTablayoutViewpagerBinding) bindings[10]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[14]
        , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[23]
        , (com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout) bindings[16]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[21]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[24]
        , (android.view.View) bindings[15]
        );
    // This clears the binding tags that these layout-bound views carried so they could be found
    // during mapping.
    this.topicInfoLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.group.setTag(null);
    // This makes this binding the parent of the included one, so rebind requests from the included
    // binding go through this one.
    setContainedBinding(this.tabViewPager);
    this.topicLogo.setTag(null);
    this.topicLogoBg.setTag(null);
    this.followText.setTag(null);
    this.announcementText.setTag(null);
    this.titleText.setTag(null);
    this.titleTextSecond.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root is tagged with this binding so that binding lookups on the same view return it.
    setRootTag(root);
    // Everything is marked dirty so that the first pass binds every value, even before a view
    // model is set.
    invalidateAll();
  }

  /**
   * 0x10 is assigned rather than OR-ed in, because that bit alone falls inside every mask
   * executeBindings tests and so forces a full recompute. The included binding is invalidated as
   * well so that both refresh in the same pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    tabViewPager.invalidateAll();
    requestRebind();
  }

  /**
   * This reports pending work when any local bit is set, including 0x1 from the included binding,
   * or when the included binding has work of its own.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (tabViewPager.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Only variable id 157 is recognised, and it goes to setViewModel. Any other id returns false,
   * meaning the variable does not belong to this layout, and an object of the wrong type fails at
   * the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (157 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.activity.community.TopicDetailVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.community.TopicDetailVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  /**
   * The owner is forwarded so that any lifecycle-aware data the included binding uses follows the
   * same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tabViewPager.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * This runs when a registered observable fires, and the local slot selects the handler.
   * Returning true lets the base class schedule a rebind, while unknown slots return false and
   * cause no work.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTabViewPager((PartTablayoutViewpagerBinding) object, fieldId);
      case 1 :
        return onChangeViewModelFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelTopicInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 signals a change of the whole object, and other property ids are ignored. Bit 0x1 is
   * in no mask that executeBindings tests, so it only marks this binding as pending while the
   * included binding updates itself.
   */
  public final boolean onChangeTabViewPager(PartTablayoutViewpagerBinding TabViewPager, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 lies within mask 0x1a, so the next pass recomputes only the follow text.
   */
  public final boolean onChangeViewModelFollowed(androidx.databinding.ObservableBoolean ViewModelFollowed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 lies within mask 0x1c, so the next pass recomputes the title, both logos, the count
   * text and both visibilities, and leaves the follow text alone.
   */
  public final boolean onChangeViewModelTopicInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo> ViewModelTopicInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
      return true;
    }
    return false;
  }

  /**
   * Only the groups whose dirty bits are set are recomputed. The included binding's pending work
   * always runs at the end, whatever the local bits are.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a change that arrives during the pass
    // sets new bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String followTextValue = null;
    ObservableBoolean viewModelFollowed = null;
    boolean viewModelFollowedGet = false;
    boolean viewModelTopicInfoHasNotice = false;
    boolean viewModelTopicInfoHasUsers = false;
    String viewModelTopicInfoLogo = null;
    String viewModelTopicInfoTitle = null;
    String stringAnnouncemen = null;
    TopicInfo viewModelTopicInfoValue = null;
    ObservableField<TopicInfo> viewModelTopicInfo = null;
    TopicDetailVM viewModel = mViewModel;

    // 0x1e covers every bit except 0x1, so a pass caused only by the included binding skips all
    // view model reads.
    if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getFollowed()
                        viewModelFollowed = viewModel.getFavorite();
                    }
                    // This runs even when the model or its flag is null. Registering null drops
                    // the observer on any flag watched before, so a replaced model stops driving
                    // this view.
                    updateRegistration(1, viewModelFollowed);

                    if (viewModelFollowed != null) {
                        // read ViewModel.getFollowed().get()
                        viewModelFollowedGet = viewModelFollowed.get();
                    }

                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelFollowedGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // A null model or a null flag leaves viewModelFollowedGet false, which selects
                    // the second label.
                    if (viewModelFollowedGet) {
                        followTextValue = "已关注";
                    } else {
                        followTextValue = "+关注";
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getTopicInfo()
                        viewModelTopicInfo = viewModel.getTopicInfo();
                    }
                    // Slot 2 follows the current topic info holder, or is cleared when there is
                    // none.
                    updateRegistration(2, viewModelTopicInfo);

                    if (viewModelTopicInfo != null) {
                        // read ViewModel.getTopicInfo().get()
                        viewModelTopicInfoValue = viewModelTopicInfo.get();
                    }

                    // These defaults apply when the topic info is null: both counts are 0 and
                    // there are no lists, so the text shows zeros and both visibility flags end
                    // false.
                    int viewModelTopicInfoFavNum = 0;
                    int viewModelTopicInfoFavUserAvatarsSize = 0;
                    List<String> viewModelTopicInfoFavUserAvatars = null;
                    int viewModelTopicInfoNoticeSize = 0;
                    List<AnnouncementInfo> viewModelTopicInfoNotice = null;
                    int viewModelTopicInfoDiscussNum = 0;
                    if (viewModelTopicInfoValue != null) {
                        viewModelTopicInfoTitle = viewModelTopicInfoValue.getTitle();
                        viewModelTopicInfoFavNum = viewModelTopicInfoValue.getFavNum();
                        viewModelTopicInfoLogo = viewModelTopicInfoValue.getLogo();
                        viewModelTopicInfoFavUserAvatars = viewModelTopicInfoValue.getFavUserAvatars();
                        viewModelTopicInfoNotice = viewModelTopicInfoValue.getNotice();
                        viewModelTopicInfoDiscussNum = viewModelTopicInfoValue.getDiscussNum();
                    }

                    String viewModelTopicInfoFavNumText = String.valueOf(viewModelTopicInfoFavNum);
                    String viewModelTopicInfoDiscussNumText = String.valueOf(viewModelTopicInfoDiscussNum);

                    // A null avatar list or notice list counts as empty, so its view stays hidden
                    // instead of size() being called on null.
                    if (viewModelTopicInfoFavUserAvatars != null) {
                        viewModelTopicInfoFavUserAvatarsSize = viewModelTopicInfoFavUserAvatars.size();
                    }
                    if (viewModelTopicInfoNotice != null) {
                        viewModelTopicInfoNoticeSize = viewModelTopicInfoNotice.size();
                    }

                    // For example, favNum 12 and discussNum 3 produce "12", then the first
                    // literal, then "3", then the second literal, built up in three steps.
                    stringAnnouncemen = viewModelTopicInfoFavNumText + "关注 · ";
                    viewModelTopicInfoHasUsers = viewModelTopicInfoFavUserAvatarsSize > 0;
                    viewModelTopicInfoHasNotice = viewModelTopicInfoNoticeSize > 0;

                    stringAnnouncemen = stringAnnouncemen + viewModelTopicInfoDiscussNumText;
                    stringAnnouncemen = stringAnnouncemen + "讨论";
            }
    }

    // Views are written only in passes whose mask matched, so the default locals never overwrite
    // values when their group was not recomputed.
    if ((dirtyFlags & 0x1cL) != 0) {
        // topicInfoLayout shows only when there are notices, and group shows only when there are
        // avatar URLs.
        CommonBindingAdapter.setVisible(this.topicInfoLayout, viewModelTopicInfoHasNotice);
        CommonBindingAdapter.setVisible(this.group, viewModelTopicInfoHasUsers);
        // Both logos receive the same logo value and the same default drawable, each resolved from
        // its own view's context.
        CommonBindingAdapter.loadImage(this.topicLogo, viewModelTopicInfoLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.topicLogo.getContext(), R.drawable.icon_default));
        CommonBindingAdapter.loadImage(this.topicLogoBg, viewModelTopicInfoLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.topicLogoBg.getContext(), R.drawable.icon_default));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementText, stringAnnouncemen);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTopicInfoTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextSecond, viewModelTopicInfoTitle);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, followTextValue);
    }
    // This is called on every pass, so changes pending in the included binding are applied
    // together with this binding's updates.
    executeBindingsOn(tabViewPager);
  }
}

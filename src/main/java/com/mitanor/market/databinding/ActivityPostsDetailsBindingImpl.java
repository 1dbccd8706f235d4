/*
 * Binds the post-details screen layout to three view models and five included layouts. Setters and
 * change callbacks only record bits in mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of those bits and clears them, then recomputes only the values whose masks match: the
 * post title and its visibility, the post user, the favorite state and the source topic title. It
 * also passes the view models down to the included bindings. It finishes by running pending
 * bindings in the included layouts and in any view stubs that have already been inflated.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityPostsDetailsBindingImpl extends ActivityPostsDetailsBinding {
  /**
   * Lists which layouts are included and where they land in the 25-slot bindings array: parent
   * index 0 holds the remark list and remark bottom at slots 9 and 10, index 1 the remark top at
   * 8, index 2 the toolbar at 7, and index 3 the user-more bar at 6.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids of views without binding expressions to slots 11 to 24, so mapBindings can hand these
   * views, including the nine view stubs, to the superclass constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Pending-change bits, always touched under synchronized(this): 0x1 posts, 0x2 favorite, 0x20
   * topic info, 0x4/0x8/0x10/0x40/0x80 the included bindings, 0x100 srlCommonVm, 0x200 baseVm,
   * 0x400 postsDetailsVm, 0x800 full refresh. It starts as all ones, but the constructor's
   * invalidateAll replaces that with 0x800.
   */
  public long mDirtyFlags = -1L;

  static {
    // The count 25 matches the slot count passed to mapBindings; every index read in the
    // constructor lies between 0 and 24.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0, new String[] {"layout_posts_details_remark_list", "layout_posts_details_remark_bottom"}, new int[] {9, 10}, new int[] {R.layout.layout_posts_details_remark_list, R.layout.layout_posts_details_remark_bottom});
    sIncludes.setIncludes(1, new String[] {"layout_posts_details_remark_top"}, new int[] {8}, new int[] {R.layout.layout_posts_details_remark_top});
    sIncludes.setIncludes(2, new String[] {"layout_posts_details_toolbar"}, new int[] {7}, new int[] {R.layout.layout_posts_details_toolbar});
    sIncludes.setIncludes(3, new String[] {"include_common_user_more"}, new int[] {6}, new int[] {R.layout.include_common_user_more});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idVLineTop, 11);
    sViewsWithIds.put(R.id.idVsFailed, 12);
    sViewsWithIds.put(R.id.idRtvContent, 13);
    sViewsWithIds.put(R.id.idRvImages, 14);
    sViewsWithIds.put(R.id.idVsForwardVideo, 15);
    sViewsWithIds.put(R.id.idVsForwardOutSiteVideo, 16);
    sViewsWithIds.put(R.id.idVsForwardDeleted, 17);
    sViewsWithIds.put(R.id.idVsForwardContent, 18);
    sViewsWithIds.put(R.id.idVsCollection, 19);
    sViewsWithIds.put(R.id.idVsArchive, 20);
    sViewsWithIds.put(R.id.idVsUpRes, 21);
    sViewsWithIds.put(R.id.idLlPostsPlateApp, 22);
    sViewsWithIds.put(R.id.idLlPostsPlate, 23);
    sViewsWithIds.put(R.id.idVsApp, 24);
  }

  /**
   * The text view at slot 5 that shows the source topic title; executeBindings writes it from the
   * 0xc20 block.
   */
  @NonNull
  public final TextView mboundView5;

  public ActivityPostsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills a 25-slot array using sIncludes and
    // sViewsWithIds; the second constructor then reads those slots by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public ActivityPostsDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 8 is the number of locally observed fields, matching local ids 0 to 7 in onFieldChange.
    // Each slot is cast to the type the base class expects, and each of the nine stubs is wrapped
    // in a ViewStubProxy so its layout can be inflated later.
    super(bindingComponent, root, 8

        , (com.google.android.material.appbar.AppBarLayout) bindings[1]

        , (android.widget.LinearLayout) bindings[3]

        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]

        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]

        , (com.mitanor.market.databinding.LayoutPostsDetailsRemarkBottomBinding) bindings[10]

        , (com.mitanor.market.databinding.LayoutPostsDetailsRemarkListBinding) bindings[9]

        , (com.mitanor.market.databinding.LayoutPostsDetailsRemarkTopBinding) bindings[8]

        , (com.mitanor.market.databinding.LayoutPostsDetailsToolbarBinding) bindings[7]

        , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[6]

        , (android.widget.LinearLayout) bindings[23]

        , (android.widget.LinearLayout) bindings[22]

        , (com.mitanor.market.widget.RichExpandableTextView) bindings[13]

        , (androidx.recyclerview.widget.RecyclerView) bindings[14]

        , (com.mitanor.market.widget.SelectableFixedTextView) bindings[4]

        , (android.view.View) bindings[11]

        , new ViewStubProxy((android.view.ViewStub) bindings[24])
        , new ViewStubProxy((android.view.ViewStub) bindings[20])
        , new ViewStubProxy((android.view.ViewStub) bindings[19])
        , new ViewStubProxy((android.view.ViewStub) bindings[12])
        , new ViewStubProxy((android.view.ViewStub) bindings[18])
        , new ViewStubProxy((android.view.ViewStub) bindings[17])
        , new ViewStubProxy((android.view.ViewStub) bindings[16])
        , new ViewStubProxy((android.view.ViewStub) bindings[15])
        , new ViewStubProxy((android.view.ViewStub) bindings[21])
    );
    // Clearing these tags removes the markers that mapBindings used to locate the views.
    this.appBar.setTag(null);
    this.contentLayout.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.collapsingToolbar.setTag(null);
    // Registers each included binding as a child of this one.
    setContainedBinding(this.remarkBottomBinding);
    setContainedBinding(this.remarkListBinding);
    setContainedBinding(this.remarkTopBinding);
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.userMoreBinding);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.titleText.setTag(null);
    // Links each stub proxy to this binding so that a layout inflated from the stub has this
    // binding as its container.
    this.appStub.setContainingBinding(this);
    this.archiveStub.setContainingBinding(this);
    this.collectionStub.setContainingBinding(this);
    this.failedStub.setContainingBinding(this);
    this.forwardContentStub.setContainingBinding(this);
    this.forwardDeletedStub.setContainingBinding(this);
    this.forwardOutSiteVideoStub.setContainingBinding(this);
    this.forwardVideoStub.setContainingBinding(this);
    this.upResStub.setContainingBinding(this);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings fills every view.
    invalidateAll();
  }

  /**
   * Reached through onFieldChange for local id 0, the posts observable registered in
   * executeBindings. A fieldId of 0 sets 0x1 so the title, its visibility and the user are
   * recomputed; any other fieldId changes nothing and returns false.
   */
  public final boolean onPostsChanged(ObservableField<CommunityPosts> PostsDetailsVmPosts, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local id 1: bit 0x2 makes executeBindings reread the favorite boolean and pass it to the
   * user-more bar.
   */
  public final boolean onUserFavChanged(ObservableBoolean PostsDetailsVmFavorite, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local ids 2, 3, 4, 6 and 7 belong to the included bindings; these callbacks only record a bit.
   */
  public final boolean onUserMoreChanged(IncludeCommonUserMoreBinding userMore, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onToolbarChanged(LayoutPostsDetailsToolbarBinding toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onRemarkListChanged(LayoutPostsDetailsRemarkListBinding remarkList, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local id 5: bit 0x20 recomputes the topic title shown in mboundView5.
   */
  public final boolean onSourceTopicInfoChanged(ObservableField<TopicInfo> PostsDetailsVmSourceTopicInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onRemarkBottomChanged(LayoutPostsDetailsRemarkBottomBinding remarkBottom, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  public final boolean onRemarkTopChanged(LayoutPostsDetailsRemarkTopBinding remarkTop, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so earlier bits are replaced by 0x800. Every mask tested in
      // executeBindings except the derived 0x2000 contains 0x800, so a full refresh recomputes
      // everything.
      mDirtyFlags = 0x800L;
    }
    // Included bindings keep their own dirty state, so each one is invalidated separately.
    userMoreBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    remarkTopBinding.invalidateAll();
    remarkListBinding.invalidateAll();
    remarkBottomBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work here or in any of the five included bindings counts as pending; stub bindings
    // are not checked.
    if (userMoreBinding.hasPendingBindings()) {
      return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (remarkTopBinding.hasPendingBindings()) {
      return true;
    }
    if (remarkListBinding.hasPendingBindings()) {
      return true;
    }
    if (remarkBottomBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by local id. Ids 0, 1 and 5 are the observables registered in executeBindings; an
    // unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onPostsChanged((ObservableField<CommunityPosts>) object, fieldId);
      case 1 :
        return onUserFavChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onUserMoreChanged((IncludeCommonUserMoreBinding) object, fieldId);
      case 3 :
        return onToolbarChanged((LayoutPostsDetailsToolbarBinding) object, fieldId);
      case 4 :
        return onRemarkListChanged((LayoutPostsDetailsRemarkListBinding) object, fieldId);
      case 5 :
        return onSourceTopicInfoChanged((ObservableField<TopicInfo>) object, fieldId);
      case 6 :
        return onRemarkBottomChanged((LayoutPostsDetailsRemarkBottomBinding) object, fieldId);
      case 7 :
        return onRemarkTopChanged((LayoutPostsDetailsRemarkTopBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to the five included bindings as well; stub bindings are not given it here.
    userMoreBinding.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    remarkTopBinding.setLifecycleOwner(lifecycleOwner);
    remarkListBinding.setLifecycleOwner(lifecycleOwner);
    remarkBottomBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for a variable id this layout does not handle, so a caller that sets variables
    // generically can tell the variable was not taken.
    boolean variableSet = true;
    if (185 == variableId) {
      setSrlCommonVm((SrlCommonVM) variable);
    } else if (28 == variableId) {
      setBaseVm((BaseVM) variable);
    } else if (135 == variableId) {
      setPostsDetailsVm((PostsDetailsVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPostsDetailsVm(@Nullable PostsDetailsVM PostsDetailsVm) {
    // Bit 0x400 appears in the 0xc01, 0xc02, 0xc20 and 0xc00 masks. A new view model therefore
    // causes posts, favorite and topic info to be reread and registered from it, and the view
    // model to be handed to the included bindings.
    this.mPostsDetailsVm = PostsDetailsVm;
    synchronized (this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(135);
    super.requestRebind();
  }

  @Override
  public void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm) {
    // Bit 0x100 only matches the 0x900 block, which passes this model to the remark list.
    this.mSrlCommonVm = srlCommonVm;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setBaseVm(@Nullable BaseVM baseVm) {
    // Bit 0x200 only matches the 0xa00 block, which passes this model to the toolbar.
    this.mBaseVm = baseVm;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during binding sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;
    java.lang.String pictureCommentPostsDetailsVmPostsTitle = null;
    com.mitanor.base.repository.User pictureCommentPostsDetailsVmPostsUser = null;
    com.mitanor.market.repository.entry.CommunityPosts pictureCommentPostsDetailsVmPostsGet = null;
    BaseVM baseVm = mBaseVm;
    boolean pictureCommentPostsDetailsVmPostsTitleIsEmptyPictureTrueFa = false;
    com.mitanor.market.viewmodel.activity.community.PostsDetailsVM postsDetailsVm = mPostsDetailsVm;
    java.lang.String pictureCommentPostsDetailsVmSourceTopicInfoGetTitle = null;
    boolean pictureCommentPostsDetailsVmFavoriteGet = false;
    boolean pictureCommentPostsDetailsVmSourceTopicInfoIdPictureTrueFa = false;
    java.lang.String pictureCommentPostsDetailsVmSourceTopicInfoIdPictureTrueTex = null;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> pictureCommentPostsDetailsVmPosts = null;
    com.mitanor.market.repository.entry.TopicInfo pictureCommentPostsDetailsVmSourceTopicInfoGet = null;
    androidx.databinding.ObservableBoolean pictureCommentPostsDetailsVmFavorite = null;
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo> pictureCommentPostsDetailsVmSourceTopicInfo = null;

    // 0xc23 is the union of the posts, favorite, topic, view-model and full-refresh bits; when
    // none of them is set, all observable reads below are skipped.
    if ((dirtyFlags & 0xc23L) != 0) {


      if ((dirtyFlags & 0xc01L) != 0) {

        if (postsDetailsVm != null) {
          // read PostsDetailsVm.posts
          pictureCommentPostsDetailsVmPosts = postsDetailsVm.getPosts();
        }
        // Registers the current posts observable as local field 0 so its changes reach
        // onPostsChanged.
        updateRegistration(0, pictureCommentPostsDetailsVmPosts);


        if (pictureCommentPostsDetailsVmPosts != null) {
          // read PostsDetailsVm.posts.get()
          pictureCommentPostsDetailsVmPostsGet = pictureCommentPostsDetailsVmPosts.get();
        }


        // With no post, title and user stay null and the visibility flag ends up false; an empty
        // title also gives false.
        if (pictureCommentPostsDetailsVmPostsGet != null) {
          // read PostsDetailsVm.posts.get().user
          pictureCommentPostsDetailsVmPostsUser = pictureCommentPostsDetailsVmPostsGet.getUser();
          // read PostsDetailsVm.posts.get().title
          pictureCommentPostsDetailsVmPostsTitle = pictureCommentPostsDetailsVmPostsGet.getTitle();
        }


        // read !TextUtils.isEmpty(PostsDetailsVm.posts.get().title)
        pictureCommentPostsDetailsVmPostsTitleIsEmptyPictureTrueFa = !TextUtils.isEmpty(pictureCommentPostsDetailsVmPostsTitle);
      }
      if ((dirtyFlags & 0xc02L) != 0) {

        if (postsDetailsVm != null) {
          // read PostsDetailsVm.favorite
          pictureCommentPostsDetailsVmFavorite = postsDetailsVm.getFavorite();
        }
        // Local field 1. A missing view model or observable leaves the favorite as false.
        updateRegistration(1, pictureCommentPostsDetailsVmFavorite);


        if (pictureCommentPostsDetailsVmFavorite != null) {
          // read PostsDetailsVm.favorite.get()
          pictureCommentPostsDetailsVmFavoriteGet = pictureCommentPostsDetailsVmFavorite.get();
        }
      }
      if ((dirtyFlags & 0xc20L) != 0) {

        if (postsDetailsVm != null) {
          // read PostsDetailsVm.sourceTopicInfo
          pictureCommentPostsDetailsVmSourceTopicInfo = postsDetailsVm.getTopicInfo();
        }
        // Local field 5, whose changes reach onSourceTopicInfoChanged.
        updateRegistration(5, pictureCommentPostsDetailsVmSourceTopicInfo);


        if (pictureCommentPostsDetailsVmSourceTopicInfo != null) {
          // read PostsDetailsVm.sourceTopicInfo.get()
          pictureCommentPostsDetailsVmSourceTopicInfoGet = pictureCommentPostsDetailsVmSourceTopicInfo.get();
        }


        // read !(PostsDetailsVm.sourceTopicInfo.get() == null)
        pictureCommentPostsDetailsVmSourceTopicInfoIdPictureTrueFa = pictureCommentPostsDetailsVmSourceTopicInfoGet != null;

        // Records in the local copy only: 0x2000 when a topic exists, 0x1000 when it does not, so
        // the title read below runs only when there is a topic.
        if((dirtyFlags & 0xc20L) != 0) {
          if(pictureCommentPostsDetailsVmSourceTopicInfoIdPictureTrueFa) {
            dirtyFlags |= 0x2000L;
          }
          else {
            dirtyFlags |= 0x1000L;
          }
        }
      }
    }

    // Reached only when a topic was found during this pass.
    if ((dirtyFlags & 0x2000L) != 0) {

      // read PostsDetailsVm.sourceTopicInfo.get().title
      if (pictureCommentPostsDetailsVmSourceTopicInfoGet != null) {

        pictureCommentPostsDetailsVmSourceTopicInfoGetTitle = pictureCommentPostsDetailsVmSourceTopicInfoGet.getTitle();
      }
    }
    // Example: with a null topic, 0x1000 is set, the title is never read and the text becomes an
    // empty string. With a topic present, its title is used, which can itself be null.
    if ((dirtyFlags & 0xc20L) != 0) {

      // read !(PostsDetailsVm.sourceTopicInfo.get() == null) ? PostsDetailsVm.sourceTopicInfo.get().title : ""
      pictureCommentPostsDetailsVmSourceTopicInfoIdPictureTrueTex = pictureCommentPostsDetailsVmSourceTopicInfoIdPictureTrueFa ? pictureCommentPostsDetailsVmSourceTopicInfoGetTitle : "";
    }

    if ((dirtyFlags & 0xc00L) != 0) {

      // The same view model goes to the remark bottom, the remark top and the toolbar whenever it
      // changes or on a full refresh.
      this.remarkBottomBinding.setViewModel(postsDetailsVm);
      this.remarkTopBinding.setVm(postsDetailsVm);
      this.toolbarBinding.setVm(postsDetailsVm);
    }
    if ((dirtyFlags & 0x900L) != 0) {

      this.remarkListBinding.setViewModel(srlCommonVm);
    }
    if ((dirtyFlags & 0xa00L) != 0) {

      this.toolbarBinding.setBaseVM(baseVm);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

      this.userMoreBinding.setIsGoodAward(pictureCommentPostsDetailsVmFavoriteGet);
    }
    if ((dirtyFlags & 0x800L) != 0) {

      // A constant, so it is set only on a full refresh.
      this.userMoreBinding.setType(2);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

      // The title text and its visibility come from the same computation above, so an empty title
      // is both blank and hidden.
      this.userMoreBinding.setUser(pictureCommentPostsDetailsVmPostsUser);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pictureCommentPostsDetailsVmPostsTitle);
      CommonBindingAdapter.setVisible(this.titleText, pictureCommentPostsDetailsVmPostsTitleIsEmptyPictureTrueFa);
    }
    if ((dirtyFlags & 0xc20L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, pictureCommentPostsDetailsVmSourceTopicInfoIdPictureTrueTex);
    }
    // Flushes the included layouts after their variables were set above, then each stub that has
    // already been inflated; a stub that has not been inflated has no binding and is skipped.
    executeBindingsOn(userMoreBinding);
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(remarkTopBinding);
    executeBindingsOn(remarkListBinding);
    executeBindingsOn(remarkBottomBinding);
    if(this.appStub.getBinding() != null) {
      executeBindingsOn(appStub.getBinding());
    }
    if(this.archiveStub.getBinding() != null) {
      executeBindingsOn(archiveStub.getBinding());
    }
    if(this.collectionStub.getBinding() != null) {
      executeBindingsOn(collectionStub.getBinding());
    }
    if(this.failedStub.getBinding() != null) {
      executeBindingsOn(failedStub.getBinding());
    }
    if(this.forwardContentStub.getBinding() != null) {
      executeBindingsOn(forwardContentStub.getBinding());
    }
    if(this.forwardDeletedStub.getBinding() != null) {
      executeBindingsOn(forwardDeletedStub.getBinding());
    }
    if(this.forwardOutSiteVideoStub.getBinding() != null) {
      executeBindingsOn(forwardOutSiteVideoStub.getBinding());
    }
    if(this.forwardVideoStub.getBinding() != null) {
      executeBindingsOn(forwardVideoStub.getBinding());
    }
    if(this.upResStub.getBinding() != null) {
      executeBindingsOn(upResStub.getBinding());
    }
  }
}

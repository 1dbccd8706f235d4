/*
 * Connects the posts-video details screen's views to three view models through a bitmask of dirty
 * flags. Setters and observable listeners set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock and reads only the view-model
 * values whose bits are set. It pushes them into the title and topic text views and five included
 * layout bindings, then runs the pending bindings of those includes and of any inflated view
 * stubs. Observables are re-registered in each pass that reads them, and the static tables map
 * include layouts and id-only views to slots in the array the constructor reads.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

/**
 * The dirty bits this class uses are listed in the flag mapping comment below executeBindings;
 * every mask tested there includes bit 11 (0x800).
 */
public class ActivityPostsVideoDetailsBindingImpl extends ActivityPostsVideoDetailsBinding {

    /**
     * Per-parent include tables built in the static block; mapBindings uses them to place the
     * included layouts' bindings in slots 6 to 10.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids that carry no binding expressions of their own, mapped to slots 11 to 21 so the
     * constructor can cast them to layouts, views and view stubs.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * TextView from slot 5 that executeBindings fills with the topic title, or with an empty
     * string when no topic is set.
     */
    @NonNull
    public final android.widget.TextView mboundView5;

    public ActivityPostsVideoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 22 slot objects (indices 0 to 21) from the inflated tree using the include and
        // id tables, then hands the array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public ActivityPostsVideoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                View root, Object[] bindings) {
        // 8 is the count of local observable fields, matching localFieldId 0 to 7 in
        // onFieldChange; every cast index must agree with the slot numbers in the static tables,
        // or the cast fails at construction.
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
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (com.mitanor.market.widget.RichExpandableTextView) bindings[15]
                , (com.mitanor.market.widget.SelectableFixedTextView) bindings[4]
                , (android.view.View) bindings[13]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[21])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
        );
        this.appBarLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Registers each include as a child binding of this one so it joins this binding's rebind
        // cycle.
        setContainedBinding(this.remarkBottomBinding);
        setContainedBinding(this.remarkListBinding);
        setContainedBinding(this.remarkTopBinding);
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.userMoreBinding);
        this.titleTextView.setTag(null);
        // Gives each stub proxy this binding as its parent, so a layout inflated from the stub
        // later is bound under it and picked up at the end of executeBindings.
        this.appStub.setContainingBinding(this);
        this.archiveStub.setContainingBinding(this);
        this.collectionStub.setContainingBinding(this);
        this.failedStub.setContainingBinding(this);
        this.outSiteVideoStub.setContainingBinding(this);
        this.upResStub.setContainingBinding(this);
        this.videoStub.setContainingBinding(this);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x800 and schedules the first
        // pass, in which every block runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x800 is part of every mask tested in executeBindings
            // (0xc23, 0xc01, 0x900, 0xa00 and the rest), so this one bit alone makes every block
            // run.
            mDirtyFlags = 0x800L;
        }
        // The includes keep their own flags, so each must be invalidated separately.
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
            // Own bits are checked under the lock first, then each include in turn, returning at
            // the first with pending work; view stub bindings are not consulted here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter; an unknown id changes nothing and returns false.
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (28 == variableId) {
            setUpVideo((viewmodel.BaseVM) variable);
        } else if (135 == variableId) {
            setDetailsVm((com.mitanor.market.viewmodel.activity.community.PostsDetailsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
        // The field is written before its bit is set, so a pass that sees 0x100 also reads the new
        // view model.
        this.srlCommonVm = SrlCommonVm;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(185);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row are handled by one pass.
        super.requestRebind();
    }

    @Override
    public void setUpVideo(@Nullable viewmodel.BaseVM UpVideo) {
        this.upVideo = UpVideo;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setDetailsVm(@Nullable com.mitanor.market.viewmodel.activity.community.PostsDetailsVM DetailsVm) {
        // Bit 0x400 is in masks 0xc01, 0xc02, 0xc20 and 0xc00, so a new details view model rereads
        // posts, favourite state and topic info, and hands the model to three includes again.
        this.detailsVm = DetailsVm;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each include so their lifecycle-aware bindings observe the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        userMoreBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        remarkTopBinding.setLifecycleOwner(lifecycleOwner);
        remarkListBinding.setLifecycleOwner(lifecycleOwner);
        remarkBottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for posts, 1 for the favourite
        // flag and 5 for topic info, while the other ids belong to the include bindings; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangePosts((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts>) object, fieldId);
            case 1:
                return onChangeIsUserFav((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeUserMore((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
            case 3:
                return onChangeToolbar((com.mitanor.market.databinding.LayoutPostsDetailsToolbarBinding) object, fieldId);
            case 4:
                return onChangeRemarkList((com.mitanor.market.databinding.LayoutPostsDetailsRemarkListBinding) object, fieldId);
            case 5:
                return onChangeViewModelTopicInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo>) object, fieldId);
            case 6:
                return onChangeRemarkBottom((com.mitanor.market.databinding.LayoutPostsDetailsRemarkBottomBinding) object, fieldId);
            case 7:
                return onChangeRemarkTop((com.mitanor.market.databinding.LayoutPostsDetailsRemarkTopBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePosts(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> ViewModelPosts, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which requests a rebind; any other
        // property id reported by the same object is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsUserFav(androidx.databinding.ObservableBoolean ViewModelIsUserFav, int fieldId) {
        // Example: toggling the favourite ObservableBoolean sets 0x2, which in the next pass
        // matches only the 0xc02 blocks, so only setIsGoodAward runs with the new value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserMore(com.mitanor.market.databinding.IncludeCommonUserMoreBinding UserMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeToolbar(com.mitanor.market.databinding.LayoutPostsDetailsToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRemarkList(com.mitanor.market.databinding.LayoutPostsDetailsRemarkListBinding RemarkList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTopicInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo> ViewModelTopicInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRemarkBottom(com.mitanor.market.databinding.LayoutPostsDetailsRemarkBottomBinding RemarkBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRemarkTop(com.mitanor.market.databinding.LayoutPostsDetailsRemarkTopBinding RemarkTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives while
        // this pass runs sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three view-model fields are read once into locals, which keeps their values stable
        // for the whole pass.
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = this.srlCommonVm;
        viewmodel.BaseVM upVideo = this.upVideo;
        com.mitanor.base.repository.User userGetUser = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo> viewModelTopicInfo = null;
        java.lang.String userGetTitle = null;
        com.mitanor.market.repository.entry.TopicInfo viewModelTopicInfoGet = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> viewModelPosts = null;
        boolean isUserFavGet = false;
        boolean postsGetTitleNotEmpty = false;
        androidx.databinding.ObservableBoolean isUserFav = null;
        com.mitanor.market.repository.entry.CommunityPosts postsGet = null;
        boolean viewModelTopicInfoGetNotNull = false;
        java.lang.String viewModelTopicInfoGetTitle = null;
        com.mitanor.market.viewmodel.activity.community.PostsDetailsVM detailsVm = this.detailsVm;

        // 0xc23 covers invalidate-all, detailsVm, posts, isUserFav and topic info; when none of
        // these are set, all view-model reads are skipped.
        if ((dirtyFlags & 0xc23L) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (detailsVm != null) {
                        // read detailsVm.posts
                        viewModelPosts = detailsVm.getPosts();
                    }
                // Registers slot 0 on the posts field returned now, replacing the earlier
                // registration; without a details view model it is called with null.
                updateRegistration(0, viewModelPosts);


                if (viewModelPosts != null) {
                    // read detailsVm.posts.get()
                    postsGet = viewModelPosts.get();
                }


                // userGetUser and userGetTitle hold the post's user and the post's own title; if
                // the post is null both stay null, so below the title text is cleared and the
                // title view is hidden.
                if (postsGet != null) {
                    // read detailsVm.posts.get().user
                    userGetUser = postsGet.getUser();
                    // read detailsVm.posts.get().title
                    userGetTitle = postsGet.getTitle();
                }
                // read !android.text.TextUtils.isEmpty(detailsVm.posts.get().title)
                postsGetTitleNotEmpty = !android.text.TextUtils.isEmpty(userGetTitle);
            }

            if ((dirtyFlags & 0xc02L) != 0) {

                    if (detailsVm != null) {
                        // read detailsVm.isUserFav
                        isUserFav = detailsVm.getFavorite();
                    }
                updateRegistration(1, isUserFav);


                if (isUserFav != null) {
                    // read detailsVm.isUserFav.get()
                    isUserFavGet = isUserFav.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (detailsVm != null) {
                        // read detailsVm.sourceTopicInfo
                        viewModelTopicInfo = detailsVm.getTopicInfo();
                    }
                updateRegistration(5, viewModelTopicInfo);


                if (viewModelTopicInfo != null) {
                    // read detailsVm.sourceTopicInfo.get()
                    viewModelTopicInfoGet = viewModelTopicInfo.get();
                }


                if (viewModelTopicInfoGet != null) {
                    // read detailsVm.sourceTopicInfo.get() != null
                    viewModelTopicInfoGetNotNull = true;
                }
            }
            // Chooses a branch bit in the local copy only, so it is never stored: a set topic adds
            // 0x2000 and its title is read below, while a null topic adds 0x1000 and the title
            // stays null until replaced by "".
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModelTopicInfoGetNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModelTopicInfoGet != null) {
                    // read detailsVm.sourceTopicInfo.get().title
                    viewModelTopicInfoGetTitle = viewModelTopicInfoGet.getTitle();
                }
        }
        // the topic title is shown only when a topic is set, otherwise the text is cleared
        if ((dirtyFlags & 0xc20L) != 0) {
                if (!viewModelTopicInfoGetNotNull) {
                        viewModelTopicInfoGetTitle = "";
                }
        }

        // 0xc00 fires on invalidate-all or a new details view model; the same object goes to three
        // includes, through differently named setters.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.remarkBottomBinding.setViewModel(detailsVm);
            this.remarkTopBinding.setVm(detailsVm);
            this.toolbarBinding.setVm(detailsVm);
        }
        // 0x900 and 0xa00 pair each of the other two view models with invalidate-all, so each
        // include gets its model only when that model or everything changes.
        if ((dirtyFlags & 0x900L) != 0) {
            this.remarkListBinding.setViewModel(srlCommonVm);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.toolbarBinding.setBaseVM(upVideo);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.userMoreBinding.setIsGoodAward(isUserFavGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The constant type 2 is set only on a full invalidation, since nothing else in the
            // pass can change it.
            this.userMoreBinding.setType(2);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.userMoreBinding.setUser(userGetUser);
            // Title text and visibility come from the same read, so a missing post and an empty
            // title both clear and hide titleTextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, userGetTitle);
            binding.CommonBindingAdapter.setVisible(this.titleTextView, postsGetTitleNotEmpty);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTopicInfoGetTitle);
        }
        // The includes run after their variables are set above, so they bind this pass's values in
        // the same pass.
        executeBindingsOn(userMoreBinding);
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(remarkTopBinding);
        executeBindingsOn(remarkListBinding);
        executeBindingsOn(remarkBottomBinding);
        // A stub has a binding only after it has been inflated; stubs that are not inflated are
        // skipped.
        if (this.appStub.getBinding() != null) {
            executeBindingsOn(this.appStub.getBinding());
        }
        if (this.archiveStub.getBinding() != null) {
            executeBindingsOn(this.archiveStub.getBinding());
        }
        if (this.collectionStub.getBinding() != null) {
            executeBindingsOn(this.collectionStub.getBinding());
        }
        if (this.failedStub.getBinding() != null) {
            executeBindingsOn(this.failedStub.getBinding());
        }
        if (this.outSiteVideoStub.getBinding() != null) {
            executeBindingsOn(this.outSiteVideoStub.getBinding());
        }
        if (this.upResStub.getBinding() != null) {
            executeBindingsOn(this.upResStub.getBinding());
        }
        if (this.videoStub.getBinding() != null) {
            executeBindingsOn(this.videoStub.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsVm.posts
        flag 1 (0x2L): detailsVm.isUserFav
        flag 2 (0x4L): userMore
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): remarkList
        flag 5 (0x20L): detailsVm.sourceTopicInfo
        flag 6 (0x40L): remarkBottom
        flag 7 (0x80L): remarkTop
        flag 8 (0x100L): srlCommonVm
        flag 9 (0x200L): upVideo
        flag 10 (0x400L): detailsVm
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): detailsVm.sourceTopicInfo.get() == null
        flag 13 (0x2000L): detailsVm.sourceTopicInfo.get() != null
    flag mapping end*/

    static {
        // Tables for 22 slots; each setIncludes call names a parent slot (0 CoordinatorLayout, 1
        // AppBarLayout, 2 CollapsingToolbarLayout, 3 LinearLayout) and the slots and layouts of
        // the includes inside it.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"layout_posts_details_remark_list", "layout_posts_details_remark_bottom"}, new int[]{9, 10}, new int[]{R.layout.layout_posts_details_remark_list, R.layout.layout_posts_details_remark_bottom});
        sIncludes.setIncludes(1, new String[]{"layout_posts_details_remark_top"}, new int[]{8}, new int[]{R.layout.layout_posts_details_remark_top});
        sIncludes.setIncludes(2, new String[]{"layout_posts_details_toolbar"}, new int[]{7}, new int[]{R.layout.layout_posts_details_toolbar});
        sIncludes.setIncludes(3, new String[]{"include_common_user_more"}, new int[]{6}, new int[]{R.layout.include_common_user_more});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers match the constructor's casts, for example 11 and 12 are the
        // ViewStubs cast there, and 15 is the RichExpandableTextView.
        sViewsWithIds.put(R.id.idVsVideo, 11);
        sViewsWithIds.put(R.id.idVsOutSiteVideo, 12);
        sViewsWithIds.put(R.id.idVLineTop, 13);
        sViewsWithIds.put(R.id.idVsFailed, 14);
        sViewsWithIds.put(R.id.idRtvContent, 15);
        sViewsWithIds.put(R.id.idVsCollection, 16);
        sViewsWithIds.put(R.id.idVsArchive, 17);
        sViewsWithIds.put(R.id.idVsUpRes, 18);
        sViewsWithIds.put(R.id.idLlPostsPlateApp, 19);
        sViewsWithIds.put(R.id.idLlPostsPlate, 20);
        sViewsWithIds.put(R.id.idVsApp, 21);
    }

}

/*
 * Binds a post details screen's views to three view models and five included layout bindings.
 * Setters store a view model, set a bit in mDirtyFlags and ask for a rebind. Observable fields of
 * PostsDetailsVM report through onFieldChange, which sets further bits. executeBindings takes and
 * clears the bits under the object lock and recomputes only the values whose bits are set. It then
 * pushes them into views and included bindings, and flushes each included binding and each
 * inflated view stub; invalidateAll marks everything so the first pass writes every value.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import binding.CommonBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public class ActivityPostsRichDetailsBindingImpl extends ActivityPostsRichDetailsBinding {

    /**
     * Describes which of the 20 mapped slots host included layouts: root slot 0 holds the remark
     * list and bottom at slots 9 and 10, slot 1 holds the remark top at 8, slot 2 the toolbar at 7
     * and slot 3 the user-more block at 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots 11 to 19 in the bindings array, so mapBindings can place those
     * views by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"layout_posts_details_remark_list", "layout_posts_details_remark_bottom"}, new int[]{9, 10}, new int[]{R.layout.layout_posts_details_remark_list, R.layout.layout_posts_details_remark_bottom});
        sIncludes.setIncludes(1, new String[]{"layout_posts_details_remark_top"}, new int[]{8}, new int[]{R.layout.layout_posts_details_remark_top});
        sIncludes.setIncludes(2, new String[]{"layout_posts_details_toolbar"}, new int[]{7}, new int[]{R.layout.layout_posts_details_toolbar});
        sIncludes.setIncludes(3, new String[]{"include_common_user_more"}, new int[]{6}, new int[]{R.layout.include_common_user_more});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLineTop, 11);
        sViewsWithIds.put(R.id.idVsFailed, 12);
        sViewsWithIds.put(R.id.idRvContent, 13);
        sViewsWithIds.put(R.id.idVsCollection, 14);
        sViewsWithIds.put(R.id.idVsArchive, 15);
        sViewsWithIds.put(R.id.idVsUpRes, 16);
        sViewsWithIds.put(R.id.idLlPostsPlateApp, 17);
        sViewsWithIds.put(R.id.idLlPostsPlate, 18);
        sViewsWithIds.put(R.id.idVsApp, 19);
    }

    /**
     * Text view at slot 5 that shows the topic title, or an empty string when there is no topic.
     */
    @NonNull
    public final TextView mboundView5;
    /**
     * Bit set of pending changes, one bit per source as listed in the flag mapping at the end; it
     * starts as all ones, but the constructor's invalidateAll replaces it with 0x800.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * Walks the root view once, filling a 20-slot array with the views and included bindings found
     * through sIncludes and sViewsWithIds, then hands that array to the main constructor.
     */
    public ActivityPostsRichDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    
    /**
     * Casts each slot to its view or binding type for the superclass and wraps the five view stubs
     * in proxies. Tags are cleared once the views are mapped. Contained bindings and stub proxies
     * are linked to this binding so they follow its rebinds. The closing invalidateAll queues the
     * first full pass.
     */
    public ActivityPostsRichDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (AppBarLayout) bindings[1], (LinearLayout) bindings[3], (CoordinatorLayout) bindings[0], (CollapsingToolbarLayout) bindings[2], (LayoutPostsDetailsRemarkBottomBinding) bindings[10], (LayoutPostsDetailsRemarkListBinding) bindings[9], (LayoutPostsDetailsRemarkTopBinding) bindings[8], (LayoutPostsDetailsToolbarBinding) bindings[7], (IncludeCommonUserMoreBinding) bindings[6], (LinearLayout) bindings[18], (LinearLayout) bindings[17], (RecyclerView) bindings[13], (MediumBoldTextView) bindings[4], (View) bindings[11], new ViewStubProxy((ViewStub) bindings[19]), new ViewStubProxy((ViewStub) bindings[15]), new ViewStubProxy((ViewStub) bindings[14]), new ViewStubProxy((ViewStub) bindings[12]), new ViewStubProxy((ViewStub) bindings[16]));
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        setContainedBinding(this.remarkBottomBinding);
        setContainedBinding(this.remarkListBinding);
        setContainedBinding(this.remarkTopBinding);
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.userMoreBinding);
        this.titleText.setTag(null);
        this.appViewStub.setContainingBinding(this);
        this.archiveViewStub.setContainingBinding(this);
        this.collectionViewStub.setContainingBinding(this);
        this.failedViewStub.setContainingBinding(this);
        this.upResViewStub.setContainingBinding(this);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Assigns rather than ORs 0x800, because that bit alone passes every mask in executeBindings
     * and so forces every value to be recomputed; each included binding is invalidated too before
     * a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        userMoreBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        remarkTopBinding.invalidateAll();
        remarkListBinding.invalidateAll();
        remarkBottomBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the owner on to every included binding so they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userMoreBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        remarkTopBinding.setLifecycleOwner(lifecycleOwner);
        remarkListBinding.setLifecycleOwner(lifecycleOwner);
        remarkBottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * True if this binding has unflushed bits or any of the five included bindings still has
     * pending work; the lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    
    /**
     * Routes a variable by its numeric id to the matching typed setter, and the cast throws if the
     * object has the wrong type. Any other id returns false, which tells the caller this layout
     * does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (185 == variableId) {
                setSrlCommonVM((SrlCommonVM) variable);
            }
            else if (28 == variableId) {
                setBaseVM((BaseVM) variable);
            }
            else if (135 == variableId) {
                setDetailsVM((PostsDetailsVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the view model, sets its own bit (0x100 here), notifies the property id and schedules
     * a rebind rather than updating views at once. A null view model is accepted and leaves
     * dependent values at their defaults.
     */
    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    /**
     * Bit 0x200 only feeds the toolbar's baseVM in executeBindings.
     */
    @Override
    public void setBaseVM(@Nullable BaseVM baseVM) {
        this.baseVM = baseVM;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is part of every mask covering posts, favorite and topic, so replacing detailsVM
     * re-reads all three observables and moves the listeners to the new instances.
     */
    @Override
    public void setDetailsVM(@Nullable PostsDetailsVM detailsVM) {
        this.detailsVM = detailsVM;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    /**
     * Receives change callbacks from observables registered with updateRegistration. localFieldId
     * is the slot given there (0 posts, 1 favorite, 5 topic) and selects the handler that sets the
     * matching bit; true means a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onTopicInfoChanged((ObservableField<TopicInfo>) object, fieldId);
            case 6 :
                return onRemarkBottomChanged((LayoutPostsDetailsRemarkBottomBinding) object, fieldId);
            case 7 :
                return onRemarkTopChanged((LayoutPostsDetailsRemarkTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1; other property ids return false
     * and trigger no rebind. The handlers below follow the same pattern with their own bits.
     */
    public final boolean onPostsChanged(ObservableField<CommunityPosts> PostsDetailsVMPosts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the favorite block, which feeds setIsGoodAward.
     */
    public final boolean onUserFavChanged(ObservableBoolean PostsDetailsVMUserFav, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUserMoreChanged(IncludeCommonUserMoreBinding UserMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToolbarChanged(LayoutPostsDetailsToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkListChanged(LayoutPostsDetailsRemarkListBinding RemarkList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the topic block, which refreshes the text in mboundView5.
     */
    public final boolean onTopicInfoChanged(ObservableField<TopicInfo> PostsDetailsVMTopicInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkBottomChanged(LayoutPostsDetailsRemarkBottomBinding RemarkBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkTopChanged(LayoutPostsDetailsRemarkTopBinding RemarkTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the bits and zeroes them under the lock, so a change that arrives mid-pass sets fresh
     * bits and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String TopicInfoTitle = null;
        TopicInfo detailsVMTopicInfoJavaLangObjectNull = null;
        SrlCommonVM srlCommonVM = this.srlCommonVM;
        String detailsVMTopicInfoJavaLangObjectIntDetailsVMTopicInfoTitle = null;
        String detailsVMPostsGetTitle = null;
        CommunityPosts detailsVMPostsJavaLangObjectNull = null;
        User detailsVMPostsGetUser = null;
        int detailsVMTopicInfoJavaLangObjectInt = 0;
        boolean detailsVMUserFavGet = false;
        ObservableBoolean detailsVMUserFav = null;
        boolean detailsVMPostsGetTitleBoolean = false;
        ObservableField<CommunityPosts> detailsVMPosts = null;
        PostsDetailsVM detailsVM = this.detailsVM;
        ObservableField<TopicInfo> detailsVMTopicInfo = null;
        BaseVM baseVM = this.baseVM;

        // 0xc23 covers the three observable sources plus detailsVM and full invalidation; when
        // none of these is set, nothing is read from detailsVM.
        if ((dirtyFlags & 0xc23L) != 0) {



                // Runs on bit 0x1, 0x400 or 0x800. For example, a posts change alone (0x1) gives
                // 0x1 & 0xc01 != 0 while 0x1 & 0xc02 and 0x1 & 0xc20 are 0, so only the author and
                // title are refreshed.
                if (((dirtyFlags & 0xc01L) != 0)) {
                        if (detailsVM != null) {
                            // read detailsVM.posts
                            detailsVMPosts = detailsVM.getPosts();
                        }
                        // Registers a listener on the current posts field in slot 0 and replaces
                        // any earlier one; with a null detailsVM it passes null, which removes the
                        // slot's listener.
                        updateRegistration(0, detailsVMPosts);


                        if (detailsVMPosts != null) {
                            // read detailsVM.posts.get()
                            detailsVMPostsJavaLangObjectNull = detailsVMPosts.get();
                        }


                        // If the field or its value is null, user and title stay null and
                        // visibility becomes false, since TextUtils.isEmpty treats null and ""
                        // alike.
                        if (detailsVMPostsJavaLangObjectNull != null) {
                            // read detailsVM.posts.getUser()
                            detailsVMPostsGetUser = detailsVMPostsJavaLangObjectNull.getUser();
                            // read detailsVM.posts.getTitle()
                            detailsVMPostsGetTitle = detailsVMPostsJavaLangObjectNull.getTitle();
                        }


                        // read !TextUtils.isEmpty(detailsVM.posts.getTitle())
                        detailsVMPostsGetTitleBoolean = !TextUtils.isEmpty(detailsVMPostsGetTitle);
                }
                // Favorite block for bit 0x2, 0x400 or 0x800; a missing detailsVM or favorite
                // field leaves the flag false.
                if (((dirtyFlags & 0xc02L) != 0)) {
                        if (detailsVM != null) {
                            // read detailsVM.userFav
                            detailsVMUserFav = detailsVM.getFavorite();
                        }
                        updateRegistration(1, detailsVMUserFav);


                        if (detailsVMUserFav != null) {
                            // read detailsVM.userFav.get()
                            detailsVMUserFavGet = detailsVMUserFav.get();
                        }
                }
                // Topic block: the title falls back to "" when the topic value is null. For
                // example, with detailsVM set but topicInfo.get() returning null, TopicInfoTitle
                // is "" and mboundView5 is cleared.
                if (((dirtyFlags & 0xc20L) != 0)) {
                        if (detailsVM != null) {
                            // read detailsVM.topicInfo
                            detailsVMTopicInfo = detailsVM.getTopicInfo();
                        }
                        updateRegistration(5, detailsVMTopicInfo);


                        if (detailsVMTopicInfo != null) {
                            // read detailsVM.topicInfo.get()
                            detailsVMTopicInfoJavaLangObjectNull = detailsVMTopicInfo.get();
                        }


                        // read detailsVM.topicInfo.get() != null
                        detailsVMTopicInfoJavaLangObjectInt = (((detailsVMTopicInfoJavaLangObjectNull) != (null))) ? (1) : (0);


                        // Records which branch of the null check was taken, as bit 0x2000
                        // (non-null) or 0x1000 (null), in the local copy of the flags.
                        if ((dirtyFlags & 0xc20L) != 0) {
                            if (detailsVMTopicInfoJavaLangObjectInt != 0) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        if (detailsVMTopicInfoJavaLangObjectNull != null) {
                            // read detailsVM.topicInfo.get().getTitle()
                            detailsVMTopicInfoJavaLangObjectIntDetailsVMTopicInfoTitle = detailsVMTopicInfoJavaLangObjectNull.getTitle();
                        }
                        int detailsVMTopicInfoJavaLangObjectInt1 = detailsVMTopicInfoJavaLangObjectInt;
                        String detailsVMTopicInfoJavaLangObjectIntDetailsVMTopicInfoTitle2 = detailsVMTopicInfoJavaLangObjectIntDetailsVMTopicInfoTitle;




                        // read (detailsVM.topicInfo.get() != null) ? (detailsVM.topicInfo.get().getTitle()) : ("")
                        TopicInfoTitle = ((detailsVMTopicInfoJavaLangObjectInt1) != (0)) ? (detailsVMTopicInfoJavaLangObjectIntDetailsVMTopicInfoTitle2) : ("");
                }
        }
        // A new detailsVM or a full invalidate hands it to the three included layouts that use it.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.remarkBottomBinding.setViewModel(detailsVM);
            this.remarkTopBinding.setVm(detailsVM);
            this.toolbarBinding.setVm(detailsVM);
        }
        // Bit 0x100 (srlCommonVM) or a full invalidate.
        if ((dirtyFlags & 0x900L) != 0) {

            this.remarkListBinding.setViewModel(srlCommonVM);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.toolbarBinding.setBaseVM(baseVM);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.userMoreBinding.setIsGoodAward(detailsVMUserFavGet);
        }
        // The user-more type is a constant, so it is written only on a full invalidate.
        if ((dirtyFlags & 0x800L) != 0) {

            this.userMoreBinding.setType(2);
        }
        // Author, title text and title visibility all come from the same posts value and are
        // written together.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.userMoreBinding.setUser(detailsVMPostsGetUser);
            TextViewBindingAdapter.setText(this.titleText, detailsVMPostsGetTitle);
            CommonBindingAdapter.setVisible(this.titleText, detailsVMPostsGetTitleBoolean);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, TopicInfoTitle);
        }
        // Included bindings are flushed after this binding has set their variables, so they show
        // the new values in the same pass.
        executeBindingsOn(userMoreBinding);
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(remarkTopBinding);
        executeBindingsOn(remarkListBinding);
        executeBindingsOn(remarkBottomBinding);
        // A view stub has a binding only once inflated, so uninflated stubs are skipped.
        if (this.appViewStub.getBinding() != null) {
            executeBindingsOn(this.appViewStub.getBinding());
        }
        if (this.archiveViewStub.getBinding() != null) {
            executeBindingsOn(this.archiveViewStub.getBinding());
        }
        if (this.collectionViewStub.getBinding() != null) {
            executeBindingsOn(this.collectionViewStub.getBinding());
        }
        if (this.failedViewStub.getBinding() != null) {
            executeBindingsOn(this.failedViewStub.getBinding());
        }
        if (this.upResViewStub.getBinding() != null) {
            executeBindingsOn(this.upResViewStub.getBinding());
        }
    }
    /* flag mapping
        flag 0 (0x1L): posts
        flag 1 (0x2L): userFav
        flag 2 (0x4L): userMore
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): remarkList
        flag 5 (0x20L): topicInfo
        flag 6 (0x40L): remarkBottom
        flag 7 (0x80L): remarkTop
        flag 8 (0x100L): srlCommonVM
        flag 9 (0x200L): baseVM
        flag 10 (0x400L): detailsVM
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): topicInfo.get() == null
        flag 13 (0x2000L): topicInfo.get() != null
    flag mapping end*/
}

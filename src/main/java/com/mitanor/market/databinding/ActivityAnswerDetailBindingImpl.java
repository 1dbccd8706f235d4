/*
 * Binds the answer-detail screen's views to three view models and keeps them in step. A setter or
 * an observed change sets bits in dirtyFlags and requests a rebind; executeBindings later takes
 * and clears those bits. From the bits it works out which views to refresh, which observable
 * fields to watch, and which variables to hand to the four included layouts. After that, the
 * included layouts and any inflated view stubs run their own bindings. All reads and writes of
 * dirtyFlags happen inside synchronized(this), so bits set during a pass go to the next one.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.viewmodel.activity.community.AnswerDetailVM;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

import viewmodel.BaseVM;
import binding.CommonBindingAdapter;

public class ActivityAnswerDetailBindingImpl extends ActivityAnswerDetailBinding {

    /**
     * Lists the included layouts for each parent slot, so mapBindings can fill their slots with
     * child bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that only need to be found, with no expression
     * bound to them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view tree is mapped into 34 slots. Slot 0 (the coordinator root) holds includes 12
        // and 13, slot 1 (the app bar) holds include 11, and slot 2 (the content layout) holds
        // include 10, which matches the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"layout_posts_details_remark_list", "layout_posts_details_remark_bottom"}, new int[]{12, 13}, new int[]{R.layout.layout_posts_details_remark_list, R.layout.layout_posts_details_remark_bottom});
        sIncludes.setIncludes(1, new String[]{"layout_posts_details_remark_top"}, new int[]{11}, new int[]{R.layout.layout_posts_details_remark_top});
        sIncludes.setIncludes(2, new String[]{"include_common_user_more"}, new int[]{10}, new int[]{R.layout.include_common_user_more});
        // Slots 14 to 33 receive the id-only views. They are exposed as fields but never set in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idCtl, 14);
        sViewsWithIds.put(R.id.idSivTopicLogo, 15);
        sViewsWithIds.put(R.id.idTvTopicName, 16);
        sViewsWithIds.put(R.id.idTvTopicMore, 17);
        sViewsWithIds.put(R.id.idVLineTopic, 18);
        sViewsWithIds.put(R.id.idTvQuestTitle, 19);
        sViewsWithIds.put(R.id.idVLineAnswer, 20);
        sViewsWithIds.put(R.id.idTvAnswer, 21);
        sViewsWithIds.put(R.id.idVLine02, 22);
        sViewsWithIds.put(R.id.idVsFailed, 23);
        sViewsWithIds.put(R.id.idVLine03, 24);
        sViewsWithIds.put(R.id.idTvEndDesc, 25);
        sViewsWithIds.put(R.id.idVLine04, 26);
        sViewsWithIds.put(R.id.idTvReward, 27);
        sViewsWithIds.put(R.id.idVsReward, 28);
        sViewsWithIds.put(R.id.idVBottom, 29);
        sViewsWithIds.put(R.id.idClTl, 30);
        sViewsWithIds.put(R.id.idTl, 31);
        sViewsWithIds.put(R.id.idIvMore, 32);
        sViewsWithIds.put(R.id.idVLine, 33);
    }

    @NonNull
    public final ShapeableImageView idSivPostsAppLogo;
    @NonNull
    public final TextView idTvPostsAppName;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x400.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns an Object[] indexed by the slot numbers set up
     * in the static block.
     */
    public ActivityAnswerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ActivityAnswerDetailBindingImpl.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public ActivityAnswerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to super is the number of local observable slots, which matches the cases 0
        // to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[30]
            , (CollapsingToolbarLayout) bindings[14]
            , (LayoutPostsDetailsRemarkBottomBinding) bindings[13]
            , (LayoutPostsDetailsRemarkListBinding) bindings[12]
            , (LayoutPostsDetailsRemarkTopBinding) bindings[11]
            , (IncludeCommonUserMoreBinding) bindings[10]
            , (ImageView) bindings[32]
            , (LinearLayoutCompat) bindings[6]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[15]
            , (Toolbar) bindings[31]
            , (TextView) bindings[21]
            , (SelectableFixedTextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[25]
            , (SelectableFixedTextView) bindings[19]
            , (TextView) bindings[27]
            , (MediumBoldTextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (View) bindings[29]
            , (View) bindings[33]
            , (View) bindings[22]
            , (View) bindings[24]
            , (View) bindings[26]
            , (View) bindings[20]
            , (View) bindings[18]
            , new ViewStubProxy((ViewStub) bindings[23])
            , new ViewStubProxy((ViewStub) bindings[28])
        );
        // Each of these views was found through the tag that mapBindings uses to locate it, and
        // that tag is cleared once the view is held in a field.
        appBar.setTag(null);
        contentLayout.setTag(null);
        coordinatorRoot.setTag(null);
        // Registering the included bindings lets their changes reach onFieldChange through the
        // onUserMore, onRemark* handlers.
        setContainedBinding(this.remarkBottom);
        setContainedBinding(this.remarkList);
        setContainedBinding(this.remarkTop);
        setContainedBinding(this.userMore);
        postsAppLayout.setTag(null);
        remarkImages.setTag(null);
        answerContent.setTag(null);
        answerNum.setTag(null);
        title.setTag(null);
        // The stubs need this binding as their parent, so that the layouts they inflate later
        // attach to it.
        failedStub.setContainingBinding(this);
        rewardStub.setContainingBinding(this);
        idSivPostsAppLogo = (ShapeableImageView) bindings[7];
        idSivPostsAppLogo.setTag(null);
        idTvPostsAppName = (TextView) bindings[8];
        idTvPostsAppName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is filled even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x400 rather than OR-ing it in. 0x400 is part of every mask that
            // executeBindings tests, so the next pass recomputes every value.
            dirtyFlags = 0x400L;
        }
        // The includes are invalidated as well, because their state would otherwise be left stale
        // by a full rebind of this layout.
        userMore.invalidateAll();
        remarkTop.invalidateAll();
        remarkList.invalidateAll();
        remarkBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (userMore.hasPendingBindings()) {
            return true;
        }
        if (remarkTop.hasPendingBindings()) {
            return true;
        }
        if (remarkList.hasPendingBindings()) {
            return true;
        }
        if (remarkBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonViewModel((SrlCommonVM) variable);
        } else if (7 == variableId) {
            setAnswerDetailViewModel((AnswerDetailVM) variable);
        } else if (28 == variableId) {
            setBaseViewModel((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonViewModel(@Nullable SrlCommonVM SrlCommonViewModel) {
        // Each setter stores the model, sets its own dirty bit, notifies, and requests a rebind.
        // Listeners on the model's observable fields are attached later, in executeBindings, and
        // not here.
        this.mSrlCommonVM = SrlCommonViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setAnswerDetailViewModel(@Nullable AnswerDetailVM AnswerDetailViewModel) {
        this.mAnswerDetailVM = AnswerDetailViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setBaseViewModel(@Nullable BaseVM BaseVm) {
        this.mBaseVM = BaseVm;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down to each include so they observe under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        userMore.setLifecycleOwner(lifecycleOwner);
        remarkTop.setLifecycleOwner(lifecycleOwner);
        remarkList.setLifecycleOwner(lifecycleOwner);
        remarkBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBaseViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onRemarkList((LayoutPostsDetailsRemarkListBinding) object, fieldId);
            case 2:
                return onAnswerDetailViewModelIsUserFav((ObservableBoolean) object, fieldId);
            case 3:
                return onUserMore((IncludeCommonUserMoreBinding) object, fieldId);
            case 4:
                return onAnswerDetailViewModelPosts((ObservableField<CommunityPosts>) object, fieldId);
            case 5:
                return onRemarkBottom((LayoutPostsDetailsRemarkBottomBinding) object, fieldId);
            case 6:
                return onRemarkTop((LayoutPostsDetailsRemarkTopBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onBaseViewModelTitle(ObservableField<String> baseViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other property id is ignored and gives false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onUserMore(IncludeCommonUserMoreBinding userMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAnswerDetailViewModelIsUserFav(ObservableBoolean answerDetailViewModelIsUserFav, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAnswerDetailViewModelPosts(ObservableField<CommunityPosts> answerDetailViewModelPosts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRemarkBottom(LayoutPostsDetailsRemarkBottomBinding remarkBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRemarkList(LayoutPostsDetailsRemarkListBinding remarkList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRemarkTop(LayoutPostsDetailsRemarkTopBinding remarkTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared in one locked step. A change that arrives during the
            // rest of the pass sets new bits and triggers another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each view model is read once into a local, so the whole pass works on one consistent set
        // even if a setter runs meanwhile.
        SrlCommonVM srlCommonViewModelVm = mSrlCommonVM;
        PostsDetailsVM answerDetailViewModelVm = mAnswerDetailVM;
        BaseVM baseVm = mBaseVM;
        boolean appIdValid = true;
        boolean showAppLayout = false;
        boolean isUserFav;
        AppJson postsApp;
        User postsUser;
        int appMissing;
        int appPresent;
        String answerNumText;
        boolean hasContent;
        boolean hasImages;
        postsBlock:
        {
            // 0x514 covers the favorite field, the posts field, the AnswerDetailVM, and the
            // full-invalidate bit. Anything else skips this block and leaves all posts values at
            // their defaults.
            if ((0x514L & dirtyFlags) != 0L) {
                if ((dirtyFlags & 0x504L) != 0L) {
                    ObservableBoolean isUserFavField;
                    if (answerDetailViewModelVm != null) {
                        isUserFavField = answerDetailViewModelVm.getFavorite();
                    } else {
                        isUserFavField = null;
                    }
                    // Points slot 2 at the current favorite field, moving the listener when the
                    // view model changes. A null field stops the observing.
                    updateRegistration(2, isUserFavField);
                    if (isUserFavField != null) {
                        isUserFav = isUserFavField.get();
                    } else {
                        isUserFav = false;
                    }
                } else {
                    isUserFav = false;
                }
                long postsChanged = dirtyFlags & 0x510L;
                if (postsChanged != 0L) {
                    ObservableField<CommunityPosts> postsField;
                    if (answerDetailViewModelVm != null) {
                        postsField = answerDetailViewModelVm.getPosts();
                    } else {
                        postsField = null;
                    }
                    updateRegistration(4, postsField);
                    CommunityPosts posts;
                    if (postsField != null) {
                        posts = postsField.get();
                    } else {
                        posts = null;
                    }
                    String postsContent;
                    int postsAnswerNum;
                    List<String> postsImages;
                    // With no posts loaded, the count becomes 0 and the content, app, images and
                    // user all become null, so the views below are cleared rather than left
                    // unchanged.
                    if (posts != null) {
                        postsContent = posts.getContent();
                        postsApp = posts.getApp();
                        postsAnswerNum = posts.getAnswerNum();
                        postsImages = posts.getImages();
                        postsUser = posts.getUser();
                    } else {
                        postsAnswerNum = 0;
                        postsUser = null;
                        postsContent = null;
                        postsApp = null;
                        postsImages = null;
                    }
                    // isEmpty treats both null and "" as empty, so either one hides the content
                    // view.
                    boolean contentEmpty = TextUtils.isEmpty(postsContent);
                    if (postsApp == null) {
                        appMissing = 1;
                    } else {
                        appMissing = 0;
                    }
                    if (postsApp != null) {
                        appPresent = 1;
                    } else {
                        appPresent = 0;
                    }
                    // The count is formatted into a string resource. With null posts it is
                    // formatted with 0.
                    answerNumText = answerNum.getResources()
                            .getString(R.string.str_quest_answer_num, Integer.valueOf(postsAnswerNum));
                    // This test always passes inside this branch. It picks the name and logo bits
                    // from whether an app is present. For example, a null app sets 0x4000 and
                    // 0x10000, and a present app sets 0x2000 and 0x8000.
                    if (postsChanged != 0L) {
                        long appNameFlag;
                        long appLogoFlag;
                        if (appMissing != 0) {
                            appNameFlag = dirtyFlags | 0x4000L;
                            appLogoFlag = 65536L;
                        } else {
                            appNameFlag = dirtyFlags | 0x2000L;
                            appLogoFlag = 32768L;
                        }
                        dirtyFlags = appNameFlag | appLogoFlag;
                    }
                    if ((dirtyFlags & 0x510L) != 0L) {
                        // Records whether an app is present: 0x1000 when it is, 0x800 when it is
                        // missing. The app-id check later reads 0x1000.
                        dirtyFlags |= appPresent != 0 ? 4096L : 2048L;
                    }
                    int imageCount = postsImages != null ? postsImages.size() : 0;
                    hasContent = !contentEmpty;
                    hasImages = imageCount > 0;
                    // Leaving the block here skips the resets below, so the values just computed
                    // are kept.
                    break postsBlock;
                }
                // Reached when only something other than the posts changed, for example just the
                // favorite field. In that case the content and image visibility stay false, but
                // they are never applied, because postsDirty is zero.
                hasContent = false;
                hasImages = false;
            } else {
                hasContent = false;
                isUserFav = false;
                hasImages = false;
            }
            // These defaults are only used when the posts were not recomputed. The posts-dependent
            // views are then skipped, so the defaults never reach the screen.
            appMissing = 0;
            appPresent = 0;
            postsUser = null;
            answerNumText = null;
            postsApp = null;
        }
        // 0x601 covers the title field, the BaseVM, and the full-invalidate bit.
        long titleChanged = 0x601L & dirtyFlags;
        String baseVmTitle;
        if (titleChanged != 0L) {
            ObservableField titleField;
            if (baseVm != null) {
                titleField = baseVm.getTitle();
            } else {
                titleField = null;
            }
            updateRegistration(0, titleField);
            if (titleField != null) {
                baseVmTitle = (String) titleField.get();
            } else {
                baseVmTitle = null;
            }
        } else {
            baseVmTitle = null;
        }
        // appIdValid stays true only when an app is present and its id is above 0. For example, an
        // app with id 0 gives false, and so does a null app, because 0x1000 is then unset.
        if ((dirtyFlags & 0x1000L) == 0L || (postsApp != null ? postsApp.getId() : 0) <= 0) {
            appIdValid = false;
        }
        // The name and logo are read only when the present-app bits are set. Otherwise they start
        // as null.
        String appName = (dirtyFlags & 0x2000L) != 0L && postsApp != null ? postsApp.getName() : null;
        String appLogo = (dirtyFlags & 0x8000L) != 0L && postsApp != null ? postsApp.getLogo() : null;
        long postsDirty = dirtyFlags & 0x510L;
        // When an app is missing, the name and logo get an empty string instead of null. A present
        // app shows its layout only if its id was valid, for example id 5 gives a visible layout.
        if (postsDirty != 0L) {
            if (appPresent != 0) {
                showAppLayout = appIdValid;
            }
            if (appMissing != 0) {
                appName = "";
            }
            if (appMissing != 0) {
                appLogo = "";
            }
        } else {
            appLogo = null;
            appName = null;
        }
        // A new AnswerDetailVM, or a full invalidate, is handed to both remark includes, which
        // share this one model.
        if ((dirtyFlags & 0x500L) != 0L) {
            this.remarkBottom.setViewModel(answerDetailViewModelVm);
            this.remarkTop.setVm(answerDetailViewModelVm);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            this.remarkList.setViewModel(srlCommonViewModelVm);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            this.userMore.setIsGoodAward(isUserFav);
        }
        // The constant 2 is only pushed on a full invalidate, because nothing else can change it.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.userMore.setType(2);
        }
        // Every posts-derived view is updated together, and only when the posts or their source
        // changed.
        if (postsDirty != 0L) {
            this.userMore.setUser(postsUser);
            CommonBindingAdapter.setVisible(this.postsAppLayout, showAppLayout);
            CommonBindingAdapter.setVisible(this.remarkImages, hasImages);
            CommonBindingAdapter.setVisible(this.answerContent, hasContent);
            TextViewBindingAdapter.setText(this.answerNum, answerNumText);
            ImageView appLogoView = this.idSivPostsAppLogo;
            // R.drawable.icon_default is passed to loadImage along with the logo value.
            CommonBindingAdapter.loadImage(appLogoView, appLogo,
                    AppCompatResources.getDrawable(appLogoView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.idTvPostsAppName, appName);
        }
        if (titleChanged != 0L) {
            TextViewBindingAdapter.setText(this.title, baseVmTitle);
        }
        // The includes run after their variables were set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(userMore);
        executeBindingsOn(remarkTop);
        executeBindingsOn(remarkList);
        executeBindingsOn(remarkBottom);
        // A stub has no binding until it is inflated, so each stub is only run when its binding
        // exists.
        if (failedStub.getBinding() != null) {
            executeBindingsOn(failedStub.getBinding());
        }
        if (rewardStub.getBinding() != null) {
            executeBindingsOn(rewardStub.getBinding());
        }
    }

    /* flag mapping
        flag 0 (0x1L): baseViewModel.getTitle()
        flag 1 (0x2L): remarkList
        flag 2 (0x4L): answerDetailViewModel.getIsUserFav()
        flag 3 (0x8L): userMore
        flag 4 (0x10L): answerDetailViewModel.getPosts()
        flag 5 (0x20L): remarkBottom
        flag 6 (0x40L): remarkTop
        flag 7 (0x80L): srlCommonViewModel
        flag 8 (0x100L): answerDetailViewModel
        flag 9 (0x200L): baseViewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): posts app == null
        flag 12 (0x1000L): posts app != null
        flag 13 (0x2000L): posts app != null, read name
        flag 14 (0x4000L): posts app == null, empty name
        flag 15 (0x8000L): posts app != null, read logo
        flag 16 (0x10000L): posts app == null, empty logo
    flag mapping end*/
}

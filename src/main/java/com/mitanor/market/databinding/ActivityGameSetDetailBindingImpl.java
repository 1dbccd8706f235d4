/*
 * Keeps the game-set detail screen in step with a GameSetDetailVM. Two observables of the view
 * model, the detail field and the followed flag, are registered as local fields 0 and 1. Their
 * changes, a new view model and full invalidation each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, then reads only the values that the bits
 * touch. It fills the avatar, name, cover, description and app count from the detail, and the
 * follow button's text, colour and background from the flag. A click on the user image comes back
 * through onClick and calls openPersonalSpace.
 */
package com.mitanor.market.databinding;

import com.blankj.utilcode.util.SizeUtils;
import binding.CommonBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import app.callback.PositionClickListener;

/**
 * Implementing ClickCallback lets the PositionClickListener built in the constructor route clicks
 * back into onClick with their callback id.
 */
public class ActivityGameSetDetailBindingImpl extends ActivityGameSetDetailBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 9 to 19 of the bindings array; slot 0 is the root and slots 1
     * to 8 are the eight views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 9);
        sViewsWithIds.put(R.id.idCtl, 10);
        sViewsWithIds.put(R.id.idClContent, 11);
        sViewsWithIds.put(R.id.idVLine, 12);
        sViewsWithIds.put(R.id.idTl, 13);
        sViewsWithIds.put(R.id.idClContentTl, 14);
        sViewsWithIds.put(R.id.idTvEvaluateTl, 15);
        sViewsWithIds.put(R.id.idVLineTl, 16);
        sViewsWithIds.put(R.id.idNsvContent, 17);
        sViewsWithIds.put(R.id.idClDetail, 18);
        sViewsWithIds.put(R.id.idAibPublish, 19);
    }
    /**
     * Slot 0 of the bindings array: the root of the inflated tree.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    /**
     * 20 is the bindings array size, covering slots 0 to 19 used by the private constructor.
     */
    public ActivityGameSetDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityGameSetDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which executeBindings registers against the
        // detail observable and the followed observable.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.mitanor.common.widget.ShapedImageView) bindings[2]
            , (com.mitanor.common.widget.ShapedImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            );
        // These views are tagged in the layout so they can be found while mapping; their tags are
        // reset to null once they are stored in fields.
        this.userImg.setTag(null);
        this.userImgTl.setTag(null);
        this.appsNum.setTag(null);
        this.cover.setTag(null);
        this.desc.setTag(null);
        this.name.setTag(null);
        this.nameTl.setTag(null);
        this.follow.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Callback id 1 is what onClick later receives for user image clicks.
        this.callback1 = new PositionClickListener(this, 1);
        // Forces the first executeBindings to run every branch, including attaching the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x8 rather than OR-ing it, so any pending bits are replaced. 0x8 alone already
        // overlaps both the 0xd and 0xe masks, and it is the only bit that attaches the click
        // listener.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still owed; the read is locked like every write to the
        // flags.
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
        // 46 is the variable id this binding maps to setViewModel; any other id is left unhandled
        // and returns false so the caller knows it was not applied.
        if (46 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.personalcenter.GameSetDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.GameSetDetailVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both the 0xd and 0xe masks, so a new view model refreshes detail and
            // follow views but not the click listener, which only 0x8 attaches.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is the registration made for the detail field and 1 the
        // one for the followed flag.
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.GameSetDetail>) object, fieldId);
            case 1 :
                return onFollowedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.GameSetDetail> Detail
            , int fieldId) {
        // fieldId 0 is the data binding library's id for a change of the whole observable value;
        // any other id is ignored and reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFollowedChanged(androidx.databinding.ObservableBoolean Followed
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 overlaps only the 0xe mask, so a follow toggle redraws the follow
                    // button and leaves the detail views untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving while views are
        // being set adds new bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailThreadDescJavaLangString = null;
        androidx.databinding.ObservableBoolean viewModelFollowed = null;
        java.lang.String viewModelDetailThreadTitleJavaLangString = null;
        java.lang.String viewModelDetailThreadUserAvatarJavaLangString = null;
        boolean viewModelFollowedGet = false;
        java.lang.String viewModelDetailThreadUserNameJavaLangString = null;
        com.mitanor.market.repository.entry.CollectionInfo viewModelDetailThread = null;
        java.lang.String viewModelDetailThreadUserName = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.GameSetDetail> viewModelDetail = null;
        com.mitanor.market.repository.entry.GameSetDetail viewModelDetailGet = null;
        java.lang.String viewModelDetailThreadCover = null;
        java.lang.String viewModelDetailThreadUserAvatar = null;
        java.lang.String viewModelFollowedGetBooleanStringSuccessStringUnFollow = null;
        com.mitanor.market.repository.entry.GameSetDetail.AppsBean viewModelDetailApps = null;
        com.mitanor.market.viewmodel.activity.personalcenter.GameSetDetailVM viewModel = this.viewModel;
        com.mitanor.base.repository.User viewModelDetailThreadUser = null;
        int viewModelDetailAppsListJavaUtilListSize = 0;
        java.util.List<com.mitanor.market.repository.entry.AppJson> viewModelDetailAppsList = null;
        android.graphics.drawable.Drawable viewModelFollowedGetBooleanFollowDrawableJavaLangObjectNullViewModelFollowedGetBooleanR_drawableShape_bg_unfollowDrawableR_drawableShape_bg_mine_levelDrawableMethod = null;
        java.lang.String appsNumAndroidStringGameSetAppsNum = null;
        int viewModelDetailThreadTab = 0;
        int androidColorViewModelFollowedGetBooleanFollowColorViewModelFollowedGetBooleanR_color_grey_99R_color_green_31bc63Color = 0;
        boolean viewModelDetailThreadTabInt1 = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8: detail changed, view model replaced, or full
                // invalidation.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.gameSetDetail
                            viewModelDetail = viewModel.getDetail();
                        }
                        // Called even when viewModelDetail is null, so the listener follows
                        // whichever observable the current view model returns and is dropped when
                        // there is none.
                        updateRegistration(0, viewModelDetail);


                        if (viewModelDetail != null) {
                            // read viewModel.gameSetDetail.get()
                            viewModelDetailGet = viewModelDetail.get();
                        }


                        // Each step of the chain is null-guarded, so a missing view model, detail,
                        // apps or thread leaves its values null, or 0 for tab.
                        if (viewModelDetailGet != null) {
                            // read viewModel.gameSetDetail.get().apps
                            viewModelDetailApps = viewModelDetailGet.getApps();
                            // read viewModel.gameSetDetail.get().thread
                            viewModelDetailThread = viewModelDetailGet.getThread();
                        }


                        if (viewModelDetailApps != null) {
                            // read viewModel.gameSetDetail.get().apps.list
                            viewModelDetailAppsList = viewModelDetailApps.getList();
                        }


                        if (viewModelDetailThread != null) {
                            // read viewModel.gameSetDetail.get().thread.cover
                            viewModelDetailThreadCover = viewModelDetailThread.getCover();
                            // read viewModel.gameSetDetail.get().thread.tab
                            viewModelDetailThreadTab = viewModelDetailThread.getTab();
                            // read viewModel.gameSetDetail.get().thread.desc
                            viewModelDetailThreadDescJavaLangString = viewModelDetailThread.getDesc();
                        }


                        // An absent list keeps the size at 0, so the count text is still
                        // formatted; with three apps, for example, game_set_apps_num is filled
                        // with 3.
                        if (viewModelDetailAppsList != null) {
                            // read viewModel.gameSetDetail.get().apps.list.size()
                            viewModelDetailAppsListJavaUtilListSize = viewModelDetailAppsList.size();
                        }


                        // read viewModel.gameSetDetail.get().thread.tab == 1
                        viewModelDetailThreadTabInt1 = (viewModelDetailThreadTab) == (1);
                    // These bits exist only in the local copy. With tab equal to 1, 0x20 selects
                    // the thread title; otherwise 0x10 and 0x100 select the thread user's name and
                    // avatar.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelDetailThreadTabInt1) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read resources.getString(R.string.game_set_apps_num, viewModel.gameSetDetail.get().apps.list.size())
                        appsNumAndroidStringGameSetAppsNum = appsNum.getResources().getString(R.string.game_set_apps_num, viewModelDetailAppsListJavaUtilListSize);
                }
                // 0xe is 0x2 | 0x4 | 0x8: followed flag changed, view model replaced, or full
                // invalidation.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isFollowed
                            viewModelFollowed = viewModel.getIsFollowed();
                        }
                        // Same re-registration rule as for the detail field, under local field id
                        // 1.
                        updateRegistration(1, viewModelFollowed);


                        if (viewModelFollowed != null) {
                            // read viewModel.isFollowed.get()
                            viewModelFollowedGet = viewModelFollowed.get();
                        }
                    // A missing flag object leaves viewModelFollowedGet false, so the button shows
                    // the not-followed text, background and colour.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelFollowedGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.isFollowed.get() ? @drawable/shape_bg_unfollow : @drawable/shape_bg_mine_level
                        viewModelFollowedGetBooleanFollowDrawableJavaLangObjectNullViewModelFollowedGetBooleanR_drawableShape_bg_unfollowDrawableR_drawableShape_bg_mine_levelDrawableMethod = androidx.appcompat.content.res.AppCompatResources.getDrawable(follow.getContext(), viewModelFollowedGet ? R.drawable.shape_bg_unfollow : R.drawable.shape_bg_mine_level);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelFollowedGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // One of two fixed labels is picked by the flag; the text is not taken
                        // from resources.
                        viewModelFollowedGetBooleanStringSuccessStringUnFollow = viewModelFollowedGet ? "已关注" : "+关注";
                        // read viewModel.isFollowed.get() ? @color/grey_99 : @color/green_31BC63
                        androidColorViewModelFollowedGetBooleanFollowColorViewModelFollowedGetBooleanR_color_grey_99R_color_green_31bc63Color = androidx.databinding.ViewDataBinding.getColorFromResource(follow, viewModelFollowedGet ? R.color.grey_99 : R.color.green_31BC63);
                }
        }

        // The title is read only when tab is 1, because only then is it shown in place of the user
        // name.
        if ((dirtyFlags & 0x20L) != 0) {

                    // read viewModel.gameSetDetail.get().thread.title
                    if (viewModelDetailThread != null) {
                        viewModelDetailThreadTitleJavaLangString = viewModelDetailThread.getTitle();
                    }
        }

        // 0x110 is 0x10 | 0x100: the thread user is read only when tab is not 1, since only then
        // are its name and avatar shown.
        if ((dirtyFlags & 0x110L) != 0) {

                    if (viewModelDetailThread != null) {
                        // read viewModel.gameSetDetail.get().thread.user
                        viewModelDetailThreadUser = viewModelDetailThread.getUser();
                    }

                    if ((dirtyFlags & 0x10L) != 0) {
                                // read viewModel.gameSetDetail.get().thread.user.name
                                if (viewModelDetailThreadUser != null) {
                                    viewModelDetailThreadUserName = viewModelDetailThreadUser.getName();
                                }
                    }

                    if ((dirtyFlags & 0x100L) != 0) {
                                // read viewModel.gameSetDetail.get().thread.user.avatar
                                if (viewModelDetailThreadUser != null) {
                                    viewModelDetailThreadUserAvatar = viewModelDetailThreadUser.getAvatar();
                                }
                    }
        }

        // Example: with tab 1, name and nameTl show the thread title and both avatars show the
        // thread cover. With tab 2 they show the user's name and avatar.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelDetailThreadTabInt1) {
                        viewModelDetailThreadUserNameJavaLangString = viewModelDetailThreadTitleJavaLangString;
                    }
                    else {
                        viewModelDetailThreadUserNameJavaLangString = viewModelDetailThreadUserName;
                    }
                    if (viewModelDetailThreadTabInt1) {
                        viewModelDetailThreadUserAvatarJavaLangString = viewModelDetailThreadCover;
                    }
                    else {
                        viewModelDetailThreadUserAvatarJavaLangString = viewModelDetailThreadUserAvatar;
                    }
        }
            // Only full invalidation attaches the listener; it reads the view model when clicked,
            // so a new view model does not need a new listener.
            if ((dirtyFlags & 0x8L) != 0) {
                CommonBindingAdapter.setDebouncingClickListener(this.userImg, callback1);
            }
            // Both avatar views get icon_default as placeholder; the cover always shows the thread
            // cover with icon_default_third, whatever the tab.
            if ((dirtyFlags & 0xdL) != 0) {
                CommonBindingAdapter.loadImage(this.userImg, viewModelDetailThreadUserAvatarJavaLangString, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImg.getContext(), R.drawable.icon_default));
                CommonBindingAdapter.loadImage(this.userImgTl, viewModelDetailThreadUserAvatarJavaLangString, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImgTl.getContext(), R.drawable.icon_default));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appsNum, appsNumAndroidStringGameSetAppsNum);
                CommonBindingAdapter.loadImage(this.cover, viewModelDetailThreadCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.icon_default_third));
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModelDetailThreadDescJavaLangString);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelDetailThreadUserNameJavaLangString);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTl, viewModelDetailThreadUserNameJavaLangString);
            }
            // Background, text and text colour all come from the one flag read in this pass, so
            // the three always agree.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.follow, viewModelFollowedGetBooleanFollowDrawableJavaLangObjectNullViewModelFollowedGetBooleanR_drawableShape_bg_unfollowDrawableR_drawableShape_bg_mine_levelDrawableMethod);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.follow, viewModelFollowedGetBooleanStringSuccessStringUnFollow);
                this.follow.setTextColor(androidColorViewModelFollowedGetBooleanFollowColorViewModelFollowedGetBooleanR_color_grey_99R_color_green_31bc63Color);
            }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        com.mitanor.market.viewmodel.activity.personalcenter.GameSetDetailVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Reads the field at click time, so a click before a view model is set, or after it is
        // cleared, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openPersonalSpace();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the views of the collection detail screen in step with a CollectionDetailVM. Each of five
 * observables of the view model owns one bit in mDirtyFlags, the view model variable owns another,
 * and a seventh bit forces a full rebind. Setters and the onChange handlers only set bits and
 * request a rebind. executeBindings later takes and clears the bits under the lock, re-reads only
 * the values whose bits are set, re-registers those observables so that later changes come back
 * through onFieldChange, and pushes the results into the views. A click on the user image comes
 * back through _internalCallbackOnItemClick to the view model.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.BR;
import com.mitanor.market.R;

/**
 * Receives its view references through the parent constructor and acts as the click callback for
 * the user image listener it creates.
 */
public class ActivityCollectionDetailBindingImpl extends ActivityCollectionDetailBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id with no binding expression to its slot in the bindings array, slots 13
        // to 37. The remaining slots 0 to 12 hold the root and the views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 13);
        sViewsWithIds.put(R.id.idCtl, 14);
        sViewsWithIds.put(R.id.idClContent, 15);
        sViewsWithIds.put(R.id.idTl, 16);
        sViewsWithIds.put(R.id.idClContentTl, 17);
        sViewsWithIds.put(R.id.idTvMore, 18);
        sViewsWithIds.put(R.id.idVLineTl, 19);
        sViewsWithIds.put(R.id.idNsvContent, 20);
        sViewsWithIds.put(R.id.idClDetail, 21);
        sViewsWithIds.put(R.id.idRvApps, 22);
        sViewsWithIds.put(R.id.idVLine03, 23);
        sViewsWithIds.put(R.id.idVLine04, 24);
        sViewsWithIds.put(R.id.idVBottomFollow, 25);
        sViewsWithIds.put(R.id.idVBottomComment, 26);
        sViewsWithIds.put(R.id.idTvComment, 27);
        sViewsWithIds.put(R.id.idVBottomShare, 28);
        sViewsWithIds.put(R.id.idVLine05, 29);
        sViewsWithIds.put(R.id.idTvAllReplyDesc, 30);
        sViewsWithIds.put(R.id.idTvReplyMore, 31);
        sViewsWithIds.put(R.id.idRvReplyList, 32);
        sViewsWithIds.put(R.id.idTvRemarkMore, 33);
        sViewsWithIds.put(R.id.idTvPreviousTitle, 34);
        sViewsWithIds.put(R.id.idTvPreviousMore, 35);
        sViewsWithIds.put(R.id.idRvPreviousSpecial, 36);
        sViewsWithIds.put(R.id.idIvCollectionPublish, 37);
    }

    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener userImageClickListener;
    @NonNull
    public final androidx.constraintlayout.widget.Group previousGroup;
    /**
     * Bits 0x1 to 0x10 mark changes of the five observed view model fields, in onFieldChange
     * order. 0x20 marks a new view model and 0x40 a full rebind. Higher bits are set only on the
     * local copy inside executeBindings, to record which side of a condition was taken. The field
     * starts at -1, but the constructor's invalidateAll replaces it with 0x40 before any binding
     * runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityCollectionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Finds 38 views in the inflated layout (slots 0 to 37) and hands the array to the main
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    public ActivityCollectionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observables this binding can track, matching local ids 0 to 4 in
        // onFieldChange and updateRegistration. Each cast must match the view type at its slot, or
        // inflating fails with a ClassCastException.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[16]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[30]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[35]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[34]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[19]
        );
        // Clears the tags that marked the bound views in the layout, now that the views are held
        // in fields.
        this.coverImage.setTag(null);
        this.noDataImage.setTag(null);
        this.image.setTag(null);
        this.userImage.setTag(null);
        this.descText.setTag(null);
        this.followText.setTag(null);
        this.followNumText.setTag(null);
        this.followedNumText.setTag(null);
        this.noDataText.setTag(null);
        this.titleText.setTag(null);
        this.userNameText.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.previousGroup = (androidx.constraintlayout.widget.Group) bindings[10];
        this.previousGroup.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        userImageClickListener = new PositionClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings reads every value and also
        // installs the click listener, which is bound only under 0x40.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.collection.CollectionDetailVM ViewModel) {
        // Marks bit 0x20 so that every view model read runs again on the next pass. No view
        // changes until executeBindings runs.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // 44 is the same variable id that setVariable accepts; observers of this binding are told
        // the viewModel property changed.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 44 is accepted. For any other id nothing is stored, and false tells the
        // caller this layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (44 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.collection.CollectionDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one from a setter whose rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough, because every read and every view
            // update in executeBindings is guarded by a mask that includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 previous list, 1
        // empty flag, 2 detail, 3 followed count, 4 followed state. Returning true asks for a
        // rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPreviousCollectionList((androidx.databinding.ObservableList<com.mitanor.market.repository.entry.choiceness.WeekGameInfo>) object, fieldId);
            case 1:
                return onChangeViewModelNoDataVisi((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelCollectionDetail((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionDetail>) object, fieldId);
            case 3:
                return onChangeViewModelFollowedNum((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelIsFollowed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelPreviousCollectionList(androidx.databinding.ObservableList<com.mitanor.market.repository.entry.choiceness.WeekGameInfo> ViewModelPreviousCollectionList, int fieldId) {
        // Only a change reported for the whole object marks bit 0x1; any other field id is ignored
        // and returns false. The four handlers below follow the same pattern with bits 0x2, 0x4,
        // 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNoDataVisi(androidx.databinding.ObservableBoolean ViewModelNoDataVisi, int fieldId) {
        // Bit 0x2 drives only the two empty-state views.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCollectionDetail(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionDetail> ViewModelCollectionDetail, int fieldId) {
        // Bit 0x4 drives the images, title, description, user name and counts text, and it also
        // feeds the previous-group visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelFollowedNum(androidx.databinding.ObservableInt ViewModelFollowedNum, int fieldId) {
        // Bit 0x8 drives only the follow count text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsFollowed(ObservableBoolean ViewModelIsFollowed, int fieldId) {
        // Bit 0x10 drives the follow label and its start icon.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock. A change that arrives while the views are
            // being updated then sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. A null view model leaves every value below at its default (null, 0 or false),
        // and the views then show those defaults.
        com.mitanor.market.viewmodel.activity.collection.CollectionDetailVM viewModel = mViewModel;
        java.lang.String viewModelFollowedNumGetResourcesGetStringStrCollectionFollowedNumViewModelCollectionAppListSizeViewModelCollectionFavNum = null;
        java.util.List<com.mitanor.market.repository.entry.AppJsonSimulator> viewModelCollectionAppList = null;
        java.lang.String viewModelFollowedNumGetResourcesGetStringStrCollectionFollow = null;
        boolean viewModelNoDataVisiGet = false;
        int viewModelCollectionAppListSize = 0;
        java.lang.String viewModelCollectionDetailThreadDesc = null;
        com.mitanor.market.repository.entry.collection.CollectionDetail viewModelCollectionDetailGet = null;
        boolean viewModelCollectionDetailThreadType3 = false;
        boolean viewModelCollectionDetailThreadTab1 = false;
        java.lang.String viewModelCollectionDetailThreadCover = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFollowed = false;
        int viewModelCollectionFavNum = 0;
        int viewModelCollectionDetailThreadTab = 0;
        java.lang.String stringUtilsReplaceViewModelCollectionDetailThreadTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFollowedNum = 0;
        java.lang.String viewModelCollectionDetailThreadTitle = null;
        java.lang.String viewModelCollectionDetailThreadUserAvatar = null;
        boolean viewModelPreviousCollectionListSize = false;
        int viewModelCollectionType = 0;
        int viewModelPreviousCollectionListSize0 = 0;
        androidx.databinding.ObservableList<com.mitanor.market.repository.entry.choiceness.WeekGameInfo> viewModelPreviousCollectionList = null;
        com.mitanor.market.repository.entry.CollectionInfo viewModelCollectionDetailThread = null;
        androidx.databinding.ObservableBoolean viewModelNoDataVisi = null;
        java.lang.String viewModelCollectionDetailThreadUserName = null;
        com.mitanor.base.repository.User viewModelCollectionDetailThreadUser = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionDetail> viewModelCollectionDetail = null;
        androidx.databinding.ObservableInt viewModelFollowedNum = null;
        androidx.databinding.ObservableBoolean viewModelIsFollowed = null;
        boolean viewModelPreviousCollectionListSizeViewModelCollectionDetailThreadType3 = false;
        java.lang.String viewModelCollectionDetailThreadCover2 = null;
        java.lang.String viewModelCollectionDetailThreadUserName2 = null;
        android.graphics.drawable.Drawable viewModelIsFollowedGetDrawableViewModelIsFollowedContextDrawableDrawableIcQuestFollowedDrawableIcQuestUnfollow1 = null;
        java.lang.String viewModelIsFollowedText = null;

        // Skips all view model reads when none of the seven input bits is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x65 covers the list, the detail, a new view model and a full rebind. The
            // detail bit is included because the previous-group visibility also depends on the
            // thread type.
            if ((dirtyFlags & 0x65L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.previousCollectionList
                        viewModelPreviousCollectionList = viewModel.getWeekGames();
                    }
                    // Registers whatever list is current under local id 0, so its later changes
                    // reach onFieldChange.
                    updateRegistration(0, viewModelPreviousCollectionList);


                    if (viewModelPreviousCollectionList != null) {
                        // read viewModel.previousCollectionList.size()
                        viewModelPreviousCollectionListSize0 = viewModelPreviousCollectionList.size();
                    }


                    // read viewModel.previousCollectionList.size() > 0
                    viewModelPreviousCollectionListSize = (viewModelPreviousCollectionListSize0) > (0);
                if((dirtyFlags & 0x65L) != 0) {
                    // Records which side of the size > 0 test was taken. 0x1000 means the thread
                    // type must be read further down; 0x800 means the type is not needed.
                    if(viewModelPreviousCollectionListSize) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Mask 0x62 covers the empty-state flag, a new view model and a full rebind.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noDataVisi
                        viewModelNoDataVisi = viewModel.getShowEmpty();
                    }
                    updateRegistration(1, viewModelNoDataVisi);


                    if (viewModelNoDataVisi != null) {
                        // read viewModel.noDataVisi.get()
                        viewModelNoDataVisiGet = viewModelNoDataVisi.get();
                    }
            }
            // Mask 0x64 covers the detail, a new view model and a full rebind. A null detail or
            // thread leaves the title, description and cover null and both counts 0.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.collectionDetail
                        viewModelCollectionDetail = viewModel.getDetail();
                    }
                    updateRegistration(2, viewModelCollectionDetail);


                    if (viewModelCollectionDetail != null) {
                        // read viewModel.collectionDetail.get()
                        viewModelCollectionDetailGet = viewModelCollectionDetail.get();
                    }


                    if (viewModelCollectionDetailGet != null) {
                        // read viewModel.collectionDetail.get().getThread()
                        viewModelCollectionDetailThread = viewModelCollectionDetailGet.getThread();
                            // read viewModel.collectionDetail.get().getCollectionAppList()
                            viewModelCollectionAppList = viewModelCollectionDetailGet.getCollectionAppList();
                    }


                    if (viewModelCollectionDetailThread != null) {
                        // read viewModel.collectionDetail.get().getThread().getTitle()
                        viewModelCollectionDetailThreadTitle = viewModelCollectionDetailThread.getTitle();
                        // read viewModel.collectionDetail.get().getThread().getFavNum()
                        viewModelCollectionFavNum = viewModelCollectionDetailThread.getFavNum();
                        // read viewModel.collectionDetail.get().getThread().getDesc()
                        viewModelCollectionDetailThreadDesc = viewModelCollectionDetailThread.getDesc();
                        // read viewModel.collectionDetail.get().getThread().getCover()
                        viewModelCollectionDetailThreadCover = viewModelCollectionDetailThread.getCover();
                        // read viewModel.collectionDetail.get().getThread().getTab()
                        viewModelCollectionDetailThreadTab = viewModelCollectionDetailThread.getTab();
                    }


                    if (viewModelCollectionAppList != null) {
                        // read viewModel.collectionDetail.get().getCollectionAppList().size()
                        viewModelCollectionAppListSize = viewModelCollectionAppList.size();
                    }


                    // Removes line breaks from the title, so a title of "A\nB" is shown as "AB".
                    if (viewModelCollectionDetailThreadTitle != null) {
                        // read viewModel.collectionDetail.get().getThread().getTitle().replaceAll("\n", "")
                        stringUtilsReplaceViewModelCollectionDetailThreadTitle = viewModelCollectionDetailThreadTitle.replaceAll("\n", "");
                    }


                    // read viewModel.collectionDetail.get().getThread().getTab() == 1
                    viewModelCollectionDetailThreadTab1 = (viewModelCollectionDetailThreadTab) == (1);

                    // read @string/str_collection_followed_num, viewModel.collectionDetail.get().getCollectionAppList().size(),
                    // viewModel.collectionDetail.get().getThread().getFavNum()
                    viewModelFollowedNumGetResourcesGetStringStrCollectionFollowedNumViewModelCollectionAppListSizeViewModelCollectionFavNum = this.followedNumText.getResources().getString(R.string.str_collection_followed_num, viewModelCollectionAppListSize, viewModelCollectionFavNum);
                    // Tab 1 sets 0x4000 and 0x10000: the user is not read, and the title and cover
                    // stand in for the name and avatar. Any other tab, for example 2, sets 0x2000
                    // and 0x8000, which make the 0xb000 block read the user's avatar and name.
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelCollectionDetailThreadTab1) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
            }
            // Mask 0x68 covers the followed count, a new view model and a full rebind. A null
            // observable formats as 0.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.followedNum
                        viewModelFollowedNum = viewModel.getFollowedNum();
                    }
                    updateRegistration(3, viewModelFollowedNum);


                    if (viewModelFollowedNum != null) {
                        // read viewModel.followedNum.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFollowedNum = viewModelFollowedNum.get();
                    }


                    // read @string/str_collection_follow, viewModel.followedNum.get()
                    viewModelFollowedNumGetResourcesGetStringStrCollectionFollow = this.followNumText.getResources().getString(R.string.str_collection_follow, androidxDatabindingViewDataBindingSafeUnboxViewModelFollowedNum);
            }
            // Mask 0x70 covers the followed state, a new view model and a full rebind.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFollowed
                        viewModelIsFollowed = viewModel.getIsFollowed();
                    }
                    updateRegistration(4, viewModelIsFollowed);


                    if (viewModelIsFollowed != null) {
                        // read viewModel.isFollowed.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFollowed = viewModelIsFollowed.get();
                    }
                // The followed state picks both the label string and the start icon
                // (ic_quest_followed or ic_quest_unfollow). A null observable counts as not
                // followed.
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFollowed) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isFollowed.get() ? "\u5df2\u6536\u85cf" : "\u6536\u85cf"
                    viewModelIsFollowedText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFollowed) ? ("\u5df2\u6536\u85cf") : ("\u6536\u85cf"));
                    // read viewModel.isFollowed.get() ? @drawable/ic_quest_followed : @drawable/ic_quest_unfollow
                    viewModelIsFollowedGetDrawableViewModelIsFollowedContextDrawableDrawableIcQuestFollowedDrawableIcQuestUnfollow1 = AppCompatResources.getDrawable(this.followText.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsFollowed ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow);
            }
        }
        // Runs only when a branch above needs the user (0x2000, 0x8000) or the thread type
        // (0x1000). The detail is read again here because a pass flagged only by the list bit 0x1
        // skips the detail block above but still needs the type.
        if ((dirtyFlags & 0xb000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.collectionDetail
                    viewModelCollectionDetail = viewModel.getDetail();
                }
                updateRegistration(2, viewModelCollectionDetail);


                if (viewModelCollectionDetail != null) {
                    // read viewModel.collectionDetail.get()
                    viewModelCollectionDetailGet = viewModelCollectionDetail.get();
                }


                if (viewModelCollectionDetailGet != null) {
                    // read viewModel.collectionDetail.get().getThread()
                    viewModelCollectionDetailThread = viewModelCollectionDetailGet.getThread();
                }
            // The thread's user is read only when the tab was not 1.
            if ((dirtyFlags & 0xa000L) != 0) {

                    if (viewModelCollectionDetailThread != null) {
                        // read viewModel.collectionDetail.get().getThread().getUser()
                        viewModelCollectionDetailThreadUser = viewModelCollectionDetailThread.getUser();
                    }

                // The avatar and the name come from the same branch of the tab test, so either
                // both are read or neither is; a null user leaves both null.
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (viewModelCollectionDetailThreadUser != null) {
                        // read viewModel.collectionDetail.get().getThread().getUser().getAvatar()
                        viewModelCollectionDetailThreadUserAvatar = viewModelCollectionDetailThreadUser.getAvatar();
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (viewModelCollectionDetailThreadUser != null) {
                        // read viewModel.collectionDetail.get().getThread().getUser().getName()
                        viewModelCollectionDetailThreadUserName = viewModelCollectionDetailThreadUser.getName();
                    }
                }
            }
            // The type is read only when the previous list is non-empty; otherwise
            // viewModelCollectionDetailThreadType3 stays false.
            if ((dirtyFlags & 0x1000L) != 0) {

                    if (viewModelCollectionDetailThread != null) {
                        // read viewModel.collectionDetail.get().getThread().getType()
                        viewModelCollectionType = viewModelCollectionDetailThread.getType();
                    }


                    // read viewModel.collectionDetail.get().getThread().getType() == 3
                    viewModelCollectionDetailThreadType3 = (viewModelCollectionType) == (3);
            }
        }

        // Example: a list of 3 items with thread type 3 gives true. The same list with type 2, or
        // an empty or null list, gives false.
        if ((dirtyFlags & 0x65L) != 0) {

                // read viewModel.previousCollectionList.size() > 0 ? viewModel.collectionDetail.get().getThread().getType() == 3 : false
                viewModelPreviousCollectionListSizeViewModelCollectionDetailThreadType3 = ((viewModelPreviousCollectionListSize) ? (viewModelCollectionDetailThreadType3) : (false));
        }
        // For tab 1, the user name view shows the thread title and the user image shows the cover.
        // Otherwise they show the thread user's name and avatar, which are null when the user is
        // missing.
        if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.collectionDetail.get().getThread().getTab() == 1 ? viewModel.collectionDetail.get().getThread().getTitle() : viewModel.collectionDetail.get().getThread().getUser().getName()
                viewModelCollectionDetailThreadUserName2 = ((viewModelCollectionDetailThreadTab1) ? (viewModelCollectionDetailThreadTitle) : (viewModelCollectionDetailThreadUserName));
                // read viewModel.collectionDetail.get().getThread().getTab() == 1 ? viewModel.collectionDetail.get().getThread().getCover() : viewModel.collectionDetail.get().getThread().getUser().getAvatar()
                viewModelCollectionDetailThreadCover2 = ((viewModelCollectionDetailThreadTab1) ? (viewModelCollectionDetailThreadCover) : (viewModelCollectionDetailThreadUserAvatar));
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The cover image and the image load the same cover value but fall back to different
            // default drawables. The user image loads the tab-dependent value chosen above.
            CommonBindingAdapter.loadImage(this.coverImage, viewModelCollectionDetailThreadCover, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_default_third));
            CommonBindingAdapter.loadImage(this.image, viewModelCollectionDetailThreadCover, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.loadImage(this.userImage, viewModelCollectionDetailThreadCover2, AppCompatResources.getDrawable(this.userImage.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.descText, viewModelCollectionDetailThreadDesc);
            // Formats str_collection_followed_num with the app list size and then the thread's fav
            // count; both are 0 when the detail is missing.
            TextViewBindingAdapter.setText(this.followedNumText, viewModelFollowedNumGetResourcesGetStringStrCollectionFollowedNumViewModelCollectionAppListSizeViewModelCollectionFavNum);
            TextViewBindingAdapter.setText(this.titleText, stringUtilsReplaceViewModelCollectionDetailThreadTitle);
            TextViewBindingAdapter.setText(this.userNameText, viewModelCollectionDetailThreadUserName2);
        }
        // The empty-state image and text share one flag.
        if ((dirtyFlags & 0x62L) != 0) {

            CommonBindingAdapter.setVisible(this.noDataImage, viewModelNoDataVisiGet);
            CommonBindingAdapter.setVisible(this.noDataText, viewModelNoDataVisiGet);
        }
        // The listener object never changes, so it is bound only on a full rebind and not again
        // for a new view model.
        if ((dirtyFlags & 0x40L) != 0) {

            CommonBindingAdapter.setDebouncingClickListener(this.userImage, userImageClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.followText, viewModelIsFollowedGetDrawableViewModelIsFollowedContextDrawableDrawableIcQuestFollowedDrawableIcQuestUnfollow1);
            TextViewBindingAdapter.setText(this.followText, viewModelIsFollowedText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.followNumText, viewModelFollowedNumGetResourcesGetStringStrCollectionFollow);
        }
        // The previous-collections group takes its visibility from the combined list-and-type
        // result computed above.
        if ((dirtyFlags & 0x65L) != 0) {

            CommonBindingAdapter.setVisible(this.previousGroup, viewModelPreviousCollectionListSizeViewModelCollectionDetailThreadType3);
        }
    }

    /**
     * Runs on a user image click. The view model is copied into a local once, and the call is
     * skipped while none is set, so clicks before setViewModel do nothing.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mitanor.market.viewmodel.activity.collection.CollectionDetailVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openUserSpace();
        }
    }
}

/*
 * Connects a personal-space screen's views to a PersonalSpaceVM through a bitmask of dirty flags.
 * Each bit records which observable view-model value changed, and executeBindings reads only those
 * values and pushes them into the views. Setting the view model or invalidating sets bits and
 * requests a rebind. onFieldChange receives change events from the observables registered during
 * binding and sets the matching bit. Click listeners built in the constructor come back through
 * onItemClick, which reads the current view model at click time and calls its methods. Every
 * access to mDirtyFlags after construction holds the instance lock.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PersonalSpace;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.viewmodel.activity.personalspace.PersonalSpaceVM;

/**
 * Implements ClickCallback so the five PositionClickListener instances can report clicks back to
 * this binding by a numeric source id.
 */
public class ActivityPersonalSpaceBindingImpl extends ActivityPersonalSpaceBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views with no binding expression to their slots in the bindings
     * array. The static block fills slots 17 to 26; the bound views occupy 0 to 16.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each listener is built once with the source id that onItemClick switches on: mCallback8 is 1
     * (level), mCallback9 is 2 (medals), mCallback12 is 3, mCallback10 is 4 (the two follow lists)
     * and mCallback11 is 5 (device topic).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    static {
        sViewsWithIds.put(R.id.idAbl, 17);
        sViewsWithIds.put(R.id.idCtl, 18);
        sViewsWithIds.put(R.id.idTl, 19);
        sViewsWithIds.put(R.id.idClLogo, 20);
        sViewsWithIds.put(R.id.idSNameLeft, 21);
        sViewsWithIds.put(R.id.idRvMedal, 22);
        sViewsWithIds.put(R.id.idSMedalRight, 23);
        sViewsWithIds.put(R.id.idVLineMid01, 24);
        sViewsWithIds.put(R.id.idVLineMid02, 25);
        sViewsWithIds.put(R.id.idClContent, 26);
    }

    public ActivityPersonalSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates all 27 views of the inflated layout in one array, using sViewsWithIds for the
        // id-only slots, then hands the array to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ActivityPersonalSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observables this binding can watch, matching local field ids 0 to
        // 7 used by updateRegistration and onFieldChange. It is followed by each view cast from
        // its slot in the array.
        super(bindingComponent, root, 8
                , (com.google.android.material.appbar.AppBarLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.Space) bindings[23]
                , (android.widget.Space) bindings[21]
                , (androidx.appcompat.widget.Toolbar) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[9]
        );
        // Clears the tag each bound view carried in the layout so that mapBindings could locate
        // it.
        this.logoImage.setTag(null);
        this.medalMoreImage.setTag(null);
        this.sexImage.setTag(null);
        this.topTlImage.setTag(null);
        this.userLevelImage.setTag(null);
        this.followButton.setTag(null);
        this.deviceNameText.setTag(null);
        this.followedNumText.setTag(null);
        this.followNumText.setTag(null);
        this.likedNumText.setTag(null);
        this.nameText.setTag(null);
        this.nameTlText.setTag(null);
        this.regionText.setTag(null);
        this.userDescText.setTag(null);
        this.userLevelText.setTag(null);
        this.medalView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 4);
        mCallback11 = new PositionClickListener(this, 5);
        mCallback8 = new PositionClickListener(this, 1);
        mCallback9 = new PositionClickListener(this, 2);
        mCallback12 = new PositionClickListener(this, 3);
        // Schedules the first bind. Bit 0x200 is the only bit that attaches the click listeners,
        // and it is part of every value mask, so the first pass reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending bits. Nothing is lost, because
            // every mask tested in executeBindings includes 0x200.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means the views lag behind the model, including one set by a change that
            // arrived after the last pass cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 140 is the id that setViewModel also announces through notifyPropertyChanged. Any other
        // id returns false to report the variable as unhandled.
        if (140 == variableId) {
            setViewModel((PersonalSpaceVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalSpaceVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is in every value mask in executeBindings. A new view model therefore
            // causes each value to be re-read and each registration to move to the new model's
            // observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration: 0 fans text, 1
        // follow text, 2 follow-or-edit label, 3 level icon, 4 level background, 5 medal list, 6
        // profile, 7 like text. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeUserFollowed((ObservableField<SpannableStringBuilder>) object, fieldId);
            case 1:
                return onChangeUserFollow((ObservableField<SpannableStringBuilder>) object, fieldId);
            case 2:
                return onChangeFollowOrEdit((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeUserLevelIcon((ObservableField<Drawable>) object, fieldId);
            case 4:
                return onChangeUserLevelBg((ObservableField<Drawable>) object, fieldId);
            case 5:
                return onChangeMedalData((ObservableArrayList<MedalInfo>) object, fieldId);
            case 6:
                return onChangePersonalSpace((ObservableField<PersonalSpace>) object, fieldId);
            case 7:
                return onChangeUserLiked((ObservableField<SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUserFollowed(ObservableField<SpannableStringBuilder> PsVMUserFollowed, int fieldId) {
        // Only fieldId 0, a change of the whole observable, dirties the binding. Setting 0x1 then
        // selects just the 0x301 block, so only the fans text is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserFollow(ObservableField<SpannableStringBuilder> PsVMUserFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFollowOrEdit(ObservableField<String> PsVMHandleFollowOrEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserLevelIcon(ObservableField<Drawable> PsVMUserLevelIcDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserLevelBg(ObservableField<Drawable> PsVMUserLevelBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 makes the next pass recount the list and recompute only the visibility of the
     * more-medals image.
     */
    public final boolean onChangeMedalData(ObservableArrayList<MedalInfo> PsVMData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 covers the whole profile, so every text, image and visibility derived from
     * PersonalSpace is recomputed together.
     */
    public final boolean onChangePersonalSpace(ObservableField<PersonalSpace> PsVMPersonalSpace, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserLiked(ObservableField<SpannableStringBuilder> PsVMUserLiked, int fieldId) {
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
        // Copies and clears the mask in one locked step, so bits set by changes during this pass
        // stay pending for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalSpaceVM PsVM = mViewModel;
        boolean remarkIsEmpty = false;
        boolean medalVisible = false;
        boolean ipRegionVisible = false;
        String levelText = null;
        String ipRegionText = null;
        String handleFollowOrEdit = null;
        String name = null;
        String backImg = null;
        String avatar = null;
        String remark = null;
        String deviceName = null;
        SpannableStringBuilder userFollowed = null;
        SpannableStringBuilder userFollow = null;
        SpannableStringBuilder userLiked = null;
        Drawable userLevelIcon = null;
        Drawable userLevelBg = null;
        Drawable sexDrawable = null;

        // Skips all reading unless one of bits 0 to 9 is set.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is one field bit plus 0x100 (new view model) and 0x200 (full
            // invalidation). For example, 0x301 runs when the fans field changed, the model was
            // replaced or everything was invalidated.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<SpannableStringBuilder> PsVMUserFollowed = null;
                if (PsVM != null) {
                    // read PsVM.userFollowed
                    PsVMUserFollowed = PsVM.getFansSpanField();
                }
                // Registering even a null field removes the listener left on a previous model's
                // field under id 0. A null field leaves the text null.
                updateRegistration(0, PsVMUserFollowed);
                if (PsVMUserFollowed != null) {
                    // read PsVM.userFollowed.get()
                    userFollowed = PsVMUserFollowed.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<SpannableStringBuilder> PsVMUserFollow = null;
                if (PsVM != null) {
                    // read PsVM.userFollow
                    PsVMUserFollow = PsVM.getFollowSpanField();
                }
                updateRegistration(1, PsVMUserFollow);
                if (PsVMUserFollow != null) {
                    // read PsVM.userFollow.get()
                    userFollow = PsVMUserFollow.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> PsVMHandleFollowOrEdit = null;
                if (PsVM != null) {
                    // read PsVM.handleFollowOrEdit
                    PsVMHandleFollowOrEdit = PsVM.getFollowTextField();
                }
                updateRegistration(2, PsVMHandleFollowOrEdit);
                if (PsVMHandleFollowOrEdit != null) {
                    // read PsVM.handleFollowOrEdit.get()
                    handleFollowOrEdit = PsVMHandleFollowOrEdit.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<Drawable> PsVMUserLevelIcDesc = null;
                if (PsVM != null) {
                    // read PsVM.userLevelIcDesc
                    PsVMUserLevelIcDesc = PsVM.getLevelIconField();
                }
                updateRegistration(3, PsVMUserLevelIcDesc);
                if (PsVMUserLevelIcDesc != null) {
                    // read PsVM.userLevelIcDesc.get()
                    userLevelIcon = PsVMUserLevelIcDesc.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Drawable> PsVMUserLevelBg = null;
                if (PsVM != null) {
                    // read PsVM.userLevelBg
                    PsVMUserLevelBg = PsVM.getLevelBgField();
                }
                updateRegistration(4, PsVMUserLevelBg);
                if (PsVMUserLevelBg != null) {
                    // read PsVM.userLevelBg.get()
                    userLevelBg = PsVMUserLevelBg.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableArrayList<MedalInfo> PsVMData = null;
                if (PsVM != null) {
                    // read PsVM.Data
                    PsVMData = PsVM.getMedals();
                }
                // A null list counts as size 0, so medalVisible is false both when there is no
                // view model and when the list is empty.
                updateRegistration(5, PsVMData);
                // read PsVM.Data.size() > 0
                medalVisible = (PsVMData != null ? PsVMData.size() : 0) > 0;
            }

            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<PersonalSpace> PsVMPersonalSpace = null;
                if (PsVM != null) {
                    // read PsVM.personalSpace
                    PsVMPersonalSpace = PsVM.personalSpace;
                }
                updateRegistration(6, PsVMPersonalSpace);
                PersonalSpace personalSpace = null;
                if (PsVMPersonalSpace != null) {
                    // read PsVM.personalSpace.get()
                    personalSpace = PsVMPersonalSpace.get();
                }
                // With no profile, sex and level stay 0 and the strings stay null. The screen then
                // shows the ic_male_me icon and a level text formatted with 0.
                int sex = 0;
                int level = 0;
                String ipRegion = null;
                if (personalSpace != null) {
                    sex = personalSpace.getSex();
                    name = personalSpace.getName();
                    backImg = personalSpace.getBackImg();
                    remark = personalSpace.getRemark();
                    avatar = personalSpace.getAvatar();
                    level = personalSpace.getLevel();
                    deviceName = personalSpace.getDeviceName();
                    ipRegion = personalSpace.getIpRegion();
                }

                // read PsVM.personalSpace.get().getSex() == 0
                boolean isMale = sex == 0;
                remarkIsEmpty = TextUtils.isEmpty(remark);
                // Formats level into the str_user_level resource. For example, level 3 fills its
                // placeholder with 3.
                levelText = userLevelText.getResources().getString(R.string.str_user_level, level);
                // read "IP属地：" + PsVM.personalSpace.get().getIpRegion()
                ipRegionText = "IP属地：" + ipRegion;
                // A null region still yields the prefix followed by "null" through string
                // concatenation, but ipRegionVisible is false then, so regionText is hidden.
                boolean ipRegionIsEmpty = TextUtils.isEmpty(ipRegion);

                // Records which branch of the sex and remark tests was taken in the local mask
                // only; mDirtyFlags was already cleared above.
                if ((dirtyFlags & 0x340L) != 0) {
                    // Sex 0, which is also the value when no profile is loaded, selects ic_male_me
                    // below. Any other value selects ic_female_me.
                    if (isMale) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (remarkIsEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read PsVM.personalSpace.get().getSex() == 0 ? R.drawable.ic_male_me : R.drawable.ic_female_me
                sexDrawable = AppCompatResources.getDrawable(sexImage.getContext(),
                        isMale ? R.drawable.ic_male_me : R.drawable.ic_female_me);
                ipRegionVisible = !ipRegionIsEmpty;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<SpannableStringBuilder> PsVMUserLiked = null;
                if (PsVM != null) {
                    // read PsVM.userLiked
                    PsVMUserLiked = PsVM.getLikeSpanField();
                }
                updateRegistration(7, PsVMUserLiked);
                if (PsVMUserLiked != null) {
                    // read PsVM.userLiked.get()
                    userLiked = PsVMUserLiked.get();
                }
            }
        }

        // Runs after the read block because remarkIsEmpty is computed only when 0x340 is set. A
        // null or empty remark is replaced by str_user_remark before display.
        if ((dirtyFlags & 0x340L) != 0) {
            if (remarkIsEmpty) {
                // an empty remark falls back to @string/str_user_remark
                remark = userDescText.getResources().getString(R.string.str_user_remark);
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ImageView view = this.logoImage;
            // Both image loads pass a resource drawable as the third argument to
            // CommonBindingAdapter.loadImage: icon_default with the avatar, bg_personal_space with
            // the header image.
            CommonBindingAdapter.loadImage(view, avatar, AppCompatResources.getDrawable(view.getContext(), R.drawable.icon_default));
            ImageViewBindingAdapter.setImageDrawable(this.sexImage, sexDrawable);
            ImageView topImage = this.topTlImage;
            CommonBindingAdapter.loadImage(topImage, backImg, AppCompatResources.getDrawable(topImage.getContext(), R.drawable.bg_personal_space));
            TextViewBindingAdapter.setText(this.deviceNameText, deviceName);
            TextViewBindingAdapter.setText(this.nameText, name);
            // The same name goes to both nameText and nameTlText, so one profile change updates
            // both.
            TextViewBindingAdapter.setText(this.nameTlText, name);
            // Visibility is set from ipRegionVisible and the text from ipRegionText, both computed
            // in the same 0x340 block.
            CommonBindingAdapter.setVisible(this.regionText, ipRegionVisible);
            TextViewBindingAdapter.setText(this.regionText, ipRegionText);
            TextViewBindingAdapter.setText(this.userDescText, remark);
            TextViewBindingAdapter.setText(this.userLevelText, levelText);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            CommonBindingAdapter.setVisible(this.medalMoreImage, medalVisible);
        }
        // Listeners are attached only on full invalidation. A new view model needs no reattachment
        // because onItemClick reads mViewModel when the click happens.
        if ((dirtyFlags & 0x200L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.userLevelImage, mCallback8);
            CommonBindingAdapter.setDebouncingClickListener(this.deviceNameText, mCallback11);
            // followedNumText, which shows userFollow, gets source id 3 (openFollowList(100)).
            // followNumText, which shows userFollowed, gets id 4 (openFollowList(101)).
            CommonBindingAdapter.setDebouncingClickListener(this.followedNumText, mCallback12);
            CommonBindingAdapter.setDebouncingClickListener(this.followNumText, mCallback10);
            CommonBindingAdapter.setDebouncingClickListener(this.medalView, mCallback9);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The level icon and the level background (below) are separate fields, each rebound
            // only under its own bit.
            ImageViewBindingAdapter.setImageDrawable(this.userLevelImage, userLevelIcon);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.followButton, handleFollowOrEdit);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.followedNumText, userFollow);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.followNumText, userFollowed);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.likedNumText, userLiked);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The level background drawable is applied to the level text view itself.
            ViewBindingAdapter.setBackground(this.userLevelText, userLevelBg);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each PositionClickListener received in the constructor. A null view
        // model turns every case into a no-op.
        switch (sourceId) {
            case 1: {
                // null checks
                PersonalSpaceVM PsVMOnLevelClick = mViewModel;
                // callback invocation
                if (PsVMOnLevelClick != null) {
                    PsVMOnLevelClick.onLevelClick();
                }
                break;
            }
            case 2: {
                // null checks
                PersonalSpaceVM PsVMOnMedalClick = mViewModel;
                // callback invocation
                if (PsVMOnMedalClick != null) {
                    PsVMOnMedalClick.openMedalPage();
                }
                break;
            }
            case 3: {
                // null checks
                PersonalSpaceVM PsVMOnRecFollowClick = mViewModel;
                // callback invocation
                if (PsVMOnRecFollowClick != null) {
                    // Cases 3 and 4 differ only in the argument passed to openFollowList.
                    PsVMOnRecFollowClick.openFollowList(100);
                }
                break;
            }
            case 4: {
                // null checks
                PersonalSpaceVM PsVMOnRecFollowedClick = mViewModel;
                // callback invocation
                if (PsVMOnRecFollowedClick != null) {
                    PsVMOnRecFollowedClick.openFollowList(101);
                }
                break;
            }
            case 5: {
                // null checks
                PersonalSpaceVM PsVM1 = mViewModel;
                if (PsVM1 != null) {
                    // read PsVM.personalSpace
                    ObservableField<PersonalSpace> PsVMPersonalSpace = PsVM1.personalSpace;
                    if (PsVMPersonalSpace != null) {
                        PersonalSpace personalSpace = PsVMPersonalSpace.get();
                        // callback invocation
                        if (personalSpace != null) {
                            TopicDetailActivity.startByTopicName(personalSpace.getDeviceName());
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the mask with 0x200
     * before any bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.userFollowed
        flag 1 (0x2L): viewModel.userFollow
        flag 2 (0x4L): viewModel.handleFollowOrEdit
        flag 3 (0x8L): viewModel.userLevelIcDesc
        flag 4 (0x10L): viewModel.userLevelBg
        flag 5 (0x20L): viewModel.Data
        flag 6 (0x40L): viewModel.personalSpace
        flag 7 (0x80L): viewModel.userLiked
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.personalSpace.get().getRemark() is not empty
        flag 11 (0x800L): viewModel.personalSpace.get().getRemark() is empty
        flag 12 (0x1000L): viewModel.personalSpace.get().getSex() != 0
        flag 13 (0x2000L): viewModel.personalSpace.get().getSex() == 0
    flag mapping end*/
}

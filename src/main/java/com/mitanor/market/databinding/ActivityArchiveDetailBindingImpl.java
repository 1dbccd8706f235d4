/*
 * Fills the archive detail screen from an ArchiveExchangeVM. It shows the app logo and name, the
 * uploader's avatar, name, device and posting time, and the archive's name, description, version
 * and like count. It also drives a follow button whose label, colour and background track the view
 * model's fans flag. Four observed slots cover the fans flag, the archive detail field and the two
 * included bindings; their changes and both setters OR bits into mDirtyFlags. executeBindings
 * takes and clears the bits and recomputes only the groups whose masks match. It writes those
 * views, passes baseVM to the toolbar include and then runs both includes.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;
import com.mitanor.market.viewmodel.activity.archive.ArchiveExchangeVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.storage2.DateTimeUtils;

import viewmodel.BaseVM;

public class ActivityArchiveDetailBindingImpl extends ActivityArchiveDetailBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 1 for the fans flag, 2 for the toolbar include, 4 for the archive detail
     * field, 8 for the image include, 16 for archiveVm, 32 for baseVM and 64 for a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView3;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{13}, new int[]{R.layout.include_app_toolbar_common});
        includedLayouts.setIncludes(3, new String[]{"part_remark_list_imgs"}, new int[]{14}, new int[]{R.layout.part_remark_list_imgs});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.idNsvContent, 15);
        sparseIntArray.put(R.id.idClAppContent, 16);
        sparseIntArray.put(R.id.idTvToDetail, 17);
        sparseIntArray.put(R.id.idLine, 18);
        sparseIntArray.put(R.id.idIvLike, 19);
        sparseIntArray.put(R.id.dl_view, 20);
    }

    public ActivityArchiveDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots from the inflated tree. Slots 0 to 12 are bound or tagged
        // views, 13 and 14 are the include bindings, and 15 to 20 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityArchiveDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // dlView comes from slot 20 and archiveImage from slot 14.
        super(bindingComponent, root, 4, (TextView) bindings[20], (PartRemarkListImgsBinding) bindings[14], (TextView) bindings[11], (ConstraintLayout) bindings[16], (IncludeAppToolbarCommonBinding) bindings[13], (ShapeableImageView) bindings[1], (ImageView) bindings[19], (ShapeableImageView) bindings[4], (View) bindings[18], (NestedScrollView) bindings[15], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[17], (MaterialTextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.archiveImage);
        // Clears the binding tags left by mapping, as is done for each bound view that follows.
        this.archiveVersion.setTag(null);
        setContainedBinding(this.baseToolbar);
        this.avatarAppChild.setTag(null);
        this.avatarUserChild.setTag(null);
        this.nameAppChild.setTag(null);
        this.descArchiveChild.setTag(null);
        this.nameArchiveChild.setTag(null);
        this.nameDeviceChild.setTag(null);
        this.nameFollowChild.setTag(null);
        this.nameLikeChild.setTag(null);
        this.nameUserChild.setTag(null);
        this.timeUserChild.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[3];
        this.mboundView3 = constraintLayout2;
        constraintLayout2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 64, so the first pass computes every group.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseToolbar.setLifecycleOwner(lifecycleOwner);
        this.archiveImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the fans ObservableBoolean, 1 the toolbar include, 2 the archive detail
            // ObservableField and 3 the image include. Slots 0 and 2 are registered by
            // updateRegistration inside executeBindings.
            case 0:
                return onChangeUseFav((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBaseToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            case 2:
                return onChangeChapterDetail((ObservableField) object, fieldId);
            case 3:
                return onChangeArchiveImage((PartRemarkListImgsBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeUseFav(ObservableBoolean object, int fieldId) {
        // Only field id 0 counts. Any other property id leaves the flags unchanged and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBaseToolbar(IncludeAppToolbarCommonBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChapterDetail(ObservableField<ArchiveManagementInfo> object, int fieldId) {
        // A new value set on the archive detail field arrives here and sets bit 4, which re-runs
        // the detail group.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeArchiveImage(PartRemarkListImgsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 215 and 28 route to the two setters, and any other id returns false.
        if (215 == variableId) {
            setArchiveVm((ArchiveExchangeVM) variable);
        } else if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // com.mitanor.market.databinding.ActivityArchiveDetailBinding
    public void setArchiveVm(@Nullable ArchiveExchangeVM archiveVm) {
        // Bit 16 is in both the follow mask and the detail mask, so a new view model recomputes
        // both groups.
        this.archiveVm = archiveVm;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override // com.mitanor.market.databinding.ActivityArchiveDetailBinding
    public void setBaseVM(@Nullable BaseVM baseVM) {
        // Bit 32 only matches the 0x60 toolbar mask, so the detail and follow views keep their
        // values.
        this.baseVM = baseVM;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step means changes made during this pass set bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArchiveExchangeVM archiveVm = this.archiveVm;
        BaseVM baseVM = this.baseVM;
        String logo;
        String deviceText;
        String likeNum;
        String userName;
        String avatar;
        String userTime;
        int followTextColor;
        String archiveName;
        String archiveDesc;
        String versionText;
        String appName;
        String content;
        Drawable followBg;
        // 0x51: follow state or view model changed, 0x54: archive detail or view model changed
        if ((dirtyFlags & 0x55L) != 0L) {
            // Example: after the fans flag flips, the flags are 1. 1 & 0x51 = 1 recomputes the
            // follow group, while 1 & 0x54 = 0 skips the detail group.
            long followFlags = dirtyFlags & 0x51L;
            if (followFlags != 0L) {
                // A null archiveVm yields a null flag, which is read as not followed.
                ObservableBoolean useFav = archiveVm != null ? archiveVm.getFans() : null;
                // Registering again on each pass ties slot 0 to whatever ObservableBoolean the
                // view model returns now; passing null drops the earlier listener.
                updateRegistration(0, useFav);
                boolean isFav = useFav != null ? useFav.get() : false;
                if (followFlags != 0L) {
                    dirtyFlags = isFav ? dirtyFlags | 0x100L | 0x400L | 0x1000L : dirtyFlags | 0x80L | 0x200L | 0x800L;
                }
                // The followed state picks the followed label, black_9 text and the followed
                // shape. Otherwise the code uses the add-follow label, colorPrimary text and the
                // unfollowed shape.
                if (isFav) {
                    content = "已关注";
                } else {
                    content = "+关注";
                }
                if (isFav) {
                    followTextColor = getColorFromResource(this.nameFollowChild, R.color.black_9);
                } else {
                    followTextColor = getColorFromResource(this.nameFollowChild, R.color.colorPrimary);
                }
                if (isFav) {
                    followBg = AppCompatResources.getDrawable(this.nameFollowChild.getContext(), R.drawable.shape_bg_recommend_followed);
                } else {
                    followBg = AppCompatResources.getDrawable(this.nameFollowChild.getContext(), R.drawable.shape_bg_recommend_unfollowed);
                }
            } else {
                // These defaults are never written to views, because the write block below is
                // gated by the same 0x51 mask.
                content = null;
                followTextColor = 0;
                followBg = null;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                // Registering slot 2 means a new ArchiveManagementInfo set on this field calls
                // onChangeChapterDetail and re-runs this group.
                ObservableField<ArchiveManagementInfo> chapterDetail = archiveVm != null ? archiveVm.getArchiveDetail() : null;
                updateRegistration(2, chapterDetail);
                ArchiveManagementInfo detail = chapterDetail != null ? chapterDetail.get() : null;
                User user;
                long archiveTime;
                int archiveLikeNum;
                String archiveVersionName;
                AppJson apps;
                // Until a detail is present, the like count falls back to 0 and every text to
                // null.
                if (detail != null) {
                    user = detail.getUser();
                    archiveTime = detail.getArchiveTime();
                    archiveName = detail.getArchiveName();
                    archiveLikeNum = detail.getArchivelikeNum();
                    archiveDesc = detail.getArchiveDesc();
                    archiveVersionName = detail.getArchiveVersionName();
                    apps = detail.getApps();
                } else {
                    archiveTime = 0L;
                    apps = null;
                    archiveVersionName = null;
                    archiveLikeNum = 0;
                    user = null;
                    archiveName = null;
                    archiveDesc = null;
                }
                String deviceName;
                // Avatar, device name and user name come from the uploader, and a null user leaves
                // all three null.
                if (user != null) {
                    avatar = user.getAvatar();
                    deviceName = user.getDeviceName();
                    userName = user.getName();
                } else {
                    deviceName = null;
                    userName = null;
                    avatar = null;
                }
                // archive time is stored in seconds
                long timestamp = archiveTime * 1000L;
                // Example: a like count of 12 becomes the text 12, and with no detail it shows 0.
                likeNum = "" + archiveLikeNum;
                // The version name follows a fixed prefix ending in v, so a version name of 2.1
                // ends the text in v2.1.
                versionText = "版本:v" + archiveVersionName;
                if (apps != null) {
                    appName = apps.getName();
                    logo = apps.getLogo();
                } else {
                    logo = null;
                    appName = null;
                }
                deviceText = "· 来自" + deviceName;
                // Example: an archiveTime of 90 seconds becomes 90000 ms. It is normalized with
                // the yyyy-MM-dd HH:mm pattern and then passed to formatTimeAgo.
                userTime = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(timestamp, "yyyy-MM-dd HH:mm"));
            } else {
                logo = null;
                avatar = null;
                appName = null;
                archiveName = null;
                likeNum = null;
                deviceText = null;
                userName = null;
                versionText = null;
                userTime = null;
                archiveDesc = null;
            }
        } else {
            logo = null;
            avatar = null;
            appName = null;
            archiveDesc = null;
            archiveName = null;
            likeNum = null;
            deviceText = null;
            userName = null;
            content = null;
            versionText = null;
            userTime = null;
            followBg = null;
            followTextColor = 0;
        }
        // 0x60 is baseVM (32) or full rebind (64). For example, flags of 32 give 32 & 0x60 = 32,
        // so only the toolbar is updated.
        long baseVmFlags = dirtyFlags & 0x60L;
        // This uses the same mask as the detail group above, so null defaults from a skipped
        // branch never reach the views.
        if ((dirtyFlags & 0x54L) != 0L) {
            TextViewBindingAdapter.setText(this.archiveVersion, versionText);
            // Both image loads receive icon_default as their drawable argument.
            binding.CommonBindingAdapter.loadImage(this.avatarAppChild, logo, AppCompatResources.getDrawable(this.avatarAppChild.getContext(), R.drawable.icon_default));
            binding.CommonBindingAdapter.loadImage(this.avatarUserChild, avatar, AppCompatResources.getDrawable(this.avatarUserChild.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.nameAppChild, appName);
            TextViewBindingAdapter.setText(this.descArchiveChild, archiveDesc);
            TextViewBindingAdapter.setText(this.nameArchiveChild, archiveName);
            TextViewBindingAdapter.setText(this.nameDeviceChild, deviceText);
            TextViewBindingAdapter.setText(this.nameLikeChild, likeNum);
            TextViewBindingAdapter.setText(this.nameUserChild, userName);
            TextViewBindingAdapter.setText(this.timeUserChild, userTime);
        }
        if (baseVmFlags != 0L) {
            this.baseToolbar.setBaseVM(baseVM);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // Background, label and colour are written together from one isFav value, so they
            // always agree.
            ViewBindingAdapter.setBackground(this.nameFollowChild, followBg);
            TextViewBindingAdapter.setText(this.nameFollowChild, content);
            this.nameFollowChild.setTextColor(followTextColor);
        }
        // Both includes run on every pass, flushing their own pending changes whatever this
        // binding's flags are.
        ViewDataBinding.executeBindingsOn(this.baseToolbar);
        ViewDataBinding.executeBindingsOn(this.archiveImage);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 64 alone matches every mask (0x51, 0x54 and 0x60), so the next pass recomputes and
            // writes everything.
            this.mDirtyFlags = 64L;
        }
        this.baseToolbar.invalidateAll();
        this.archiveImage.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either include still has work, even when its own flags
        // are clear.
        if (this.baseToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.archiveImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

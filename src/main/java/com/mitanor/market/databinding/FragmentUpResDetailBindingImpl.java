/*
 * Binds the observable state of an UpResDetailVM to a resource detail layout: title, type,
 * version, file size, creation date, network and language labels, reward summary, favourite
 * toggle, remark list, feedback entry and two related-resource groups. Each of the five
 * observables the view model exposes is registered in a numbered slot, and a change in slot n sets
 * its own bit in mDirtyFlags; setVm and invalidateAll set two more bits that every block listens
 * to. executeBindings snapshots and clears those bits, recomputes only values whose inputs are
 * dirty, and writes only the views depending on them. Branch outcomes are added as higher bits to
 * the local copy of the flags, so the visibility checks after the batch can read them.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.question.AnswerPraise;
import com.mitanor.market.viewmodel.fragment.upShare.UpResDetailVM;
import com.google.android.material.imageview.ShapeableImageView;

import app.storage2.DateTimeUtils;
import app.storage2.TextFormats;

import java.util.List;

/**
 * Views that have ids are fields of the superclass; the five views with bound values but no id are
 * held here as mboundView fields.
 */
public class FragmentUpResDetailBindingImpl extends FragmentUpResDetailBinding {

    /**
     * No included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 22 to 59 are found by id, while
     * slots 0 to 21 belong to views that carry bindings in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClUpResInfo, 22);
        sViewsWithIds.put(R.id.idSivAppIcon, 23);
        sViewsWithIds.put(R.id.idTvUpResTitle, 24);
        sViewsWithIds.put(R.id.idTvUpResDisclaimer, 25);
        sViewsWithIds.put(R.id.idRvUpResImages, 26);
        sViewsWithIds.put(R.id.idVLine03, 27);
        sViewsWithIds.put(R.id.idVLine04, 28);
        sViewsWithIds.put(R.id.idSBottomStart, 29);
        sViewsWithIds.put(R.id.idOalReward, 30);
        sViewsWithIds.put(R.id.idSBottomEnd, 31);
        sViewsWithIds.put(R.id.idVBottomFav, 32);
        sViewsWithIds.put(R.id.idVBottomAppreciate, 33);
        sViewsWithIds.put(R.id.idVTransfer, 34);
        sViewsWithIds.put(R.id.idTvTransfer, 35);
        sViewsWithIds.put(R.id.idVBottomQuote, 36);
        sViewsWithIds.put(R.id.idTvQuote, 37);
        sViewsWithIds.put(R.id.idVResPrivacy, 38);
        sViewsWithIds.put(R.id.idVResPermission, 39);
        sViewsWithIds.put(R.id.idVResExt, 40);
        sViewsWithIds.put(R.id.idTvPrivacy, 41);
        sViewsWithIds.put(R.id.idTvPermission, 42);
        sViewsWithIds.put(R.id.idSStart, 43);
        sViewsWithIds.put(R.id.idSEnd, 44);
        sViewsWithIds.put(R.id.idTvResExtDesc, 45);
        sViewsWithIds.put(R.id.idTvUpResRemarkTitle, 46);
        sViewsWithIds.put(R.id.idTvUpResRemarkMore, 47);
        sViewsWithIds.put(R.id.idIvUpResRemarkMore, 48);
        sViewsWithIds.put(R.id.idRvRemark, 49);
        sViewsWithIds.put(R.id.idVOtherUpBg, 50);
        sViewsWithIds.put(R.id.idTvUpResUploaderTitle, 51);
        sViewsWithIds.put(R.id.idTvUpResUploaderMore, 52);
        sViewsWithIds.put(R.id.idIvUpResUploaderMore, 53);
        sViewsWithIds.put(R.id.idRvUpResUploaderRes, 54);
        sViewsWithIds.put(R.id.idVSameUpBg, 55);
        sViewsWithIds.put(R.id.idTvUpResSameKindTitle, 56);
        sViewsWithIds.put(R.id.idTvUpResSameKindMore, 57);
        sViewsWithIds.put(R.id.idIvUpResSameKindMore, 58);
        sViewsWithIds.put(R.id.idRvUpResSameKind, 59);
    }

    /**
     * Root scroll view of the layout, slot 0.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Group shown only when the details list returned by getOtherUp is non-empty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView20;
    /**
     * Group shown only when the details list returned by getSameKind is non-empty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView21;
    /**
     * Shows the network requirement label chosen from the details' isNetwork value.
     */
    @NonNull
    public final TextView mboundView8;
    /**
     * Shows the language label chosen from the details' lang value.
     */
    @NonNull
    public final TextView mboundView9;

    /**
     * Bit layout: 0x1 reward info, 0x2 collect, 0x4 user, 0x8 details info, 0x10 has-remark, 0x20
     * vm replaced, 0x40 invalidate all; higher bits are only set on the local copy inside
     * executeBindings. Starting at -1 makes the binding pending before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentUpResDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 slots, one per index 0 to 59 used by the layout and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    public FragmentUpResDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange;
        // each bindings index cast here must match the index the layout or sViewsWithIds gives
        // that view.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (DownloadProgressButton) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[18]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.LinearLayout) bindings[6]
                , (com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[49]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[59]
                , (androidx.recyclerview.widget.RecyclerView) bindings[54]
                , (android.widget.Space) bindings[31]
                , (android.widget.Space) bindings[29]
                , (android.widget.Space) bindings[44]
                , (android.widget.Space) bindings[43]
                , (ShapeableImageView) bindings[23]
                , (TextView) bindings[10]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[42]
                , (TextView) bindings[41]
                , (TextView) bindings[37]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[45]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[35]
                , (TextView) bindings[11]
                , (TextView) bindings[25]
                , (TextView) bindings[47]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[46]
                , (TextView) bindings[57]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[56]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[24]
                , (TextView) bindings[52]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[51]
                , (View) bindings[33]
                , (View) bindings[32]
                , (View) bindings[36]
                , (View) bindings[27]
                , (View) bindings[28]
                , (View) bindings[50]
                , (View) bindings[40]
                , (View) bindings[39]
                , (View) bindings[38]
                , (View) bindings[55]
                , (View) bindings[34]
        );
        // Tags are cleared once the views have been looked up; dpbGame's tag is later reused to
        // carry the download URL.
        this.dpbGame.setTag(null);
        this.gAppreciate.setTag(null);
        this.rvRemark.setTag(null);
        this.llInformation.setTag(null);
        this.tvAppExt.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppreciateNum.setTag(null);
        this.tvCreatedTime.setTag(null);
        this.tvFav.setTag(null);
        this.tvFeedbackUpdate.setTag(null);
        this.tvFollow.setTag(null);
        this.tvHistoryVersion.setTag(null);
        this.tvRemarkMore.setTag(null);
        this.tvResExt.setTag(null);
        this.tvResVersion.setTag(null);
        this.tvRewardMore.setTag(null);
        this.tvUpResDesc.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.Group) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.constraintlayout.widget.Group) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // invalidate all to prod bindings fields
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every writer of mDirtyFlags takes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, since 0x40 is in every mask executeBindings
            // tests and so every value is recomputed anyway.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; an
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onRewardInfoChanged((ObservableField<AnswerPraise>) object, fieldId);
            case 1:
                return onCollectChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onUserChanged((ObservableField<User>) object, fieldId);
            case 3:
                return onDetailsInfoChanged((ObservableField<UpResDetailsInfo>) object, fieldId);
            case 4:
                return onRemarkVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onRewardInfoChanged(ObservableField<AnswerPraise> modelOtherRewardInfo, int fieldId) {
        // fieldId 0 means the whole observable value changed; only then is bit 0x1 set and true
        // returned, which makes the framework schedule a rebind of the reward views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCollectChanged(ObservableBoolean modelOtherCollect, int fieldId) {
        // Bit 0x2 feeds only the favourite text and drawable on tvFav.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onUserChanged(ObservableField<User> modelUser, int fieldId) {
        // Bit 0x4 is in mask 0x6c, so a user change recomputes only the user and the feedback
        // visibility that depends on it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDetailsInfoChanged(ObservableField<UpResDetailsInfo> vmDetailsInfo, int fieldId) {
        // Bit 0x8 is in masks 0x68 and 0x6c, so a details change rewrites the information views
        // and also the feedback visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRemarkVisibleChanged(ObservableBoolean vmHasRemark, int fieldId) {
        // Bit 0x10 feeds only the visibility of rvRemark.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is handled; any other id returns false so the caller knows it was
        // not applied.
        if (201 == variableId) {
            setVm((UpResDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable UpResDetailVM Vm) {
        // Bit 0x20 is in every mask, so the next executeBindings rereads each observable from the
        // new view model and moves all five registrations onto it.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so a change arriving while
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UpResDetailVM vm = this.mVm;
        // Every local below is assigned on each path before use, with null or false standing for
        // "not recomputed this pass".
        List<UpResDetailsInfo.OtherUp> sameKind = null;
        List<AnswerPraise.AnswerPraiseUser> topUserFive;
        boolean hasTopUserFive;
        boolean hasUser;
        List<UpResDetailsInfo.OtherUp> otherUp;
        UpResInfo upResInfo;
        User user;
        String remarkMoreText;
        Drawable favDrawable;
        String downloadUrl;
        String title;
        String typeName;
        String favText;
        String networkText;
        String createdTimeText;
        String fileSizeText;
        boolean hasSameKind;
        boolean hasOtherUp;
        String appreciateNumText;
        String remark;
        boolean remarkMoreVisible;
        String rewardMoreText;
        boolean remarkVisible;
        boolean infoVisible;
        String followText;
        String languageText;
        String ext;
        ObservableField<UpResDetailsInfo> vmDetailsInfo;
        String versionText;
        // 0x7f covers all seven input bits; if none is set, every value stays null or false and no
        // write block below runs, because each tests one of the same masks.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is reward info, vm replaced or invalidate all; for example dirty flags of 0x2
            // alone skip this block.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<AnswerPraise> modelOtherRewardInfo = null;
                if (vm != null) {
                    // read vm.rewardInfo
                    modelOtherRewardInfo = vm.getAnswerPraise();
                }
                // Registering slot 0 each pass makes later changes of the current reward
                // observable arrive at onRewardInfoChanged.
                updateRegistration(0, modelOtherRewardInfo);

                AnswerPraise modelOtherRewardInfo1 = null;
                if (modelOtherRewardInfo != null) {
                    // read vm.rewardInfo.get()
                    modelOtherRewardInfo1 = modelOtherRewardInfo.get();
                }

                int total;
                boolean praised;
                int summary;
                // Without reward info the counts are zero, the label is the unpraised one and
                // there are no top users.
                if (modelOtherRewardInfo1 != null) {
                    total = modelOtherRewardInfo1.getTotal();
                    praised = modelOtherRewardInfo1.getPraised();
                    topUserFive = modelOtherRewardInfo1.getTopUserFive();
                    summary = modelOtherRewardInfo1.getSummary();
                } else {
                    summary = 0;
                    total = 0;
                    praised = false;
                    topUserFive = null;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (praised) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // total and summary are inserted as arguments into two string resources looked up
                // through the target views' resources.
                appreciateNumText = tvAppreciateNum.getResources().getString(R.string.str_answer_appreciate, Integer.valueOf(total));
                followText = praised ? "已打赏" : "打赏";

                hasTopUserFive = topUserFive != null;
                rewardMoreText = tvRewardMore.getResources().getString(R.string.str_answer_appreciate_total, Integer.valueOf(summary));
                // Bit 0x400 records a non-null top-five list and is read by topUserFiveNotEmpty
                // after the batch; 0x200 records the opposite.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (hasTopUserFive) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                hasTopUserFive = false;
                appreciateNumText = null;
                rewardMoreText = null;
                followText = null;
                topUserFive = null;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean modelOtherCollect = null;
                if (vm != null) {
                    // read vm.collect
                    modelOtherCollect = vm.getCollect();
                }
                updateRegistration(1, modelOtherCollect);

                // A missing collect observable is treated as not collected.
                boolean isCollect = false;
                if (modelOtherCollect != null) {
                    // read vm.collect.get()
                    isCollect = modelOtherCollect.get();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (isCollect) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                    if (isCollect) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                favText = isCollect ? "已收藏" : "收藏";
                // The drawable follows the same collect state as the label, so text and icon
                // change together.
                favDrawable = AppCompatResources.getDrawable(tvFav.getContext(),
                        isCollect ? R.drawable.ic_quest_followed : R.drawable.ic_quest_unfollow);
            } else {
                favText = null;
                favDrawable = null;
            }

            // 0x6c includes the details bit as well as the user bit, because the ownership check
            // after the batch compares both.
            if ((dirtyFlags & 0x6cL) != 0) {
                ObservableField<User> modelUser = null;
                if (vm != null) {
                    // read vm.user
                    modelUser = vm.getUser();
                }
                updateRegistration(2, modelUser);

                if (modelUser != null) {
                    user = modelUser.get();
                } else {
                    user = null;
                }

                // Bit 0x1000 records that a user is present and is the only gate for the ownership
                // check after the batch.
                hasUser = user != null;
                if ((dirtyFlags & 0x6cL) != 0) {
                    if (hasUser) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                user = null;
                hasUser = false;
            }

            // 0x68 is details info, vm replaced or invalidate all.
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.detailsInfo
                    vmDetailsInfo = vm.getDetailsInfo();
                } else {
                    vmDetailsInfo = null;
                }
                updateRegistration(3, vmDetailsInfo);

                UpResDetailsInfo vmDetailsInfo2 = null;
                if (vmDetailsInfo != null) {
                    // read vm.detailsInfo.get()
                    vmDetailsInfo2 = vmDetailsInfo.get();
                }

                long createdAt;
                long bytes;
                int upResInfoId;
                int isNetwork;
                int lang;
                int commentNum;
                String version;
                // Null details give null strings and zero numbers, which hide llInformation and
                // the more-remarks link.
                if (vmDetailsInfo2 != null) {
                    isNetwork = vmDetailsInfo2.getIsNetwork();
                    downloadUrl = vmDetailsInfo2.getDownloadUrl();
                    createdAt = vmDetailsInfo2.getCreatedAt();
                    lang = vmDetailsInfo2.getLang();
                    bytes = vmDetailsInfo2.getBytes();
                    ext = vmDetailsInfo2.getExt();
                    sameKind = vmDetailsInfo2.getSameKind();
                    title = vmDetailsInfo2.getTitle();
                    upResInfoId = vmDetailsInfo2.getId();
                    typeName = vmDetailsInfo2.getTypeName();
                    otherUp = vmDetailsInfo2.getOtherUp();
                    commentNum = vmDetailsInfo2.getCommentNum();
                    remark = vmDetailsInfo2.getRemark();
                    version = vmDetailsInfo2.getVerName();
                } else {
                    version = null;
                    downloadUrl = null;
                    ext = null;
                    sameKind = null;
                    title = null;
                    typeName = null;
                    otherUp = null;
                    remark = null;
                    isNetwork = 0;
                    lang = 0;
                    commentNum = 0;
                    createdAt = 0L;
                    bytes = 0L;
                    upResInfoId = 0;
                }
                // Kept as UpResInfo so the ownership check can read the uploader's user id.
                upResInfo = vmDetailsInfo2;

                boolean vmIsNetwork = isNetwork == 1;
                // createdAt is treated as seconds; for example 1500 becomes 1500000 milliseconds
                // before being formatted as yyyy-MM-dd.
                long createdAtMillis = createdAt * 1000L;
                boolean isChinese = lang == 1;
                fileSizeText = TextFormats.formatFileSizeShort(bytes);
                hasSameKind = sameKind != null;
                // Only positive ids show the information block, so the zero id used for null
                // details hides it.
                infoVisible = upResInfoId > 0;
                hasOtherUp = otherUp != null;
                String commentNumPrefix = "查看更多(" + commentNum;
                // For example commentNum 5 shows the link with the prefix, 5 and a closing
                // parenthesis; commentNum 2 hides it.
                remarkMoreVisible = commentNum >= 3;
                versionText = "版本：" + version;
                if ((dirtyFlags & 0x68L) != 0) {
                    if (vmIsNetwork) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (isChinese) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Bits 0x4000 and 0x100 set in this and the next check are read after the batch by
                // the not-empty tests of the two related lists.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (hasSameKind) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (hasOtherUp) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // Each label is one of two fixed strings chosen by the flag computed above.
                networkText = vmIsNetwork ? "需要" : "无需";
                String createdDate = DateTimeUtils.formatMillisWith(createdAtMillis, "yyyy-MM-dd");
                languageText = isChinese ? "中文" : "英文";
                remarkMoreText = commentNumPrefix + ")";
                createdTimeText = "创建时间：" + createdDate;
            } else {
                vmDetailsInfo = null;
                networkText = null;
                languageText = null;
                versionText = null;
                createdTimeText = null;
                remarkMoreText = null;
                downloadUrl = null;
                fileSizeText = null;
                upResInfo = null;
                ext = null;
                sameKind = null;
                title = null;
                typeName = null;
                otherUp = null;
                remark = null;
                hasSameKind = false;
                infoVisible = false;
                hasOtherUp = false;
                remarkMoreVisible = false;
            }

            // 0x70 is has-remark, vm replaced or invalidate all; a missing observable hides the
            // remark list.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean vmHasRemark = null;
                if (vm != null) {
                    // read vm.hasRemark
                    vmHasRemark = vm.getHasComment();
                }
                updateRegistration(4, vmHasRemark);

                if (vmHasRemark != null) {
                    remarkVisible = vmHasRemark.get();
                } else {
                    remarkVisible = false;
                }
            } else {
                remarkVisible = false;
            }
        } else {
            // No input bit is dirty, so every value is left empty and no view is written.
            typeName = null;
            ext = null;
            versionText = null;
            fileSizeText = null;
            createdTimeText = null;
            downloadUrl = null;
            title = null;
            remarkMoreText = null;
            vmDetailsInfo = null;
            topUserFive = null;
            favText = null;
            rewardMoreText = null;
            upResInfo = null;
            followText = null;
            appreciateNumText = null;
            languageText = null;
            networkText = null;
            otherUp = null;
            remark = null;
            user = null;
            favDrawable = null;
            remarkMoreVisible = false;
            infoVisible = false;
            hasTopUserFive = false;
            hasUser = false;
            remarkVisible = false;
            hasSameKind = false;
            hasOtherUp = false;
        }
        // batch finished
        boolean sameKindNotEmpty = (dirtyFlags & 0x4000L) != 0 && (sameKind != null ? sameKind.size() : 0) > 0;
        // Both not-empty tests need their branch bit from this pass, so a list counts only when
        // details were recomputed and the list was non-null; an empty list keeps its group hidden.
        boolean otherUpNotEmpty = (dirtyFlags & 0x100L) != 0 && (otherUp != null ? otherUp.size() : 0) > 0;
        // whether the logged-in user is the uploader of this resource
        boolean isOwnRes;
        // Details are read again here because when only the user changed, dirty flags of 0x4 skip
        // the details block and upResInfo is still null; registering slot 3 again keeps the
        // details listener in place. For example user id 7 and uploader id 7 give true.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (vm != null) {
                vmDetailsInfo = vm.getDetailsInfo();
            }
            updateRegistration(3, vmDetailsInfo);
            int userId = user != null ? user.getUserId() : 0;
            if (vmDetailsInfo != null) {
                upResInfo = vmDetailsInfo.get();
            }
            isOwnRes = (upResInfo != null ? upResInfo.getUserId() : 0) == userId;
        } else {
            isOwnRes = false;
        }
        // Requires bit 0x400 from this pass and at least one entry in the list.
        boolean topUserFiveNotEmpty = (dirtyFlags & 0x400L) != 0 && (topUserFive != null ? topUserFive.size() : 0) > 0;
        boolean otherUpVisible;
        boolean sameKindVisible;
        // Both groups are decided only when details were recomputed; otherwise their views are not
        // written below.
        if ((dirtyFlags & 0x68L) != 0) {
            otherUpVisible = hasOtherUp && otherUpNotEmpty;
            sameKindVisible = hasSameKind && sameKindNotEmpty;
        } else {
            otherUpVisible = false;
            sameKindVisible = false;
        }
        // The reward group is shown only when reward info was recomputed and the top-five list has
        // at least one entry.
        boolean appreciateVisible = (dirtyFlags & 0x61L) != 0 && hasTopUserFive && topUserFiveNotEmpty;
        // Feedback is shown unless a user is present and owns the resource; for example no user,
        // or user 7 viewing uploader 9's resource, shows it.
        boolean feedbackVisible = (dirtyFlags & 0x6cL) != 0 && !(hasUser && isOwnRes);

        // Each write block tests the same mask as the values it writes, so an unrelated change
        // leaves these views untouched.
        if ((dirtyFlags & 0x68L) != 0) {
            // The download URL travels on the button's tag rather than as text.
            this.dpbGame.setTag(downloadUrl);
            CommonBindingAdapter.setVisible(this.llInformation, infoVisible);
            TextViewBindingAdapter.setText(this.tvAppExt, typeName);
            TextViewBindingAdapter.setText(this.tvAppName, title);
            TextViewBindingAdapter.setText(this.tvCreatedTime, createdTimeText);
            // tvHistoryVersion receives the short formatted file size.
            TextViewBindingAdapter.setText(this.tvHistoryVersion, fileSizeText);
            CommonBindingAdapter.setVisible(this.tvRemarkMore, remarkMoreVisible);
            TextViewBindingAdapter.setText(this.tvRemarkMore, remarkMoreText);
            TextViewBindingAdapter.setText(this.tvResExt, ext);
            TextViewBindingAdapter.setText(this.tvResVersion, versionText);
            TextViewBindingAdapter.setText(this.tvUpResDesc, remark);
            CommonBindingAdapter.setVisible(this.mboundView20, otherUpVisible);
            CommonBindingAdapter.setVisible(this.mboundView21, sameKindVisible);
            TextViewBindingAdapter.setText(this.mboundView8, networkText);
            TextViewBindingAdapter.setText(this.mboundView9, languageText);
        }
        // Reward views are written with the values from the 0x61 block.
        if ((dirtyFlags & 0x61L) != 0) {
            CommonBindingAdapter.setVisible(this.gAppreciate, appreciateVisible);
            TextViewBindingAdapter.setText(this.tvAppreciateNum, appreciateNumText);
            TextViewBindingAdapter.setText(this.tvFollow, followText);
            TextViewBindingAdapter.setText(this.tvRewardMore, rewardMoreText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The remark list's visibility comes straight from the has-remark observable.
            CommonBindingAdapter.setVisible(this.rvRemark, remarkVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Drawable and text are written together so the icon never disagrees with the label.
            TextViewBindingAdapter.setDrawableStart(this.tvFav, favDrawable);
            TextViewBindingAdapter.setText(this.tvFav, favText);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // Recomputed whenever the user or details change, since ownership depends on both.
            CommonBindingAdapter.setVisible(this.tvFeedbackUpdate, feedbackVisible);
        }
    }
}

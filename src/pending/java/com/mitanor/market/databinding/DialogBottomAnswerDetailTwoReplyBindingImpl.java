/*
 * Drives a reply detail view from an AnswerDetailTwoReplyVM and an SrlCommonVM. It shows one
 * reply's author avatar, a medal or level badge, time, device, region, like and reply counts, a
 * reply button carrying the list size, and a reply EditText with two-way binding. Setters and
 * onFieldChange only OR bits into mDirtyFlags and request a rebind. executeBindings then copies
 * and clears the flags, recomputes only the value groups whose masks match, re-registers the
 * observables it reads and writes the affected views, recording derived choices as extra high bits
 * in its local copy of the flags. The included srlCommon binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.MedalInfo;
import com.mitanor.base.repository.User;
import com.mitanor.market.BR;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BaseReplyBean;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.question.AnswerReplyBean;
import com.mitanor.market.viewmodel.dialog.AnswerDetailTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;


import java.util.Date;


public class DialogBottomAnswerDetailTwoReplyBindingImpl extends DialogBottomAnswerDetailTwoReplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots in the bindings array. Slot 11, the ConstraintLayout later held in mboundView1,
        // hosts include_srl_common, whose binding is placed in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(11,
            new String[] {"include_srl_common"},
            new int[] {13},
            new int[] {R.layout.include_srl_common});
        // Views that have ids but no expressions get slots 14 to 22, and the constructor casts
        // them by these indexes, e.g. idNsvContent maps to 20 and becomes the
        // InterceptNestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvClose, 14);
        sViewsWithIds.put(R.id.idClOneReply, 15);
        sViewsWithIds.put(R.id.idTvUser, 16);
        sViewsWithIds.put(R.id.idSEndType, 17);
        sViewsWithIds.put(R.id.idIvMore, 18);
        sViewsWithIds.put(R.id.idVLine, 19);
        sViewsWithIds.put(R.id.idNsvContent, 20);
        sViewsWithIds.put(R.id.idVLineSrl, 21);
        sViewsWithIds.put(R.id.idTvReplySend, 22);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener etReplyandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of etReply once executeBindings has installed it as the TextWatcher's
        // listener.
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.replyText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etReply);
            // localize variables for thread safety
            // viewModel.replyText != null
            boolean viewModelReplyTextJavaLangObjectNull = false;
            // viewModel
            AnswerDetailTwoReplyVM viewModel = DialogBottomAnswerDetailTwoReplyBindingImpl.this.mAnswerDetailTwoReplyVM;
            // viewModel.replyText
            ObservableField<String> viewModelReplyText = null;

            // A null view model or a null replyText field drops the edit: nothing is stored and no
            // error is raised.
            viewModelReplyTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelReplyTextJavaLangObjectNull) {

                viewModelReplyText = viewModel.getReplyText();

                boolean viewModelReplyTextJavaLangObjectNull1 = false;

                viewModelReplyTextJavaLangObjectNull1 = (viewModelReplyText) != (null);
                if (viewModelReplyTextJavaLangObjectNull1) {

                    // Setting the field notifies this binding through local slot 0, which sets 0x1
                    // and schedules a rebind; TextViewBindingAdapter.setText then skips the write
                    // because the text is unchanged.
                    viewModelReplyText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag bits: 0x1 replyText, 0x2 replyList, 0x4 srlCommon, 0x8 replyBean, 0x10 replyHint,
    // 0x20 srlCommonVM, 0x40 answerDetailTwoReplyVM, 0x80 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView1;

    public DialogBottomAnswerDetailTwoReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 must match the size given to sIncludes, since both index the same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public DialogBottomAnswerDetailTwoReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local observable slots are 0 replyText, 1 replyList, 2 srlCommon, 3 replyBean and
        // 4 replyHint, the same numbering the switch in onFieldChange uses.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[15]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[12]
            , (IncludeSrlCommonBinding) bindings[13]
            , (ImageView) bindings[14]
            , (ShapeableImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[18]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (InterceptNestedScrollView) bindings[20]
            , (Space) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[1]
            , (TextView) bindings[16]
            , (View) bindings[19]
            , (View) bindings[21]
            );
        // Clears the binding tags that mapBindings used to locate each view bound by an
        // expression.
        this.llRoot.setTag(null);
        this.etReply.setTag(null);
        // Registers srlCommon as a child of this binding, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.srlCommon);
        this.ivAvatar.setTag(null);
        this.ivMedal.setTag(null);
        this.tvMedalName.setTag(null);
        this.ivLevelIcon.setTag(null);
        this.tvLevelName.setTag(null);
        this.tvReplyInfo.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvContent.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvReplyButton.setTag(null);
        // Slot 11 is the container of the include; it is cast here because the superclass
        // constructor takes no parameter for it.
        this.mboundView1 = (ConstraintLayout) bindings[11];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every mask tested in executeBindings contains
                // 0x80. The other bits it reads (0x2000, 0x4000, 0x200, 0x400) are set during that
                // same pass.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the include has unbound changes; the include
        // is checked outside the lock.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the ones the two setters pass to notifyPropertyChanged.
        if (146 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        }
        else if (151 == variableId) {
            setAnswerDetailTwoReplyVM((AnswerDetailTwoReplyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // 0x20 takes part only in the 0xa0 test, so a new SrlCommonVM only pushes that VM into
            // srlCommon.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setAnswerDetailTwoReplyVM(@Nullable AnswerDetailTwoReplyVM AnswerDetailTwoReplyVM) {
        this.mAnswerDetailTwoReplyVM = AnswerDetailTwoReplyVM;
        synchronized(this) {
            // 0x40 is part of every view-model mask (0xc1, 0xc2, 0xc8, 0xd0), so a new view model
            // recomputes every group and moves each observable registration to the new model's
            // fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include uses the same lifecycle owner as this binding.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; returning true reports
        // that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswerDetailTwoReplyVMReplyText((ObservableField) object, fieldId);
            case 1 :
                return onChangeAnswerDetailTwoReplyVMReplyList((ObservableList) object, fieldId);
            case 2 :
                return onChangeSrlCommonVM((IncludeSrlCommonBinding) object, fieldId);
            case 3 :
                return onChangeAnswerDetailTwoReplyVMReplyBean((ObservableField) object, fieldId);
            case 4 :
                return onChangeAnswerDetailTwoReplyVMReplyHint((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAnswerDetailTwoReplyVMReplyText(ObservableField<String> AnswerDetailTwoReplyVMReplyText, int fieldId) {
        // Only whole-object notifications (BR._all) count, and ObservableField.set sends exactly
        // that, so each new text sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnswerDetailTwoReplyVMReplyList(ObservableList AnswerDetailTwoReplyVMReplyList, int fieldId) {
        // Sets 0x2, which refreshes only the reply button text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSrlCommonVM(IncludeSrlCommonBinding SrlCommonVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnswerDetailTwoReplyVMReplyBean(ObservableField<AnswerReplyBean> AnswerDetailTwoReplyVMReplyBean, int fieldId) {
        // Sets 0x8, which reruns the whole reply group: author, badges, counts and info line.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnswerDetailTwoReplyVMReplyHint(ObservableField<String> AnswerDetailTwoReplyVMReplyHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVM = mSrlCommonVM;
        AnswerDetailTwoReplyVM answerDetailTwoReplyVM = mAnswerDetailTwoReplyVM;
        SparseArray<BfConfig.UserLevelBean> userLevels;
        // 0xc8 is invalidate-all, a new view model or a replyBean change; the level table is
        // fetched only when the level badge will be recomputed.
        if ((dirtyFlags & 0xc8L) != 0) {
            userLevels = MyApp.getInstance().getUserLevels();
        } else {
            userLevels = null;
        }
        int replyListSize;
        int replyCount;
        boolean hasDing;
        boolean hasReplies;
        boolean ipRegionEmpty;
        String medalImage;
        boolean showMedal;
        String dateAndDevice;
        String ipRegion;
        boolean replyListEmpty;
        int dingNum;
        String replyText;
        String replyHint;
        String levelText;
        String avatar;
        String content;
        String levelImage;
        String medalName;
        boolean medalImageEmpty;
        // 0xdb joins every bit that depends on the view model (0x1, 0x2, 0x8, 0x10, 0x40, 0x80).
        // If none of them is set, the else branch resets every derived value to null, 0 or false.
        if ((dirtyFlags & 0xdbL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> viewModelReplyText;
                if (answerDetailTwoReplyVM != null) {
                    viewModelReplyText = answerDetailTwoReplyVM.getReplyText();
                } else {
                    viewModelReplyText = null;
                }
                // Re-registering on every pass moves the listener to the current field, or removes
                // it when the view model or the field is null.
                updateRegistration(0, viewModelReplyText);
                if (viewModelReplyText != null) {
                    replyText = viewModelReplyText.get();
                } else {
                    replyText = null;
                }
            } else {
                replyText = null;
            }
            long replyListFlags = dirtyFlags & 0xc2L;
            if (replyListFlags != 0) {
                ObservableList viewModelReplyList;
                if (answerDetailTwoReplyVM != null) {
                    viewModelReplyList = answerDetailTwoReplyVM.getItems();
                } else {
                    viewModelReplyList = null;
                }
                updateRegistration(1, viewModelReplyList);
                if (viewModelReplyList != null) {
                    replyListSize = viewModelReplyList.size();
                } else {
                    replyListSize = 0;
                }
                // 0x4000 records that the list has items, so the size text gets built; 0x8000
                // records an empty list. Both live only in this pass's local copy of the flags.
                replyListEmpty = replyListSize == 0;
                if (replyListFlags != 0) {
                    if (replyListEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                replyListSize = 0;
                replyListEmpty = false;
            }
            long replyBeanFlags = dirtyFlags & 0xc8L;
            if (replyBeanFlags != 0) {
                ObservableField<AnswerReplyBean> viewModelReplyBean;
                if (answerDetailTwoReplyVM != null) {
                    viewModelReplyBean = answerDetailTwoReplyVM.getReplyBean();
                } else {
                    viewModelReplyBean = null;
                }
                updateRegistration(3, viewModelReplyBean);
                BaseReplyBean replyBean;
                if (viewModelReplyBean != null) {
                    replyBean = viewModelReplyBean.get();
                } else {
                    replyBean = null;
                }
                User user;
                long createdAt;
                if (replyBean != null) {
                    dingNum = replyBean.getDingNum();
                    replyCount = replyBean.getReplyCount();
                    ipRegion = replyBean.getIpRegion();
                    user = replyBean.getUser();
                    createdAt = replyBean.getCreatedAt();
                    content = replyBean.getContent();
                } else {
                    createdAt = 0L;
                    content = null;
                    dingNum = 0;
                    replyCount = 0;
                    ipRegion = null;
                    user = null;
                }
                hasDing = dingNum > 0;
                hasReplies = replyCount > 0;
                ipRegionEmpty = TextUtils.isEmpty(ipRegion);
                // createdAt is treated as seconds and converted to milliseconds, e.g. 1,000
                // becomes 1,000,000.
                long createdAtMillis = createdAt * 1000L;
                if (replyBeanFlags != 0) {
                    // 0x2000 marks a positive like count and is the bit that allows the formatted
                    // like text; 0x1000 marks zero or a negative count.
                    if (hasDing) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (hasReplies) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (ipRegionEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                String deviceName;
                MedalInfo medal;
                int level;
                if (user != null) {
                    deviceName = user.getDeviceName();
                    avatar = user.getAvatar();
                    level = user.getLevel();
                    medal = user.getMedal();
                } else {
                    level = 0;
                    deviceName = null;
                    medal = null;
                    avatar = null;
                }
                Date createdDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
                String deviceText = " \u00b7 \u6765\u81ea " + deviceName;
                // e.g. level 3 gives "Lv.3". The same level is the key into userLevels, and a
                // missing entry leaves userLevel null.
                String levelNumber = "Lv." + level;
                BfConfig.UserLevelBean userLevel;
                if (userLevels != null) {
                    userLevel = userLevels.get(level);
                } else {
                    userLevel = null;
                }
                if (medal != null) {
                    medalName = medal.getName();
                    medalImage = medal.getImage();
                } else {
                    medalName = null;
                    medalImage = null;
                }
                String dateText = DateTimeUtils.formatTimeAgo(createdDate);
                String levelPrefix = levelNumber + " \u00b7 ";
                medalImageEmpty = TextUtils.isEmpty(medalImage);
                String levelName;
                if (userLevel != null) {
                    levelImage = userLevel.getImg();
                    levelName = userLevel.getName();
                } else {
                    levelName = null;
                    levelImage = null;
                }
                dateAndDevice = dateText + deviceText;
                // With a level entry, the text is "Lv.3" followed by a separator and the entry's
                // name; without one it stays "Lv.3".
                levelText = levelName != null ? levelPrefix + levelName : levelNumber;
                // A non-empty medal image takes precedence: it turns the medal views on, and
                // medalImageEmpty, its inverse, drives the level views below.
                showMedal = !medalImageEmpty;
            } else {
                dateAndDevice = null;
                levelText = null;
                showMedal = false;
                medalImageEmpty = false;
                medalName = null;
                content = null;
                medalImage = null;
                dingNum = 0;
                replyCount = 0;
                ipRegion = null;
                levelImage = null;
                avatar = null;
                hasDing = false;
                hasReplies = false;
                ipRegionEmpty = false;
            }
            // 0xd0 is invalidate-all, a new view model or a replyHint change.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelReplyHint;
                if (answerDetailTwoReplyVM != null) {
                    viewModelReplyHint = answerDetailTwoReplyVM.getReplyHint();
                } else {
                    viewModelReplyHint = null;
                }
                updateRegistration(4, viewModelReplyHint);
                if (viewModelReplyHint != null) {
                    replyHint = viewModelReplyHint.get();
                } else {
                    replyHint = null;
                }
            } else {
                replyHint = null;
            }
        } else {
            ipRegion = null;
            avatar = null;
            dateAndDevice = null;
            showMedal = false;
            medalImageEmpty = false;
            medalName = null;
            levelImage = null;
            replyListSize = 0;
            replyHint = null;
            medalImage = null;
            replyText = null;
            replyCount = 0;
            dingNum = 0;
            replyListEmpty = false;
            content = null;
            levelText = null;
            hasDing = false;
            hasReplies = false;
            ipRegionEmpty = false;
        }
        String likeText;
        if ((dirtyFlags & 0x2000L) != 0) {
            // Formatted only for a positive like count; in the other case a fixed label assigned
            // further down is used instead.
            likeText = tvLikeCount.getResources().getString(R.string.str_answer_like, Integer.valueOf(dingNum));
        } else {
            likeText = null;
        }
        String replyListSizeText;
        if ((dirtyFlags & 0x4000L) != 0) {
            // e.g. 3 items give "(3)", which is appended to the reply button label; for an empty
            // list nothing is appended.
            String replyListSizePrefix = "(" + replyListSize;
            replyListSizeText = replyListSizePrefix + ")";
        } else {
            replyListSizeText = null;
        }
        String replyCountText = (dirtyFlags & 0x200L) != 0
                ? tvReplyCount.getResources().getString(R.string.str_answer_reply, Integer.valueOf(replyCount)) : null;
        // Built only for a non-empty region; an empty region is replaced by "" below, so nothing
        // is added to replyInfo.
        String ipRegionText = (dirtyFlags & 0x400L) != 0 ? " \u00b7 " + ipRegion : null;
        long replyBeanDirty = 0xc8L & dirtyFlags;
        String replyInfo;
        // The fallbacks apply only when the reply group was recomputed. Otherwise all three texts
        // are nulled and their views are left alone, because the same mask guards those writes.
        if (replyBeanDirty != 0) {
            if (!hasReplies) {
                replyCountText = "\u56de\u590d";
            }
            if (ipRegionEmpty) {
                ipRegionText = "";
            }
            if (!hasDing) {
                likeText = "\u8d5e";
            }
            // Time-ago text, then the device text, then the region text, joined without extra
            // spacing.
            replyInfo = dateAndDevice + ipRegionText;
        } else {
            replyInfo = null;
            likeText = null;
            replyCountText = null;
        }
        long replyListDirty = dirtyFlags & 0xc2L;
        String replyButtonText;
        if (replyListDirty != 0) {
            replyButtonText = "\u56de\u590d" + (replyListEmpty ? "" : replyListSizeText);
        } else {
            replyButtonText = null;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.etReply.setHint(replyHint);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.etReply, replyText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The inverse listener is installed only on an invalidate-all pass; later passes leave
            // the TextWatcher in place.
            TextViewBindingAdapter.setTextWatcher(this.etReply, null, null, null, etReplyandroidTextAttrChanged);
        }
        // 0xa0 is invalidate-all or a new SrlCommonVM.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.srlCommon.setVm(srlCommonVM);
        }
        if (replyBeanDirty != 0) {
            ImageView avatarView = this.ivAvatar;
            // The avatar call passes icon_default as its third argument, while the medal and level
            // calls pass null.
            CommonBindingAdapter.loadImage(avatarView, avatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.ivMedal, showMedal);
            CommonBindingAdapter.loadImage(this.ivMedal, medalImage, null);
            CommonBindingAdapter.setVisible(this.tvMedalName, showMedal);
            TextViewBindingAdapter.setText(this.tvMedalName, medalName);
            // Level views take the inverse of the medal's visibility flag, so the level badge is
            // switched on exactly when the medal badge is switched off.
            CommonBindingAdapter.setVisible(this.ivLevelIcon, medalImageEmpty);
            CommonBindingAdapter.loadImage(this.ivLevelIcon, levelImage, null);
            CommonBindingAdapter.setVisible(this.tvLevelName, medalImageEmpty);
            TextViewBindingAdapter.setText(this.tvLevelName, levelText);
            TextViewBindingAdapter.setText(this.tvReplyInfo, replyInfo);
            TextViewBindingAdapter.setText(this.tvLikeCount, likeText);
            TextViewBindingAdapter.setText(this.tvContent, content);
            TextViewBindingAdapter.setText(this.tvReplyCount, replyCountText);
        }
        if (replyListDirty != 0) {
            // Written only when the list or the view model changed or on a full rebind.
            TextViewBindingAdapter.setText(this.tvReplyButton, replyButtonText);
        }
        // Runs the include's pending bindings in the same pass, after this binding has written its
        // own views.
        ViewDataBinding.executeBindingsOn(srlCommon);
    }
}

/*
 * Binds a question-detail screen's views to three variables: a question view model, a list view
 * model and a listener that supplies the title. Setters, observable callbacks and invalidateAll
 * only set bits in mDirtyFlags under the object's lock and ask for a rebind. executeBindings later
 * takes a snapshot of those bits, reads the observables those bits select, derives texts,
 * visibilities and images from the current post, and writes them to the views. It then passes
 * values to the included user-more and remark-list bindings and runs their pending bindings, and
 * the failure view stub's once inflated.
 */
package com.mitanor.market.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;

import viewmodel.BaseVM;
import binding.CommonBindingAdapter;

public class ActivityQuestDetailBindingImpl extends ActivityQuestDetailBinding {

    /**
     * Two included layouts: the remark list fills slot 14 inside the view at slot 0, and the
     * user-more header fills slot 13 inside the view at slot 1.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound values, mapped to binding slots 15 to 38 so mapBindings can
     * hand them to the superclass constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1, 0x4 and 0x8 mark changes of the favourite, title and posts observables. 0x2 and
     * 0x10 are set by the included-binding callbacks. 0x20, 0x40 and 0x80 mark the three variable
     * setters, and 0x100 marks a full invalidate. executeBindings tests groups of these with masks
     * such as 0x148 (0x100|0x40|0x8).
     */
    public long mDirtyFlags = -1L;
    /**
     * Views at slots 4, 6 and 7 have no id, so they are kept here. executeBindings writes the
     * topic title to 4, the app logo to 6 and the app name to 7.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;

    static {
        // 39 is the total slot count, indices 0 to 38, and must match the count passed to
        // mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, new String[]{"layout_posts_details_remark_list"}, new int[]{14}, new int[]{R.layout.layout_posts_details_remark_list});
        sIncludes.setIncludes(1, new String[]{"include_common_user_more"}, new int[]{13}, new int[]{R.layout.include_common_user_more});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 15);
        sViewsWithIds.put(R.id.idCtl, 16);
        sViewsWithIds.put(R.id.idSivTopicLogo, 17);
        sViewsWithIds.put(R.id.idTvTopicName, 18);
        sViewsWithIds.put(R.id.idTvTopicMore, 19);
        sViewsWithIds.put(R.id.idVLineTopic, 20);
        sViewsWithIds.put(R.id.idVLineTop, 21);
        sViewsWithIds.put(R.id.idVsFailed, 22);
        sViewsWithIds.put(R.id.idTvPostsTitle, 23);
        sViewsWithIds.put(R.id.idRvRemarkImages, 24);
        sViewsWithIds.put(R.id.idTl, 25);
        sViewsWithIds.put(R.id.idVLine, 26);
        sViewsWithIds.put(R.id.idClType, 27);
        sViewsWithIds.put(R.id.idTvDefault, 28);
        sViewsWithIds.put(R.id.idTvHot, 29);
        sViewsWithIds.put(R.id.idTvLatest, 30);
        sViewsWithIds.put(R.id.idClReply, 31);
        sViewsWithIds.put(R.id.idTvReplyContent, 32);
        sViewsWithIds.put(R.id.idIvShare, 33);
        sViewsWithIds.put(R.id.idTvShareNum, 34);
        sViewsWithIds.put(R.id.idVShare, 35);
        sViewsWithIds.put(R.id.idIvReply, 36);
        sViewsWithIds.put(R.id.idVReply, 37);
        sViewsWithIds.put(R.id.idVLike, 38);
    }

    /**
     * mapBindings walks the inflated view tree once, filling a 39-element array by slot index, and
     * the other constructor takes views from that array.
     */
    public ActivityQuestDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes,
                sViewsWithIds));
    }

    public ActivityQuestDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                          android.view.View root, java.lang.Object[] bindings) {
        // The 5 is the number of local observable ids, 0 to 4, which matches the cases handled in
        // onFieldChange. The views follow in the order the superclass constructor declares its
        // fields.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[27]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
                , (com.mitanor.market.databinding.LayoutPostsDetailsRemarkListBinding) bindings[14]
                , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[33]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[24]
                , (android.widget.ImageView) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[25]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[9]
                , (android.widget.CheckedTextView) bindings[28]
                , (android.widget.CheckedTextView) bindings[29]
                , (android.widget.CheckedTextView) bindings[30]
                , (android.widget.TextView) bindings[12]
                , (com.mitanor.market.widget.SelectableFixedTextView) bindings[2]
                , (com.mitanor.market.widget.SelectableFixedTextView) bindings[23]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[32]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[34]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[38]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[35]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
        );
        // The tags were needed only while mapBindings located bound views, so they are cleared
        // before the views are used.
        this.clContent.setTag(null);
        this.clRoot.setTag(null);
        // Linking the included bindings makes them part of this binding's rebind and
        // pending-binding checks.
        setContainedBinding(this.answerListBinding);
        setContainedBinding(this.userMoreBinding);
        this.ivLike.setTag(null);
        this.llPostsGame.setTag(null);
        this.llPostsPlate.setTag(null);
        this.tvAllReply.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvPostsContent.setTag(null);
        this.tvReplyNum.setTag(null);
        this.tvTitle.setTag(null);
        // Once the failure stub is inflated, its binding is tied to this one, which is why
        // executeBindings checks vsFailed.getBinding().
        this.vsFailed.setContainingBinding(this);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.imageview.ShapeableImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Storing this binding on the root view lets it be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first frame gets a full bind.
        invalidateAll();
    }

    /**
     * Replaces every dirty bit with the full-invalidate bit and invalidates both included
     * bindings, so the next pass recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x100 is part of every mask that
            // executeBindings tests.
            mDirtyFlags = 0x100L;
        }
        userMoreBinding.invalidateAll();
        answerListBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if either included binding reports
     * pending work. The lock is held only while mDirtyFlags is read.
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
        if (answerListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter, casting the value. An id matching none of 185, 135
     * or 28 leaves everything unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (135 == variableId) {
            setQuestionVm((com.mitanor.market.viewmodel.activity.community.QuestionDetailVM) variable);
        } else if (28 == variableId) {
            setListener((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 only affects the mask 0x120 check, so a new list view model just gets passed on to
     * the remark-list binding.
     */
    @Override
    public void setSrlVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM srlVm) {
        this.mSrlVm = srlVm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    /**
     * Bit 0x40 falls in both 0x141 and 0x148, so a new question view model makes executeBindings
     * read both its favourite flag and its posts again.
     */
    @Override
    public void setQuestionVm(@Nullable com.mitanor.market.viewmodel.activity.community.QuestionDetailVM questionVm) {
        this.mQuestionVm = questionVm;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    /**
     * Bit 0x80 falls in mask 0x184, which re-reads the listener's title observable.
     */
    @Override
    public void setListener(@Nullable BaseVM listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * The local ids are the ones passed to updateRegistration: 0 for the favourite flag, 2 for the
     * title and 3 for the posts. A true result tells the framework to schedule a rebind. Unknown
     * ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIsUserFavChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onRemarkListChange((com.mitanor.market.databinding.LayoutPostsDetailsRemarkListBinding) object, fieldId);
            case 2:
                return onBaseVMTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onPostsChange((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts>) object, fieldId);
            case 4:
                return onUserMoreChange((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableBoolean and ObservableField report a change of their whole value with field id 0,
     * so only that id marks bit 0x1 dirty. Any other id is ignored and returns false.
     */
    public final boolean onIsUserFavChange(androidx.databinding.ObservableBoolean IsUserFav, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRemarkListChange(com.mitanor.market.databinding.LayoutPostsDetailsRemarkListBinding RemarkList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBaseVMTitleChange(androidx.databinding.ObservableField<java.lang.String> BaseVMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPostsChange(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> Posts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onUserMoreChange(com.mitanor.market.databinding.IncludeCommonUserMoreBinding UserMore, int fieldId) {
        if (fieldId == 0) {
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
        // Taking the flags and zeroing them under the lock means a change that arrives while views
        // are being written sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlVm = this.mSrlVm;
        com.mitanor.market.viewmodel.activity.community.QuestionDetailVM questionVm = this.mQuestionVm;
        BaseVM listener = this.mListener;
        boolean isUserFavBoolean = false;
        ObservableBoolean isUserFav = null;
        ObservableField<CommunityPosts> postsField = null;
        CommunityPosts posts = null;
        int postsDiscussNum = 0;
        User postsUser = null;
        TopicInfo postsSourceTopicInfo = null;
        String postsContent = null;
        AppJson postsApp = null;
        boolean postsIsTop = false;
        int postsTopNum = 0;
        SpannableString postsContentText = null;
        boolean discussNumOver99 = false;
        boolean discussNumPositive = false;
        boolean discussNumZero = false;
        boolean hasSourceTopic = false;
        boolean postsContentIsEmpty = false;
        boolean postsAppIsNull = false;
        boolean postsAppNotNull = false;
        Drawable ivLikeDrawable = null;
        boolean topNumZero = false;
        boolean topNumOver99 = false;
        boolean tvPostsContentVisible = false;
        int tvLikeNumVisibility = 0;
        int tvReplyNumVisibility = 0;
        ObservableField<String> listenerTitle = null;
        String tvTitleValue = null;
        String answerNumText = null;
        String postsAppLogo = null;
        String discussNumText = null;
        String sourceTopicTitle = null;
        String topNumText = null;
        String postsAppName = null;
        boolean postsAppIdPositive = false;
        boolean postsNotQuoted = false;
        String tvAllReplyText = null;
        String tvReplyNumText = null;
        String tvLikeNumText = null;
        String mboundView4Text = null;
        String mboundView6Url = null;
        String mboundView7Text = null;
        boolean llPostsGameVisible = false;
        boolean llPostsPlateVisible = false;

        // 0x149 covers a full invalidate, a new question view model, a favourite change and a
        // posts change, the only causes that need the question view model read again.
        if ((dirtyFlags & 0x149L) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {
                if (questionVm != null) {
                    // read questionVm.favUserState
                    isUserFav = questionVm.getFavUser();
                }
                // Registering under local id 0 ties later changes of this observable to
                // onIsUserFavChange. A null value drops any earlier registration, so a cleared
                // view model stops sending callbacks.
                updateRegistration(0, isUserFav);
                if (isUserFav != null) {
                    // read questionVm.favUserState.get()
                    isUserFavBoolean = isUserFav.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (questionVm != null) {
                    // read questionVm.getPosts()
                    postsField = questionVm.getPostsObservable();
                }
                updateRegistration(3, postsField);
                if (postsField != null) {
                    posts = postsField.get();
                }

                // With no view model or no post, the counts stay 0, the flags false and the
                // references null, so the derived values below fall back to their empty cases.
                if (posts != null) {
                    postsDiscussNum = posts.getDiscussNum();
                    postsUser = posts.getUser();
                    postsSourceTopicInfo = posts.getSourceTopicInfo();
                    postsContent = posts.getContent();
                    postsApp = posts.getApp();
                    postsIsTop = posts.isTop();
                    postsTopNum = posts.getTopNum();
                }
                // The bits set from here on exist only in the local snapshot. Each records which
                // branch of a later ternary will be used, so only the text that branch needs gets
                // built below.
                if ((dirtyFlags & 0x148L) != 0) {
                    if (postsIsTop) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // Receives posts even when it is null and supplies the rich text for the content
                // view.
                postsContentText = BfUtils.buildPostsImageQuoteText(posts);
                // For example, 150 discussions give over99 true and positive true, 0 gives zero
                // true and positive false, and 5 gives only positive true.
                discussNumOver99 = postsDiscussNum > 99;
                discussNumPositive = postsDiscussNum > 0;
                discussNumZero = postsDiscussNum == 0;
                hasSourceTopic = postsSourceTopicInfo != null;
                postsContentIsEmpty = TextUtils.isEmpty(postsContent);
                postsAppIsNull = postsApp == null;
                postsAppNotNull = postsApp != null;
                // The like icon is chosen from the post's isTop flag, while the like count below
                // comes from topNum.
                ivLikeDrawable = AppCompatResources.getDrawable(ivLike.getContext(),
                        postsIsTop ? R.drawable.ic_liked : R.drawable.ic_unlike);
                topNumZero = postsTopNum == 0;
                topNumOver99 = postsTopNum > 99;

                if ((dirtyFlags & 0x148L) != 0) {
                    if (discussNumOver99) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (discussNumPositive) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (discussNumZero) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // A source topic sets 0x40000000, which makes the topic title get read, and
                // 0x4000000, which makes the quote id get checked.
                if ((dirtyFlags & 0x148L) != 0) {
                    if (hasSourceTopic) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // When an app is present, 0x200 and 0x2000 make its name and logo get read further
                // down.
                if ((dirtyFlags & 0x148L) != 0) {
                    if (postsAppIsNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (postsAppNotNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (topNumZero) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // The over-99 test decides whether topNumText is built. For example, 120 likes set
                // 0x1000000 and the view shows "99+".
                if ((dirtyFlags & 0x148L) != 0) {
                    if (topNumOver99) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // INVISIBLE rather than GONE keeps the space of a zero count, so nearby views do
                // not shift when a count goes from 0 to 1.
                tvPostsContentVisible = !postsContentIsEmpty;
                tvLikeNumVisibility = topNumZero ? View.INVISIBLE : View.VISIBLE;
                tvReplyNumVisibility = discussNumZero ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // 0x184 covers a full invalidate, a new listener or a title change. Registering under id 2
        // routes title changes to onBaseVMTitleChange.
        if ((dirtyFlags & 0x184L) != 0) {

            if (listener != null) {
                // read listener.title
                listenerTitle = listener.getTitle();
            }
            updateRegistration(2, listenerTitle);
            if (listenerTitle != null) {
                tvTitleValue = listenerTitle.get();
            }
        }

        // Runs only when the discussion count is positive. The count fills the answer-number
        // format string, for example 5 goes into the string resource's placeholder.
        if ((dirtyFlags & 0x10000L) != 0) {
            Resources resources = tvAllReply.getResources();
            answerNumText = resources.getString(R.string.str_quest_detail_answer_num, postsDiscussNum);
        }
        // The null check guards the case where the branch bit is set but the app field is null.
        if ((dirtyFlags & 0x2000L) != 0 && postsApp != null) {
            postsAppLogo = postsApp.getLogo();
        }
        // Built only when the count is 99 or less, for example 42 gives "42".
        if ((dirtyFlags & 0x8000000L) != 0) {
            discussNumText = "" + postsDiscussNum;
        }
        if ((dirtyFlags & 0x40000000L) != 0 && postsSourceTopicInfo != null) {
            sourceTopicTitle = postsSourceTopicInfo.getTitle();
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            topNumText = "" + postsTopNum;
        }
        if ((dirtyFlags & 0x200L) != 0 && postsApp != null) {
            postsAppName = postsApp.getName();
        }
        // A missing app counts as id 0, so the game row needs an app whose id is above zero.
        postsAppIdPositive = (dirtyFlags & 0x40000L) != 0 && (postsApp != null ? postsApp.getId() : 0) > 0;
        // A missing post counts as quote id 0, so a post with a topic whose quote id is 0 or less
        // counts as not quoted.
        postsNotQuoted = (dirtyFlags & 0x4000000L) != 0 && (posts != null ? posts.getQuoteId() : 0) <= 0;

        // Values are assigned only in this block. Outside it they keep their defaults and are
        // never written to views, because the apply step uses the same mask.
        if ((dirtyFlags & 0x148L) != 0) {
            mboundView7Text = postsAppIsNull ? "" : postsAppName;
            mboundView6Url = postsAppIsNull ? "" : postsAppLogo;
            // With no discussions, the reply label falls back to a fixed string in place of the
            // formatted count.
            tvAllReplyText = discussNumPositive ? answerNumText : "\u5168\u90e8\u56de\u7b54";
            llPostsGameVisible = postsAppNotNull ? postsAppIdPositive : false;
            mboundView4Text = hasSourceTopic ? sourceTopicTitle : "";
            // For example, 150 discussions show "99+" and 42 show "42". At 0 the text is "0" but
            // the view is INVISIBLE.
            tvReplyNumText = discussNumOver99 ? "99+" : discussNumText;
            tvLikeNumText = topNumOver99 ? "99+" : topNumText;
            // the topic bar shows only for a post with a topic that is not a quote
            llPostsPlateVisible = hasSourceTopic ? postsNotQuoted : false;
        }

        // The list view model is passed on only on a full invalidate or when setSrlVm was called.
        if ((dirtyFlags & 0x120L) != 0) {
            answerListBinding.setViewModel(srlVm);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            userMoreBinding.setIsGoodAward(isUserFavBoolean);
        }
        // The included header gets the constant type 2 only on a full invalidate, since no
        // variable feeds it.
        if ((dirtyFlags & 0x100L) != 0) {
            userMoreBinding.setType(2);
        }
        // Every post-derived value is written together, so views never show a mix of old and new
        // posts.
        if ((dirtyFlags & 0x148L) != 0) {
            userMoreBinding.setUser(postsUser);
            ImageViewBindingAdapter.setImageDrawable(ivLike, ivLikeDrawable);
            CommonBindingAdapter.setVisible(llPostsGame, llPostsGameVisible);
            CommonBindingAdapter.setVisible(llPostsPlate, llPostsPlateVisible);
            TextViewBindingAdapter.setText(tvAllReply, tvAllReplyText);
            TextViewBindingAdapter.setText(tvLikeNum, tvLikeNumText);
            tvLikeNum.setVisibility(tvLikeNumVisibility);
            TextViewBindingAdapter.setText(tvPostsContent, postsContentText);
            CommonBindingAdapter.setVisible(tvPostsContent, tvPostsContentVisible);
            TextViewBindingAdapter.setText(tvReplyNum, tvReplyNumText);
            tvReplyNum.setVisibility(tvReplyNumVisibility);
            TextViewBindingAdapter.setText(mboundView4, mboundView4Text);
            // With no app, the URL is empty and the default drawable is passed as the placeholder.
            CommonBindingAdapter.loadImage(mboundView6, mboundView6Url,
                    AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(mboundView7, mboundView7Text);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, tvTitleValue);
        }
        // Included bindings run after their inputs were set above. The failure stub's binding
        // exists and runs only once the stub has been inflated.
        executeBindingsOn(userMoreBinding);
        executeBindingsOn(answerListBinding);
        if (vsFailed.getBinding() != null) {
            executeBindingsOn(vsFailed.getBinding());
        }
    }

    /**
     * The lifecycle owner is passed to both included bindings so that their observables follow the
     * same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userMoreBinding.setLifecycleOwner(lifecycleOwner);
        answerListBinding.setLifecycleOwner(lifecycleOwner);
    }

}

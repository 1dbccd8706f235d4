/*
 * Binds a ranking screen to a ranking view model and a shared refresh view model. The screen shows
 * the first, second and third entries, each with an avatar, a name, a description and a follow
 * button, plus a header text and an included refresh layout. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under a lock and updates only the views whose bits are set. Each observable read from the view
 * model is registered under a local id from 0 to 10, so its later changes come back through
 * onFieldChange. Six PositionClickListener instances send avatar and follow taps to
 * _internalCallbackOnItemClick by position number, which calls into the ranking view model.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RecommendRank;
import com.mitanor.market.viewmodel.fragment.recommend.FgRecommendRankVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * Binding for the ranking fragment layout. It implements ClickCallback so the six position
 * listeners created in the constructor can call back into this same instance.
 */
public class FragmentRecommendRankBindingImpl extends FragmentRecommendRankBinding implements PositionClickListener.ClickCallback {

    /**
     * Describes the one included layout. The view in binding slot 14 (constraintRoot) hosts
     * include_srl_common, whose binding is stored in slot 15 of the 25-slot array that mapBindings
     * fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(14, 
            new String[] {"include_srl_common"},
            new int[] {15},
            new int[] {R.layout.include_srl_common});
        // Views that have an id but no bound value get slots 16 to 24, so the base constructor can
        // receive them. For example, R.id.idCvFirst lands in slot 23, which is the first card
        // passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idCvSecond, 16);
        sViewsWithIds.put(R.id.idIvImgType02, 17);
        sViewsWithIds.put(R.id.idSMid, 18);
        sViewsWithIds.put(R.id.idCvThird, 19);
        sViewsWithIds.put(R.id.idIvImgType03, 20);
        sViewsWithIds.put(R.id.idSStart, 21);
        sViewsWithIds.put(R.id.idSEnd, 22);
        sViewsWithIds.put(R.id.idCvFirst, 23);
        sViewsWithIds.put(R.id.idIvImgType, 24);
    }
    /**
     * Bit set of pending updates. Bits 0x1 to 0x400 follow local observable ids 0 to 10, where
     * 0x80 is the included binding. 0x800 is the srlCommon variable, 0x1000 the rank view model,
     * and 0x2000 a full invalidation. It starts as all ones and is set to exactly 0x2000 by the
     * constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * The six listeners are final and created once in the constructor. Each carries a fixed
     * position number that _internalCallbackOnItemClick uses to pick the entry and the action.
     */
    @Nullable
    public final android.view.View.OnClickListener firstAvatarListener;
    @Nullable
    public final android.view.View.OnClickListener firstFollowListener;
    @Nullable
    public final android.view.View.OnClickListener secondAvatarListener;
    @Nullable
    public final android.view.View.OnClickListener secondFollowListener;
    @Nullable
    public final android.view.View.OnClickListener thirdFollowListener;
    @Nullable
    public final android.view.View.OnClickListener thirdAvatarListener;

    /**
     * Inflation entry point. mapBindings walks the root view and fills a 25-slot array using
     * sIncludes and sViewsWithIds, before the main constructor casts the slots into fields.
     */
    public FragmentRecommendRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable ids (0 to 10) that onFieldChange dispatches on.
        // Slot 15 is the included binding, and slots 16 to 24 are the id-only views from
        // sViewsWithIds.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.Space) bindings[22]
            , (android.widget.Space) bindings[18]
            , (android.widget.Space) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[11]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
            );
        // Registers the included binding as a child of this binding, so its rebinds are tied to
        // this one.
        setContainedBinding(this.includeSrlCommon);
        // mapBindings found these bound views by their tags. Each tag is reset to null once the
        // view is held in a field.
        this.ivImg.setTag(null);
        this.ivImg02.setTag(null);
        this.ivImg03.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollow02.setTag(null);
        this.tvFollow03.setTag(null);
        this.tvTopDesc.setTag(null);
        this.tvUserFollowNum.setTag(null);
        this.tvUserFollowNum02.setTag(null);
        this.tvUserFollowNum03.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserName02.setTag(null);
        this.tvUserName03.setTag(null);
        // Slot 0 is the layout root and slot 14 is the container of the included layout. Neither
        // is passed to super, so this class keeps them in its own fields.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.constraintRoot.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view
        // afterwards.
        setRootTag(root);
        // listeners
        this.firstAvatarListener = new PositionClickListener(this, 5);
        // Position numbers do not follow screen order: the first entry uses 5 and 6, the second 1
        // and 2, and the third 3 and 4. The switch in _internalCallbackOnItemClick must stay in
        // step with these numbers.
        this.firstFollowListener = new PositionClickListener(this, 6);
        this.secondAvatarListener = new PositionClickListener(this, 1);
        this.secondFollowListener = new PositionClickListener(this, 2);
        this.thirdFollowListener = new PositionClickListener(this, 4);
        this.thirdAvatarListener = new PositionClickListener(this, 3);
        // Marks everything dirty, so the first pass reads every value and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x2000 alone is enough because every update block in
        // executeBindings includes that bit in its mask.
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        // The included binding keeps its own flags, which this class's bits do not cover, so it is
        // invalidated separately.
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the lock first. If none are set, the answer
            // depends on whether the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 185 and 147 match the ids passed to notifyPropertyChanged in setSrlCommon and
        // setRankViewModel. Any other id returns false, telling the caller this layout has no such
        // variable. A value of the wrong type fails at the cast.
        if (185 == variableId) {
            setSrlCommon((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (147 == variableId) {
            setRankViewModel((com.mitanor.market.viewmodel.fragment.recommend.FgRecommendRankVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankViewModel(@Nullable com.mitanor.market.viewmodel.fragment.recommend.FgRecommendRankVM RankViewModel) {
        // Bit 0x1000 is in every rank-related mask. A new view model therefore makes the next pass
        // re-read every rank observable and re-register each one against the new model.
        this.mRankViewModel = RankViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Lets anything observing this binding as an Observable learn that variable 147 changed,
        // before the rebind is requested.
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setSrlCommon(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommon) {
        // Bit 0x800 reaches only the 0x2800 block, so a new srlCommon is handed to the included
        // layout without re-reading any rank values.
        this.mSrlCommon = SrlCommon;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration, and 7 is used for the
        // included binding. Unknown ids return false, meaning no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstIsFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondRecommendRank((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RecommendRank>) object, fieldId);
            case 2 :
                return onChangeSecondIsFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTopDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSecondDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeThirdIsFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeFirstRecommendRank((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RecommendRank>) object, fieldId);
            case 7 :
                return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 8 :
                return onChangeFirstDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeThirdRecommendRank((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RecommendRank>) object, fieldId);
            case 10 :
                return onChangeThirdDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole observable changed, which is how ObservableBoolean and
     * ObservableField report a set call. Only then is the bit marked and true returned to schedule
     * a rebind. Each method below follows the same pattern with its own bit.
     */
    public final boolean onChangeFirstIsFollowed(androidx.databinding.ObservableBoolean FirstIsFollowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondRecommendRank(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RecommendRank> SecondRecommendRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondIsFollowed(androidx.databinding.ObservableBoolean SecondIsFollowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopDesc(androidx.databinding.ObservableField<java.lang.String> TopDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondDesc(androidx.databinding.ObservableField<java.lang.String> SecondDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdIsFollowed(androidx.databinding.ObservableBoolean ThirdIsFollowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstRecommendRank(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RecommendRank> FirstRecommendRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80, which is left out of the 0x377f mask. A change in the included binding therefore
     * never makes this class re-read the rank view model.
     */
    public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstDesc(androidx.databinding.ObservableField<java.lang.String> FirstDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdRecommendRank(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RecommendRank> ThirdRecommendRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdDesc(androidx.databinding.ObservableField<java.lang.String> ThirdDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared together under the lock. A change that arrives while views
        // are being updated sets fresh bits and causes another pass, instead of being wiped by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running during this pass cannot
        // swap them halfway through.
        SrlCommonVM srlCommon = mSrlCommon;
        FgRecommendRankVM rankViewModel = mRankViewModel;
        // These defaults stay in place when the view model or an observable is null: color 0 and
        // null texts, drawables and addresses.
        int firstFollowColor = 0;
        String firstFollowText = null;
        Drawable firstFollowBackground = null;
        String secondRecommendRankAvatar = null;
        String secondRecommendRankName = null;
        int secondFollowColor = 0;
        String secondFollowText = null;
        Drawable secondFollowBackground = null;
        String topDescGetValue = null;
        String secondDescGetValue = null;
        int thirdFollowColor = 0;
        String thirdFollowText = null;
        Drawable thirdFollowBackground = null;
        String firstRecommendRankAvatar = null;
        String firstRecommendRankName = null;
        String firstDescGetValue = null;
        String thirdRecommendRankAvatar = null;
        String thirdRecommendRankName = null;
        String thirdDescGetValue = null;

        // 0x377f covers the view model bit, full invalidation and every rank observable bit except
        // 0x80. So a change in the included binding alone skips all of the reads below.
        if ((dirtyFlags & 0x377fL) != 0) {
            // Mask 0x3001 fires on a new view model, a full invalidation, or a change of the first
            // follow state. Each later block has the same form with its own low bit.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableBoolean firstIsFollowed = null;
                if (rankViewModel != null) {
                    // read rankViewModel.firstIsFollowed
                    firstIsFollowed = rankViewModel.getFirstFollowedState();
                }
                // Registering under id 0 replaces whatever listener that id held, even when the
                // new value is null. An old view model's observable therefore stops triggering
                // this binding after a swap.
                updateRegistration(0, firstIsFollowed);

                // A missing view model or observable counts as not followed, so the button falls
                // back to its unfollowed style.
                boolean firstIsFollowedGet = false;
                if (firstIsFollowed != null) {
                    // read rankViewModel.firstIsFollowed.get()
                    firstIsFollowedGet = firstIsFollowed.get();
                }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(firstIsFollowedGet) {
                            // These higher bits go only into the local dirtyFlags copy to record
                            // the branch taken. They are never written back to mDirtyFlags.
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // Worked example: a true first follow state gives the followed background, black_9
                // text color and the followed label. False gives the unfollowed background,
                // green_31BC63 and the label that starts with a plus sign.
                firstFollowBackground = AppCompatResources.getDrawable(tvFollow.getContext(), firstIsFollowedGet ? R.drawable.shape_bg_recommend_followed : R.drawable.shape_bg_recommend_unfollowed);
                firstFollowColor = ViewDataBinding.getColorFromResource(tvFollow, firstIsFollowedGet ? R.color.black_9 : R.color.green_31BC63);
                firstFollowText = firstIsFollowedGet ? "已关注" : "+关注";
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<RecommendRank> secondRecommendRank = null;
                if (rankViewModel != null) {
                    // read rankViewModel.secondRank
                    secondRecommendRank = rankViewModel.getSecondRank();
                }
                updateRegistration(1, secondRecommendRank);

                // With no second entry, the avatar and name stay null. loadImage then gets a null
                // address together with icon_default, and the name view gets null text.
                RecommendRank recommendRankSecondRank = null;
                if (secondRecommendRank != null) {
                    // read rankViewModel.secondRank.get()
                    recommendRankSecondRank = secondRecommendRank.get();
                }

                if (recommendRankSecondRank != null) {
                    // read rankViewModel.secondRank.get().avatar
                    secondRecommendRankAvatar = recommendRankSecondRank.getAvatar();
                    // read rankViewModel.secondRank.get().name
                    secondRecommendRankName = recommendRankSecondRank.getName();
                }
            }
            // Same follow-state mapping as the first entry, using bit 0x4 and id 2, with the views
            // taken from tvFollow02.
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableBoolean secondIsFollowed = null;
                if (rankViewModel != null) {
                    // read rankViewModel.secondIsFollowed
                    secondIsFollowed = rankViewModel.getSecondFollowedState();
                }
                updateRegistration(2, secondIsFollowed);

                boolean secondIsFollowedGet = false;
                if (secondIsFollowed != null) {
                    // read rankViewModel.secondIsFollowed.get()
                    secondIsFollowedGet = secondIsFollowed.get();
                }
                if((dirtyFlags & 0x3004L) != 0) {
                    if(secondIsFollowedGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }

                secondFollowColor = ViewDataBinding.getColorFromResource(tvFollow02, secondIsFollowedGet ? R.color.black_9 : R.color.green_31BC63);
                secondFollowText = secondIsFollowedGet ? "已关注" : "+关注";
                secondFollowBackground = AppCompatResources.getDrawable(tvFollow02.getContext(), secondIsFollowedGet ? R.drawable.shape_bg_recommend_followed : R.drawable.shape_bg_recommend_unfollowed);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<String> topDesc = null;
                if (rankViewModel != null) {
                    // read rankViewModel.topDesc
                    topDesc = rankViewModel.getTitleText();
                }
                // Header text. Id 3 pairs with case 3 in onFieldChange and bit 0x8.
                updateRegistration(3, topDesc);

                if (topDesc != null) {
                    // read rankViewModel.topDesc.get()
                    topDescGetValue = topDesc.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> secondDesc = null;
                if (rankViewModel != null) {
                    // read rankViewModel.secondDesc
                    secondDesc = rankViewModel.getSecondValue();
                }
                // Id 4 pairs with onChangeSecondDesc and bit 0x10. The value is shown later in
                // tvUserFollowNum02.
                updateRegistration(4, secondDesc);

                if (secondDesc != null) {
                    // read rankViewModel.secondDesc.get()
                    secondDescGetValue = secondDesc.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableBoolean thirdIsFollowed = null;
                if (rankViewModel != null) {
                    // read rankViewModel.thirdIsFollowed
                    thirdIsFollowed = rankViewModel.getThirdFollowedState();
                }
                // Third follow state under id 5 and bit 0x20, applied to tvFollow03 with the same
                // followed and unfollowed resources.
                updateRegistration(5, thirdIsFollowed);

                boolean thirdIsFollowedGet = false;
                if (thirdIsFollowed != null) {
                    // read rankViewModel.thirdIsFollowed.get()
                    thirdIsFollowedGet = thirdIsFollowed.get();
                }
                if((dirtyFlags & 0x3020L) != 0) {
                    if(thirdIsFollowedGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }

                thirdFollowColor = ViewDataBinding.getColorFromResource(tvFollow03, thirdIsFollowedGet ? R.color.black_9 : R.color.green_31BC63);
                thirdFollowBackground = AppCompatResources.getDrawable(tvFollow03.getContext(), thirdIsFollowedGet ? R.drawable.shape_bg_recommend_followed : R.drawable.shape_bg_recommend_unfollowed);
                thirdFollowText = thirdIsFollowedGet ? "已关注" : "+关注";
            }
            // Mask 0x3040 is used again further down to write the first entry's avatar and name to
            // ivImg and tvUserName. Both places must test the same bit.
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<RecommendRank> firstRecommendRank = null;
                if (rankViewModel != null) {
                    // read rankViewModel.firstRank
                    firstRecommendRank = rankViewModel.getFirstRank();
                }
                updateRegistration(6, firstRecommendRank);

                RecommendRank recommendRankFirstRank = null;
                if (firstRecommendRank != null) {
                    // read rankViewModel.firstRank.get()
                    recommendRankFirstRank = firstRecommendRank.get();
                }

                if (recommendRankFirstRank != null) {
                    // read rankViewModel.firstRank.get().name
                    firstRecommendRankName = recommendRankFirstRank.getName();
                    // read rankViewModel.firstRank.get().avatar
                    firstRecommendRankAvatar = recommendRankFirstRank.getAvatar();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> firstDesc = null;
                if (rankViewModel != null) {
                    // read rankViewModel.firstDesc
                    firstDesc = rankViewModel.getFirstValue();
                }
                // Id 8 pairs with onChangeFirstDesc and bit 0x100. Id 7 is skipped here because it
                // belongs to the included binding.
                updateRegistration(8, firstDesc);

                if (firstDesc != null) {
                    // read rankViewModel.firstDesc.get()
                    firstDescGetValue = firstDesc.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<RecommendRank> thirdRecommendRank = null;
                if (rankViewModel != null) {
                    // read rankViewModel.thirdRank
                    thirdRecommendRank = rankViewModel.getThirdRank();
                }
                // Third entry under id 9 and bit 0x200. Its avatar and name go to ivImg03 and
                // tvUserName03.
                updateRegistration(9, thirdRecommendRank);

                RecommendRank recommendRankThirdRank = null;
                if (thirdRecommendRank != null) {
                    // read rankViewModel.thirdRank.get()
                    recommendRankThirdRank = thirdRecommendRank.get();
                }

                if (recommendRankThirdRank != null) {
                    // read rankViewModel.thirdRank.get().name
                    thirdRecommendRankName = recommendRankThirdRank.getName();
                    // read rankViewModel.thirdRank.get().avatar
                    thirdRecommendRankAvatar = recommendRankThirdRank.getAvatar();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<String> thirdDesc = null;
                if (rankViewModel != null) {
                    // read rankViewModel.thirdDesc
                    thirdDesc = rankViewModel.getThirdValue();
                }
                // Id 10 and bit 0x400, the highest local id, which matches the count of 11 passed
                // to super.
                updateRegistration(10, thirdDesc);

                if (thirdDesc != null) {
                    // read rankViewModel.thirdDesc.get()
                    thirdDescGetValue = thirdDesc.get();
                }
            }
        }

        // 0x2800 covers a new srlCommon or a full invalidation. Either one pushes the current
        // refresh view model into the included layout, and a null value is passed through as is.
        if ((dirtyFlags & 0x2800L) != 0) {
            includeSrlCommon.setVm(srlCommon);
        }
        // Only invalidateAll sets bit 0x2000. The final listeners are therefore attached on the
        // first pass and after later full invalidations, not on every data change.
        if ((dirtyFlags & 0x2000L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.ivImg, firstAvatarListener);
            CommonBindingAdapter.setDebouncingClickListener(this.ivImg02, secondAvatarListener);
            CommonBindingAdapter.setDebouncingClickListener(this.ivImg03, thirdAvatarListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvFollow, firstFollowListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvFollow02, secondFollowListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvFollow03, thirdFollowListener);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // The icon_default drawable is resolved from the image view's own context and passed
            // with the avatar address.
            CommonBindingAdapter.loadImage(this.ivImg, firstRecommendRankAvatar, AppCompatResources.getDrawable(ivImg.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvUserName, firstRecommendRankName);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            CommonBindingAdapter.loadImage(this.ivImg02, secondRecommendRankAvatar, AppCompatResources.getDrawable(ivImg02.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvUserName02, secondRecommendRankName);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            CommonBindingAdapter.loadImage(this.ivImg03, thirdRecommendRankAvatar, AppCompatResources.getDrawable(ivImg03.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvUserName03, thirdRecommendRankName);
        }
        // Background, text and color are written from the same follow state. One pass therefore
        // never leaves the button with a mix of followed and unfollowed styling.
        if ((dirtyFlags & 0x3001L) != 0) {
            ViewBindingAdapter.setBackground(this.tvFollow, firstFollowBackground);
            TextViewBindingAdapter.setText(this.tvFollow, firstFollowText);
            this.tvFollow.setTextColor(firstFollowColor);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            ViewBindingAdapter.setBackground(this.tvFollow02, secondFollowBackground);
            TextViewBindingAdapter.setText(this.tvFollow02, secondFollowText);
            this.tvFollow02.setTextColor(secondFollowColor);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ViewBindingAdapter.setBackground(this.tvFollow03, thirdFollowBackground);
            TextViewBindingAdapter.setText(this.tvFollow03, thirdFollowText);
            this.tvFollow03.setTextColor(thirdFollowColor);
        }
        // Each description is written only when its own bit, the view model bit or a full
        // invalidation is set. A null value goes to setText unchanged.
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.tvTopDesc, topDescGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserFollowNum, firstDescGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserFollowNum02, secondDescGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserFollowNum03, thirdDescGetValue);
        }
        // Runs the included binding's pending work within this same pass, after setVm has handed
        // it the current srlCommon.
        ViewDataBinding.executeBindingsOn(includeSrlCommon);
    }

    // sourceId 1/3/5 open the second/third/first user's space, 2/4/6 toggle following them
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FgRecommendRankVM rankViewModel = mRankViewModel;

        // Avatar taps need a non-null entry because they read its user id. Follow taps pass the
        // entry to toggleFollowForType even when it is null, with type 1, 2 or 3 for the first,
        // second or third entry.
        switch(sourceId) {
            case 1: {
                if (rankViewModel != null) {
                    ObservableField<RecommendRank> rankViewModelSecondRank = rankViewModel.getSecondRank();
                    if (rankViewModelSecondRank != null) {
                        RecommendRank rankViewModelSecondRankGet = rankViewModelSecondRank.get();
                        if (rankViewModelSecondRankGet != null) {
                            rankViewModel.openPersonalSpace(rankViewModelSecondRankGet.getUserId());
                        }
                    }
                }
                break;
            }
            case 2: {
                if (rankViewModel != null) {
                    ObservableField<RecommendRank> rankViewModelSecondRank = rankViewModel.getSecondRank();
                    if (rankViewModelSecondRank != null) {
                        // Example: a tap on tvFollow02 goes through listener 2 and arrives here,
                        // calling toggleFollowForType with type 2 and the second entry.
                        rankViewModel.toggleFollowForType(2, rankViewModelSecondRank.get());
                    }
                }
                break;
            }
            case 3: {
                if (rankViewModel != null) {
                    ObservableField<RecommendRank> rankViewModelThirdRank = rankViewModel.getThirdRank();
                    if (rankViewModelThirdRank != null) {
                        RecommendRank rankViewModelThirdRankGet = rankViewModelThirdRank.get();
                        if (rankViewModelThirdRankGet != null) {
                            rankViewModel.openPersonalSpace(rankViewModelThirdRankGet.getUserId());
                        }
                    }
                }
                break;
            }
            case 4: {
                if (rankViewModel != null) {
                    ObservableField<RecommendRank> rankViewModelThirdRank = rankViewModel.getThirdRank();
                    if (rankViewModelThirdRank != null) {
                        rankViewModel.toggleFollowForType(3, rankViewModelThirdRank.get());
                    }
                }
                break;
            }
            // Position 5 is ivImg, the first entry's avatar, which opens that user's space when an
            // entry is present.
            case 5: {
                if (rankViewModel != null) {
                    ObservableField<RecommendRank> rankViewModelFirstRank = rankViewModel.getFirstRank();
                    if (rankViewModelFirstRank != null) {
                        RecommendRank rankViewModelFirstRankGet = rankViewModelFirstRank.get();
                        if (rankViewModelFirstRankGet != null) {
                            rankViewModel.openPersonalSpace(rankViewModelFirstRankGet.getUserId());
                        }
                    }
                }
                break;
            }
            case 6: {
                if (rankViewModel != null) {
                    ObservableField<RecommendRank> rankViewModelFirstRank = rankViewModel.getFirstRank();
                    if (rankViewModelFirstRank != null) {
                        // Position 6, the tvFollow button, maps to type 1 because it belongs to
                        // the first entry.
                        rankViewModel.toggleFollowForType(1, rankViewModelFirstRank.get());
                    }
                }
                break;
            }
        }
    }
}

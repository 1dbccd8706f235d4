/*
 * Binds the recommendation-publish screen's views to a RecommendPublishVM and keeps them in step
 * with it. Six watched sources (title, draft count, use-time flag, score, selected app and the
 * included add-images binding) each own one bit in mDirtyFlags, and executeBindings reads the
 * flags once, re-registers the observables and pushes only the changed values into the views.
 * setViewModel sets 0x40 and invalidateAll sets 0x80, and every section's mask includes both, so
 * either one reruns everything; 0x80 also installs the click and rating listeners once. Clicks
 * return through onItemClick by position, and ratingListener writes rating-bar changes back into
 * the score, so the score flows both ways. The included part_add_imgs binding is invalidated,
 * given the lifecycle owner and executed alongside this one.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

/**
 * Implements ClickCallback so the five PositionClickListener instances can route taps back here,
 * each tagged with an integer position.
 */
public class ActivityRecommendPublishBindingImpl extends ActivityRecommendPublishBinding implements PositionClickListener.ClickCallback {

    /**
     * Declares that the layout slot at index 9 includes part_add_imgs, whose binding lands at
     * index 12 of the 37-slot array that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to slots 13 to 36, so the superclass
     * constructor can still receive them by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Each callback carries the position onItemClick switches on: 14 is position 5 (submitRemark,
     * on includedView), 17 is 1 (openDraftList, on draftsText), 15 is 2 (validateAndSubmit, on
     * publishText), and 12 and 13 are 3 and 4 (openRules, on the two rule texts).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    // Writes the rating chosen on the rating bar back into viewModel.getScore()
    public androidx.databinding.InverseBindingListener ratingListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The score is set only when both the view model and its score exist; otherwise the
            // new rating is dropped. Setting the score notifies registration slot 3, so
            // onScoreChanged marks 0x8 and the next pass pushes the value to the bar.
            float rating = ratingScore.getRating();
            // localize variables for thread safety
            // viewModel.getScore()
            androidx.databinding.ObservableFloat viewModelScore = null;
            // viewModel
            com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelScore = viewModel.getScore();

                boolean viewModelScoreJavaLangObjectNull = false;
                viewModelScoreJavaLangObjectNull = (viewModelScore) != (null);
                if (viewModelScoreJavaLangObjectNull) {




                    viewModelScore.set(((float) rating));
                }
            }
        }
    };


    /**
     * Bits 0x1 to 0x20 track the six sources, 0x40 a new view model and 0x80 a full rebind; 0x100
     * and 0x200 are set only on the local copy inside executeBindings. Starting at -1L marks every
     * bit dirty until the constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 11, which has no sViewsWithIds entry, and wired to mCallback14 so a tap
     * reaches submitRemark.
     */
    @NonNull
    public final android.view.View includedView;

    static {
        // 37 is the total slot count and must match the count passed to mapBindings in the first
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(9,
                new String[]{"part_add_imgs"},
                new int[]{12},
                new int[]{com.mitanor.market.R.layout.part_add_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 13);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 14);
        sViewsWithIds.put(com.mitanor.market.R.id.idFlContent, 15);
        sViewsWithIds.put(com.mitanor.market.R.id.idClLoading, 16);
        sViewsWithIds.put(com.mitanor.market.R.id.idSvContent, 17);
        sViewsWithIds.put(com.mitanor.market.R.id.idClContent, 18);
        sViewsWithIds.put(com.mitanor.market.R.id.idClTop, 19);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineTop, 20);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvGoodRemarkDesc, 21);
        sViewsWithIds.put(com.mitanor.market.R.id.idEtAppEvaluate, 22);
        sViewsWithIds.put(com.mitanor.market.R.id.idSBottom, 23);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLabelBg, 24);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvUseTimeDesc, 25);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddEmoji, 26);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddImg, 27);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvSelectedOfficial, 28);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineLabel, 29);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvLabelDesc, 30);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvLabel, 31);
        sViewsWithIds.put(com.mitanor.market.R.id.idNlEmoji, 32);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRecentlyEmojiTitle, 33);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvRecentlyEmoji, 34);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvEmoji, 35);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvEmojiDelete, 36);
    }

    public ActivityRecommendPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 37-entry array that the other
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public ActivityRecommendPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of watched sources, one per localFieldId handled in onFieldChange.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.mitanor.market.widget.PLEditText) bindings[22]
                , (android.widget.FrameLayout) bindings[15]
                , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[12]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[28]
                , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[35]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.Space) bindings[23]
                , (androidx.appcompat.widget.SwitchCompat) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[33]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.widget.TextView) bindings[25]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[20]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.ratingScore.setTag(null);
        this.rootLayout.setTag(null);
        // Links the included add-images binding to this one as its container.
        setContainedBinding(this.remarkAddImgs);
        this.gameModImage.setTag(null);
        this.appEvaluateLayout.setTag(null);
        this.useTimeSwitch.setTag(null);
        this.gameIconImage.setTag(null);
        this.draftsText.setTag(null);
        this.goodRemarkRuleText.setTag(null);
        this.goodRemarkRule02Text.setTag(null);
        this.publishText.setTag(null);
        this.titleText.setTag(null);
        this.includedView = (android.view.View) bindings[11];
        this.includedView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback14 = new PositionClickListener(this, 5);
        mCallback17 = new PositionClickListener(this, 1);
        mCallback15 = new PositionClickListener(this, 2);
        mCallback12 = new PositionClickListener(this, 3);
        mCallback13 = new PositionClickListener(this, 4);
        // Sets 0x80 so the first executeBindings installs the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough, because every section mask in
            // executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        remarkAddImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding first, then the included one; pending work in either counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remarkAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 146 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id is left alone and reported as false, so callers can tell it was not handled.
        if (146 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every section mask, so a new view model rereads all five observables and
            // moves each registration to the new instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        remarkAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot 5 is
        // the included binding. Each handler reacts only to fieldId 0, the whole-object change, by
        // setting its own bit; any other slot or field id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onDraftCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onUseTimeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onScoreChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onAppJsonChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
            case 5 :
                return onAddImgsChanged((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> titleObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is tested by mask 0xc2; that mask also decides which form the drafts text
     * takes.
     */
    public final boolean onDraftCountChanged(androidx.databinding.ObservableInt draftCountObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUseTimeChanged(androidx.databinding.ObservableBoolean useTimeObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8; this also fires when ratingListener writes a new score, and it is what pushes that
     * score back to the bar.
     */
    public final boolean onScoreChanged(androidx.databinding.ObservableFloat scoreObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which refreshes the watermark visibility and both images.
     */
    public final boolean onAppJsonChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> appJsonObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20. No mask in executeBindings tests this bit; the child is handled by
     * executeBindingsOn at the end of every pass.
     */
    public final boolean onAddImgsChanged(com.mitanor.market.databinding.PartAddImgsBinding AddImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsUseTime = null;
        boolean useTimeSwitchViewModelIsUseTimeGet = false;
        androidx.databinding.ObservableFloat viewModelScore = null;
        float ratingScoreViewModelScoreGet = 0f;
        androidx.databinding.ObservableInt viewModelDraftCount = null;
        int viewModelDraftCountInt = 0;
        boolean viewModelDraftCountGet = false;
        java.lang.String draftsTextString = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> viewModelAppJson = null;
        com.mitanor.market.repository.entry.AppJson viewModelAppJsonGet = null;
        java.lang.String viewModelAppJsonGetWatermarkUrl = null;
        java.lang.String viewModelAppJsonGetLogo = null;
        boolean viewModelAppJsonGetWatermarkUrlNotEmpty = false;

        // 0xdf is every source bit except 0x20, so a change only in the included binding skips all
        // value reads here.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each section runs when its own bit is set, or when 0x40 (new view model) or 0x80
            // (full rebind) is set.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Re-subscribes slot 0 to the current title. When the view model or its title
                    // is null, null is passed, so the old observable stops notifying and the text
                    // becomes null.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.draftNum
                        viewModelDraftCount = viewModel.getDraftCount();
                    }
                    updateRegistration(1, viewModelDraftCount);


                    if (viewModelDraftCount != null) {
                        // read viewModel.draftNum.get()
                        viewModelDraftCountInt = viewModelDraftCount.get();
                    }


                    // read viewModel.draftNum.get() == 0
                    viewModelDraftCountGet = (viewModelDraftCountInt) == (0);
                    // Picks one of two derived bits on the local copy: 0x200 for a zero count and
                    // 0x100 otherwise. A null view model or count leaves the count at 0, so the
                    // literal branch is chosen.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelDraftCountGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isUseTime
                        viewModelIsUseTime = viewModel.getIsUseTime();
                    }
                    updateRegistration(2, viewModelIsUseTime);


                    if (viewModelIsUseTime != null) {
                        // read viewModel.isUseTime.get()
                        useTimeSwitchViewModelIsUseTimeGet = viewModelIsUseTime.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.recommendScore
                        viewModelScore = viewModel.getScore();
                    }
                    updateRegistration(3, viewModelScore);


                    if (viewModelScore != null) {
                        // read viewModel.recommendScore.get()
                        ratingScoreViewModelScoreGet = viewModelScore.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedApp
                        viewModelAppJson = viewModel.getAppJson();
                    }
                    updateRegistration(4, viewModelAppJson);


                    if (viewModelAppJson != null) {
                        // read viewModel.selectedApp.get()
                        viewModelAppJsonGet = viewModelAppJson.get();
                    }


                    if (viewModelAppJsonGet != null) {
                        // read viewModel.selectedApp.get().getWatermarkUrl()
                        viewModelAppJsonGetWatermarkUrl = viewModelAppJsonGet.getWatermarkUrl();
                        // read viewModel.selectedApp.get().getLogo()
                        viewModelAppJsonGetLogo = viewModelAppJsonGet.getLogo();
                    }

                    // read !(TextUtils.isEmpty(viewModel.selectedApp.get().getWatermarkUrl()))
                    viewModelAppJsonGetWatermarkUrlNotEmpty = !(TextUtils.isEmpty(viewModelAppJsonGetWatermarkUrl));
            }
        }
        // Runs only for a nonzero count; for example, a count of 3 set 0x100 above, so
        // str_draft_num is formatted here with 3.
        if ((dirtyFlags & 0x100L) != 0) {

                // read @string/str_draft_num
                draftsTextString = draftsText.getResources().getString(R.string.str_draft_num, viewModelDraftCountInt);
        }
        // A zero count replaces the text with the fixed literal. When none of the 0xc2 bits is set
        // the text is nulled, but the setText below is skipped under the same mask.
        if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.draftNum.get() == 0 ? "草稿箱" : @string/str_draft_num
                if (viewModelDraftCountGet) {
                    draftsTextString = "草稿箱";
                }
        }
        else {
            draftsTextString = null;
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Pushes the score to the bar; it is 0 when the view model or its score is null.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingScore, ratingScoreViewModelScoreGet);
        }
        // Listeners depend on no data, so they are set only on a full rebind. Passing
        // ratingListener here is what makes rating-bar changes flow back into the score.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingScore, null, ratingListener);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.draftsText, mCallback17);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.goodRemarkRuleText, mCallback12);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.goodRemarkRule02Text, mCallback13);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.publishText, mCallback15);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.includedView, mCallback14);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The watermark image is visible only for a non-empty URL. With no selected app both
            // URLs stay null, so it is hidden, and the icon is loaded with icon_default passed as
            // its fallback drawable.
            binding.CommonBindingAdapter.setVisible(this.gameModImage, viewModelAppJsonGetWatermarkUrlNotEmpty);
            binding.CommonBindingAdapter.loadImage(this.gameModImage, viewModelAppJsonGetWatermarkUrl, null);
            binding.CommonBindingAdapter.loadImage(this.gameIconImage, viewModelAppJsonGetLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIconImage.getContext(), com.mitanor.market.R.drawable.icon_default));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Reflects isUseTime on the switch; false when the view model or flag is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.useTimeSwitch, useTimeSwitchViewModelIsUseTimeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.draftsText, draftsTextString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // Runs the included binding's pending work after this one's, on every pass.
        executeBindingsOn(remarkAddImgs);
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
          // Each case reads mViewModel once into a local and does nothing when it is null.
          // Positions 3 and 4 both open the rules, so the two rule texts act the same.
          switch(position) {
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.submitRemark();
                }
            }
            break;
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openDraftList();
                }
            }
            break;
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.validateAndSubmit();
                }
            }
            break;
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openRules();
                }
            }
            break;
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mitanor.market.viewmodel.activity.recommend.RecommendPublishVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openRules();
                }
            }
            break;
        }
    }
}

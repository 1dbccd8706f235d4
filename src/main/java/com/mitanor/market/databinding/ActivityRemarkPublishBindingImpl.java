/*
 * Keeps the remark-publishing screen's views in step with a RemarkPublishVM through Android data
 * binding. Observers on eight of the view model's observables each set one bit in mDirtyFlags.
 * setVm sets 0x100 and invalidateAll sets 0x200, and each of these paths asks for a rebind.
 * executeBindings then takes and clears the flags under the lock, rereads only the observables
 * whose bit (or 0x100 or 0x200) is set, re-registers their observers and writes the derived values
 * into the views. Two inverse listeners copy rating-bar and edit-text input back into the view
 * model, and two position-tagged click callbacks send the drafts and publish taps to view-model
 * methods.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.CommonBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.viewmodel.activity.other.RemarkPublishVM;
import com.mitanor.market.widget.PLEditText;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import localCheatFragment.NumberFormatter;

/**
 * Implements ClickCallback so that both PositionClickListener instances created in the constructor
 * report taps back to _internalCallbackOnItemClick with their own position id.
 */
public class ActivityRemarkPublishBindingImpl extends ActivityRemarkPublishBinding implements PositionClickListener.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are located by id rather than by binding tag, placed in slots 18 to 26 of the
     * 27-slot bindings array that the constructor unpacks.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idTl, 18);
        sViewsWithIds.put(R.id.idVLine, 19);
        sViewsWithIds.put(R.id.idFlContent, 20);
        sViewsWithIds.put(R.id.idClLoading, 21);
        sViewsWithIds.put(R.id.idSvContent, 22);
        sViewsWithIds.put(R.id.idClContent, 23);
        sViewsWithIds.put(R.id.idClTop, 24);
        sViewsWithIds.put(R.id.idSAppEvalute, 25);
        sViewsWithIds.put(R.id.idSBottom, 26);
    }

    /**
     * One bit per change source: 0x1 to 0x80 for the eight observable slots, 0x100 for a new view
     * model and 0x200 for a full invalidation. Bits from 0x400 up are only set on the local copy
     * inside executeBindings. The field starts as -1 until the constructor's invalidateAll
     * replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * Carries position 1, which the switch in _internalCallbackOnItemClick maps to openDrafts. It
     * is attached to tvDrafts on full rebinds.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Carries position 2, which the switch in _internalCallbackOnItemClick maps to
     * validateAndSubmit. It is attached to tvPublish on full rebinds.
     */
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Collects the 27 views of the inflated layout into an array and hands them to the array
     * constructor.
     */
    public ActivityRemarkPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ActivityRemarkPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters. Slot 0 is the root
        // layout, and slots 18 to 26 are the id-only views from sViewsWithIds. The 8 is the number
        // of observable slots, which matches slots 0 to 7 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 8, (ShapeableImageView) bindings[10]
                , (MaterialTextView) bindings[13]
                , (AppCompatRatingBar) bindings[7]
                , (AppCompatRatingBar) bindings[16]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[24]
                , (PLEditText) bindings[17]
                , (FrameLayout) bindings[20]
                , (Group) bindings[9]
                , (Group) bindings[4]
                , (MaterialTextView) bindings[6]
                , (MediumBoldTextView) bindings[8]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[11]
                , (ConstraintLayout) bindings[25]
                , (Space) bindings[26]
                , (ShapeableImageView) bindings[5]
                , (NestedScrollView) bindings[22]
                , (Toolbar) bindings[18]
                , (TextView) bindings[2]
                , (MaterialTextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (MediumBoldTextView) bindings[1]
                , (View) bindings[19]
        );
        // Once mapBindings has located the tagged views, their binding tags are cleared.
        this.acivUserImg.setTag(null);
        this.acrbAppsNum.setTag(null);
        this.acrbCompanyScore.setTag(null);
        this.acrbScore.setTag(null);
        this.clRoot.setTag(null);
        this.etAppEvalute.setTag(null);
        this.gCollection.setTag(null);
        this.gCompany.setTag(null);
        this.mtvCompanyName.setTag(null);
        this.mtvCompanyScore.setTag(null);
        this.mtvDesc.setTag(null);
        this.mtvName.setTag(null);
        this.sivCompanyIcon.setTag(null);
        this.tvDrafts.setTag(null);
        this.tvFollowedNum.setTag(null);
        this.tvPublish.setTag(null);
        this.tvScoreDesc.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // The listener fields declared below are initialized before this constructor body runs, so
        // the first binding pass finds them non-null. This schedules that first pass with only the
        // 0x200 bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x200 alone is enough because every read and
                // write mask in executeBindings includes it, so all views and listeners get bound.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings still has work to do. This binding has no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 159 is the same id that setVm reports through notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
        if (159 == variableId) {
            setVm((RemarkPublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RemarkPublishVM ViewModel) {
        // Only the reference changes here. The 0x100 bit makes every read block run, and
        // updateRegistration there moves each observer from the old view model's fields to the new
        // ones.
        this.mVm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // each case sets that slot's dirty bit. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBrandDetailChanged((ObservableField<BrandRankDetail>) object, fieldId);
            case 2 :
                return onScoreNameChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onRemarkTypeChanged((ObservableInt) object, fieldId);
            case 4 :
                return onRemarkScoreChanged((ObservableFloat) object, fieldId);
            case 5 :
                return onCollectionDetailChanged((ObservableField<CollectionDetail>) object, fieldId);
            case 6 :
                return onDraftNumChanged((ObservableInt) object, fieldId);
            case 7 :
                return onRemarkContentChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<java.lang.String> title, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField, ObservableInt and
        // ObservableFloat send from set(). Any other id is ignored. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBrandDetailChanged(ObservableField<BrandRankDetail> brandDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onScoreNameChanged(ObservableField<java.lang.String> scoreName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkTypeChanged(ObservableInt remarkType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is also reached when ratingChangeListener writes the user's rating into the same score
     * field.
     */
    public final boolean onRemarkScoreChanged(ObservableFloat remarkScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCollectionDetailChanged(ObservableField<CollectionDetail> collectionDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A draft-count change sets 0x40, which recomputes both the drafts label and the branch bits
     * that pick its form.
     */
    public final boolean onDraftNumChanged(ObservableInt draftNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkContentChanged(ObservableField<java.lang.String> remarkContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A change that arrives during the pass
            // therefore sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once for the whole pass. With no view model, every read block falls back to
        // null or zero inputs, and both groups end up GONE.
        RemarkPublishVM viewModel = mVm;
        float remarkScoreValue = 0;
        String userNameValue = null;
        boolean noDrafts = false;
        String followedNumValue = null;
        int collectionVisibility = 0;
        String descValue = null;
        String companyScoreValue = null;
        String companyLogoValue = null;
        float companyRatingValue = 0;
        String userAvatarValue = null;
        String remarkTitleValue = null;
        int draftCountValue = 0;
        String appsNumValue = null;
        int companyVisibility = 0;
        String companyNameValue = null;
        String scoreNameValue = null;
        String remarkContentValue = null;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200. Each inner block runs when its
        // own bit or either of those two is set, for example 0x301 for the title.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> remarkTitle = null;
                if (viewModel != null) {
                    // read viewModel.remarkTitle
                    remarkTitle = viewModel.getTitle();
                }
                // Moves the slot-0 observer onto the current observable. Passing null, when there
                // is no view model, drops the old observer.
                updateRegistration(0, remarkTitle);

                if (remarkTitle != null) {
                    remarkTitleValue = remarkTitle.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<BrandRankDetail> brandRankDetail = null;
                if (viewModel != null) {
                    // read viewModel.brandRankDetail
                    brandRankDetail = viewModel.getBrandRankDetail();
                }
                updateRegistration(1, brandRankDetail);

                BrandRankDetail brandRankDetailValue = null;
                if (brandRankDetail != null) {
                    brandRankDetailValue = brandRankDetail.get();
                }

                // With a score of 8.6, the score text is 8.6 run through the "#0.0" pattern and
                // the bar gets 4.3. A missing detail leaves the score at 0, with null name and
                // logo.
                float companyScore = 0;
                if (brandRankDetailValue != null) {
                    companyScore = brandRankDetailValue.getScore();
                    companyNameValue = brandRankDetailValue.getName();
                    companyLogoValue = brandRankDetailValue.getLogo();
                }

                companyScoreValue = NumberFormatter.format(companyScore, "#0.0");
                // the rating bar shows the score on a half scale
                companyRatingValue = companyScore / 2.0F;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                // Slot 2 is registered with the same getTitle() observable as slot 0. One title
                // change therefore sets both 0x1 and 0x4, and the title text is also written to
                // tvScoreDesc at the end of the pass.
                updateRegistration(2, title);

                if (title != null) {
                    scoreNameValue = title.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableInt publishType = null;
                if (viewModel != null) {
                    // read viewModel.publishType
                    publishType = viewModel.getPublishType();
                }
                updateRegistration(3, publishType);

                int publishTypeValue = 0;
                if (publishType != null) {
                    publishTypeValue = publishType.get();
                }

                // Only 101 shows gCollection and only 102 shows gCompany. Any other value,
                // including the 0 used when the observable is missing, hides both groups.
                boolean publishTypeIsCollection = publishTypeValue == 101;
                boolean publishTypeIsCompany = publishTypeValue == 102;
                if ((dirtyFlags & 0x308L) != 0) {
                    if (publishTypeIsCollection) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    if (publishTypeIsCompany) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                collectionVisibility = publishTypeIsCollection ? View.VISIBLE : View.GONE;
                companyVisibility = publishTypeIsCompany ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableFloat score = null;
                if (viewModel != null) {
                    // read viewModel.score
                    score = viewModel.getScore();
                }
                updateRegistration(4, score);

                if (score != null) {
                    remarkScoreValue = score.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<CollectionDetail> collectionDetail = null;
                if (viewModel != null) {
                    // read viewModel.collectionDetail
                    collectionDetail = viewModel.getCollectionDetail();
                }
                updateRegistration(5, collectionDetail);

                CollectionDetail collectionDetailValue = null;
                if (collectionDetail != null) {
                    collectionDetailValue = collectionDetail.get();
                }

                // Each level of the chain may be null. A missing thread leaves both counts at 0
                // and the user, description, name and avatar null.
                CollectionInfo thread = null;
                if (collectionDetailValue != null) {
                    thread = collectionDetailValue.getThread();
                }

                int specialsCount = 0;
                int favNum = 0;
                User user = null;
                if (thread != null) {
                    specialsCount = thread.getSpecialsCount();
                    favNum = thread.getFavNum();
                    user = thread.getUser();
                    descValue = thread.getDesc();
                }

                // The apps count goes through a string resource even when there is no thread, so 0
                // is shown then. The favourites count becomes plain text, with 12 giving "12".
                appsNumValue = acrbAppsNum.getResources().getString(R.string.collection_apps_num, specialsCount);
                followedNumValue = "" + favNum;

                if (user != null) {
                    userNameValue = user.getName();
                    userAvatarValue = user.getAvatar();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableInt draftCount = null;
                if (viewModel != null) {
                    // read viewModel.draftCount
                    draftCount = viewModel.getDraftCount();
                }
                updateRegistration(6, draftCount);

                if (draftCount != null) {
                    draftCountValue = draftCount.get();
                }

                // A zero count sets branch bit 0x800 and any other count sets 0x400. Only 0x400 is
                // tested below, to decide whether to build the formatted label.
                noDrafts = draftCountValue == 0;
                if ((dirtyFlags & 0x340L) != 0) {
                    if (noDrafts) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> remarkContent = null;
                if (viewModel != null) {
                    // read viewModel.remarkContent
                    remarkContent = viewModel.getRemarkContent();
                }
                updateRegistration(7, remarkContent);

                if (remarkContent != null) {
                    remarkContentValue = remarkContent.get();
                }
            }
        }

        // The formatted label is built only for a nonzero count. With 3 drafts it is str_draft_num
        // formatted with 3. With 0 drafts this step is skipped and the fixed literal label is used
        // instead.
        String draftsTextValue = null;
        if ((dirtyFlags & 0x400L) != 0) {
            draftsTextValue = tvDrafts.getResources().getString(R.string.str_draft_num, draftCountValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            if (noDrafts) {
                draftsTextValue = "草稿箱";
            }
        }
        else {
            // When the draft bits are clear the text is discarded, and tvDrafts is not written in
            // that case.
            draftsTextValue = null;
        }

        // Each write group uses the same mask as its read block, so only views whose inputs
        // changed are touched. The default drawable is passed to loadImage on every call,
        // including calls with a null avatar or logo.
        if ((dirtyFlags & 0x320L) != 0) {
            CommonBindingAdapter.loadImage(this.acivUserImg, userAvatarValue, AppCompatResources.getDrawable(this.acivUserImg.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.acrbAppsNum, appsNumValue);
            TextViewBindingAdapter.setText(this.tvScoreDesc, descValue);
            TextViewBindingAdapter.setText(this.mtvName, userNameValue);
            TextViewBindingAdapter.setText(this.tvFollowedNum, followedNumValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            RatingBarBindingAdapter.setRating(this.acrbCompanyScore, companyRatingValue);
            TextViewBindingAdapter.setText(this.mtvCompanyName, companyNameValue);
            TextViewBindingAdapter.setText(this.mtvCompanyScore, companyScoreValue);
            CommonBindingAdapter.loadImage(this.sivCompanyIcon, companyLogoValue, AppCompatResources.getDrawable(this.sivCompanyIcon.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // RatingBarBindingAdapter.setRating skips the update when the bar already shows that
            // value. This ends the round trip that ratingChangeListener starts.
            RatingBarBindingAdapter.setRating(this.acrbScore, remarkScoreValue);
        }
        // Listeners are wired only on a full invalidation, such as the constructor's first pass.
        // They read mVm when they fire, so a later setVm needs no rewiring.
        if ((dirtyFlags & 0x200L) != 0) {
            // Passing null for the plain change listener attaches only the inverse listener, which
            // pushes user ratings into viewModel.score.
            RatingBarBindingAdapter.setListeners(this.acrbScore, null, this.ratingChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etAppEvalute, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentTextListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvDrafts, mCallback1);
            CommonBindingAdapter.setDebouncingClickListener(this.tvPublish, mCallback2);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text content is
            // unchanged. The echo from contentTextListener therefore neither rewrites the field
            // nor loops.
            TextViewBindingAdapter.setText(this.etAppEvalute, remarkContentValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The visibilities come from the publish type computed above; with a null view model
            // both groups are GONE.
            this.gCollection.setVisibility(collectionVisibility);
            this.gCompany.setVisibility(companyVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.tvDrafts, draftsTextValue);
        }
        // This runs after the 0x320 group, so when both masks match, as on a full rebind,
        // tvScoreDesc ends up holding the title text rather than the description.
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.tvScoreDesc, scoreNameValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, remarkTitleValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RemarkPublishVM viewModel = mVm;
        // sourceId is the position given to each PositionClickListener: 1 for tvDrafts and 2 for
        // tvPublish. A tap while no view model is set does nothing.
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.openDrafts()
                    viewModel.openDrafts();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.validateAndSubmit()
                    viewModel.validateAndSubmit();
                }
                break;
            }
        }
    }
    /**
     * Inverse listener for acrbScore. It copies the bar's rating into viewModel.score, whose set()
     * marks bit 0x10 and sends the value back to the bar. It does nothing while the view model or
     * its score field is null.
     */
    public InverseBindingListener ratingChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.score.get()
            //         is scoreBar
            float callbackArg_0 = acrbScore.getRating();
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelScoreJavaLangObjectNull = false;
            RemarkPublishVM viewModel = mVm;
            ObservableFloat viewModelScore = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelScore = viewModel.getScore();

                viewModelScoreJavaLangObjectNull = (viewModelScore) != (null);
                if (viewModelScoreJavaLangObjectNull) {
                    viewModelScore.set(((float) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the edit text into viewModel.remarkContent on every text change. The set marks field
     * bit 0x80, which sends the same text back to etAppEvalute.
     */
    public InverseBindingListener contentTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remarkContent.get()
            //         is etAppEvalute.getText()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAppEvalute);
            // localize variables for thread safety
            boolean viewModelRemarkContentJavaLang = false;
            ObservableField<String> viewModelRemarkContent = null;
            RemarkPublishVM viewModel = mVm;
            boolean viewModelJavaLangObjectNull1 = false;

            // If there is no view model or no content field, the typed text stays only in the edit
            // view and the model is not updated.
            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {
                viewModelRemarkContent = viewModel.getRemarkContent();

                viewModelRemarkContentJavaLang = (viewModelRemarkContent) != (null);
                if (viewModelRemarkContentJavaLang) {
                    viewModelRemarkContent.set(((String) (callbackArg_0)));
                }
            }
        }
    };
}

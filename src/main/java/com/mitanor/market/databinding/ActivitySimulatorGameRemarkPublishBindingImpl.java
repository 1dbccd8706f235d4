/*
 * Binds the remark-publishing screen's layout to a SimulatorGameRemarkPublishVM, including the
 * nested add-images part. Setters and observable callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, re-reads just the affected
 * observables from the view model, re-subscribes to them and pushes the values into the views.
 * Clicks on five views come back through onItemClick and are forwarded to view-model actions.
 * Rating-bar changes are written back to the view model's score through remarkScoreListener, which
 * closes a two-way loop with the score observable.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameRemarkPublishVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.PLEditText;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public class ActivitySimulatorGameRemarkPublishBindingImpl extends ActivitySimulatorGameRemarkPublishBinding implements PositionClickListener.ClickCallback {

    /**
     * Describes 34 binding slots; the static block registers the one included layout, placed at
     * slot 10.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(34);
    /**
     * Maps view resource ids to binding slots 11 to 33, so views without binding tags are still
     * found by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Walks the inflated root once, filling a 34-entry array in which each view sits at its slot
     * index, then hands the array to the other constructor.
     */
    public ActivitySimulatorGameRemarkPublishBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type for the base class. The local field count of 6 matches the
     * observable ids 0 to 5 handled in onFieldChange.
     */
    public ActivitySimulatorGameRemarkPublishBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                6,
                (AppCompatRatingBar) bindings[5],
                (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[17],
                (PLEditText) bindings[20],
                (FrameLayout) bindings[13],
                (PartAddImgsBinding) bindings[10],
                (ImageView) bindings[23],
                (ImageView) bindings[24],
                (ImageView) bindings[33],
                (ImageView) bindings[25],
                (InterceptNestedScrollView) bindings[29],
                (RecyclerView) bindings[32],
                (RecyclerView) bindings[28],
                (RecyclerView) bindings[31],
                (ConstraintLayout) bindings[9],
                (Space) bindings[21],
                (ImageView) bindings[4],
                (NestedScrollView) bindings[15],
                (Toolbar) bindings[11],
                (TextView) bindings[2],
                (TextView) bindings[19],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[27],
                (TextView) bindings[3],
                (MediumBoldTextView) bindings[30],
                (MediumBoldTextView) bindings[1],
                (View) bindings[22],
                (View) bindings[12],
                (View) bindings[26],
                (View) bindings[18]
        );
        // Clears the tags on the views that take bound values or listeners; the root tag is then
        // set again by setRootTag.
        this.scoreBar.setTag(null);
        this.rootLayout.setTag(null);
        // Links the included add-images binding as a child, so its changes reach onFieldChange as
        // id 5 and it is rebound along with this one.
        setContainedBinding(this.addImgsPart);
        this.appEvaluateSection.setTag(null);
        this.appLogoImage.setTag(null);
        this.draftsText.setTag(null);
        this.goodRemarkRuleText.setTag(null);
        this.goodRemarkRule02Text.setTag(null);
        this.goodRemarkToggleText.setTag(null);
        this.publishText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // Each listener carries a fixed source id, and onItemClick uses that id to decide which
        // view-model action runs.
        clickCallback3 = new PositionClickListener(this, 3);
        clickCallback4 = new PositionClickListener(this, 4);
        clickCallback5 = new PositionClickListener(this, 5);
        clickCallback1 = new PositionClickListener(this, 1);
        clickCallback2 = new PositionClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings attaches the listeners and reads
        // every value.
        invalidateAll();
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
     * never reads it.
     */
    @Override
    public void setExtraData(@Nullable BaseVM data) {
        this.mExtraData = data;
    }

    /**
     * The local ids match the slots passed to updateRegistration in executeBindings. Any id
     * outside 0 to 5 returns false, so it causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onRemarkScoreChanged((ObservableFloat) object, fieldId);
            case 2:
                return onDraftNumChanged((ObservableInt) object, fieldId);
            case 3:
                return onIsGoodRemarkChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onRemarkAppDetailChanged((ObservableField<AppJson>) object, fieldId);
            case 5:
                return onPartAddImgsChanged((PartAddImgsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 signals that the whole observable changed, so bit 0x1 marks the title for
     * re-reading. Any other fieldId returns false and is ignored.
     */
    public final boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 marks the score, which drives the rating bar.
     */
    public final boolean onRemarkScoreChanged(ObservableFloat remarkScore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 marks the draft count, which drives the drafts label.
     */
    public final boolean onDraftNumChanged(ObservableInt draftNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 marks the excellent flag, which picks the toggle's drawable.
     */
    public final boolean onIsGoodRemarkChanged(ObservableBoolean isGoodRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 marks the app detail, whose logo feeds the image view.
     */
    public final boolean onRemarkAppDetailChanged(ObservableField<AppJson> appDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 records a change in the included add-images binding.
     */
    public final boolean onPartAddImgsChanged(PartAddImgsBinding BindingAddImgsPart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the included part so that its LiveData-backed bindings share this
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.addImgsPart.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Replaces all pending bits with 0x200, the full-refresh bit that every mask in
     * executeBindings contains, and invalidates the child as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        addImgsPart.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included part still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addImgsPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id. An unrecognised id returns false and leaves everything
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlViewModel((SrlCommonVM) variable);
        } else if (159 == variableId) {
            setViewModel((SimulatorGameRemarkPublishVM) variable);
        } else if (28 == variableId) {
            setExtraData((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is part of every per-value mask (0x281, 0x282, 0x284, 0x288, 0x290), so a new view
     * model causes every value to be re-read and re-registered. The listeners are not attached
     * again, because that needs 0x200.
     */
    @Override
    public void setViewModel(@Nullable SimulatorGameRemarkPublishVM viewModel) {
        this.mVm = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    /**
     * Only stores the value; it sets no dirty bit, and executeBindings never reads it.
     */
    @Override
    public void setSrlViewModel(@Nullable SrlCommonVM srlViewModel) {
        this.mSrlVm = srlViewModel;
    }

    /**
     * Works in two phases. It first computes the values selected by the dirty bits, then writes to
     * a view only when that view's mask matches.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the bits and clearing them inside one lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SimulatorGameRemarkPublishVM viewModel = this.mVm;
        int draftNum;
        boolean draftNumIsZero;
        Drawable goodRemarkDrawable;
        String remarkTitle;
        String remarkAppDetailGetLogo;
        float remarkScoreValue;

        // 0x29f joins the five value bits 0x1 to 0x10 with 0x80 and 0x200. If none of them is set,
        // the defaults in the else branch are used.
        if ((dirtyFlags & 0x29fL) != 0L) {
            if ((dirtyFlags & 0x281L) != 0L) {
                ObservableField<String> remarkTitle1;
                if (viewModel != null) {
                    remarkTitle1 = viewModel.getTitle();
                } else {
                    remarkTitle1 = null;
                }
                // Moves observable slot 0 to the current title observable, or drops it when that
                // is null, so later title changes reach onTitleChanged.
                updateRegistration(0, remarkTitle1);
                if (remarkTitle1 != null) {
                    remarkTitle = remarkTitle1.get();
                } else {
                    remarkTitle = null;
                }
            } else {
                remarkTitle = null;
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                ObservableFloat remarkScore;
                if (viewModel != null) {
                    remarkScore = viewModel.getScore();
                } else {
                    remarkScore = null;
                }
                updateRegistration(1, remarkScore);
                if (remarkScore != null) {
                    remarkScoreValue = remarkScore.get();
                } else {
                    remarkScoreValue = 0.0F;
                }
            } else {
                remarkScoreValue = 0.0F;
            }
            // A missing view model or observable yields 0 drafts, which counts as the zero case
            // below.
            long draftNumFlags = dirtyFlags & 0x284L;
            if (draftNumFlags != 0L) {
                ObservableInt remarkDraftNum;
                if (viewModel != null) {
                    remarkDraftNum = viewModel.getDraftCount();
                } else {
                    remarkDraftNum = null;
                }
                updateRegistration(2, remarkDraftNum);
                if (remarkDraftNum != null) {
                    draftNum = remarkDraftNum.get();
                } else {
                    draftNum = 0;
                }
                // Extra bits pick the label branch. For example, 3 drafts sets 0x400, so the label
                // is formatted from str_draft_num with 3; 0 drafts sets 0x800 instead.
                draftNumIsZero = draftNum == 0;
                if (draftNumFlags != 0L) {
                    if (draftNumIsZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                draftNum = 0;
                draftNumIsZero = false;
            }
            // A null view model or observable counts as not excellent, which selects the
            // unselected drawable.
            long goodRemarkFlags = dirtyFlags & 0x288L;
            if (goodRemarkFlags != 0L) {
                ObservableBoolean isGoodRemark1;
                if (viewModel != null) {
                    isGoodRemark1 = viewModel.getExcellent();
                } else {
                    isGoodRemark1 = null;
                }
                updateRegistration(3, isGoodRemark1);
                boolean isGoodRemark;
                if (isGoodRemark1 != null) {
                    isGoodRemark = isGoodRemark1.get();
                } else {
                    isGoodRemark = false;
                }
                if (goodRemarkFlags != 0L) {
                    dirtyFlags |= isGoodRemark ? 0x2000L : 0x1000L;
                }
                // The drawable is resolved with the toggle view's context and is applied as its
                // start drawable further down.
                goodRemarkDrawable = AppCompatResources.getDrawable(goodRemarkToggleText.getContext(),
                        isGoodRemark ? R.drawable.ic_selected_remark : R.drawable.ic_unselected_remark);
            } else {
                goodRemarkDrawable = null;
            }
            // The logo is null when the view model, the observable or the AppJson is missing; the
            // image loader then receives a null source.
            if ((dirtyFlags & 0x290L) != 0L) {
                ObservableField<AppJson> remarkAppDetail;
                if (viewModel != null) {
                    remarkAppDetail = viewModel.getAppJson();
                } else {
                    remarkAppDetail = null;
                }
                updateRegistration(4, remarkAppDetail);
                AppJson remarkAppDetailGet;
                if (remarkAppDetail != null) {
                    remarkAppDetailGet = remarkAppDetail.get();
                } else {
                    remarkAppDetailGet = null;
                }
                if (remarkAppDetailGet != null) {
                    remarkAppDetailGetLogo = remarkAppDetailGet.getLogo();
                } else {
                    remarkAppDetailGetLogo = null;
                }
            } else {
                remarkAppDetailGetLogo = null;
            }
        } else {
            // With no value bits set, every later value mask also misses, so these defaults are
            // never written to any view.
            draftNum = 0;
            draftNumIsZero = false;
            remarkScoreValue = 0.0F;
            remarkAppDetailGetLogo = null;
            remarkTitle = null;
            goodRemarkDrawable = null;
        }
        // Draft count text when there are drafts, the plain label otherwise
        String draftsLabel = (dirtyFlags & 0x400L) != 0L
                ? draftsText.getResources().getString(R.string.str_draft_num, Integer.valueOf(draftNum))
                : null;
        // Uses the same mask as the draft-count computation, so draftNumIsZero is up to date
        // whenever this branch runs.
        long draftsTextFlags = dirtyFlags & 0x284L;
        if (draftsTextFlags != 0L) {
            // The zero case replaces the null left by the 0x400 check with the fixed label
            // literal. For example, 0 drafts shows that literal, while 5 drafts keeps the
            // formatted count.
            if (draftNumIsZero) {
                draftsLabel = "草稿箱";
            }
        } else {
            draftsLabel = null;
        }
        // A score of 0.0 is applied when the score observable is missing.
        if ((dirtyFlags & 0x282L) != 0L) {
            RatingBarBindingAdapter.setRating(this.scoreBar, remarkScoreValue);
        }
        // The listeners are attached only on a full refresh (0x200), so a later setViewModel keeps
        // the existing ones.
        if ((dirtyFlags & 0x200L) != 0L) {
            RatingBarBindingAdapter.setListeners(this.scoreBar, null, remarkScoreListener);
            CommonBindingAdapter.setDebouncingClickListener(this.draftsText, this.clickCallback1);
            CommonBindingAdapter.setDebouncingClickListener(this.goodRemarkRuleText, this.clickCallback4);
            CommonBindingAdapter.setDebouncingClickListener(this.goodRemarkRule02Text, this.clickCallback5);
            CommonBindingAdapter.setDebouncingClickListener(this.goodRemarkToggleText, this.clickCallback3);
            CommonBindingAdapter.setDebouncingClickListener(this.publishText, this.clickCallback2);
        }
        // Loads the logo into the image view with the default icon as placeholder, passing the
        // dp_4 dimension in pixels.
        if ((dirtyFlags & 0x290L) != 0L) {
            ImageView logoView = this.appLogoImage;
            CommonBindingAdapter.loadRoundedImageFit(logoView, remarkAppDetailGetLogo,
                    AppCompatResources.getDrawable(logoView.getContext(), R.drawable.icon_default),
                    appLogoImage.getResources().getDimension(R.dimen.dp_4), null);
        }
        // Sets the text only when the draft inputs changed, so other changes leave the label
        // alone.
        if (draftsTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.draftsText, draftsLabel);
        }
        // Applies the selected or unselected drawable at the start of the toggle text.
        if ((dirtyFlags & 0x288L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.goodRemarkToggleText, goodRemarkDrawable);
        }
        // A null title clears the title text.
        if ((dirtyFlags & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, remarkTitle);
        }
        // Lets the included part run its own pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(addImgsPart);
    }

    /**
     * Source ids come from the PositionClickListener instances built in the constructor. A click
     * made while no view model is set does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        SimulatorGameRemarkPublishVM viewModel = this.mVm;

        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDrafts();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleExcellent();
                }
                break;
            }
            // Ids 4 and 5 come from the two rule texts, and both open the rules.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openRules();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openRules();
                }
                break;
            }
        }
    }

    // Writes the rating bar's value back into the view model's score
    public InverseBindingListener remarkScoreListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the rating the user has just set on the bar.
            float callbackArg_0 = scoreBar.getRating();
            boolean remarkScoreJavaLangObjectNull = false;
            ObservableFloat remarkScore = null;
            SimulatorGameRemarkPublishVM viewModel = ActivitySimulatorGameRemarkPublishBindingImpl.this.mVm;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                remarkScore = viewModel.getScore();

                remarkScoreJavaLangObjectNull = (remarkScore) != (null);
                if (remarkScoreJavaLangObjectNull) {
                    // Setting the score fires onRemarkScoreChanged, which sets bit 0x2, and the
                    // following rebind writes the same rating back to the bar.
                    remarkScore.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Attached to the good-remark toggle; it carries source id 3 and triggers toggleExcellent.
     */
    @Nullable
    public final View.OnClickListener clickCallback3;
    @Nullable
    public final View.OnClickListener clickCallback4;
    @Nullable
    public final View.OnClickListener clickCallback5;
    @Nullable
    public final View.OnClickListener clickCallback1;
    @Nullable
    public final View.OnClickListener clickCallback2;

    static {
        // Marks slot 9 as the container of the part_add_imgs layout, whose binding occupies slot
        // 10.
        sIncludes.setIncludes(9, new String[]{"part_add_imgs"}, new int[]{10}, new int[]{R.layout.part_add_imgs});
        // Slots 11 to 33 hold views found by resource id; none of them takes a bound value here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 11);
        sViewsWithIds.put(R.id.idVLine, 12);
        sViewsWithIds.put(R.id.idFlContent, 13);
        sViewsWithIds.put(R.id.idClLoading, 14);
        sViewsWithIds.put(R.id.idSvContent, 15);
        sViewsWithIds.put(R.id.idClContent, 16);
        sViewsWithIds.put(R.id.idClTop, 17);
        sViewsWithIds.put(R.id.idVLineTop, 18);
        sViewsWithIds.put(R.id.idTvGoodRemarkDesc, 19);
        sViewsWithIds.put(R.id.idEtAppEvalute, 20);
        sViewsWithIds.put(R.id.idSBottom, 21);
        sViewsWithIds.put(R.id.idVLabelBg, 22);
        sViewsWithIds.put(R.id.idIvAddEmoji, 23);
        sViewsWithIds.put(R.id.idIvAddImg, 24);
        sViewsWithIds.put(R.id.idIvSelectedOfficial, 25);
        sViewsWithIds.put(R.id.idVLineLabel, 26);
        sViewsWithIds.put(R.id.idTvLabelDesc, 27);
        sViewsWithIds.put(R.id.idRvLabel, 28);
        sViewsWithIds.put(R.id.idNlEmoji, 29);
        sViewsWithIds.put(R.id.idTvRecentlyEmojiTitle, 30);
        sViewsWithIds.put(R.id.idRvRecentlyEmoji, 31);
        sViewsWithIds.put(R.id.idRvEmoji, 32);
        sViewsWithIds.put(R.id.idIvEmojiDelete, 33);
    }

}

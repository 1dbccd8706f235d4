/*
 * Binds the views of a remark-publishing screen to a RemarkPublishVM. Each observable the VM
 * exposes is registered under a local id, and a change to one sets a bit in mDirtyFlags.
 * executeBindings later reads those flags, recomputes only the affected values and pushes them
 * into the views. Setting a new VM or calling invalidateAll sets a broad bit that makes every
 * VM-driven block run and re-register its observables. Clicks on six views come back through
 * _internalCallbackOnItemClick and go to the VM, the rating bar writes back through an inverse
 * listener, and an included image-part binding is invalidated, rebound and given the lifecycle
 * owner alongside this one.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.activity.other.RemarkPublishVM;

import viewmodel.BaseVM;
import binding.CommonBindingAdapter;

/**
 * Also acts as the click callback, so each PositionClickListener created in the constructor
 * reports back to _internalCallbackOnItemClick on this same instance.
 */
public class ActivityAppRemarkPublishBindingImpl extends ActivityAppRemarkPublishBinding implements PositionClickListener.ClickCallback {

    /**
     * Include table for the 39-slot bindings array, filled once in the static block before any
     * instance is built.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots 16 to 38 in the bindings
     * array, so mapBindings still collects them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Click wrappers, one per clickable view; the number in each name is the source id it reports
     * to _internalCallbackOnItemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Read directly from bindings[14] in the constructor instead of being passed to the superclass
     * constructor; it receives mCallback6.
     */
    @NonNull
    public final View viewDivider;

    // writes the rating bar value back into remarkPublishVM.getScore()
    public InverseBindingListener ratingInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the bar's current rating in the VM's score; if the VM or its score field is
            // null, the user's change is dropped. Setting the score fires onChangeRemarkScore,
            // which marks 0x4 and leads to a rebind that writes the same value back to the bar.
            float ratingValue = ratingBar.getRating();
            RemarkPublishVM remarkPublishVM = mRemarkVM;
            if (remarkPublishVM != null) {
                ObservableFloat remarkPublishVMScore = remarkPublishVM.getScore();
                if (remarkPublishVMScore != null) {
                    remarkPublishVMScore.set(ratingValue);
                }
            }
        }
    };
    /**
     * Pending-work bitset guarded by this. Bits 0x1 to 0x40 are the VM observables in local-id
     * order, 0x80 is the included binding, 0x200 a new VM and 0x800 a full invalidate. It starts
     * with all bits set and is replaced by 0x800 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The part_add_imgs layout is included in the root (slot 0), and its binding is stored at
        // slot 15.
        sIncludes.setIncludes(0
                , new String[]{"part_add_imgs"}
                , new int[]{15}
                , new int[]{com.mitanor.market.R.layout.part_add_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 16);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 17);
        sViewsWithIds.put(com.mitanor.market.R.id.idFlContent, 18);
        sViewsWithIds.put(com.mitanor.market.R.id.idClLoading, 19);
        sViewsWithIds.put(com.mitanor.market.R.id.idSvContent, 20);
        sViewsWithIds.put(com.mitanor.market.R.id.idClContent, 21);
        sViewsWithIds.put(com.mitanor.market.R.id.idClTop, 22);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineTop, 23);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvGoodRemarkDesc, 24);
        sViewsWithIds.put(com.mitanor.market.R.id.idSBottom, 25);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLabelBg, 26);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvUseTimeDesc, 27);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddEmoji, 28);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvAddImg, 29);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvSelectedOfficial, 30);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineLabel, 31);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvLabelDesc, 32);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvLabel, 33);
        sViewsWithIds.put(com.mitanor.market.R.id.idNlEmoji, 34);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRecentlyEmojiTitle, 35);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvRecentlyEmoji, 36);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvEmoji, 37);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvEmojiDelete, 38);
    }

    public ActivityAppRemarkPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns all 39 views, both the tagged ones and
        // those listed in sViewsWithIds, for the main constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public ActivityAppRemarkPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local observable ids, 0 to 7, that this binding tracks. Views are
        // passed by their slot in bindings, so changing a slot here hands the wrong view to a
        // field.
        super(bindingComponent, root, 8
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.mitanor.market.widget.PLEditText) bindings[11]
                , (android.widget.FrameLayout) bindings[18]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Space) bindings[25]
                , (androidx.appcompat.widget.SwitchCompat) bindings[13]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[20]
                , (androidx.appcompat.widget.Toolbar) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.widget.TextView) bindings[27]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[23]
        );
        // Clears the tags that were used to find these views at inflation, now that the views are
        // held in fields.
        this.ratingBar.setTag(null);
        this.layoutContent.setTag(null);
        this.contentEdit.setTag(null);
        this.layoutImages.setTag(null);
        // Registers the included image-part binding as a child of this one.
        setContainedBinding(this.addImgsPart);
        this.imageLeft.setTag(null);
        this.dividerTop.setTag(null);
        this.switchAnonymous.setTag(null);
        this.avatarImage.setTag(null);
        this.tipText.setTag(null);
        this.imageRight.setTag(null);
        this.imageClose.setTag(null);
        this.hintText.setTag(null);
        this.layoutPublish.setTag(null);
        this.titleText.setTag(null);
        this.viewDivider = (android.view.View) bindings[14];
        this.viewDivider.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // These ids must match the cases in _internalCallbackOnItemClick; a mismatch would run the
        // wrong VM action for a view.
        mCallback6 = new PositionClickListener(this, 6);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        // Schedules the first full bind. The click and rating listeners depend on bit 0x800, which
        // only invalidateAll sets, so without this call they would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x800, but every block mask in executeBindings includes it, so this
            // still forces a full pass.
            mDirtyFlags = 2048L;
        }
        // The included binding is invalidated too, so its views are refreshed when
        // executeBindingsOn runs at the end of the pass.
        addImgsPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or if the included binding reports
            // pending work below.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addImgsPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable to the matching setter by its numeric id. Any other id changes nothing
        // and returns false, so the caller knows this layout does not declare that variable.
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (159 == variableId) {
            setRemarkVM((com.mitanor.market.viewmodel.activity.other.RemarkPublishVM) variable);
        } else if (28 == variableId) {
            setPresenter((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        // The value is only stored: no expression in executeBindings reads it, so no dirty bit is
        // set and no rebind is requested.
        this.mSrlVM = SrlCommonVM;
    }

    @Override
    public void setRemarkVM(@Nullable com.mitanor.market.viewmodel.activity.other.RemarkPublishVM RemarkPublishVM) {
        // Marks 0x200, which every field block in executeBindings tests, so the next pass reads
        // and re-registers all observables of the new VM. A null VM makes those blocks fall back
        // to null, zero or false.
        this.mRemarkVM = RemarkPublishVM;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that variable 159 changed, then schedules the rebind.
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable BaseVM baseVM) {
        // Stored without a dirty bit or rebind, since no binding expression reads it.
        this.mPresenter = baseVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        addImgsPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings (0 to 6), or 7 for
        // the included binding, and each handler turns it into one dirty bit. Unknown ids return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeRemarkType((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeRemarkScore((androidx.databinding.ObservableFloat) object, fieldId);
            case 3:
                return onChangeDraftNum((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeIsGoodRemark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeAppDetailInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
            case 6:
                return onChangeIsUseTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeIncludedAddImgs((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only fieldId 0, the whole-object change that an observable field reports when it is set,
        // marks bit 0x1; any other id returns false. The other handlers follow the same pattern
        // with bits 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRemarkType(androidx.databinding.ObservableInt RemarkType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRemarkScore(androidx.databinding.ObservableFloat RemarkScore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDraftNum(androidx.databinding.ObservableInt DraftNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsGoodRemark(androidx.databinding.ObservableBoolean IsGoodRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAppDetailInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> AppDetailInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsUseTime(androidx.databinding.ObservableBoolean IsUseTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludedAddImgs(com.mitanor.market.databinding.PartAddImgsBinding IncludedAddImgs, int fieldId) {
        // Marks 0x80. No mask in executeBindings tests this bit, but it keeps hasPendingBindings
        // true, and the included binding is rebound at the end of every pass anyway.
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
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemarkPublishVM remarkPublishVM = mRemarkVM;
        int remarkPublishVMDraftCountGet;
        boolean remarkPublishVMDraftCountEqZero;
        String remarkPublishVMAppJsonWatermarkUrl;
        String remarkPublishVMAppJsonLogo;
        int appRemarkVisibility;
        boolean hasWatermark;
        Drawable goodRemarkDrawable;
        String remarkPublishVMTitle;
        String remarkPublish;
        boolean useTimeChecked;
        float remarkPublishVMScoreGet;

        // 0xa7f covers bits 0x1 to 0x40 plus 0x200 and 0x800. When none of them is set, for
        // example when only the included binding changed, every value takes the defaults in the
        // else branch and no view update below runs except executeBindingsOn.
        if ((dirtyFlags & 0xa7fL) != 0) {
            // Each mask here is one field bit plus 0x200 and 0x800; for example, 0xa01 runs for a
            // title change, a new VM or a full invalidate.
            if ((dirtyFlags & 0xa01L) != 0) {
                ObservableField<String> remarkPublishVMTitle1 = remarkPublishVM != null ? remarkPublishVM.getTitle() : null;
                // Re-registering under id 0 on each pass moves the listener to the title field of
                // the current VM, or drops it when that field is null.
                updateRegistration(0, remarkPublishVMTitle1);
                remarkPublishVMTitle = remarkPublishVMTitle1 != null ? remarkPublishVMTitle1.get() : null;
            } else {
                remarkPublishVMTitle = null;
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                ObservableInt remarkType = remarkPublishVM != null ? remarkPublishVM.getPublishType() : null;
                updateRegistration(1, remarkType);
                // type 100 shows the app hint and the image part
                boolean isAppRemark = (remarkType != null ? remarkType.get() : 0) == 100;
                if (isAppRemark) {
                    dirtyFlags |= 0x8000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x40000L;
                }
                // Example: type 100 gives VISIBLE and the app hint. Any other value gives GONE and
                // the common hint, including 0, which is read when the VM or its type field is
                // null.
                appRemarkVisibility = isAppRemark ? View.VISIBLE : View.GONE;
                remarkPublish = isAppRemark
                        ? contentEdit.getResources().getString(R.string.remark_hint_app)
                        : contentEdit.getResources().getString(R.string.remark_hint_common);
            } else {
                remarkPublish = null;
                // These defaults never reach a view, because the hint and visibility are only
                // applied under the same 0xa02 mask.
                appRemarkVisibility = 0;
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                ObservableFloat remarkPublishVMScore = remarkPublishVM != null ? remarkPublishVM.getScore() : null;
                updateRegistration(2, remarkPublishVMScore);
                // A null score field reads as 0.0f, which then sets the rating bar to zero.
                remarkPublishVMScoreGet = remarkPublishVMScore != null ? remarkPublishVMScore.get() : 0.0f;
            } else {
                remarkPublishVMScoreGet = 0.0f;
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                ObservableInt remarkPublishVMDraftCount = remarkPublishVM != null ? remarkPublishVM.getDraftCount() : null;
                updateRegistration(3, remarkPublishVMDraftCount);
                remarkPublishVMDraftCountGet = remarkPublishVMDraftCount != null ? remarkPublishVMDraftCount.get() : 0;
                // Splits into two local branch bits: 0x2000 for zero drafts and 0x1000 otherwise,
                // which the draft-text step below tests.
                remarkPublishVMDraftCountEqZero = remarkPublishVMDraftCountGet == 0;
                if (remarkPublishVMDraftCountEqZero) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            } else {
                remarkPublishVMDraftCountGet = 0;
                remarkPublishVMDraftCountEqZero = false;
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                ObservableBoolean remarkPublishVMGoodReview = remarkPublishVM != null ? remarkPublishVM.getGoodReview() : null;
                updateRegistration(4, remarkPublishVMGoodReview);
                boolean isGoodReview = remarkPublishVMGoodReview != null ? remarkPublishVMGoodReview.get() : false;
                dirtyFlags |= isGoodReview ? 0x20000L : 0x10000L;
                // The drawable is resolved with the context of hintText because it becomes that
                // view's start drawable; a null field counts as not good.
                goodRemarkDrawable = AppCompatResources.getDrawable(hintText.getContext(),
                        isGoodReview ? R.drawable.ic_selected_remark : R.drawable.ic_unselected_remark);
            } else {
                goodRemarkDrawable = null;
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                ObservableField<AppJson> remarkPublishVMAppJson1 = remarkPublishVM != null ? remarkPublishVM.getAppJson() : null;
                updateRegistration(5, remarkPublishVMAppJson1);
                AppJson remarkPublishVMAppJson = remarkPublishVMAppJson1 != null ? remarkPublishVMAppJson1.get() : null;
                if (remarkPublishVMAppJson != null) {
                    remarkPublishVMAppJsonWatermarkUrl = remarkPublishVMAppJson.getWatermarkUrl();
                    remarkPublishVMAppJsonLogo = remarkPublishVMAppJson.getLogo();
                } else {
                    remarkPublishVMAppJsonLogo = null;
                    remarkPublishVMAppJsonWatermarkUrl = null;
                }
                // TextUtils.isEmpty is true for both null and empty, so a missing AppJson or a
                // blank watermark URL gives false, which is then passed to setVisible for
                // imageLeft.
                hasWatermark = !TextUtils.isEmpty(remarkPublishVMAppJsonWatermarkUrl);
            } else {
                remarkPublishVMAppJsonLogo = null;
                remarkPublishVMAppJsonWatermarkUrl = null;
                hasWatermark = false;
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                ObservableBoolean remarkPublishVMLoading2 = remarkPublishVM != null ? remarkPublishVM.getLoading() : null;
                updateRegistration(6, remarkPublishVMLoading2);
                useTimeChecked = remarkPublishVMLoading2 != null ? remarkPublishVMLoading2.get() : false;
            } else {
                useTimeChecked = false;
            }
        } else {
            remarkPublishVMScoreGet = 0.0f;
            remarkPublish = null;
            useTimeChecked = false;
            remarkPublishVMTitle = null;
            goodRemarkDrawable = null;
            appRemarkVisibility = 0;
            hasWatermark = false;
            remarkPublishVMAppJsonLogo = null;
            remarkPublishVMAppJsonWatermarkUrl = null;
            remarkPublishVMDraftCountGet = 0;
            remarkPublishVMDraftCountEqZero = false;
        }
        // Worked case: a draft count of 3 sets 0x1000, so draftText is str_draft_num formatted
        // with 3. A count of 0 sets 0x2000 instead, and the next block replaces the null with a
        // fixed literal label.
        String draftText = (dirtyFlags & 0x1000L) != 0
                ? tipText.getResources().getString(R.string.str_draft_num, remarkPublishVMDraftCountGet) : null;
        // Outside a draft change the text is forced to null, but it is only applied under the same
        // mask, so tipText keeps its old text.
        if ((dirtyFlags & 0xa08L) != 0) {
            if (remarkPublishVMDraftCountEqZero) {
                draftText = "草稿箱";
            }
        } else {
            draftText = null;
        }
        if ((0xa04L & dirtyFlags) != 0) {
            // On the first pass this runs before the listeners are attached, so the initial rating
            // is set while ratingInverseListener is not yet on the bar.
            RatingBarBindingAdapter.setRating(this.ratingBar, remarkPublishVMScoreGet);
        }
        // Listeners are attached only when 0x800 is set. A new VM alone does not reattach them,
        // and the callbacks read mRemarkVM at click time, so they follow a later VM.
        if ((0x800L & dirtyFlags) != 0) {
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingInverseListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tipText, mCallback1);
            CommonBindingAdapter.setDebouncingClickListener(this.imageRight, mCallback4);
            CommonBindingAdapter.setDebouncingClickListener(this.imageClose, mCallback5);
            CommonBindingAdapter.setDebouncingClickListener(this.hintText, mCallback3);
            CommonBindingAdapter.setDebouncingClickListener(this.layoutPublish, mCallback2);
            CommonBindingAdapter.setDebouncingClickListener(this.viewDivider, mCallback6);
        }
        // The hint, the image group and the included image part change together, so the app-remark
        // extras appear and vanish as one.
        if ((dirtyFlags & 0xa02L) != 0) {
            this.contentEdit.setHint(remarkPublish);
            this.layoutImages.setVisibility(appRemarkVisibility);
            this.addImgsPart.getRoot().setVisibility(appRemarkVisibility);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            CommonBindingAdapter.setVisible(this.imageLeft, hasWatermark);
            // The watermark image is loaded with no third argument, while the avatar passes
            // icon_default as its third argument.
            CommonBindingAdapter.loadImage(this.imageLeft, remarkPublishVMAppJsonWatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.avatarImage, remarkPublishVMAppJsonLogo,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchAnonymous, useTimeChecked);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, draftText);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.hintText, goodRemarkDrawable);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, remarkPublishVMTitle);
        }
        // Runs on every pass whatever the flags are, so the included binding applies its own
        // pending changes here.
        executeBindingsOn(addImgsPart);
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the id given to each PositionClickListener: 1 is tipText, 2 layoutPublish,
        // 3 hintText, 4 imageRight, 5 imageClose and 6 viewDivider. Each case reads mRemarkVM at
        // click time and does nothing when it is null.
        switch(sourceId) {
            case 3: {
                com.mitanor.market.viewmodel.activity.other.RemarkPublishVM remarkPublishVM3 = mRemarkVM;
                if (remarkPublishVM3 != null) {
                    // remarkPublishVM.toggleGoodReview()
                    remarkPublishVM3.toggleGoodReview();
                }
                break;
            }
            case 6: {
                com.mitanor.market.viewmodel.activity.other.RemarkPublishVM remarkPublishVM6 = mRemarkVM;
                if (remarkPublishVM6 != null) {
                    // remarkPublishVM.openRules()
                    remarkPublishVM6.openRules();
                }
                break;
            }
            case 4: {
                com.mitanor.market.viewmodel.activity.other.RemarkPublishVM remarkPublishVM4 = mRemarkVM;
                if (remarkPublishVM4 != null) {
                    // remarkPublishVM.saveDraft()
                    remarkPublishVM4.saveDraft();
                }
                break;
            }
            // Runs the same VM action as case 4, so the close image and the right image both save
            // a draft.
            case 5: {
                com.mitanor.market.viewmodel.activity.other.RemarkPublishVM remarkPublishVM5 = mRemarkVM;
                if (remarkPublishVM5 != null) {
                    // remarkPublishVM.saveDraft()
                    remarkPublishVM5.saveDraft();
                }
                break;
            }
            case 2: {
                com.mitanor.market.viewmodel.activity.other.RemarkPublishVM remarkPublishVM2 = mRemarkVM;
                if (remarkPublishVM2 != null) {
                    // remarkPublishVM.validateAndSubmit()
                    remarkPublishVM2.validateAndSubmit();
                }
                break;
            }
            case 1: {
                com.mitanor.market.viewmodel.activity.other.RemarkPublishVM remarkPublishVM1 = mRemarkVM;
                if (remarkPublishVM1 != null) {
                    // remarkPublishVM.openDrafts()
                    remarkPublishVM1.openDrafts();
                }
                break;
            }
        }
    }
}

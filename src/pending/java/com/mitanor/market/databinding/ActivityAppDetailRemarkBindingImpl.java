/*
 * Concrete binding that maps the inflated view tree into fields, watches three observable fields
 * reached through the bound variables, and pushes their values into the views and two included
 * bindings. Setters and field-change callbacks only OR bits into mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits in one step and reruns
 * only the blocks whose masks they hit, pointing each field listener at whatever the current
 * variables return. Included bindings receive their variables before their own pending bindings
 * run, and a share-button click is routed back to the view model.
 */
package com.mitanor.market.databinding;

import localCheatFragment.NumberFormatter;
import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.callback.PositionClickListener;
import core.lib.app.util.SizeUtils;
import core.lib.base.vm.TitleVM;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.DetailScore;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailRemarkVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

public class ActivityAppDetailRemarkBindingImpl extends ActivityAppDetailRemarkBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback1;
    // Bits 0-4: observed fields and included bindings, 5-7: variables, 8: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    static {
        // The view tree has 20 slots (0-19). Slot 1 holds one included layout bound into slot 10,
        // and slot 9 holds one bound into slot 11; the int arrays give their slot and layout
        // resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"part_detail_score"}, new int[]{10}, new int[]{2131493557});
        sIncludes.setIncludes(9, new String[]{"part_remark"}, new int[]{11}, new int[]{2131493559});
        // Views found by view id rather than by binding tag are mapped to slots 12-19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296699, 12);
        sViewsWithIds.put(2131296733, 13);
        sViewsWithIds.put(2131296807, 14);
        sViewsWithIds.put(2131297175, 15);
        sViewsWithIds.put(2131297179, 16);
        sViewsWithIds.put(2131297153, 17);
        sViewsWithIds.put(2131296959, 18);
        sViewsWithIds.put(2131296894, 19);
    }

    /**
     * The slot indexes used by the next constructor must match those fixed in the static block.
     */
    public ActivityAppDetailRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityAppDetailRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 5 passed up is the number of local observable slots, matching cases 0-4 of
        // onFieldChange. Slot 0 (coordinator) and slot 9 (content layout) are kept only in this
        // subclass.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[12], (ConstraintLayout) bindings[1], (CollapsingToolbarLayout) bindings[13], (PartDetailScoreBinding) bindings[10], (PartRemarkBinding) bindings[11], (ImageView) bindings[3], (ImageView) bindings[14], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[6], (InterceptNestedScrollView) bindings[19], (ShapedImageView) bindings[2], (Toolbar) bindings[18], (TextView) bindings[7], (TextView) bindings[8], (View) bindings[17], (View) bindings[15], (View) bindings[16]);
        // Clears the tags that mapBindings used to locate views.
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.partDetailScore);
        this.setContainedBinding(this.partRemark);
        this.watermarkImage.setTag(null);
        this.scoreText.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.logoImage.setTag(null);
        this.shareButton.setTag(null);
        this.nameLabel.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[9];
        this.contentLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        this.setRootTag(root);

        // Created before invalidateAll so the first executeBindings has a listener to attach to
        // the share button.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; every mask in executeBindings contains 0x100, so this
            // single bit makes every block rerun.
            mDirtyFlags = 256L;
        }
        partDetailScore.invalidateAll();
        partRemark.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock, then each included binding, so a pending
            // change in either child also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partDetailScore.hasPendingBindings()) {
            return true;
        }
        if (partRemark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a wrong object type for a known id throws
        // ClassCastException.
        if (97 == variableId) {
            setSrlViewModel((SrlCommonVM) variable);
        } else if (5 == variableId) {
            setViewModel((AppDetailRemarkVM) variable);
        } else if (12 == variableId) {
            setDetailHandler((TitleVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlViewModel(@Nullable SrlCommonVM SrlViewModel) {
        this.srlViewModel = SrlViewModel;
        synchronized (this) {
            // Bit 5 only hits mask 0x120, which hands the object on to the included remark
            // binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AppDetailRemarkVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 6 hits masks 0x142 and 0x144, so a new view model rereads both its score field
            // and its info field, while the title block is skipped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setDetailHandler(@Nullable TitleVM DetailHandler) {
        this.detailHandler = DetailHandler;
        synchronized (this) {
            // Bit 7 hits mask 0x181 only, so the title field is reread and nameLabel rewritten.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0-2 are the slots passed to updateRegistration in executeBindings; any other id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeStringField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDetailScore((ObservableField<DetailScore>) object, fieldId);
            case 2:
                return onChangeAppDetailInfo((ObservableField<AppDetailInfo>) object, fieldId);
            case 3:
                return onChangePartDetailScore((PartDetailScoreBinding) object, fieldId);
            case 4:
                return onChangePartRemark((PartRemarkBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeStringField(ObservableField<String> StringField, int fieldId) {
        // ObservableField.set reports fieldId 0 for a whole-value change, and only that id is
        // acted on. Returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDetailScore(ObservableField<DetailScore> DetailScore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAppDetailInfo(ObservableField<AppDetailInfo> AppDetailInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePartDetailScore(PartDetailScoreBinding PartDetailScore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePartRemark(PartRemarkBinding PartRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe under the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        partDetailScore.setLifecycleOwner(lifecycleOwner);
        partRemark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving while views are
        // written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlViewModel = this.srlViewModel;
        AppDetailRemarkVM viewModel = this.viewModel;
        TitleVM detailHandler = this.detailHandler;
        DetailScore detailScore = null;
        String scoreString = null;
        boolean watermarkVisible = false;
        String watermarkUrl = null;
        String name = null;
        String logo = null;
        String sizeString = null;
        String title = null;

        // 0x146 groups the full-rebind, view-model, score and info bits, and the two inner masks
        // split it. For example, a score-only change (0x2) rereads the score field but leaves the
        // info views untouched.
        if ((dirtyFlags & 0x146L) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                ObservableField<DetailScore> detailScoreField = null;
                if (viewModel != null) {
                    detailScoreField = viewModel.getDetailScore();
                }
                // Points local slot 1 at the current view model's score field; with no view model
                // the field is null and detailScore stays null.
                updateRegistration(1, detailScoreField);
                if (detailScoreField != null) {
                    detailScore = detailScoreField.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                ObservableField<AppDetailInfo> detailInfoField = null;
                if (viewModel != null) {
                    detailInfoField = viewModel.getDetailInfo();
                }
                updateRegistration(2, detailInfoField);
                AppJson detailInfo = null;
                if (detailInfoField != null) {
                    detailInfo = detailInfoField.get();
                }
                float score = 0.0F;
                long bytes = 0L;
                // With no info the defaults stand: score 0, a size of 0 bytes and a null watermark
                // URL. TextUtils.isEmpty treats that URL as empty, so the watermark is hidden.
                if (detailInfo != null) {
                    score = detailInfo.getScore();
                    watermarkUrl = detailInfo.getWatermarkUrl();
                    name = detailInfo.getName();
                    logo = detailInfo.getLogo();
                    bytes = detailInfo.getBytes();
                }
                String scoreValue = NumberFormatter.format(score, "");
                boolean watermarkEmpty = TextUtils.isEmpty(watermarkUrl);
                sizeString = SizeUtils.formatSize(bytes);
                scoreString = this.scoreText.getResources().getString(2131820710, scoreValue);
                watermarkVisible = !watermarkEmpty;
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ObservableField<String> titleField = null;
            if (detailHandler != null) {
                titleField = detailHandler.getTitle();
            }
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = titleField.get();
            }
        }
        // The mask equals the one that read detailScore, so the value pushed here was read in this
        // same pass.
        if ((dirtyFlags & 0x142L) != 0) {
            this.partDetailScore.setScore(detailScore);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.partRemark.setViewModel(srlViewModel);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            CommonBindingAdapter.setVisible(this.watermarkImage, watermarkVisible);
            CommonBindingAdapter.loadImage(this.watermarkImage, watermarkUrl, null);
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.sizeText, sizeString);
            CommonBindingAdapter.loadImage(this.logoImage, logo, AppCompatResources.getDrawable(this.logoImage.getContext(), 2131230932));
        }
        // Attached only on a full rebind, which invalidateAll triggers from the constructor; later
        // variable changes never reattach it.
        if ((dirtyFlags & 0x100L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.shareButton, mCallback1);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, title);
        }
        // Run last so the included bindings flush in this pass with the score and view model just
        // pushed into them.
        ViewDataBinding.executeBindingsOn(this.partDetailScore);
        ViewDataBinding.executeBindingsOn(this.partRemark);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so the click acts on whichever one is bound then;
        // with none bound it does nothing. sourceId is not checked, since 1 is the only id given
        // out.
        AppDetailRemarkVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openPublish();
        }
    }
}

/*
 * Binds the gift detail screen to a GiftDetailVM. The view model's observable AppGift feeds the
 * logo, name, use count, content, remark, tip row and a progress bar, and a shared toolbar layout
 * is included as a child binding. Setting the view model or changing the gift sets bits in
 * mDirtyFlags and requests a rebind; executeBindings then reads the gift once and writes every
 * view that depends on it. Invalidation, pending checks, the lifecycle owner and binding execution
 * are all forwarded to the included toolbar binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.activity.appDetail.GiftDetailVM;

public class ActivityGiftDetailBindingImpl extends ActivityGiftDetailBinding {

    /**
     * Holds the single include: the toolbar layout placed in bindings slot 9 under the root at
     * index 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * receive_gift carries no binding tag, so it is found by id and placed in slot 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView useCountText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final LinearLayout tipLayout;
    @NonNull
    public final TextView tipText;

    static {
        // The 11 slots match the count given to mapBindings: slots 0 to 8 hold tagged views, 9
        // holds the include and 10 the id-only view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {9},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receive_gift, 10);
    }

    public ActivityGiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityGiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the gift field and 1 for the toolbar binding, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[10]
        );
        // Registers the toolbar binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includeToolbar);
        this.imageLogo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.useCountText = (TextView) bindings[3];
        this.useCountText.setTag(null);
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag(null);
        this.remarkText = (TextView) bindings[6];
        this.remarkText.setTag(null);
        this.tipLayout = (LinearLayout) bindings[7];
        this.tipLayout.setTag(null);
        this.tipText = (TextView) bindings[8];
        this.tipText.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xd mask, so the first pass fills every gift view; the toolbar
                // is invalidated separately just after.
                mDirtyFlags = 0x8L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work also counts, even when this binding's flags are clear.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 214 is the id also passed to notifyPropertyChanged in setGiftDetailVM; any other id
        // returns false.
        if (214 == variableId) {
            setGiftDetailVM((com.mitanor.market.viewmodel.activity.appDetail.GiftDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGiftDetailVM(@Nullable com.mitanor.market.viewmodel.activity.appDetail.GiftDetailVM GiftDetailVM) {
        this.giftDetailVM = GiftDetailVM;
        synchronized (this) {
            // 0x4 is in the 0xd mask, so a new view model causes the gift field to be reread and
            // moves the slot 0 listener to the new model's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAppGiftChange((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppGift>) object, fieldId);
            case 1:
                return onToolbarChange((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0 notifications: a set on the AppGift field notifies with BR._all and marks
     * 0x1, which is part of the 0xd mask.
     */
    public final boolean onAppGiftChange(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppGift> appGift, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which is outside the 0xd mask, so a toolbar change alone skips the gift views and
     * only reaches executeBindingsOn at the end.
     */
    public final boolean onToolbarChange(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding toolbar, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<AppGift> appGift = null;
        AppGift appGiftGet = null;
        java.lang.String useCountString = null;
        java.lang.String tip = null;
        java.lang.String remark = null;
        int useCount = 0;
        java.lang.String logoUrl = null;
        java.lang.String content = null;
        int progressMax = 0;
        java.lang.String name = null;
        boolean tipIsEmpty = false;
        int progressProgress = 0;
        GiftDetailVM giftDetailVM = this.giftDetailVM;
        AppJson app = null;
        int tipLayoutVisibility = 0;

        // 0xd combines the gift bit 0x1, the view model bit 0x4 and the invalidate bit 0x8; a pass
        // whose flags are only 0x2 skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                // read giftDetailVM.getAppGift()
                appGift = giftDetailVM != null ? giftDetailVM.getAppGift() : null;
                // Registering null when there is no view model drops any listener left on an
                // earlier model's field.
                updateRegistration(0, appGift);

                if (appGift != null) {
                    // read giftDetailVM.getAppGift().get()
                    appGiftGet = appGift.get();
                }

        // With no gift, every value keeps its default: texts stay null, counts stay 0 and the tip
        // is empty. As a result, the tip row is hidden and the bar shows 0 of 0.
        if (appGiftGet != null) {
            tip = appGiftGet.getTip();
            useCount = appGiftGet.getUseCount();
            progressMax = appGiftGet.getTotalCount();
            content = appGiftGet.getContent();
            app = appGiftGet.getApp();
            name = appGiftGet.getName();
            remark = appGiftGet.getRemark();
        }

            // A null tip and a zero-length tip both count as empty.
            tipIsEmpty = TextUtils.isEmpty(tip);
            // The use count is formatted into the detail_gift_use_count string resource, which is
            // resolved from useCountText's resources.
            useCountString = useCountText.getResources().getString(R.string.detail_gift_use_count, Integer.valueOf(useCount));
            // The bar shows what is left: with a total of 100 and 30 used, max is 100 and progress
            // is 70. If the use count passes the total, ProgressBar clamps the negative result to
            // 0.
            progressProgress = ((progressMax) - (useCount));
            if((dirtyFlags & 0xdL) != 0) {
                if(tipIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

        // logoUrl stays null when the gift has no app.
        if (app != null) {
            logoUrl = app.getLogo();
        }

            // hide the tip row when there is no tip
            tipLayoutVisibility = ((tipIsEmpty) ? (View.GONE) : (View.VISIBLE));
     }
        if ((dirtyFlags & 0xdL) != 0) {

            // The icon_default drawable is passed to loadImage together with the logo url, which
            // may be null.
            CommonBindingAdapter.loadImage(this.imageLogo, logoUrl, AppCompatResources.getDrawable(this.imageLogo.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useCountText, useCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, remark);
            this.tipLayout.setVisibility(tipLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, tip);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // Going from max 100 to max 500 with progress 300, setting progress first would leave
            // it at 100.
            this.progress.setMax(progressMax);
            this.progress.setProgress(progressProgress);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever flags this binding had.
        executeBindingsOn(includeToolbar);
    }

    /**
     * Starts as all ones until the constructor's invalidateAll narrows it to 0x8; each later write
     * happens under the lock on this.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftDetailVM.getAppGift()
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): giftDetailVM
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): tip is not empty
        flag 5 (0x20L): tip is empty
    flag mapping end*/
}

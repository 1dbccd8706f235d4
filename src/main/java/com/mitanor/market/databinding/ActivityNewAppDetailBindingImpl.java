/*
 * Keeps one download key on both download buttons and decides whether the appointment button
 * shows, based on the app detail model. Changes arrive as dirty bits: setViewModel and the
 * observable callbacks behind onFieldChange set bits under the object's lock and request a rebind.
 * executeBindings later takes and clears the bits in one step and recomputes only the expressions
 * those bits touch. Each pass re-registers the two observables read from the model, so replacing
 * the model or its fields moves the listeners. Every pass ends by running the included skeleton
 * binding's own pending work.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM;

public class ActivityNewAppDetailBindingImpl extends ActivityNewAppDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view array has 18 slots. Slot 0 is the root, and the skeleton include inside it
        // fills slot 3 with its binding object rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_detail_skeleton"},
            new int[] {3},
            new int[] {R.layout.layout_app_detail_skeleton});
        // Maps view ids to their slots in the array filled by mapBindings. Slots 1 and 2 hold the
        // two download buttons, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idToolbar, 4);
        sViewsWithIds.put(R.id.idIvBack, 5);
        sViewsWithIds.put(R.id.idIvMore, 6);
        sViewsWithIds.put(R.id.idIvCollect, 7);
        sViewsWithIds.put(R.id.idSivTitle, 8);
        sViewsWithIds.put(R.id.idSkeletonTabs, 9);
        sViewsWithIds.put(R.id.idSkTab1, 10);
        sViewsWithIds.put(R.id.idSkTab2, 11);
        sViewsWithIds.put(R.id.idSkTab3, 12);
        sViewsWithIds.put(R.id.idSkTab4, 13);
        sViewsWithIds.put(R.id.idVpContent, 14);
        sViewsWithIds.put(R.id.idVBottom, 15);
        sViewsWithIds.put(R.id.idTvRestartDownload, 16);
        sViewsWithIds.put(R.id.idAibPublish, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Dirty bits: 0x1 skeleton, 0x2 viewModel.favVisible, 0x4 viewModel.appDetail, 0x8 viewModel,
    // 0x10 rebind all; higher bits are only set while executing bindings.
    public long dirtyFlags = -1L;
    public ActivityNewAppDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills all 18 slots before the main constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityNewAppDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: 0 for the skeleton binding, 1 for viewModel.favVisible
        // and 2 for viewModel.appDetail, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.mitanor.market.databinding.LayoutAppDetailSkeletonBinding) bindings[3]
            , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Clearing the tags left from inflation frees them for the download key that
        // executeBindings writes on these two buttons.
        this.downloadButton.setTag(null);
        this.appointButton.setTag(null);
        // Registers the include as a child binding so it follows this binding's rebinds.
        setContainedBinding(this.skeleton);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with the rebind-all bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x10 already pulls in every expression gated
                // by 0x1e, and the skeleton's 0x1 bit is covered by invalidating the skeleton
                // directly below.
                dirtyFlags = 0x10L;
        }
        skeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit here is unprocessed; otherwise it defers to the included
            // skeleton.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (skeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 215 is recognised, and it goes through setViewModel so the dirty bit and
        // notification happen. Any other id returns false so the caller knows it was not taken.
        if (215 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls within both the 0x1e and 0x1c masks, so a new model recomputes every
            // expression, including the button tags.
            dirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's own @Bindable property, separately from the rebind
        // request that follows.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the skeleton binding uses the same lifecycle owner as this one.
        skeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onSkeletonChanged((com.mitanor.market.databinding.LayoutAppDetailSkeletonBinding) object, fieldId);
            case 1 :
                return onIsBlackChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onDetailChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppDetailInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only 0x1, which lies outside the 0x1e mask, so a skeleton change recomputes nothing in
     * this class. The skeleton's own work still runs through executeBindingsOn at the end of
     * executeBindings.
     */
    public final boolean onSkeletonChanged(com.mitanor.market.databinding.LayoutAppDetailSkeletonBinding IdLayoutSkeleton, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id; a change reported for any named property is
            // ignored and returns false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2, the appDetail field. Bit 0x4 is in both masks, so a new AppDetailInfo
     * refreshes the tags and the visibility.
     */
    public final boolean onDetailChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppDetailInfo> ViewVMAppJson, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1, the favVisible observable registered in executeBindings. Bit 0x2 is in 0x1e
     * but not 0x1c, so a flip re-evaluates the appointment visibility without rewriting the button
     * tags.
     */
    public final boolean onIsBlackChanged(androidx.databinding.ObservableBoolean ViewVMIsBlack, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppDetailVM viewModel = mViewModel;
        ObservableBoolean viewModelFavVisible = null;
        boolean viewModelFavVisibleGet = false;
        boolean viewModelFavVisibleGetNot = false;
        ObservableField<AppDetailInfo> viewModelAppDetail = null;
        AppJson viewModelAppDetailGet = null;
        String viewModelAppDetailDownloadUrlOrId = null;
        boolean viewModelAppDetailReservation = false;
        boolean viewModelAppDetailHasDownloadUrl = false;
        boolean viewModelAppDetailReservationDown = false;
        boolean appointVisible = false;

        // 0x1e means any of favVisible, appDetail, the model or rebind-all is dirty. 0x1c drops
        // favVisible because only the visibility depends on it.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.favVisible
                    viewModelFavVisible = viewModel.getFavVisible();
                }
                // Registering a null observable drops the listener left from an earlier model.
                updateRegistration(1, viewModelFavVisible);

                if (viewModelFavVisible != null) {
                    // read viewModel.favVisible.get()
                    viewModelFavVisibleGet = viewModelFavVisible.get();
                }
                // A null model or null favVisible reads as false, so the negation starts out true.
                viewModelFavVisibleGetNot = !viewModelFavVisibleGet;
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelFavVisibleGetNot) {
                        // Higher bits record which values this pass still needs: 0x100 means
                        // reservation must be read because favVisible is false, and 0x80 means it
                        // is not needed.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.appDetail
                    viewModelAppDetail = viewModel.getAppDetail();
                }
                updateRegistration(2, viewModelAppDetail);

                if (viewModelAppDetail != null) {
                    // read viewModel.appDetail.get()
                    viewModelAppDetailGet = viewModelAppDetail.get();
                }
                // Called even when the detail is null; what DownloadUrlUtils returns for null is
                // decided there.
                viewModelAppDetailDownloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(viewModelAppDetailGet);
            }
        }

        // Re-reads appDetail because this block also runs when only 0x2 was dirty, in which case
        // the 0x1c block was skipped and the locals are still null.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    viewModelAppDetail = viewModel.getAppDetail();
                }
                updateRegistration(2, viewModelAppDetail);

                if (viewModelAppDetail != null) {
                    viewModelAppDetailGet = viewModelAppDetail.get();
                }
                if (viewModelAppDetailGet != null) {
                    // read viewModel.appDetail.get().isReservation()
                    viewModelAppDetailReservation = viewModelAppDetailGet.isReservation();
                }
        }

        if ((dirtyFlags & 0x1eL) != 0) {

                // reservation && !favVisible
                viewModelAppDetailReservation = viewModelFavVisibleGetNot ? viewModelAppDetailReservation : false;
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelAppDetailReservation) {
                        // 0x400 asks for the download URL check; 0x200 means the chain has already
                        // ended as false.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    viewModelAppDetail = viewModel.getAppDetail();
                }
                updateRegistration(2, viewModelAppDetail);

                if (viewModelAppDetail != null) {
                    viewModelAppDetailGet = viewModelAppDetail.get();
                }
                // read !TextUtils.isEmpty(viewModel.appDetail.get().getDownloadUrl())
                viewModelAppDetailHasDownloadUrl = !TextUtils.isEmpty(viewModelAppDetailGet != null ? viewModelAppDetailGet.getDownloadUrl() : null);
        }

        if ((dirtyFlags & 0x1eL) != 0) {

                // The result is true only when reservation holds, favVisible is false and the URL
                // is non-empty.
                viewModelAppDetailHasDownloadUrl = viewModelAppDetailReservation ? viewModelAppDetailHasDownloadUrl : false;
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelAppDetailHasDownloadUrl) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    viewModelAppDetail = viewModel.getAppDetail();
                }
                updateRegistration(2, viewModelAppDetail);

                if (viewModelAppDetail != null) {
                    viewModelAppDetailGet = viewModelAppDetail.get();
                }
                // read viewModel.appDetail.get().getIsReservationDown() == 1
                viewModelAppDetailReservationDown = (viewModelAppDetailGet != null ? viewModelAppDetailGet.getIsReservationDown() : 0) == 1;
        }

        if ((dirtyFlags & 0x1eL) != 0) {

                // Worked case: favVisible false, isReservation true, a non-empty URL and
                // isReservationDown 1 give appointVisible true. The same inputs with
                // isReservationDown 0 give false.
                appointVisible = viewModelAppDetailHasDownloadUrl ? viewModelAppDetailReservationDown : false;
        }

        // Both buttons receive the same key. A pass caused only by favVisible leaves the tags
        // untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.downloadButton.setTag(viewModelAppDetailDownloadUrlOrId);
            this.appointButton.setTag(viewModelAppDetailDownloadUrlOrId);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Applied on every pass under the 0x1e mask, so it also runs when only favVisible
            // changed.
            CommonBindingAdapter.setVisible(this.appointButton, appointVisible);
        }
        // Runs the skeleton's pending bindings on every pass, including one caused only by bit
        // 0x1.
        executeBindingsOn(skeleton);
    }
}

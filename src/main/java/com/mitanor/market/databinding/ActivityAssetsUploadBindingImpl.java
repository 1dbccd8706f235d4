/*
 * Concrete binding for activity_assets_upload that keeps two text views in step with observable
 * values. executeBindings writes the upload-image count from the AssetsUploadVM into imageSie and
 * the BaseVM title into tvTitle. Setters and observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under a lock and only
 * recomputes the parts whose bit masks are hit. Observable listeners are re-registered on each
 * pass through updateRegistration slots 0 and 1, so replacing a view model moves the listener to
 * the new observable.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityAssetsUploadBindingImpl extends ActivityAssetsUploadBinding {

    /**
     * Null because the layout has no included sub-layouts whose bindings need mapping.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the 45-entry bindings array. Slots 3 to 44 come from here;
     * slots 0, 1 and 2 (root, tvTitle, imageSie) are found by the tags they carry instead.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex;
    static {
        includedLayouts = null;
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.idTl, 3);
        viewIdIndex.put(R.id.idTvShareHit, 4);
        viewIdIndex.put(R.id.idHit, 5);
        viewIdIndex.put(R.id.idNsContent, 6);
        viewIdIndex.put(R.id.idClAppContent, 7);
        viewIdIndex.put(R.id.IvAppLogo, 8);
        viewIdIndex.put(R.id.IvUploadRetry, 9);
        viewIdIndex.put(R.id.idTvAppUploadHit, 10);
        viewIdIndex.put(R.id.idTvAppName, 11);
        viewIdIndex.put(R.id.idBarrierUploadDel, 12);
        viewIdIndex.put(R.id.idBarrierUploadBottom, 13);
        viewIdIndex.put(R.id.idGUpload, 14);
        viewIdIndex.put(R.id.idProgressBar, 15);
        viewIdIndex.put(R.id.idTvProgressBarNum, 16);
        viewIdIndex.put(R.id.idSProgressBarEnd, 17);
        viewIdIndex.put(R.id.idTvProgressBarHit, 18);
        viewIdIndex.put(R.id.idTvAppVersion, 19);
        viewIdIndex.put(R.id.idGDel, 20);
        viewIdIndex.put(R.id.idIvDelete, 21);
        viewIdIndex.put(R.id.idVDel, 22);
        viewIdIndex.put(R.id.idEtUpResTitle, 23);
        viewIdIndex.put(R.id.idVMidBg, 24);
        viewIdIndex.put(R.id.idTvNetWorkHit, 25);
        viewIdIndex.put(R.id.idTvNetWork, 26);
        viewIdIndex.put(R.id.idTvNoNetWork, 27);
        viewIdIndex.put(R.id.idTvNoNetWorkLine, 28);
        viewIdIndex.put(R.id.idTvLanguageHit, 29);
        viewIdIndex.put(R.id.idTvChinese, 30);
        viewIdIndex.put(R.id.idTvEnglish, 31);
        viewIdIndex.put(R.id.idTvLanguageLine, 32);
        viewIdIndex.put(R.id.idTvClassificationHit, 33);
        viewIdIndex.put(R.id.idTvClassification, 34);
        viewIdIndex.put(R.id.idTvClassificationSpace, 35);
        viewIdIndex.put(R.id.idClRemark, 36);
        viewIdIndex.put(R.id.idEtRemark, 37);
        viewIdIndex.put(R.id.idEtRemarkNum, 38);
        viewIdIndex.put(R.id.idTvImageHit, 39);
        viewIdIndex.put(R.id.idRvPicturesChoose, 40);
        viewIdIndex.put(R.id.idCbAgreementPolicy, 41);
        viewIdIndex.put(R.id.idTvAgreementPolicy, 42);
        viewIdIndex.put(R.id.idSubmitNow, 43);
        viewIdIndex.put(R.id.idBackstageSubmit, 44);
    }
    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * mapBindings walks the view tree once and fills a 45-slot array using the tags and
     * viewIdIndex; the count must cover the highest slot index, 44.
     */
    public ActivityAssetsUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, includedLayouts, viewIdIndex));
    }
    /**
     * Passes 2 as the local field count, matching the two observable slots used by
     * updateRegistration (0 for the title, 1 for the image size). Each cast must match the slot
     * assigned in viewIdIndex, for example slot 13 for the bottom barrier and slot 12 for the
     * delete barrier.
     */
    public ActivityAssetsUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.CheckBox) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.EditText) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.Space) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Space) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            );
        // Clears the tags that mapBindings used to find these views, so later code can use the
        // tags freely.
        this.imageSie.setTag(null);
        this.tvTitle.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a full first binding even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone already lies in both masks used in
                // executeBindings (0x16 and 0x19), so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM) variable);
        }
        else if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM Variable) {
        this.mViewModel = Variable;
        synchronized(this) {
            // Bit 0x4 lies in mask 0x16, so only the image-count text is recomputed, not the
            // title.
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding that the viewModel variable changed, before the
        // rebind is queued.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setBaseVM(@Nullable BaseVM Variable) {
        this.mBaseVM = Variable;
        synchronized(this) {
            // Bit 0x8 lies in mask 0x19, so only the title is recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slot 0 holds the BaseVM title
        // field and slot 1 the view model's image-size int. A return value of true asks the
        // framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelImageSize((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseVMTitle(androidx.databinding.ObservableField<java.lang.String> BaseVMTitle, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks bit 0x1; other ids are
        // ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelImageSize(androidx.databinding.ObservableInt ViewModelImageSize, int fieldId) {
        // Only fieldId 0 marks bit 0x2, which lies inside mask 0x16.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the same lock means a change arriving mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageSizeText = null;
        java.lang.String imageSizePrefix = null;
        androidx.databinding.ObservableInt viewModelImageSize = null;
        int viewModelImageSizeGet = 0;
        java.lang.String baseVMTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseVMTitle = null;
        com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM viewModel = mViewModel;
        BaseVM baseVM = mBaseVM;

        // Mask 0x16 combines invalidate-all (0x10), viewModel replaced (0x4) and imageSize changed
        // (0x2).
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageSize
                    viewModelImageSize = viewModel.getUploadProgress();
                }
                // Registering slot 1 here moves the listener from any previous observable to the
                // current one; passing null removes it.
                updateRegistration(1, viewModelImageSize);

                // Example: if get() returns 4, the text becomes the fixed prefix, then "4", then
                // "/6)". With no view model or no observable, the count stays 0.
                if (viewModelImageSize != null) {
                    // read viewModel.imageSize.get()
                    viewModelImageSizeGet = viewModelImageSize.get();
                }
            // read ("上传相关图片(") + (viewModel.imageSize.get())
            imageSizePrefix = ("上传相关图片(") + (viewModelImageSizeGet);
            // read (("上传相关图片(") + (viewModel.imageSize.get())) + ("/6)")
            imageSizeText = (imageSizePrefix) + ("/6)");
        }
        // Mask 0x19 combines invalidate-all (0x10), baseVM replaced (0x8) and title changed (0x1).
        if ((dirtyFlags & 0x19L) != 0) {

                if (baseVM != null) {
                    // read baseVM.title
                    baseVMTitle = baseVM.getTitle();
                }
                // Same re-registration as slot 1, for the title observable in slot 0.
                updateRegistration(0, baseVMTitle);

                // A null baseVM or title leaves baseVMTitleGet null, and that null is what tvTitle
                // receives.
                if (baseVMTitle != null) {
                    // read baseVM.title.get()
                    baseVMTitleGet = baseVMTitle.get();
                }
        }
        // Views are written only after all values are read, and each view only under its own mask,
        // so a title-only change leaves imageSie untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.imageSie, imageSizeText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, baseVMTitleGet);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x10 before
     * any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseVM.title
        flag 1 (0x2L): viewModel.imageSize
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): baseVM
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

/*
 * Binds the no-share archive layout. It shows the name, version, logo and watermark of the AppJson
 * held by a MyArchiveNoShareVM and also passes a SrlCommonVM into the included swipe-refresh
 * binding. Setters and observers record change bits in mDirtyFlags under the lock. executeBindings
 * takes those bits and refreshes the app views when bit 1, 3 or 4 is set. It pushes the include's
 * model when bit 2 or 4 is set, then runs the include. A bit that executeBindings sets on its
 * local copy when an entry exists decides whether the watermark url is checked at all.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ActivityMyArchiveNoShareBindingImpl extends ActivityMyArchiveNoShareBinding {

    /**
     * Slot 5 hosts include_srl_common, whose binding occupies index 6 of the 16-slot array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: included srl binding, bit 1: view model's app json, bit 2: srl view model, bit 3: view model, bit 4: full invalidation
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(5, new String[]{"include_srl_common"}, new int[]{6},
                new int[]{R.layout.include_srl_common});
        // Views with ids but no binding expressions are placed in slots 7 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAppBar, 7);
        sViewsWithIds.put(R.id.idTl, 8);
        sViewsWithIds.put(R.id.idTvTitle, 9);
        sViewsWithIds.put(R.id.idTvSubmit, 10);
        sViewsWithIds.put(R.id.idVLine, 11);
        sViewsWithIds.put(R.id.appContent, 12);
        sViewsWithIds.put(R.id.idArchiveSharHit, 13);
        sViewsWithIds.put(R.id.idArchiveSharePrompt, 14);
        sViewsWithIds.put(R.id.idUploadArchive, 15);
    }

    public ActivityMyArchiveNoShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivityMyArchiveNoShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the included binding and slot 1 is the view model's
        // AppJson field.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (android.view.View) bindings[11]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.appName.setTag(null);
        this.appVersion.setTag(null);
        // Registers the include so its change notices arrive here as local field 0.
        setContainedBinding(this.srlCommon);
        this.rlArchive.setTag(null);
        this.logoImage.setTag(null);
        this.tagImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 remains, and it lies in both the 0x1a and 0x14 masks, so a full pass
            // updates the app views and the include's model.
            mDirtyFlags = 0x10L;
        }
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 185 takes the swipe-refresh model and id 215 the screen model; any other id returns
        // false. A value of the wrong type throws ClassCastException.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (215 == variableId) {
            setViewVM((com.mitanor.market.viewmodel.activity.archive.MyArchiveNoShareVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized (this) {
            // Bit 2 alone only re-pushes this model into the include; it leaves the app views
            // untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setViewVM(@Nullable com.mitanor.market.viewmodel.activity.archive.MyArchiveNoShareVM ViewVM) {
        this.mViewVM = ViewVM;
        synchronized (this) {
            // Bit 3 falls in mask 0x1a, so a new screen model rebinds every app view and moves the
            // AppJson listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include's lifecycle-bound observations follow this screen.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Routes a change by the slot it was registered under; unknown slots report no
                // change.
                return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 1:
                return onChangeVmAppJson((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0. No mask in executeBindings checks bit 0, so it only leads to
            // the include being executed at the end.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onChangeVmAppJson(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> vmAppJson, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports field id 0, which sets bit 1 and refreshes all app
            // views.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes made during the pass schedule
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so one pass works on a single consistent pair
        // even if a setter runs meanwhile.
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        com.mitanor.market.viewmodel.activity.archive.MyArchiveNoShareVM viewVM = mViewVM;
        boolean watermarkVisible = false;
        java.lang.String vmAppJsonGetVersion = null;
        java.lang.String vmAppJsonGetWatermarkUrl = null;
        boolean vmAppJsonNotNull = false;
        boolean androidTextUtilsIsEmptyVmAppJsonGetVersion = false;
        java.lang.String vmAppJsonGetLogo = null;
        java.lang.String vmAppJsonGetName = null;
        com.mitanor.market.repository.entry.AppJson vmAppJsonGetEntry = null;
        ObservableField<AppJson> vmAppJson = null;
        String appVersionText = null;

        // Mask 0x1a covers bits 1, 3 and 4: app json, screen model and full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewVM != null) {
                // read viewVM.appJson
                vmAppJson = viewVM.getAppJson();
            }
            // Re-registers slot 1 on the current field; a null field just drops the previous
            // listener.
            updateRegistration(1, vmAppJson);

            if (vmAppJson != null) {
                // read viewVM.appJson.get()
                vmAppJsonGetEntry = vmAppJson.get();
            }

            if (vmAppJsonGetEntry != null) {
                vmAppJsonGetVersion = vmAppJsonGetEntry.getVersion();
                vmAppJsonGetWatermarkUrl = vmAppJsonGetEntry.getWatermarkUrl();
                vmAppJsonGetLogo = vmAppJsonGetEntry.getLogo();
                vmAppJsonGetName = vmAppJsonGetEntry.getName();
            }
            // Records on the local copy whether an entry exists. 0x100 marks a present entry and
            // is read by the watermark check below.
            vmAppJsonNotNull = vmAppJsonGetEntry != null;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vmAppJsonNotNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            androidTextUtilsIsEmptyVmAppJsonGetVersion = TextUtils.isEmpty(vmAppJsonGetVersion);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (androidTextUtilsIsEmptyVmAppJsonGetVersion) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // For a version of "3.0", versionName is "3.0"; for a null or "" version, the fixed
            // fallback string is used. Either value fills the archive_app_version_name format
            // resource.
            String versionName = androidTextUtilsIsEmptyVmAppJsonGetVersion ? "\u672a\u77e5" : vmAppJsonGetVersion;
            appVersionText = appVersion.getResources().getString(R.string.archive_app_version_name, versionName);
        }
        // the watermark is only evaluated when an app is present
        boolean hasWatermark = (dirtyFlags & 0x100L) != 0 ? !TextUtils.isEmpty(vmAppJsonGetWatermarkUrl) : false;
        // With no entry, watermarkVisible stays false. With an entry whose watermark url is "", it
        // is false; with a non-empty url, it is true.
        if ((dirtyFlags & 0x1aL) != 0 && vmAppJsonNotNull) {
            watermarkVisible = hasWatermark;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.appName, vmAppJsonGetName);
            TextViewBindingAdapter.setText(this.appVersion, appVersionText);
            CommonBindingAdapter.loadImage(this.logoImage, vmAppJsonGetLogo, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.icon_default));
            // Visibility is set before the watermark load, and that load receives null as its
            // drawable argument.
            CommonBindingAdapter.setVisible(this.tagImage, watermarkVisible);
            CommonBindingAdapter.loadImage(this.tagImage, vmAppJsonGetWatermarkUrl, null);
        }
        // Mask 0x14 is bits 2 and 4: a new swipe-refresh model or a full pass. A null model is
        // passed to the include as is.
        if ((dirtyFlags & 0x14L) != 0) {
            this.srlCommon.setVm(srlCommonVM);
        }
        // The include's pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(srlCommon);
    }
}

/*
 * Binds the my-archive screen layout. It finds the layout's views through a static index table,
 * holds a MyArchiveVM and listens to that model's observable AppJson field. On each rebind it
 * copies the entry's name, version, logo and watermark into the views. Changes are recorded as
 * bits in mDirtyFlags under the object's lock; executeBindings takes and clears those bits in one
 * step and refreshes the views when any of bits 1 to 3 is set. The included tab-and-pager binding
 * is invalidated, checked for pending work, given the lifecycle owner and executed together with
 * this one, so the two stay in step.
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

public class ActivityMyArchiveBindingImpl extends ActivityMyArchiveBinding {

    /**
     * Slot 5 holds one included layout whose binding lands at index 6; the size 15 matches the
     * slot count passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: tab binding, bit 1: view model's app json, bit 2: view model, bit 3: full invalidation
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(5, new String[]{"part_tablayout_viewpager"}, new int[]{6},
                new int[]{R.layout.part_tablayout_viewpager});
        // Views that have an id but no binding expression get fixed slots 7 to 14 here, so
        // mapBindings can place them in the array by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAppBar, 7);
        sViewsWithIds.put(R.id.idTl, 8);
        sViewsWithIds.put(R.id.idTvTitle, 9);
        sViewsWithIds.put(R.id.idTvSubmit, 10);
        sViewsWithIds.put(R.id.idVLine, 11);
        sViewsWithIds.put(R.id.appContent, 12);
        sViewsWithIds.put(R.id.app_title, 13);
        sViewsWithIds.put(R.id.idUploadArchive, 14);
    }

    /**
     * mapBindings fills a 15-slot array with the root, the tagged views, the include and the
     * id-mapped views, then the array constructor unpacks it.
     */
    public ActivityMyArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityMyArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the included tab binding and
        // slot 1 is the view model's AppJson field. Each cast must match the slot index laid out
        // in the static block.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (android.view.View) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views. The include is registered as
        // contained so that its change notices arrive in onFieldChange as local field 0.
        this.nameText.setTag(null);
        this.versionText.setTag(null);
        setContainedBinding(this.tabBinding);
        this.viewPagerLayout.setTag(null);
        this.logoImage.setTag(null);
        this.tagImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-invalidation bit, which still falls
            // inside the 0xe mask checked in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately.
        tabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is either this binding's own bits or the included binding's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 215 is accepted. Any other id returns false so the caller knows the
        // variable is not part of this layout. A wrong type for id 215 throws ClassCastException.
        if (215 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.archive.MyArchiveVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.archive.MyArchiveVM ViewModel) {
        // Stores the model before setting bit 2 under the lock, so a concurrent executeBindings
        // either sees both or runs again on the requested rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that lifecycle-bound observations inside the include follow the
        // same lifecycle.
        tabBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered under; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangePartTabBinding((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1:
                return onChangeVmAppJson((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePartTabBinding(com.mitanor.market.databinding.PartTablayoutViewpagerBinding PartTabBinding, int fieldId) {
        // Field id 0 is the catch-all property id and is the only one that sets bit 0. Bit 0 is
        // outside the 0xe mask, so it only leads to the include being executed at the end of the
        // pass.
        switch (fieldId) {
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
        // ObservableField.set reports field id 0, which sets bit 1 and so refreshes all app views.
        switch (fieldId) {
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
        // Reading and clearing under the lock means a change arriving during the rest of the
        // method sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAppJsonGetVersion = null;
        java.lang.String vmAppJsonGetWatermarkUrl = null;
        java.lang.String vmAppJsonGetLogo = null;
        java.lang.String vmAppJsonGetName = null;
        com.mitanor.market.viewmodel.activity.archive.MyArchiveVM viewModel = mViewModel;
        boolean androidTextUtilsIsEmptyVmAppJsonGetVersion = false;
        boolean watermarkVisible = false;
        com.mitanor.market.repository.entry.AppJson vmAppJsonGetEntry = null;
        ObservableField<AppJson> vmAppJson = null;
        String appVersionText = null;

        // Mask 0xe covers bits 1 to 3 (app json, view model, full invalidation). A change only in
        // the included binding skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.appJson
                vmAppJson = viewModel.getAppJson();
            }
            // Re-registers slot 1 on the current field, so swapping the view model moves the
            // listener; a null field just drops the old listener.
            updateRegistration(1, vmAppJson);

            if (vmAppJson != null) {
                // read viewModel.appJson.get()
                vmAppJsonGetEntry = vmAppJson.get();
            }

            // With no model, no field or an empty field, every string stays null: the name is
            // cleared and both images receive a null url.
            if (vmAppJsonGetEntry != null) {
                vmAppJsonGetVersion = vmAppJsonGetEntry.getVersion();
                vmAppJsonGetWatermarkUrl = vmAppJsonGetEntry.getWatermarkUrl();
                vmAppJsonGetLogo = vmAppJsonGetEntry.getLogo();
                vmAppJsonGetName = vmAppJsonGetEntry.getName();
            }

            androidTextUtilsIsEmptyVmAppJsonGetVersion = TextUtils.isEmpty(vmAppJsonGetVersion);
            boolean androidTextUtilsIsEmptyVmAppJsonGetWatermarkUrl = TextUtils.isEmpty(vmAppJsonGetWatermarkUrl);
            if ((dirtyFlags & 0xeL) != 0) {
                if (androidTextUtilsIsEmptyVmAppJsonGetVersion) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            watermarkVisible = !androidTextUtilsIsEmptyVmAppJsonGetWatermarkUrl;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // For a version of "2.1", versionName is "2.1"; for a null or "" version, the fixed
            // fallback string is used. Either value fills the archive_app_version_name format
            // resource.
            String versionName = androidTextUtilsIsEmptyVmAppJsonGetVersion ? "\u672a\u77e5" : vmAppJsonGetVersion;
            appVersionText = versionText.getResources().getString(R.string.archive_app_version_name, versionName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, vmAppJsonGetName);
            TextViewBindingAdapter.setText(this.versionText, appVersionText);
            // The logo call receives icon_default as its drawable argument. The tag image is shown
            // only when the watermark url is non-empty, and its load receives null for that
            // argument.
            CommonBindingAdapter.loadImage(this.logoImage, vmAppJsonGetLogo, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.tagImage, watermarkVisible);
            CommonBindingAdapter.loadImage(this.tagImage, vmAppJsonGetWatermarkUrl, null);
        }
        // Runs the include's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(tabBinding);
    }
}

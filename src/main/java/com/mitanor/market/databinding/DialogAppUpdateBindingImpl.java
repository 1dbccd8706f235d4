/*
 * Connects an update dialog's view model to its layout, so that the details of the app being
 * offered fill the dialog's texts and the download button's tag. The constructor fills the view
 * fields from a fixed slot table and then marks everything dirty. Setting the view model, or a
 * change to the view model's observed app field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, reads the app entry and
 * writes all four outputs together. mDirtyFlags is shared between these paths and is only read or
 * written while synchronized on the binding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.dialog.AppUpdateDialogVM;

import app.storage2.TextFormats;

public class DialogAppUpdateBindingImpl extends DialogAppUpdateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 9 hold views that have ids but no expressions; slots 0 to 4 are found through
        // the layout's binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.version_code_rl, 6);
        sViewsWithIds.put(R.id.idTvWifiDesc, 7);
        sViewsWithIds.put(R.id.idSPlace, 8);
        sViewsWithIds.put(R.id.cancel_update, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogAppUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one entry for each slot from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogAppUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the view model's app field, which executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.dlDownloadButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpdateContent.setTag(null);
        this.tvVersionCode.setTag(null);
        this.tvVersionSize.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with 0x4, which is enough to make the first
        // executeBindings run the full branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 214 is the same id that setUpdateDialogVm raises through notifyPropertyChanged; for any
        // other id the method returns false, so the caller can tell the variable does not belong
        // to this layout.
        if (214 == variableId) {
            setUpdateDialogVm((com.mitanor.market.viewmodel.dialog.AppUpdateDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateDialogVm(@Nullable com.mitanor.market.viewmodel.dialog.AppUpdateDialogVM UpdateDialogVm) {
        this.mUpdateDialogVm = UpdateDialogVm;
        synchronized(this) {
            // Bit 0x2 records a new view model; the field is written before the lock is taken, and
            // the rebind is requested after listeners have been notified.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppInfoChange((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
        }
        return false;
    }
    public final boolean onAppInfoChange(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> UpdateDialogVmAppInfo, int fieldId) {
        // Only a whole-object notification marks the binding dirty, with bit 0x1; a notification
        // for any other field id returns false and schedules nothing.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String downloadUrlOrId = null;
        String updateDes = null;
        String versionText = null;
        String sizeText = null;
        AppUpdateDialogVM updateDialogVm = mUpdateDialogVm;

        // 0x7 covers all three bits (0x1 app field, 0x2 view model, 0x4 invalidateAll), so any
        // pending change recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<AppJson> appInfoField = null;
            if (updateDialogVm != null) {
                appInfoField = updateDialogVm.getUpdateApp();
            }
            // Registering slot 0 again on each pass moves the listener to the current view model's
            // field, or passes null when there is no view model.
            updateRegistration(0, appInfoField);
            AppJson appInfo = null;
            if (appInfoField != null) {
                appInfo = appInfoField.get();
            }
            String version = null;
            // With no app entry, bytes stays 0 and version and updateDes stay null, yet the size
            // and version texts are still formatted from those defaults.
            long bytes = 0;
            if (appInfo != null) {
                version = appInfo.getVersion();
                updateDes = appInfo.getUpdateDes();
                bytes = appInfo.getBytes();
            }
            // This is called even when appInfo is null; the result in that case depends on
            // DownloadUrlUtils.
            downloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(appInfo);
            // detail_version gets two format arguments: the fixed string first, then the version,
            // which may be null.
            versionText = tvVersionCode.getResources().getString(R.string.detail_version, "中文", version);
            String sizeFormatted = TextFormats.formatFileSizeShort(bytes);
            sizeText = tvVersionSize.getResources().getString(R.string.detail_size, sizeFormatted);
        }
        // This uses the same mask as the block above, so the four outputs are always applied
        // together from one snapshot.
        if ((dirtyFlags & 0x7L) != 0) {
            // The download button receives the URL or id as its tag, not as displayed text.
            this.dlDownloadButton.setTag(downloadUrlOrId);
            TextViewBindingAdapter.setText(this.tvUpdateContent, updateDes);
            TextViewBindingAdapter.setText(this.tvVersionCode, versionText);
            TextViewBindingAdapter.setText(this.tvVersionSize, sizeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

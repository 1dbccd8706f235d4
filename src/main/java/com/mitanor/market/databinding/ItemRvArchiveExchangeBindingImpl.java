/*
 * Binds one archive entry to a list row. setArchiveInfo stores the entry and marks it dirty. The
 * next executeBindings pass copies the entry's name, description, version and exchange date, and
 * the app's name, logo and watermark, into the row's views. mDirtyFlags is a bit mask read and
 * cleared under the instance lock: 0x1 means the included image-list binding changed, 0x2 means a
 * new archive entry was set, and 0x4 means a full invalidation. The included part_remark_list_imgs
 * binding is tracked as local field 0. Invalidation, pending state, lifecycle owner and execution
 * are all forwarded to it from this row.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;

import app.storage2.DateTimeUtils;

public class ItemRvArchiveExchangeBindingImpl extends ItemRvArchiveExchangeBinding {

    /**
     * The include table has 10 binding slots: the root at slot 0 includes part_remark_list_imgs,
     * and that include's binding lands in slot 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The download button is reached only by id, in slot 9; it has no bound expression, so its tag
     * is never cleared or set in this class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit starts set, so the first executeBindings pass refreshes all views even if no entry
     * has been set yet.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"part_remark_list_imgs"}, new int[]{8}, new int[]{R.layout.part_remark_list_imgs});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idDownloadBtn, 9);
    }


    public ItemRvArchiveExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvArchiveExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included image binding; each cast
        // takes a view from the slot mapBindings filled, so these indexes must agree with the
        // static tables above.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (PartRemarkListImgsBinding) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[6]
        );
        // Once mapBindings has filled the slots, the layout tags on the bound views are no longer
        // needed, so each one is cleared.
        this.tvArchiveDate.setTag(null);
        this.tvArchiveDesc.setTag(null);
        // Registers the include as a child binding so that it is executed and invalidated along
        // with this row.
        setContainedBinding(this.archiveImage);
        this.tvArchiveName.setTag(null);
        this.tvArchiveVersion.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvGameName.setTag(null);
        this.ivGameMod.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, and executeBindings tests 0x6, so a full invalidation rewrites
            // every archive field just as a newly set entry would.
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        archiveImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any bit is still set here or in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (archiveImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; any other id returns false, so the caller can tell that
        // this layout has no such variable.
        if (95 == variableId) {
            setArchiveInfo((com.mitanor.market.repository.entry.ArchiveManagementInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArchiveInfo(@Nullable ArchiveManagementInfo ArchiveInfo) {
        this.mArchiveInfo = ArchiveInfo;
        synchronized (this) {
            // The bit is set under the lock before the rebind is requested, so a pass already
            // running either sees it or leaves it set for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        archiveImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included image binding, is observed.
        switch (localFieldId) {
            case 0:
                return onRemarkImgsChanged((PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onRemarkImgsChanged(PartRemarkListImgsBinding IdArchiveImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 makes hasPendingBindings true, but executeBindings rewrites the
                    // archive views only on 0x6, so this change leads only to executeBindingsOn
                    // for the include.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step; a variable set while the views are
        // being written raises a bit again and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArchiveManagementInfo info = mArchiveInfo;
        String archiveDesc = null;
        String archiveName = null;
        String archiveVersionText = null;
        String appsName = null;
        String appsLogo = null;
        String appsWatermarkUrl = null;
        boolean watermarkVisible = false;
        String archiveDateText = null;

        if ((dirtyFlags & 0x6L) != 0) {
            String archiveVersionName = null;
            AppJson apps = null;
            long archiveTime = 0;
            // With a null entry every text stays null, the version string is formatted with a null
            // name, the date with time 0, and the watermark stays hidden.
            if (info != null) {
                archiveVersionName = info.getArchiveVersionName();
                apps = info.getApps();
                archiveDesc = info.getArchiveDesc();
                archiveTime = info.getArchiveTime();
                archiveName = info.getArchiveName();
            }
            archiveVersionText = this.tvArchiveVersion.getResources().getString(R.string.archive_version_name, archiveVersionName);
            if (apps != null) {
                appsName = apps.getName();
                appsLogo = apps.getLogo();
                appsWatermarkUrl = apps.getWatermarkUrl();
            }
            // archive time is given in seconds, the formatter takes milliseconds
            long archiveTimeMillis = archiveTime * 1000L;
            boolean watermarkEmpty = TextUtils.isEmpty(appsWatermarkUrl);
            // For example, an archiveTime of 90 reaches the formatter as 90000, and the formatted
            // result is then placed into archive_exchange_date.
            String archiveDate = DateTimeUtils.formatDateTimeMillis(archiveTimeMillis);
            // The mod badge shows only when the watermark URL is non-empty; both a null and an
            // empty URL hide it.
            watermarkVisible = !watermarkEmpty;
            archiveDateText = this.tvArchiveDate.getResources().getString(R.string.archive_exchange_date, archiveDate);
        }
        // This tests the same bits as the block above: every value is computed first, and then all
        // of them are written to the views.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvArchiveDate, archiveDateText);
            TextViewBindingAdapter.setText(this.tvArchiveDesc, archiveDesc);
            TextViewBindingAdapter.setText(this.tvArchiveName, archiveName);
            TextViewBindingAdapter.setText(this.tvArchiveVersion, archiveVersionText);
            // The logo uses icon_default as its placeholder drawable, while the watermark load
            // below has none.
            CommonBindingAdapter.loadImage(this.sivGameIcon, appsLogo, AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvGameName, appsName);
            CommonBindingAdapter.setVisible(this.ivGameMod, watermarkVisible);
            // The watermark load is issued even when the badge is hidden, in which case it gets
            // the null or empty URL.
            CommonBindingAdapter.loadImage(this.ivGameMod, appsWatermarkUrl, null);
        }
        // This runs on every pass, including one caused only by bit 0x1, so changes inside the
        // image list reach its views.
        executeBindingsOn(archiveImage);
    }
}

/*
 * Concrete row binding that turns an AppInfo into the row's name, path, size and version texts.
 * setAppInfo stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x10. executeBindings copies and clears the flags under the lock, then recomputes and writes
 * the four texts when either bit is present. Position, adapter and presenter are stored but never
 * read here, so changing only those leaves the views as they are.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public class ItemRvAppPackagesBindingImpl extends ItemRvAppPackagesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression map to bindings indices 5 to 10; indices
        // 0 to 4 (the root and the four bound texts) are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idCbSelected, 5);
        sViewsWithIds.put(R.id.idSivGameIcon, 6);
        sViewsWithIds.put(R.id.idVLine, 7);
        sViewsWithIds.put(R.id.idVExpand, 8);
        sViewsWithIds.put(R.id.idIvGameUpdate, 9);
        sViewsWithIds.put(R.id.idMtvGameInstall, 10);
    }

    public long mDirtyFlags = -1L;

    public ItemRvAppPackagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvAppPackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // @formatter:off
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[9]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
                , (ShapeableImageView) bindings[6]
                , (View) bindings[8]
                , (View) bindings[7]
                );
        // @formatter:on
        this.clRoot.setTag(null);
        // Only the root and the four bound text views are cleared, matching the views located by
        // tag rather than by id.
        this.mtvGameName.setTag(null);
        this.mtvGamePath.setTag(null);
        this.mtvGameSize.setTag(null);
        this.mtvGameVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidate bit; executeBindings tests mask 0x11, so this call and
            // an AppInfo change both refresh the texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 95, 97, 96 and 4 route to setAppInfo, setPresenter, setPosition and setAdapter; a
        // non-null value of another type throws ClassCastException at the cast.
        if (95 == variableId) {
            setAppInfo((AppInfo) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (4 == variableId) {
            setAdapter((BaseRecylerViewBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 95, the same id setVariable routes here; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stored only: no dirty bit is set and no rebind is requested, and executeBindings never
        // reads mPosition, mAdapter or mPresenter.
        this.mPosition = Position;
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are copied and then zeroed under the lock, a setAppInfo call
            // during this pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppInfo appInfo = this.mAppInfo;
        long packedFlag_0 = (dirtyFlags & 0x11L);
        java.lang.String appInfoVersionText = null;
        java.lang.String appInfoVersionName = null;
        java.lang.String appInfoName = null;
        java.lang.String appInfoFilePath = null;
        java.lang.String appInfoFormattedSize = null;
        boolean appInfoVersionNameIsEmpty = false;
        if (packedFlag_0 != 0) {
            long appInfoSize = 0L;
            // With a null AppInfo the size stays 0 and every string stays null. The name and path
            // texts get null, the size text is formatFileSize(0), and the version becomes V1
            // because a null name counts as empty.
            if (appInfo != null) {
                appInfoSize = appInfo.getSize();
                appInfoVersionName = appInfo.getVersionName();
                appInfoName = appInfo.getName();
                appInfoFilePath = appInfo.getFilePath();
            }
            appInfoFormattedSize = AppHelper.formatFileSize(appInfoSize);
            appInfoVersionNameIsEmpty = TextUtils.isEmpty(appInfoVersionName);
            // 0x40 marks an empty version name, 0x20 a non-empty one
            if (packedFlag_0 != 0) {
                if (appInfoVersionNameIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: versionName "2.3" sets 0x20, giving "V2.3". An empty or null name sets 0x40
        // instead, so this stays null and the version text falls back to "V1".
        java.lang.String appInfoPrefixedVersionName = (dirtyFlags & 0x20L) != 0 ? "V" + appInfoVersionName : null;
        if ((dirtyFlags & 0x11L) != 0) {
            appInfoVersionText = appInfoVersionNameIsEmpty ? "V1" : appInfoPrefixedVersionName;
            // Texts are written only when the AppInfo bit or the full-invalidate bit was set, so a
            // pass triggered by anything else leaves them untouched.
            TextViewBindingAdapter.setText(this.mtvGameName, appInfoName);
            TextViewBindingAdapter.setText(this.mtvGamePath, appInfoFilePath);
            TextViewBindingAdapter.setText(this.mtvGameSize, appInfoFormattedSize);
            TextViewBindingAdapter.setText(this.mtvGameVersion, appInfoVersionText);
        }
    }

    /**
     * No observable fields are tracked (the local field count passed up is 0), so no change
     * notification can dirty this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

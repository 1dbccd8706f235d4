/*
 * Binds one search-result row (icon, uninstall text, name text and a version-and-size line) to an
 * AppInfo. The setters store their variable. Only setAppInfo also raises a dirty bit and requests
 * a rebind. executeBindings later snapshots and clears the bits and writes the two texts.
 * invalidateAll, called from the constructor, forces the first full write. Position and callback
 * are stored but never read here.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public class ItemRvUpResSearchBindingImpl extends ItemRvUpResSearchBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by plain id and placed in slots 3 and 4. Slots 0 to 2 are the
        // tagged root, name and version views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSivGameIcon, 3);
        sViewsWithIds.put(R.id.idMtvUninstall, 4);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 8.
     */
    public long mDirtyFlags = -1L;

    public ItemRvUpResSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, each cast by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvUpResSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: root (0), name (1), version (2), uninstall text
        // (4), icon (3).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2], (MaterialTextView) bindings[4]
                , (ShapeableImageView) bindings[3]);
        // Clears the tags that were used to locate these bound views while mapping.
        this.clRoot.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside the 0xa mask tested in executeBindings, so this forces the name
            // and version texts to be rewritten.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x2 raised by setAppInfo.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 96, 95 and 97 route to position, appInfo and callback. Any other id returns false so
        // the caller knows it was not consumed. A value of the wrong type throws
        // ClassCastException on the cast.
        if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (95 == variableId) {
            setAppInfo((AppInfo) variable);
        } else if (97 == variableId) {
            setCallback((Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stored without a dirty bit or a rebind request, so no view changes.
        this.mPosition = Position;
    }

    @Override
    public void setAppInfo(@Nullable AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized (this) {
            // Bit 0x2 falls inside the 0xa mask, so the next executeBindings writes the new name
            // and version.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable Marker Callback) {
        this.mCallback = Callback;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock lets a setter that runs meanwhile mark bits for
        // the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String appInfoName = null;
        String versionText = null;
        String appInfoVersionName = null;
        AppInfo appInfo = this.mAppInfo;
        String versionPrefix = null;
        long appInfoSize = 0;
        String versionLabel = null;
        boolean isVersionNameEmpty = false;
        String sizeText = null;

        // With a null appInfo the name stays null, versionName stays null and size stays 0. The
        // version line is then built from "V1" and the formatted zero size.
        if ((dirtyFlags & 0xaL) != 0) {
            if (appInfo != null) {
                // read appInfo.versionName
                appInfoVersionName = appInfo.getVersionName();
                // read appInfo.name
                appInfoName = appInfo.getName();
                // read appInfo.size
                appInfoSize = appInfo.getSize();
            }

            // read AppHelper.formatFileSize(appInfo.size)
            sizeText = AppHelper.formatFileSize(appInfoSize);
            // read TextUtils.isEmpty(appInfo.versionName)
            isVersionNameEmpty = TextUtils.isEmpty(appInfoVersionName);
            // read (!TextUtils.isEmpty(appInfo.versionName)) ? ("V" + appInfo.versionName) : "V1"
            versionLabel = isVersionNameEmpty ? "V1" : ("V" + appInfoVersionName);
            // Example: versionName "2.3" gives "V2.3 | " followed by the formatted size. An empty
            // or null versionName gives "V1 | ".
            versionPrefix = versionLabel + " | ";
            // read (isEmptyVersionName ? "V1" : "V" + appInfo.versionName) + " | " + AppHelper.formatFileSize(appInfo.size)
            versionText = versionPrefix + sizeText;
        }
        // Same mask as above, so the views are written only in a pass that computed the values.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvGameName, appInfoName);
            TextViewBindingAdapter.setText(this.tvGameVersion, versionText);
        }
    }
}

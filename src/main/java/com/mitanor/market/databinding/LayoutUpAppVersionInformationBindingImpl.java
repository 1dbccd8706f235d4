/*
 * Shows an UpResDetailsInfo as version-information text: version name, formatted size, uppercased
 * extension, and network and language labels. setUpResDetails stores the value, sets dirty bit 1
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the
 * flags under the lock, builds the strings from the details or from defaults when they are null,
 * and writes them only when bit 1 or 2 was set. The constructor reads views from a nine-slot
 * mapBindings array and ends with invalidateAll, so the first pass always runs.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.mitanor.market.repository.entry.UpResInfo;

import app.storage2.TextFormats;

public class LayoutUpAppVersionInformationBindingImpl extends LayoutUpAppVersionInformationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Only the permissions view is mapped by id, to slot 8; the other views fill slots 0 to 7.
        localSparseIntArray.put(R.id.idTvAppPermissions, 8);
    }

    public LayoutUpAppVersionInformationBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] root) {
        // Nine slots, numbered 0 to 8, as read by the constructor.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public LayoutUpAppVersionInformationBindingImpl(DataBindingComponent component, View[] root, Object[] bindings) {
        // Slot 7 is the extension view, slot 8 the permissions view and slot 2 the size view given
        // to historyVersionText.
        super(component, root[0], 0, (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2]);
        this.extText.setTag((Object) null);
        this.historyVersionText.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        this.mboundView3 = linearLayout2;
        linearLayout2.setTag((Object) null);
        TextView textView2 = (TextView) bindings[4];
        this.mboundView4 = textView2;
        textView2.setTag((Object) null);
        TextView textView3 = (TextView) bindings[5];
        this.mboundView5 = textView3;
        textView3.setTag((Object) null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[6];
        this.mboundView6 = linearLayout3;
        linearLayout3.setTag((Object) null);
        setRootTag(root);
        // Sets bit 2 so the views are filled on the first pass even with no details set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 alone; executeBindings treats bits 1 and 2 the same
            // through the mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 202 is the variable id for upResDetails, also sent to notifyPropertyChanged; other ids
        // return false.
        if (202 != variableId) {
            return false;
        }
        setUpResDetails((UpResDetailsInfo) variable);
        return true;
    }

    @Override
    public void setUpResDetails(@Nullable UpResDetailsInfo upResDetails) {
        this.upResDetails = upResDetails;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step makes a concurrent setUpResDetails
            // set a new bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field can be assigned to an UpResInfo, so UpResDetailsInfo is a subtype of it, and
        // the getters used below are UpResInfo's.
        UpResInfo upResDetails = this.upResDetails;
        // Starts null so the extension view gets null when the details or their extension are
        // null.
        String upResDetailsExt = null;
        String upResDetailsVerName;
        String upResDetailsSize;
        String networkTextAndroidString;
        String languageTextAndroidString;
        // bit 1: upResDetails changed, bit 2: invalidateAll
        if ((dirtyFlags & 3) != 0) {
            int upResDetailsIsNetwork;
            int upResDetailsLang;
            String upResDetailsExt2;
            long upResDetailsBytes;
            // Null details give 0 bytes, null version and extension, and 0 for the network and
            // language codes, which show "无需" and "英文".
            if (upResDetails != null) {
                upResDetailsIsNetwork = upResDetails.getIsNetwork();
                upResDetailsVerName = upResDetails.getVerName();
                upResDetailsLang = upResDetails.getLang();
                upResDetailsExt2 = upResDetails.getExt();
                upResDetailsBytes = upResDetails.getBytes();
            } else {
                upResDetailsBytes = 0;
                upResDetailsVerName = null;
                upResDetailsExt2 = null;
                upResDetailsIsNetwork = 0;
                upResDetailsLang = 0;
            }
            // Only the value 1 counts; 0, 2 or any other code falls to "无需" for network and "英文"
            // for language.
            boolean needNetwork = upResDetailsIsNetwork == 1;
            boolean isChinese = upResDetailsLang == 1;
            // The size is formatted even for null details, from a byte count of 0.
            upResDetailsSize = TextFormats.formatFileSize(upResDetailsBytes);
            // Bits 4 to 32 record the branch taken and are not read later in this method.
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= needNetwork ? 32 : 16;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isChinese ? 8 : 4;
            }
            if (upResDetailsExt2 != null) {
                // For example, an extension "apk" is shown as "APK".
                upResDetailsExt = upResDetailsExt2.toUpperCase();
            }
            networkTextAndroidString = needNetwork ? "需要" : "无需";
            languageTextAndroidString = isChinese ? "中文" : "英文";
        } else {
            upResDetailsSize = null;
            networkTextAndroidString = null;
            languageTextAndroidString = null;
            upResDetailsVerName = null;
        }
        // All five views are written together, and only after bit 1 or 2; the version name goes to
        // mboundView1 and the formatted size to historyVersionText.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.extText, upResDetailsExt);
            TextViewBindingAdapter.setText(this.historyVersionText, upResDetailsSize);
            TextViewBindingAdapter.setText(this.mboundView1, upResDetailsVerName);
            TextViewBindingAdapter.setText(this.mboundView4, networkTextAndroidString);
            TextViewBindingAdapter.setText(this.mboundView5, languageTextAndroidString);
        }
    }
}

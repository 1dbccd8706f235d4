/*
 * Shows the root layout of the edit-description section only when the bound AppDetailInfo has a
 * non-empty warn text or, failing that, a non-empty warnHtml. setAppJson and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, reads warn, and uses two extra bits in its local copy to decide whether warnHtml needs
 * reading at all. Only rootLayout is changed here; the title, text and WebView are just resolved
 * from the mapBindings array.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutAppDetailEditDescBindingImpl extends LayoutAppDetailEditDescBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the order in which the constructor hands the views to the
        // superclass: title, text, WebView.
        sViewsWithIds.put(R.id.app_detail_info_warn_title, 1);
        sViewsWithIds.put(R.id.idTvAppDetailInfoRedact, 2);
        sViewsWithIds.put(R.id.idWvAppDetailInfoRedact, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public LayoutAppDetailEditDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailEditDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Slot 0 is the root. Clearing its tag and then calling invalidateAll leaves a first bind
        // pending.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It lies within the 0x3 mask, so the next
                // executeBindings recomputes visibility.
                mDirtyFlags = 0x2L;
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
        // Other ids return false. A value that is not an AppDetailInfo throws ClassCastException
        // on the cast.
        if (15 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppDetailInfo AppJson) {
        this.mAppJson = AppJson;
        synchronized(this) {
            // Bit 0x1 marks the bound info as changed; it is set under the lock that
            // executeBindings also holds while reading and clearing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock means a change arriving mid-pass is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppDetailInfo appJson = mAppJson;
        java.lang.String appJsonWarnHtml = null;
        java.lang.String appJsonWarn = null;
        boolean appJsonWarnNotEmpty = false;
        boolean appJsonWarnHtmlNotEmpty = false;
        boolean rootVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (appJson != null) {
                    // read appJson.warn
                    appJsonWarn = appJson.getWarn();
                }


                // read !TextUtils.isEmpty(appJson.warn)
                appJsonWarnNotEmpty = !TextUtils.isEmpty(appJsonWarn);
                if((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x8 records the non-empty branch and 0x4 the empty one. Both live only
                    // in the local copy and never reach mDirtyFlags.
                    if(appJsonWarnNotEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // warnHtml is only read when warn is empty
        if ((dirtyFlags & 0x4L) != 0) {



                if (appJson != null) {
                    // read appJson.warnHtml
                    appJsonWarnHtml = appJson.getWarnHtml();
                }


                // read !TextUtils.isEmpty(appJson.warnHtml)
                appJsonWarnHtmlNotEmpty = !TextUtils.isEmpty(appJsonWarnHtml);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Examples: warn set to "x" gives true without reading warnHtml. An empty warn
                // with a non-empty warnHtml gives true. A null info, or both strings empty or
                // null, gives false and hides the root.
                rootVisible = appJsonWarnNotEmpty ? true : appJsonWarnHtmlNotEmpty;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapter.setVisible(this.rootLayout, rootVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the about screen's views into typed fields and keeps a single dirty bit, since the layout
 * declares no variables. The static id table tells mapBindings which slot of the bindings array
 * each view lands in. The constructor casts those slots into the superclass fields and then calls
 * invalidateAll. executeBindings does nothing but clear the flag, so hasPendingBindings is true
 * only between an invalidation and the next execution.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 13 come from view ids; slot 0 is left for the root view that becomes
        // nestedScroll.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idContent, 1);
        sViewsWithIds.put(R.id.idAppLogo, 2);
        sViewsWithIds.put(R.id.idAppName, 3);
        sViewsWithIds.put(R.id.idAppVersionName, 4);
        sViewsWithIds.put(R.id.idOfficialWebsite, 5);
        sViewsWithIds.put(R.id.idShareClient, 6);
        sViewsWithIds.put(R.id.idQqGroup, 7);
        sViewsWithIds.put(R.id.idPrivacyPolicy, 8);
        sViewsWithIds.put(R.id.idUserAgreement, 9);
        sViewsWithIds.put(R.id.idChecUpdate, 10);
        sViewsWithIds.put(R.id.idUpdateHit, 11);
        sViewsWithIds.put(R.id.idNewVersion, 12);
        sViewsWithIds.put(R.id.idAppCopyright, 13);
    }

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroll;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root slot plus the 13 id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.nestedScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the root carried for lookup before setRootTag attaches this binding to
        // it.
        this.nestedScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

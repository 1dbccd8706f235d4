/*
 * Binds the install screen layout, whose sixteen views are all found by id and passed to the
 * parent binding together with the root RelativeLayout. The layout has no includes, no variables
 * and no observed fields, so every binding pass does nothing but clear the dirty flags. The
 * invalidateAll and hasPendingBindings pair remains only so the rebind cycle can start and finish.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ActivityInstallBindingImpl extends ActivityInstallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A null include table means mapBindings looks for no nested bindings.
        sIncludes = null;
        // Ids map to slots 1 to 16; slot 0 is kept for the root view, which is why mapBindings is
        // asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.installer_layout, 1);
        sViewsWithIds.put(R.id.image_layout_hint, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.install_image_hint, 4);
        sViewsWithIds.put(R.id.installer_hint, 5);
        sViewsWithIds.put(R.id.btn_layout, 6);
        sViewsWithIds.put(R.id.close_btn, 7);
        sViewsWithIds.put(R.id.open_btn, 8);
        sViewsWithIds.put(R.id.installer_hint_layout, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.summary, 11);
        sViewsWithIds.put(R.id.open_setting_hint, 12);
        sViewsWithIds.put(R.id.idVLine1, 13);
        sViewsWithIds.put(R.id.idLlBottom, 14);
        sViewsWithIds.put(R.id.install, 15);
        sViewsWithIds.put(R.id.open_setting, 16);
    }

    public ActivityInstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityInstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is ever registered, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[0]
            , (View) bindings[13]
            , (RelativeLayout) bindings[2]
            , (MediumBoldTextView) bindings[15]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (SpinKitView) bindings[3]
            , (TextView) bindings[8]
            , (MediumBoldTextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        // Only the root carried a binding tag; the other views were found by id and keep their
        // tags.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this class uses; hasPendingBindings reads it as any
                // nonzero value.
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
        // No variable is kept by this class, and true is returned for every id without storing the
        // object.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flags is all a pass needs to do for
        // hasPendingBindings to report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

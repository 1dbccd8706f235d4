/*
 * Wires views for the skeleton layout and has no variables or expressions, so its dirty-flag cycle
 * does nothing but set and clear state. Construction maps 30 ids to slots 1–30 of a 31-element
 * array, with slot 0 holding the root LinearLayout. It then hands those slots to the parent
 * constructor in that constructor's alphabetical parameter order. invalidateAll and
 * executeBindings still run the set-then-clear sequence on mDirtyFlags under the object lock,
 * which keeps hasPendingBindings accurate.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class LayoutAppDetailSkeletonBindingImpl extends LayoutAppDetailSkeletonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices read in the constructor; for example
        // idSkSec1Title is slot 9, and bindings[9] is passed as the sixth view argument, which is
        // sec1Title.
        sViewsWithIds.put(R.id.idSkBanner, 1);
        sViewsWithIds.put(R.id.idSkLogo, 2);
        sViewsWithIds.put(R.id.idSkTitle, 3);
        sViewsWithIds.put(R.id.idSkSubtitle, 4);
        sViewsWithIds.put(R.id.idSkStat1, 5);
        sViewsWithIds.put(R.id.idSkStat2, 6);
        sViewsWithIds.put(R.id.idSkStat3, 7);
        sViewsWithIds.put(R.id.idSkStat4, 8);
        sViewsWithIds.put(R.id.idSkSec1Title, 9);
        sViewsWithIds.put(R.id.idSkSec1More, 10);
        sViewsWithIds.put(R.id.idSkSec1Line1, 11);
        sViewsWithIds.put(R.id.idSkSec1Line2, 12);
        sViewsWithIds.put(R.id.idSkSec2Title, 13);
        sViewsWithIds.put(R.id.idSkSec2Gallery1, 14);
        sViewsWithIds.put(R.id.idSkSec2Gallery2, 15);
        sViewsWithIds.put(R.id.idSkSec2Line1, 16);
        sViewsWithIds.put(R.id.idSkSec2Line2, 17);
        sViewsWithIds.put(R.id.idSkSec2Line3, 18);
        sViewsWithIds.put(R.id.idSkSec3Title, 19);
        sViewsWithIds.put(R.id.idSkSec3Line1, 20);
        sViewsWithIds.put(R.id.idSkSec3Line2, 21);
        sViewsWithIds.put(R.id.idSkSec3Line3, 22);
        sViewsWithIds.put(R.id.idSkSec4Title, 23);
        sViewsWithIds.put(R.id.idSkSec4More, 24);
        sViewsWithIds.put(R.id.idSkSec4Card1Img, 25);
        sViewsWithIds.put(R.id.idSkSec4Card1Text, 26);
        sViewsWithIds.put(R.id.idSkSec4Card2Img, 27);
        sViewsWithIds.put(R.id.idSkSec4Card2Text, 28);
        sViewsWithIds.put(R.id.idSkSec4Card3Img, 29);
        sViewsWithIds.put(R.id.idSkSec4Card3Text, 30);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutAppDetailSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot (30) because index 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order; for example bindings[3],
        // the idSkTitle view, comes last because title is the last parameter.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The root is kept in its own field because slot 0 is not among the parent's parameters.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough with no variables; any non-zero value makes
            // hasPendingBindings return true until executeBindings runs.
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
        // Returning false means no observed field change requests a rebind; the local field count
        // passed to the parent is 0 in any case.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, executing bindings only clears the pending bits so that
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the hint row, with state kept in mDirtyFlags: bit 0x2 marks a data change
 * and 0x4 forces a full rebind. setData sets its bit under the lock and requests a rebind, and the
 * rebind then runs executeBindings. That pass reads logo, remark, title and name from the entry
 * and pushes them into the views. Position is stored, but no view reads it. The name text gets a
 * fixed suffix only when the title equals one specific fixed string.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvCloudGamingSearchHintListChildBindingImpl extends ItemRvCloudGamingSearchHintListChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with 0x4,
     * so the first pass rebinds every view.
     */
    public long mDirtyFlags = -1L;

    public ItemRvCloudGamingSearchHintListChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array with the views found by
        // their binding tags. No included layouts and no id-only views are involved here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvCloudGamingSearchHintListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[2]
        );
        // Clears the tags mapBindings used to locate the bound views, now that each view is held
        // in a field.
        this.clRoot.setTag(null);
        this.ivLogo.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough to pass the 0x6 check in
                // executeBindings.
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
        // Unknown ids return false, so a caller setting a variable this layout lacks can detect
        // it.
        if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setData((AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so a new position
        // does not redraw the row.
        this.mPosition = Position;
    }

    @Override
    public void setData(@Nullable AppJson Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a change made during a
            // binding pass is kept for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a setter called while views are
            // updating marks bits for a new pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataGetName = null;
        boolean idStrEqualsCloudRemark = false;
        java.lang.String dataGetRemark = null;
        java.lang.String dataGetTitle = null;
        float ivLogoAndroidDimenDp_12ivLogoResourcesGetDimensionIvLogoAndroidDimenDp_12 = 0;
        java.lang.String dataGetLogo = null;

        java.lang.String idStrEqualsCloudRemarkEmpty = null;
        android.graphics.drawable.Drawable ivLogoAndroidAttrSrcIvLogoAndroidAttrError = null;
        com.mitanor.market.repository.entry.AppJson data = mData;

        // 0x6 covers both the data bit and the full-rebind bit, so either one refreshes every
        // view.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null entry leaves logo, remark, title and name null, so both text views get
                // null text and the image adapter gets a null logo.
                if (data != null) {
                    // read data.logo
                    dataGetLogo = data.getLogo();
                    // read data.remark
                    dataGetRemark = data.getRemark();
                    // read data.title
                    dataGetTitle = data.getTitle();
                    // read data.name
                    dataGetName = data.getName();
                }


                // read R.dimen.dp_12
                ivLogoAndroidDimenDp_12ivLogoResourcesGetDimensionIvLogoAndroidDimenDp_12 = ivLogo.getResources().getDimension(R.dimen.dp_12);
                // read data.getTitle()=="(云游戏)"
                idStrEqualsCloudRemark = android.text.TextUtils.equals(dataGetTitle, "(\u4e91\u6e38\u620f)");
            // Bits 0x10 and 0x8 record which branch the title test took, and they are set only on
            // the local copy of the flags.
            if((dirtyFlags & 0x6L) != 0) {
                if(idStrEqualsCloudRemark) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.getTitle()=="(云游戏)" ? "(鲸云游)" : ""
                idStrEqualsCloudRemarkEmpty = idStrEqualsCloudRemark ? "(鲸云游)" : "";
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read @drawable/icon_default
                ivLogoAndroidAttrSrcIvLogoAndroidAttrError = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.icon_default);


            // The logo URL goes to the image adapter together with the icon_default drawable and a
            // corner value in pixels read from R.dimen.dp_12.
            CommonBindingAdapter.loadRoundedImageFit(this.ivLogo, dataGetLogo, ivLogoAndroidAttrSrcIvLogoAndroidAttrError, ivLogoAndroidDimenDp_12ivLogoResourcesGetDimensionIvLogoAndroidDimenDp_12, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataGetRemark);
            // Example: name "Foo" with a title equal to the fixed string shows "Foo" plus the
            // suffix; any other title, null included, shows "Foo" alone; a null name gives null
            // text whatever the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGetName == null ? null : (dataGetName) + (idStrEqualsCloudRemarkEmpty));
        }
    }
}

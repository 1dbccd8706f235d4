/*
 * Concrete binding for the hot-search ranking row, with mDirtyFlags tracking changes: bit 0x1 is
 * position, 0x2 is data and 0x4 forces a full rebind. Each setter sets its bit under the lock,
 * notifies listeners and requests a rebind. executeBindings then checks 0x5 for the rank view and
 * 0x6 for the logo and title. A position change therefore never reloads the image, and a data
 * change never rewrites the rank.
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

public class ItemRvCloudGamingSearchHotEntryChildBindingImpl extends ItemRvCloudGamingSearchHotEntryChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view with id idTvPosition is located by id rather than by binding tag and placed in
        // slot 4, which becomes tvPosition.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvPosition, 4);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds the rank text view from slot 1; the base class does not expose it, so only this class
     * writes to it.
     */
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemRvCloudGamingSearchHotEntryChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: 0 to 3 are found by binding tags, and slot 4 holds the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvCloudGamingSearchHotEntryChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        this.clRoot.setTag(null);
        this.ivLogo.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 checks, so the first pass fills every view.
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
        this.mPosition = Position;
        synchronized(this) {
            // The bit is set under the lock shared with executeBindings, so a change made mid-pass
            // is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable AppJson Data) {
        this.mData = Data;
        synchronized(this) {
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
            // Reading and clearing together under the lock keeps any bit set during this pass for
            // the following one.
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        boolean positionIntU0020296 = false;
        int positionIntU0020291U0020293 = 0;
        java.lang.String dataLogo = null;

        java.lang.String positionIntU0020296EmptyString = null;
        android.graphics.drawable.Drawable ivLogoAndroidAttrSrcIvLogoAndroidAttrError = null;
        float ivLogoAndroidDimenDp_7ivLogoResourcesGetDimensionIvLogoAndroidDimenDp_7 = 0;
        java.lang.Integer position = mPosition;
        int positionInt = 0;
        com.mitanor.market.repository.entry.AppJson data = mData;
        int positionIntU00202910xFF3BBC63TvRankAndroidColorGreen_31BC63TvRankAndroidColorBlack_3 = 0;

        // Example: position 0 gives rank text "1 " in green_31BC63, position 2 gives "3 " still in
        // green, and position 3 gives "4 " in black_3. A null position unboxes to 0 and shows "1 "
        // in green.
        if ((dirtyFlags & 0x5L) != 0) {

                // read position
                positionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read position + 1
                positionIntU0020291U0020293 = (positionInt) + (1);
                // read position < 3
                positionIntU0020296 = positionInt < 3;
            // Bits 0x10 and 0x8 record which branch the rank test took, and they are set only on
            // the local copy of the flags.
            if((dirtyFlags & 0x5L) != 0) {
                if(positionIntU0020296) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read position + 1 + " "
                positionIntU0020296EmptyString = (positionIntU0020291U0020293) + (" ");
                // read getColorFromResource(mboundView1, position < 3 ? R.color.green_31BC63 : R.color.black_3)
                positionIntU00202910xFF3BBC63TvRankAndroidColorGreen_31BC63TvRankAndroidColorBlack_3 = getColorFromResource(mboundView1, positionIntU0020296 ? R.color.green_31BC63 : R.color.black_3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read @drawable/icon_default
                ivLogoAndroidAttrSrcIvLogoAndroidAttrError = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.icon_default);
                // read R.dimen.dp_7
                ivLogoAndroidDimenDp_7ivLogoResourcesGetDimensionIvLogoAndroidDimenDp_7 = ivLogo.getResources().getDimension(R.dimen.dp_7);

                // A null entry leaves the logo URL and name null, so the title text is cleared and
                // the image adapter gets a null logo.
                if (data != null) {
                    // read data.logo
                    dataLogo = data.getLogo();
                    // read data.name
                    dataName = data.getName();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the icon_default drawable and a corner value in pixels from R.dimen.dp_7
            // along with the logo URL.
            CommonBindingAdapter.loadRoundedImageFit(this.ivLogo, dataLogo, ivLogoAndroidAttrSrcIvLogoAndroidAttrError, ivLogoAndroidDimenDp_7ivLogoResourcesGetDimensionIvLogoAndroidDimenDp_7, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The rank text keeps its trailing space, so the view shows, for example, "1 " rather
            // than "1".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, positionIntU0020296EmptyString);
            // getColorFromResource resolves the chosen colour resource against mboundView1's
            // context into a colour int.
            this.mboundView1.setTextColor(positionIntU00202910xFF3BBC63TvRankAndroidColorGreen_31BC63TvRankAndroidColorBlack_3);
        }
    }
}

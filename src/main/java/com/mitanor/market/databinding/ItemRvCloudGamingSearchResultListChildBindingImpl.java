/*
 * Binds one cloud-gaming search result row by copying logo, name and remark from an AppJson into
 * the logo image, name and description views. setData, or setVariable with id 95, stores the
 * object, sets a dirty bit and requests a rebind. The binding framework later calls
 * executeBindings, which takes and clears the bits under the object lock. It updates views only
 * when the data bit or the full-invalidate bit is set. The name view gets an extra fixed suffix
 * only when the title equals a fixed marker string.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvCloudGamingSearchResultListChildBindingImpl extends ItemRvCloudGamingSearchResultListChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two id-only text views in binding slots 4 and 5, so mapBindings fills them even
     * though no expression writes to them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvCategories, 4);
        sViewsWithIds.put(R.id.idTvLaunch, 5);
    }
    /**
     * Bit 0x4 means everything is stale and bit 0x2 means the data changed. Starting at -1 keeps
     * every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvCloudGamingSearchResultListChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 hold the bound views, and 4 and 5 hold the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvCloudGamingSearchResultListChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[2]
            );
        // Clears the placeholder tags that mapBindings used to find these bound views.
        this.clRoot.setTag(null);
        this.ivLogo.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Makes sure a first bind pass runs even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 96 goes to the position and 95 to the data; any other id returns false, telling the
        // caller the variable was not taken.
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mPosition = ItemPosition;
    }

    @Override
    public void setData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.mData = ItemData;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask tested in executeBindings, so the next pass rereads
            // every field of the new data.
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
        // Because the flags are taken and zeroed under the lock, a setData that lands after this
        // point sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLogo = null;
        java.lang.String dataRemark = null;
        java.lang.String dataTitleEqualsCloudGamingToStringClo = null;
        boolean dataTitleEqualsCloudGamingToString = false;
        java.lang.String dataName = null;
        com.mitanor.market.repository.entry.AppJson data = this.mData;

        if ((dirtyFlags & 0x6L) != 0) {



                // With null data every value keeps its default: null logo, remark and name, and a
                // false title match, which gives an empty suffix.
                if (data != null) {
                    // read data.logo
                    dataLogo = data.getLogo();
                    // read data.remark
                    dataRemark = data.getRemark();
                    // read data.title
                    dataTitleEqualsCloudGamingToString = TextUtils.equals(data.getTitle(), "(云游戏)");
                    // read data.name
                    dataName = data.getName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataTitleEqualsCloudGamingToString) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read data.title.equals("(云游戏)") ? "(鲸云游)" : ""
                dataTitleEqualsCloudGamingToStringClo = dataTitleEqualsCloudGamingToString ? "(鲸云游)" : "";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the logo string, the icon_default drawable and the dp_16 dimension (read in
            // pixels through getDimension) to the shared image adapter.
            binding.CommonBindingAdapter.loadRoundedImageFit(this.ivLogo, dataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.icon_default), this.ivLogo.getResources().getDimension(R.dimen.dp_16), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataRemark);
            // Name and suffix go to bindEllipsizeText together, so that adapter decides how the
            // two are combined in the middle-ellipsizing view.
            com.mitanor.market.utils.ColorBindingAdapters.bindEllipsizeText(this.tvName, dataName, dataTitleEqualsCloudGamingToStringClo, null);
        }
    }
}

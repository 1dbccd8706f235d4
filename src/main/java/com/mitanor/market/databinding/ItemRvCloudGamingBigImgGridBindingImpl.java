/*
 * Concrete binding for the big-image grid item. It locates ten views, tracks changes in a two-bit
 * mask and, when bound, shows the logo and name of the AppJson held by the item. setItem sets bit
 * 0x1 and invalidateAll sets bit 0x2, each under the instance lock and followed by a rebind
 * request. executeBindings takes and clears the mask and, if either bit is set, reads
 * item.getData() and feeds its logo, name, title and title colour to two adapters. The other
 * views, such as the cover, video player and nested list, are only located and are not updated
 * here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.ColorBindingAdapters;
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingBigImgGrid;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public class ItemRvCloudGamingBigImgGridBindingImpl extends ItemRvCloudGamingBigImgGridBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These seven views carry IDs but no binding expressions, so they are found by ID and
        // stored at slots 3 to 9; slots 0 to 2 are the root, logo and name, found through their
        // binding tags.
        sViewsWithIds.put(R.id.idIvCover, 3);
        sViewsWithIds.put(R.id.idJsvVideo, 4);
        sViewsWithIds.put(R.id.idBarrierTop, 5);
        sViewsWithIds.put(R.id.idVBottom, 6);
        sViewsWithIds.put(R.id.idVLineBottom, 7);
        sViewsWithIds.put(R.id.idTvRemark, 8);
        sViewsWithIds.put(R.id.idRv, 9);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemRvCloudGamingBigImgGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into an array of ten slots, one per view field, and passes it to the
        // other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvCloudGamingBigImgGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the parent constructor's order. For example, the barrier comes from
        // slot 5 and the logo from slot 1, matching the IDs registered in sViewsWithIds and the
        // tag order.
        super(bindingComponent, root, 0
            , (Barrier) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (JzvdStdVolume) bindings[4]
            , (RecyclerView) bindings[9]
            , (MiddleEllipsizeTextView) bindings[2]
            , (TextView) bindings[8]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        // Clears tags only on the three tag-located views; the ID-located ones keep theirs.
        this.clRoot.setTag(null);
        this.ivLogo.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit, which lies inside the 0x3 mask tested by
                // executeBindings.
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
        // ID 95 is routed to setItem, and any other ID returns false; a value that is not an
        // ItemRvCloudGamingBigImgGrid makes the cast throw.
        if (95 == variableId) {
            setItem((ItemRvCloudGamingBigImgGrid) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemRvCloudGamingBigImgGrid ItemData) {
        this.item = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is set under the lock so it does not
            // interleave with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of ID 95 before requesting the rebind.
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
            // Snapshots and clears the mask in one locked step, so a change during binding sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        ItemRvCloudGamingBigImgGrid item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getAppJson()
        AppJson itemGetAppJson = null;
        // item.getAppJson().getTitle()
        String itemGetAppJsonTitle = null;
        // item.getAppJson().getName()
        String itemGetAppJsonName = null;
        // item.getAppJson().getLogo()
        String itemGetAppJsonLogo = null;
        // item.getAppJson().getTitleColor()
        String itemGetAppJsonTitleColor = null;

        // Either bit triggers the update. For example, a setItem call before any binding leaves
        // the mask at 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.getAppJson()
                itemGetAppJson = item.getData();

                    if (itemGetAppJson != null) {
                        // read item.getAppJson().getTitle()
                        itemGetAppJsonTitle = itemGetAppJson.getTitle();
                        // read item.getAppJson().getTitleColor()
                        itemGetAppJsonTitleColor = itemGetAppJson.getTitleColor();
                        // read item.getAppJson().getName()
                        itemGetAppJsonName = itemGetAppJson.getName();
                        // read item.getAppJson().getLogo()
                        itemGetAppJsonLogo = itemGetAppJson.getLogo();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the logo URL to the rounded-image loader, with the icon_default drawable and
            // the dp_12 dimension converted to pixels as further arguments.
            CommonBindingAdapter.loadRoundedImageFit(this.ivLogo, itemGetAppJsonLogo, AppCompatResources.getDrawable(this.ivLogo.getContext(), R.drawable.icon_default), this.ivLogo.getResources().getDimension(R.dimen.dp_12), null);
            // Name, title and title colour go together to a single adapter for the
            // middle-ellipsizing name view.
            ColorBindingAdapters.bindEllipsizeText(this.tvName, itemGetAppJsonName, itemGetAppJsonTitle, itemGetAppJsonTitleColor);
        }
    }
}

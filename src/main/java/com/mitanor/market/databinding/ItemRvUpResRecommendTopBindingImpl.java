/*
 * Maps the inflated views into the binding fields and turns an UpExpertInfo into view state: the
 * avatar goes to an image loader with a default icon, the name goes to the title, and the up
 * count, capped at 999+, is formatted into a string resource. setItemData sets dirty bit 0x2 and
 * requests a rebind; executeBindings later takes and clears the bits under the object lock. The
 * views are written only when 0x2 or the invalidateAll bit 0x8 is present. itemPosition and
 * presenter are stored but never read during binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvUpResRecommendTopBindingImpl extends ItemRvUpResRecommendTopBinding  {

    /**
     * Both tables are null because there is no included layout and no view that has to be found by
     * id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvUpResRecommendTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the view tree, and the next constructor casts
        // the slots in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvUpResRecommendTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then stores this
        // binding on the root.
        this.clRoot.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppTitle.setTag(null);
        this.tvUpdateDate.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; together with the item bit 0x2 it forms the 0xa
                // mask tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 96: itemPosition, 95: itemData, 97: presenter
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((UpExpertInfo) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value, with no dirty bit and no rebind.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable UpExpertInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // 0x2 falls inside the 0xa mask, so the next pass rewrites all three views.
            mDirtyFlags |= 0x2L;
        }
                    // Notifies change callbacks for the itemData property before the rebind is
                    // scheduled.
                    notifyPropertyChanged(95);
                super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so a setter that runs concurrently
            // sets bits for the following pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDataTvUpdateDateAndroidStringStrUpNumItemDataUpNumToString = null;
        String itemDataName = null;
        int itemDataUpNum = 0;
        boolean itemDataUpNum99 = false;
        String itemDataAvatar = null;
        UpExpertInfo itemData = mItemData;

        if ((dirtyFlags & 0xaL) != 0) {

                // With a null item the count stays 0 and the avatar and name stay null, and those
                // values are still passed to the adapters below.
                if (itemData != null) {
                    // read itemData.upNum
                    itemDataUpNum = itemData.getUpNum();
                    // read itemData.avatar
                    itemDataAvatar = itemData.getAvatar();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }


                // read itemData.upNum > 999
                itemDataUpNum99 = (itemDataUpNum) > (999);
            // Only the 999 threshold decides the count text: upNum 1500 gives "999+" and 42 gives
            // "42", and the result is then substituted into the str_up_num resource.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemDataUpNum99) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (itemData.upNum > 999) ? "999+" : ("" + itemData.upNum)
                itemDataTvUpdateDateAndroidStringStrUpNumItemDataUpNumToString = (itemDataUpNum99) ? "999+" : ("" + itemDataUpNum);


                // read @string/str_up_num
                itemDataTvUpdateDateAndroidStringStrUpNumItemDataUpNumToString = tvUpdateDate.getResources().getString(R.string.str_up_num, itemDataTvUpdateDateAndroidStringStrUpNumItemDataUpNumToString);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The default icon is resolved on every pass and passed to loadImage along with the
            // avatar value.
            CommonBindingAdapter.loadImage(this.sivAppIcon, itemDataAvatar, AppCompatResources.getDrawable(sivAppIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppTitle, itemDataName);
            TextViewBindingAdapter.setText(this.tvUpdateDate, itemDataTvUpdateDateAndroidStringStrUpNumItemDataUpNumToString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a simulator home section title to its row: the title text, plus a "more" icon and a "more"
 * label whose visibility both come from the same flag. setItem stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock, reads
 * item.titleInfo, and writes the title and both visibilities. The constructor calls invalidateAll,
 * which sets 0x4, so the first pass writes the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Desc: 模拟器首页-标题
 */
public class ItemRvSimulatorHomeTitleBindingImpl extends ItemRvSimulatorHomeTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = null;
    }

    public ItemRvSimulatorHomeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 tagged views; the next constructor maps slot 0 to the root, 1 to
        // the title, 2 to the more text and 3 to the more icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    public ItemRvSimulatorHomeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        this.clRoot.setTag(null);
        this.ivMore.setTag(null);
        this.tvMore.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of ORing it still satisfies the 0x5 check, which forces a
                // full rebind.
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
        // Ids 95 and 96 are the only ones handled, and any other id returns false. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeTitle) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeTitle Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Stored only: it sets no dirty bit, and executeBindings does not read it.
        this.mItemPosition = ItemPosition;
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
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleInfoTitle = null;
        boolean itemTitleInfoIsHasMore = false;
        com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeTitle item = mItem;
        com.mitanor.market.simulator.bean.TitleInfo itemTitleInfo = null;

        // Example: with flags 0x1 after setItem, 0x1 & 0x5 is nonzero, so all three views are
        // rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.titleInfo
                    itemTitleInfo = item.getTitleInfo();
                }
                // A null item or null titleInfo leaves the title null and isHasMore false.
                // setVisible then receives false for both "more" views, and the title is set to
                // null text.
                if (itemTitleInfo != null) {
                    // read item.titleInfo.title
                    itemTitleInfoTitle = itemTitleInfo.getTitle();
                    // read item.titleInfo.isHasMore
                    itemTitleInfoIsHasMore = itemTitleInfo.isHasMore();
                }

                binding.CommonBindingAdapter.setVisible(this.ivMore,itemTitleInfoIsHasMore);
                binding.CommonBindingAdapter.setVisible(this.tvMore,itemTitleInfoIsHasMore);

            TextViewBindingAdapter.setText(this.tvTitle, itemTitleInfoTitle);
        }
    }
    // bit 0 (0x1L): item changed, bit 2 (0x4L): full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

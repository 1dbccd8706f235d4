/*
 * Concrete binding for item_rv_draft that copies a DraftBean's logo, content text and update date
 * into three views. Setting the item sets dirty bit 0x2 and requests a rebind, and invalidateAll
 * sets bit 0x8. executeBindings tests both bits together as mask 0xa, builds the strings and
 * pushes them to ivLogo, tvContent and tvMsgDate. Position and presenter are stored but not read
 * during binding. The setters and the binding pass change mDirtyFlags inside synchronized(this).
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.utils.BfUtils;

import app.storage2.DateTimeUtils;

import presenter2.Marker;

public class ItemRvDraftBindingImpl extends ItemRvDraftBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivDel is found by its view id, at slot 4; the other four views are found by their
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.idIvDel, 4);
    }

    public ItemRvDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 5 slots, one per view, indexed by
        // sViewsWithIds and the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only tag-matched views are cleared here; ivDel is left out because it was matched by id.
        this.clRoot.setTag(null);
        this.ivLogo.setTag(null);
        this.tvContent.setTag(null);
        this.tvMsgDate.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit, which executeBindings tests together with the
                // item bit 0x2.
                mDirtyFlags = 0x8L;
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
        // Ids 96, 95 and 97 route to position, item and presenter; any other id returns false,
        // telling the caller this layout has no such variable.
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItem((DraftBean) variable);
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
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads it.
        this.mPosition = Position;
    }
    @Override
    public void setItem(@Nullable DraftBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding of the item change before requestRebind schedules
        // executeBindings.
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
        // Copying and clearing the flags under the lock means a setItem during this pass sets
        // fresh bits and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DraftBean item = mItem;
        java.lang.String javaLangStringFormatItemGetLocalUpdateTimeYyyyMmDd = null;
        java.lang.String javaLangStringItemStoreModelName = null;
        java.lang.String itemToString = null;
        java.lang.CharSequence stringOpenContentDescription = null;
        java.lang.CharSequence bfUtilsBuildRichTextReadString = null;
        boolean itemToStringIsEmpty = false;

        // Mask 0xa is the item bit 0x2 or the full-refresh bit 0x8, and either one recomputes all
        // three views.
        if ((dirtyFlags & 0xaL) != 0) {
                long itemGetLocalUpdateTime = 0L;

                // With a null item, the logo and content stay null and the time stays 0L, so the
                // content falls back to the placeholder and the date is formatted from 0.
                if (item != null) {
                    // read item.getTabLogo()
                    javaLangStringItemStoreModelName = item.getTabLogo();
                    // read item.getUpdateTime()
                    itemGetLocalUpdateTime = item.getUpdateTime();
                    // read item.getContent()
                    itemToString = item.getContent();
                }

            // the date is formatted even without an item
            javaLangStringFormatItemGetLocalUpdateTimeYyyyMmDd = DateTimeUtils.formatMillisWith(itemGetLocalUpdateTime, "yyyy-MM-dd");
            itemToStringIsEmpty = TextUtils.isEmpty(itemToString);
            // Bit 0x20 records empty content and 0x10 non-empty content, so the rich-text call
            // below runs only when there is text; for example, content "abc" sets 0x10 and reaches
            // buildGreenTaggedTextWithSpace, while "" sets 0x20 and skips it.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemToStringIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
                bfUtilsBuildRichTextReadString = BfUtils.buildGreenTaggedTextWithSpace(itemToString);
        }

        if ((dirtyFlags & 0xaL) != 0) {
                // Null or empty content shows the fixed placeholder text instead of the built rich
                // text.
                stringOpenContentDescription = (itemToStringIsEmpty) ? "[暂无内容描述]" : bfUtilsBuildRichTextReadString;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // loadImage gets the logo string plus the icon_default drawable as its third argument.
            CommonBindingAdapter.loadImage(this.ivLogo, javaLangStringItemStoreModelName, AppCompatResources.getDrawable(this.ivLogo.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvContent, stringOpenContentDescription);
            TextViewBindingAdapter.setText(this.tvMsgDate, javaLangStringFormatItemGetLocalUpdateTimeYyyyMmDd);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

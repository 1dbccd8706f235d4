/*
 * Declares the typed binding for a speed-channel row. It holds four views fixed in the
 * constructor: the root ConstraintLayout, an arrow ImageView, a channel logo and a channel name.
 * It also holds two bindable variables, a SpeedDlFileInfo and an Integer position, which change
 * only through abstract setters that the subclass implements to mark dirty bits and schedule a
 * rebind. Every static inflate and bind helper resolves to layout item_app_detail_speed_version,
 * either inflating it or wrapping a view already inflated from it.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAppDetailLabelsBindingImpl extends ItemAppDetailLabelsBinding {

    /**
     * Null: this layout has no included layouts. sViewsWithIds is also null, so mapBindings finds
     * both views through their binding tags alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x2, so the
     * first executeBindings still runs the full bind.
     */
    public long mDirtyFlags = -1L;

    public ItemAppDetailLabelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent
                                                  bindingComponent, @NonNull View root) {
        // Walks the view tree into a two-slot array. Slot 0 is the root LinearLayout, and slot 1
        // is the TextView passed up to the superclass as appTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    public ItemAppDetailLabelsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root , Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        // Clears the tag that mapBindings used to locate this view.
        this.appTag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything. It falls inside the 0x3 mask tested in
            // executeBindings, so a full invalidate refreshes both the text and the color.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 95 is accepted, and it is cast to ClassifyInfo, so an object of another type
        // throws ClassCastException. Any other id returns false and leaves the binding unchanged.
        if (95 == variableId) {
            setClassifyInfo((com.mitanor.market.repository.entry.ClassifyInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (zero is passed to the super constructor), so editing a
        // ClassifyInfo in place is not seen until setClassifyInfo is called again.
        return false;
    }

    @Override
    public void setClassifyInfo(@Nullable com.mitanor.market.repository.entry.ClassifyInfo ItemData) {
        this.classifyInfo = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock. A setter that runs during this
            // pass sets fresh bits that cause another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringAppTagandroidColorColor = null;
        com.mitanor.market.repository.entry.ClassifyInfo classifyInfo = this.classifyInfo;
        java.lang.String javaLangStringAppTagName = null;

        // The mask 0x3 is the classifyInfo bit 0x1 plus the full-rebind bit 0x2. For example,
        // right after construction the flags are 0x2, so both views are bound even before any item
        // is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ClassifyInfo both strings stay null, so the TextView gets null text
                // and bindTagColor gets a null color.
                if (classifyInfo != null) {
                    // read classifyInfo.color
                    javaLangStringAppTagandroidColorColor = classifyInfo.getColor();
                    // read classifyInfo.name
                    javaLangStringAppTagName = classifyInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTag, javaLangStringAppTagName);
            com.mitanor.market.utils.ColorBindingAdapters.bindTagColor(this.appTag, javaLangStringAppTagandroidColorColor);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): classifyInfo
        flag 1 (0x2L): null
    flag mapping end*/
}

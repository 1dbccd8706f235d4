/*
 * Renders one OnlineNewGameTimeInfo into a single TextView. The start-at text becomes the label,
 * and the selection state picks the selected or unselected background and white or dark text.
 * setTimeInfo stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits and updates the view when either bit is present.
 * The layout has no includes and no views found only by id, so the root TextView is the only
 * mapped view.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.online.OnlineNewGameTimeInfo;

public class ItemRvOnlineNewGameDynamicIndicatorBindingImpl extends ItemRvOnlineNewGameDynamicIndicatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvOnlineNewGameDynamicIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, and the root TextView fills slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvOnlineNewGameDynamicIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
                );
        this.gameTimeView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a row that has no time info still gets the unselected look.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 95 is accepted. The value is cast, so an object that is not an
        // OnlineNewGameTimeInfo throws ClassCastException.
        if (95 == variableId) {
            setTimeInfo((OnlineNewGameTimeInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimeInfo(@Nullable OnlineNewGameTimeInfo TimeInfo) {
        this.mTimeInfo = TimeInfo;
        synchronized(this) {
            // Bit 0x1 marks the time info as changed; together with 0x2 from invalidateAll it
            // forms the 0x3 mask tested in executeBindings.
            mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock keeps any change made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable backgroundDrawable = null;
        boolean timeInfoSelect = false;
        int textColor = 0;
        OnlineNewGameTimeInfo timeInfo = mTimeInfo;
        java.lang.String timeInfoStartAtText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null time info leaves select false and the text null, so the view shows the
                // unselected drawable, black_9_fixed text and no label.
                if (timeInfo != null) {
                    timeInfoSelect = timeInfo.isSelect();
                    timeInfoStartAtText = timeInfo.getStartAtText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(timeInfoSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // Both drawables and the color are resolved from the view's own context on each
                // pass.
                backgroundDrawable = ((timeInfoSelect) ? (AppCompatResources.getDrawable(gameTimeView.getContext(), R.drawable.ic_online_game_time_select)) : (AppCompatResources.getDrawable(gameTimeView.getContext(), R.drawable.ic_online_game_time_unselect)));
                textColor = ViewDataBinding.getColorFromResource(gameTimeView, timeInfoSelect ? R.color.white_fixed : R.color.black_9_fixed);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Background, color and text are applied in the same block, so they always reflect the
            // same selection state.
            ViewBindingAdapter.setBackground(this.gameTimeView, backgroundDrawable);
            this.gameTimeView.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.gameTimeView, timeInfoStartAtText);
        }
    }
    /**
     * Every bit starts set; the invalidateAll call in the constructor narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows the title and summary of a post-shader setting row. setItem stores the
 * ItemPspPostShaderSetting, marks bit 0x1 and requests a rebind. executeBindings then reads the
 * item's SettingInfo, writes its title and summary into two labels, and passes a visibility flag
 * for the summary that is false when the summary is empty. Bit 0x2 comes from invalidateAll, so
 * the 0x3 mask reacts to either an item change or a full refresh. The more icon, selected-text
 * label, nested list and extra view are only looked up by id and receive no bound values.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemPspPostShaderSetting;

public class ItemRvPpssppPostShaderSettingBindingImpl extends ItemRvPpssppPostShaderSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are resolved by id; slots 0 to 2 are the tagged root, name and summary
        // views.
        sViewsWithIds.put(R.id.idTvSelectedText, 3);
        sViewsWithIds.put(R.id.idIvMore, 4);
        sViewsWithIds.put(R.id.idVEnable, 5);
        sViewsWithIds.put(R.id.idRvPostShaderSelected, 6);
    }

    public ItemRvPpssppPostShaderSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots in total, matching the highest index 6 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvPpssppPostShaderSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[5]
        );
        // Only the tagged views in slots 0 to 2 have their tags cleared.
        this.clRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass set both labels to null and pass a false visibility flag
        // for the summary, even before an item is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a wrong type throws ClassCastException at the cast.
        if (95 == variableId) {
            setItem((ItemPspPostShaderSetting) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemPspPostShaderSetting ItemData) {
        this.mItem = ItemData;
        synchronized (this) {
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
        // Snapshot and clear under the lock so that a setItem during this pass schedules another
        // rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemSettingInfoTitle = null;
        String settingInfoSummary = null;
        SettingInfo settingInfo = null;
        ItemPspPostShaderSetting item = mItem;
        boolean settingInfoSummaryNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // There are two null checks: a null item, or an item with no SettingInfo, both leave
            // title and summary null.
            if (item != null) {
                // read item.settingInfo
                settingInfo = item.getSettingInfo();
            }


            if (settingInfo != null) {
                // read item.settingInfo.title
                itemSettingInfoTitle = settingInfo.getTitle();
                // read item.settingInfo.summary
                settingInfoSummary = settingInfo.getSummary();
            }


            // read !TextUtils.isEmpty(item.settingInfo.summary)
            settingInfoSummaryNotEmpty = !TextUtils.isEmpty(settingInfoSummary);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, itemSettingInfoTitle);
            TextViewBindingAdapter.setText(this.tvSummary, settingInfoSummary);
            // The visibility call runs after the text is set, so an empty summary gets empty text
            // and a false flag in the same pass.
            CommonBindingAdapter.setVisible(this.tvSummary, settingInfoSummaryNotEmpty);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

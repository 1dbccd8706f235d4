/*
 * Bottom sheet for picking one simulator core type from a list. Before showing, the caller fills
 * coreTypes and the current selection through updateData, and may set a title. initView builds a
 * list adapter over that same list. Tapping a row only moves selectedValue and redraws the rows.
 * Confirm reports selectedValue to the listener and closes, while the back icon closes without
 * reporting. onStart pins the window to the bottom at full width.
 */
package com.mitanor.market.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogNetplayCoreTypeFilterBinding;
import com.mitanor.market.simulator.bean.NetPlaySimulatorCoreType;
import com.mitanor.market.ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

/**
 * 联机模拟器 - 筛选模拟器内核种类的底部弹窗。
 */
public class NetplayCoreTypeFilterDialogFragment extends BaseDialogFragment<DialogNetplayCoreTypeFilterBinding, BaseVM<?>> {
    public interface CoreTypeSelectedListener {
        void onSelected(String coreTypeValue);
    }

    /**
     * The list is final and the adapter is built on this same instance. updateData replaces its
     * contents but does not call notifyDataSetChanged itself.
     */
    public final List<NetPlaySimulatorCoreType> coreTypes = new ArrayList<>();
    public CoreTypeSelectedListener coreTypeListener;
    /**
     * 已选 value
     */
    public String selectedValue = "";
    /**
     * 弹窗标题；空串则使用布局默认标题
     */
    public String dialogTitle = "";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_netplay_core_type_filter;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    public void setOnCoreTypeSelectedListener(CoreTypeSelectedListener listener) {
        this.coreTypeListener = listener;
    }

    /**
     * 注入外部标题
     */
    public void setDialogTitle(String title) {
        // Null is stored as "", so the isEmpty check in initView treats null and "" alike and
        // keeps the layout's own title.
        this.dialogTitle = title != null ? title : "";
    }

    public void updateData(List<NetPlaySimulatorCoreType> types, String selectedValue) {
        coreTypes.clear();
        // A null list leaves coreTypes empty; a null selection is stored as "" so the comparisons
        // never see null.
        if (types != null) {
            coreTypes.addAll(types);
        }
        this.selectedValue = selectedValue != null ? selectedValue : "";
    }

    @Override
    public void initView() {
        super.initView();
        if (!TextUtils.isEmpty(dialogTitle)) {
            binding.coreTypeTitle.setText(dialogTitle);
        }
        // getDialog can return null when the fragment is not shown as a dialog, so the
        // outside-touch setting is guarded.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        ClickUtils.applySingleDebouncing(binding.backIcon, this::onCancelClick);
        ClickUtils.applySingleDebouncing(binding.btnConfirm, this::onConfirmClick);

        BaseListAdapter<NetPlaySimulatorCoreType> adapter = new BaseListAdapter<NetPlaySimulatorCoreType>(coreTypes, R.layout.item_netplay_core_type_option) {
            @Override
            public void bindItem(BaseListAdapter<NetPlaySimulatorCoreType>.ItemHolder holder, int position) {
                NetPlaySimulatorCoreType item = getItemSafe(position);
                if (item == null) return;
                ((TextView) holder.findView(R.id.idTvCoreTypeName)).setText(item.getName());
                // The comparison is null-safe. Every row whose value equals selectedValue shows
                // the check icon, so duplicate values would check several rows.
                boolean selected = TextUtils.equals(item.getValue(), selectedValue);
                ((ImageView) holder.findView(R.id.idIvCheck)).setImageResource(selected
                        ? R.mipmap.ic_selected
                        : R.mipmap.ic_unselected);
                // The click handler is reapplied on every bind because row views are recycled
                // across positions.
                ClickUtils.applySingleDebouncing(holder.findView(R.id.idClRoot), v -> onItemSelected(item, v));
            }

            private void onItemSelected(NetPlaySimulatorCoreType item, View view) {
                // Rebinding every row clears the old check mark. Nothing is reported until
                // confirm.
                selectedValue = item.getValue();
                notifyDataSetChanged();
            }
        };
        binding.contentList.setAdapter(adapter);
    }

    private void onCancelClick(View v) {
        dismissDialog();
    }

    private void onConfirmClick(View v) {
        // The listener receives the current selection even when the user changed nothing.
        if (coreTypeListener != null) {
            coreTypeListener.onSelected(selectedValue);
        }
        dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        // Window attributes are applied in onStart, once the dialog window exists. The 0.4 dim
        // darkens the content behind the sheet, and the transparent background lets the layout
        // draw its own shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.4f);
        window.setWindowAnimations(R.style.NetplayFilterSheetAnim);
    }
}

/*
 * Builds the header of an app's review section: a device row with the phone's picture and model
 * name, and a row of sort choices built from two parallel string and int resource arrays. The
 * chosen sort is kept in sortType and its index in position. convert reads both to check one
 * choice, and the click handler updates both and posts the new choice over BusUtils under
 * "appRemarkSortTypeFgtTag". Because convert rebuilds the list from sortType on each bind, a
 * choice survives rebinding.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.bean.DeviceInfo;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkTopBinding;
import com.mitanor.market.repository.entry.RemarkSortType;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.adapter.BaseListAdapter;

import app.storage2.ToastHelper;
import binding.CommonBindingAdapter;
import adapter.item.ItemBase;
import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 应用详情中部分的事件处理
 */
public class ItemRvAppDetailRemarkTop extends ItemBase<BaseVM> {
    /**
     * Current sort choice. Null means no choice yet, and then the first resource entry is checked.
     */
    public RemarkSortType sortType;
    public Context context;
    /**
     * Index of the checked choice within the filtered typeList, not within the resource arrays.
     * The click handler uses it to find the entry to uncheck.
     */
    public int position;
    /**
     * Only compared against 101 in convert. It is zero when the one-argument constructor is used.
     */
    public int appType;

    public ItemRvAppDetailRemarkTop(RemarkSortType sortType) {
        this.context = MyApp.getInstance2();
        this.sortType = sortType;
    }

    public ItemRvAppDetailRemarkTop(int appType, RemarkSortType sortType) {
        this.appType = appType;
        this.context = MyApp.getInstance2();
        this.sortType = sortType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_app_detail_remark_top;
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvAppDetailRemarkTopBinding binding = (ItemRvAppDetailRemarkTopBinding) holder.getBinding();
        DeviceInfo deviceInfo = MyApp.getInstance2().getDeviceInfo();
        // Without device info the device row keeps its layout defaults and gets no click handler.
        if (deviceInfo != null) {

            if (!TextUtils.isEmpty(deviceInfo.getDevicePic())) {
                CommonBindingAdapter.loadRoundedImageDefault(binding.ivDeviceLogo,
                        deviceInfo.getDevicePic(),
                        ContextCompat.getDrawable(context, R.drawable.icon_default),
                        3.0f);
            }
            binding.tvModelName.setText("当前机型: " + deviceInfo.getDeviceName());
            //点击机型名称
            ClickUtils.applyGlobalDebouncing(new View[]{binding.tvModelName, binding.ivDeviceLogo}, view -> openTopicByDevice(deviceInfo, view));
        }


        List<RemarkSortType> typeList = new ArrayList<>();
        final String[] remarkType = context.getResources().getStringArray(R.array.str_remark_type_name);
        final int[] remarkTypeId = context.getResources().getIntArray(R.array.str_remark_type_id);
        // Both arrays are read by the same index i, so the id array must hold at least as many
        // entries as the name array.
        for (int i = 0; i < remarkType.length; i++) {
            final int remarkTypeKey = remarkTypeId[i];
            final String remarkTypeVal = remarkType[i];
            //应用类型为101时不显示时长相关的排序
            if (appType == 101 && (TextUtils.equals(remarkTypeVal, "有时长")
                    || remarkTypeKey == 10)) {
                // A skipped entry is never added, so after the first skip, indexes in typeList no
                // longer match indexes in the resource arrays.
                continue;
            }
            RemarkSortType type = new RemarkSortType();
            type.setKey(remarkTypeKey);
            type.setVal(remarkTypeVal);
            // With no prior choice, i is the resource index, so a choice is checked only if
            // resource entry 0 was kept. Otherwise a choice matches only when sortType's key, name
            // and selected flag all agree.
            final boolean selected = sortType == null ? i == 0
                    : sortType.getKey() == type.getKey()
                    && TextUtils.equals(sortType.getVal(), type.getVal())
                    && sortType.isSelected();
            type.setSelected(selected);
            if (selected) {
                // Recorded before the add, so it is the new entry's index. For example, with
                // resource entries 0 to 3, entry 1 skipped and sortType matching entry 2, position
                // becomes 1.
                this.position = typeList.size();
            }
            typeList.add(type);
        }

        binding.flRemarkType.setAdapter(new BaseListAdapter<RemarkSortType>(typeList, R.layout.item_rv_app_detail_remark_type) {

            @Override
            public void bindItem(ItemHolder holder, int position) {
                RemarkSortType type = typeList.get(position);
                CheckedTextView ctv = (CheckedTextView) holder.findView(R.id.idCtvType);
                ctv.setText(type.getVal());
                ctv.setChecked(type.isSelected());
                ClickUtils.applyGlobalDebouncing(ctv, view -> onItemClick(type, typeList, position, view));

            }

            /**
             * 设置选中项，并通过BusUtils通知所选的排序类型
             */
            private void onItemClick(RemarkSortType type, List<RemarkSortType> typeList, int position, View view) {

                // Tapping the already checked choice only shows a toast; nothing is posted.
                if (type.isSelected()) {
                    ToastHelper.showIfNotEmpty("不能重复选择！！");
                } else {
                    //获取到上一次选中的位置信息将其清除
                    RemarkSortType remarkSortType = typeList.get(ItemRvAppDetailRemarkTop.this.position);
                    // The stored index can point at an unchecked entry, for example 0 when nothing
                    // was ever checked, so it is cleared only while still selected.
                    if (remarkSortType != null && remarkSortType.isSelected()) {
                        remarkSortType.setSelected(false);
                        typeList.set(ItemRvAppDetailRemarkTop.this.position, remarkSortType);
                    }
                    type.setSelected(true);
                    typeList.set(position, type);
                    notifyDataSetChanged();
                    // Updating sortType and position before posting keeps the next convert in step
                    // with what listeners were told.
                    sortType = type;
                    ItemRvAppDetailRemarkTop.this.position = position;
                    BusUtils.post("appRemarkSortTypeFgtTag", type);
                }
            }


        });

    }

    /**
     * Opens the topic page named after the device model; the clicked view is not used.
     */
    private static void openTopicByDevice(DeviceInfo deviceInfo, View view) {
        TopicDetailActivity.startByTopicName(deviceInfo.getDeviceName());
    }
}

/*
 * Shows a titled list of key-value parameter rows. The constructor expects the raw list to be a
 * JSON object string. It parses that string into an ordered map and turns each entry into a
 * ValueInfo. Each bind sets a linear list adapter over those rows.
 */
package com.mitanor.market.viewmodel.rv.item.model;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemMobileImportantParamBinding;
import com.mitanor.market.databinding.ItemRvMobileImportantParamBinding;
import com.mitanor.market.repository.entry.MobileItemInfo;
import com.mitanor.market.repository.entry.ValueInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * explain：重要参数
 */
public class ItemMobileImportantParam extends ItemBase {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableList<ValueInfo> params = new ObservableArrayList<>();

    public ItemMobileImportantParam(MobileItemInfo mobileItemInfo) {
        title.set(mobileItemInfo.getTitle());
        // The cast requires getList() to hold a String. Any other non-null type throws
        // ClassCastException here.
        String valueData = (String) mobileItemInfo.getList();
        // LinkedHashMap keeps the JSON key order, so {"CPU":"A","RAM":"8GB"} gives a CPU row
        // followed by a RAM row.
        LinkedHashMap<String, String> valueMap = GsonUtils.fromJson(valueData, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        Set<Map.Entry<String, String>> entries = valueMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            // One ValueInfo is made per map entry. An empty JSON object leaves params empty, so
            // the list shows no rows.
            ValueInfo valueInfo = new ValueInfo();
            valueInfo.setKey(entry.getKey());
            valueInfo.setValue(entry.getValue());
            params.add(valueInfo);
        }
    }

    public ObservableList<ValueInfo> getParams() {
        return params;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemMobileImportantParamBinding binding = (ItemMobileImportantParamBinding) holder.getBinding();

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        binding.rvParams.setLayoutManager(layoutManager);
        BaseRecylerViewBindingAdapter<ItemRvMobileImportantParamBinding, BaseVM, ValueInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvMobileImportantParamBinding, BaseVM, ValueInfo>(R.layout.item_rv_mobile_important_param, params, true) {
            // Each row is bound entirely by the base adapter, and no click handling is added.
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMobileImportantParamBinding> holder, ValueInfo valueInfo, int position) {
                super.onBindItemView(holder, valueInfo, position);
            }
        };
        binding.rvParams.setAdapter(adapter);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mobile_important_param;
    }
}

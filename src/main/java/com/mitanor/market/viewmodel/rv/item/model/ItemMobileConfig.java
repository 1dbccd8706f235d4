/*
 * Shows a titled vertical list of phone models. The constructor converts the item's raw list once,
 * through JSON, into BrandBean objects. Each bind sets a linear layout manager and a new adapter
 * over that list. Tapping anywhere on a row opens the parameter screen with that row's id.
 */
package com.mitanor.market.viewmodel.rv.item.model;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemMobileConfigBinding;
import com.mitanor.market.databinding.ItemRvMobileConfigBinding;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.entry.MobileItemInfo;
import com.mitanor.market.ui.activity.model.MobileParameterActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * <p>
 * explain：型号配置列表，点击查看参数
 */
public class ItemMobileConfig extends ItemBase {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableList<BrandBean> brands = new ObservableArrayList<>();

    public ItemMobileConfig(MobileItemInfo mobileItemInfo) {
        title.set(mobileItemInfo.getTitle());
        // This is the same JSON round trip as in ItemMobileBrands. Here each BrandBean's id is
        // later sent as model_id, and the data must parse to a JSON array, not JSON null.
        String listData = GsonUtils.toJson(mobileItemInfo.getList());
        List<BrandBean> list = GsonUtils.fromJson(listData, new TypeToken<List<BrandBean>>() {
        }.getType());
        brands.addAll(list);
    }

    public ObservableList<BrandBean> getBrands() {
        return brands;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemMobileConfigBinding binding = (ItemMobileConfigBinding) holder.getBinding();

        //rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        binding.rvConfig.setLayoutManager(layoutManager);

        //data
        BaseRecylerViewBindingAdapter<ItemRvMobileConfigBinding, BaseVM, BrandBean> adapter = new BaseRecylerViewBindingAdapter<ItemRvMobileConfigBinding, BaseVM, BrandBean>(R.layout.item_rv_mobile_config, brands, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMobileConfigBinding> holder, BrandBean brandBean, int position) {
                super.onBindItemView(holder, brandBean, position);
                // The whole row root is the tap target, debounced through the library's global
                // window.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().rootLayout, v -> openParameter(brandBean, v));
            }

            public static void openParameter(BrandBean brandBean, View view) {
                Bundle bundle = new Bundle();
                // Only the id is passed. model_id is also the key ItemMobileSeries uses for its
                // series id.
                bundle.putInt("model_id", brandBean.getId());
                ActivityNavigator.startActivity(bundle, MobileParameterActivity.class);
            }
        };
        binding.rvConfig.setAdapter(adapter);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mobile_config;
    }
}

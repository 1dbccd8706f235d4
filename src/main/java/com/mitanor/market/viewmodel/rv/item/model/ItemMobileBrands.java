/*
 * Shows a titled block of phone brands as a three-column grid. The constructor builds the brand
 * list once by converting the item's raw list into BrandBean objects through JSON. Each bind
 * attaches a new layout manager and a new adapter over that brands list. It also wires the more
 * link to the brand home screen and each brand name to the model list for that brand.
 */
package com.mitanor.market.viewmodel.rv.item.model;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemMobileBrandsBinding;
import com.mitanor.market.databinding.ItemRvMobileBrandsBinding;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.entry.MobileItemInfo;
import com.mitanor.market.ui.activity.model.BrandHomeActivity;
import com.mitanor.market.ui.activity.model.ModelListActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * <p>
 * explain：品牌item条目，点击品牌显示品牌下的型号
 */
public class ItemMobileBrands extends ItemBase {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableList<BrandBean> brands = new ObservableArrayList<>();

    public ItemMobileBrands(MobileItemInfo mobileItemInfo) {
        title.set(mobileItemInfo.getTitle());
        // Serializing getList() and parsing it back turns the raw list into typed BrandBean
        // objects. The data must parse to a JSON array, because a JSON null gives a null list,
        // which addAll rejects.
        String listData = GsonUtils.toJson(mobileItemInfo.getList());
        List<BrandBean> list = GsonUtils.fromJson(listData, new TypeToken<List<BrandBean>>() {
        }.getType());
        brands.addAll(list);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableList<BrandBean> getBrands() {
        return brands;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemMobileBrandsBinding binding = (ItemMobileBrandsBinding) holder.getBinding();
        // This is a static method reference, so the more link uses none of this item's state.
        ClickUtils.applyGlobalDebouncing(binding.tvMore, ItemMobileBrands::openBrandHome);

        //Grid
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.VERTICAL, false);
        binding.rvBrands.setLayoutManager(gridLayoutManager);

        //数据
        BaseRecylerViewBindingAdapter<ItemRvMobileBrandsBinding, BaseVM, BrandBean> adapter = new BaseRecylerViewBindingAdapter<ItemRvMobileBrandsBinding, BaseVM, BrandBean>(R.layout.item_rv_mobile_brands, brands, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMobileBrandsBinding> holder, BrandBean brandBean, int position) {
                super.onBindItemView(holder, brandBean, position);
                // Each row's brand text captures its own BrandBean, so a tap opens the models of
                // that brand.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().brandsText, v -> openModelList(brandBean,v));
            }

            public static void openModelList(BrandBean brandBean,View view) {
                Bundle bundle = new Bundle();
                // The brand_id and brand_name keys match the keys ItemMobileSeries sends when it
                // opens the same screen.
                bundle.putInt("brand_id", brandBean.getId());
                bundle.putString("brand_name", brandBean.getTitle());
                ActivityNavigator.startActivity(bundle, ModelListActivity.class);
            }
        };
        binding.rvBrands.setAdapter(adapter);
    }

    public static void openBrandHome(View view) {
        ActivityNavigator.startActivity(BrandHomeActivity.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mobile_brands;
    }
}

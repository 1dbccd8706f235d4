/*
 * Binds a titled section whose body is a horizontal strip of company cards built from the
 * companies list. convert sets the title and description texts, hides the "more" link, resets the
 * strip's item decoration and gives it a new adapter over companies on every bind. Tapping a card
 * or its logo opens the company detail screen, passing only the company's name.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineAppRecentBinding;
import com.mitanor.market.databinding.ItemRvOnlineCompanyBinding;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
import java.util.List;

/**
 * 功能描述:游戏公司横向滚动
 */
public class ItemOnlineCompanyList extends ItemBase {
    public String title;
    public String desc;
    /**
     * Filled by the constructor and addCompanies; convert hands this list to each new adapter.
     */
    public ObservableList<BrandRankDetail> companies = new ObservableArrayList<>();

    public ItemOnlineCompanyList(List<BrandRankDetail> companies, String title, String desc) {
        // addAll copies the entries in; a null list throws NullPointerException.
        this.companies.addAll(companies);
        this.title = title;
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate companies, including duplicates.
     */
    public void addCompanies(List<BrandRankDetail> companies) {
        this.companies.addAll(companies);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_app_recent;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineAppRecentBinding binding = (ItemOnlineAppRecentBinding) holder.getBinding();
        binding.tvDesc.setText(title);
        binding.tvDesc02.setText(desc);
        // INVISIBLE, not GONE, so the hidden link still takes its space in the header layout.
        binding.tvMore.setVisibility(View.INVISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The row view is reused across binds, so the old decoration at index 0 is removed before
        // a new one is added; the count stays at one instead of growing by one per bind.
        int viewItemDecorationCount = binding.rvApps.getItemDecorationCount();
        if (viewItemDecorationCount > 0) {
            binding.rvApps.removeItemDecorationAt(0);
        }

        binding.rvApps.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0), Color.WHITE));

        binding.rvApps.setLayoutManager(linearLayoutManager);
        BaseRecylerViewBindingAdapter<ItemRvOnlineCompanyBinding, BaseVM, BrandRankDetail> appsAdapter
                = new BaseRecylerViewBindingAdapter<ItemRvOnlineCompanyBinding, BaseVM, BrandRankDetail>(R.layout.item_rv_online_company, companies, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineCompanyBinding> holder, BrandRankDetail brandRankDetail, int position) {
                super.onBindItemView(holder, brandRankDetail, position);
                // Only the last card gets a 15dp right margin, adding end spacing after the final
                // company.
                ItemRvOnlineCompanyBinding itemBinding = holder.getBinding();
                // 最后一项
                if (position == getItemCount() - 1) {
                    ((RecyclerView.LayoutParams) itemBinding.companyLayout.getLayoutParams()).rightMargin = SizeUtils.dp2px(15);
                }

                // The card and its logo both open the same company detail, debounced against rapid
                // taps.
                ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.companyLayout, itemBinding.companyLogo}, view -> openCompanyDetail(brandRankDetail, view));
            }

            /**
             * 游戏公司
             *
             * @param brandRankDetail   公司数据
             * @param view              被点击的视图
             */
            public static void openCompanyDetail(BrandRankDetail brandRankDetail, View view) {
                // 启动游戏公司信息
                Bundle bundle = new Bundle();
                // Only the name identifies the company to the detail screen, as in the
                // single-company row.
                bundle.putString("company_detail_name", brandRankDetail.getName());
                ActivityNavigator.startActivity(bundle, CompanyDetailActivity.class);
            }
        };
        binding.rvApps.setAdapter(appsAdapter);
    }
}

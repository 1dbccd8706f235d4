/*
 * Binds one company row: the company's score in large bold type and a horizontal strip of its
 * apps, each labelled with a shortened name. The BrandRankDetail held in rankDetail feeds both
 * convert, which rebuilds the strip's list and adapter on every bind, and the row click, which
 * opens the company detail screen by name. Tapping an app card or its icon launches that app's
 * detail screen with its id and type.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineCompanyBinding;
import com.mitanor.market.databinding.ItemRvOnlineAppTypeBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

import viewmodel.BaseVM;
import java.util.Objects;

public class ItemOnlineCompany extends ItemBase {
    /**
     * Holds the company shown by this row; convert and openCompanyDetail both read it, so it must
     * be set before the row is bound or clicked.
     */
    public ObservableField<BrandRankDetail> rankDetail = new ObservableField<>();

    public ItemOnlineCompany(BrandRankDetail brandRank) {
        setRankDetail(brandRank);
    }

    // 游戏公司信息展示
    private void openCompanyDetail(View view) {
        // 启动游戏公司信息
        Bundle bundle = new Bundle();
        // Fails fast with NullPointerException if the row is clicked while no company is set.
        BrandRankDetail brandRankDetail = Objects.requireNonNull(rankDetail.get());
        // The detail screen gets only the company name, not an id.
        bundle.putString("company_detail_name", brandRankDetail.getName());
        ActivityNavigator.startActivity(bundle, CompanyDetailActivity.class);
    }

    public ObservableField<BrandRankDetail> getRankDetail() {
        return rankDetail;
    }

    public void setRankDetail(BrandRankDetail brandRank) {
        this.rankDetail.set(brandRank);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_company;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineCompanyBinding binding = (ItemOnlineCompanyBinding) holder.getBinding();
        ItemOnlineCompany itemClickPresenter = this; // 表示自身

        // Debounced so several quick taps start only one detail screen.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.rootLayout}, view -> itemClickPresenter.openCompanyDetail(view));
        Context context = holder.itemView.getContext();
        // app 信息
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal so the company's apps scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.appsList.setLayoutManager(linearLayoutManager);

        // A fresh list per bind, so a recycled row never shows the previous company's apps; with
        // no company set it stays empty and the score text is not set.
        ObservableArrayList<AppJson> apps = new ObservableArrayList<>();
        if (rankDetail != null && rankDetail.get() != null) {
            BrandRankDetail brandRankDetail = Objects.requireNonNull(rankDetail.get());
            apps.addAll(brandRankDetail.getApps());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("评分：");
            BrandRankDetail brandRank = Objects.requireNonNull(rankDetail.get());
            String scoreStr = String.valueOf(brandRank.getScore());
            SpannableString scoreSSB = new SpannableString(scoreStr);
            // AbsoluteSizeSpan takes pixels here, so 27sp is converted first; the span covers only
            // the number, leaving the prefix at the view's normal size.
            int bigScore = SizeUtils.sp2px(27);
            // EXCLUSIVE_EXCLUSIVE keeps text appended at either edge from picking up the size and
            // bold styling.
            scoreSSB.setSpan(new AbsoluteSizeSpan(bigScore), 0, scoreSSB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreSSB.setSpan(new StyleSpan(Typeface.BOLD), 0, scoreSSB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.append(scoreSSB);
            binding.companyScore.setText(spannableStringBuilder);
        }

        BaseRecylerViewBindingAdapter<ItemRvOnlineAppTypeBinding, BaseVM, AppJson> appsAdapter
                = new BaseRecylerViewBindingAdapter<ItemRvOnlineAppTypeBinding, BaseVM, AppJson>(R.layout.item_rv_online_app_type, apps, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineAppTypeBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                // Only the last card gets a 15dp right margin, giving the strip end spacing after
                // the final app.
                ItemRvOnlineAppTypeBinding itemBinding = holder.getBinding();
                // 最后一项
                if (position == getItemCount() - 1) {
                    ((RecyclerView.LayoutParams) itemBinding.rootContainer.getLayoutParams()).rightMargin = SizeUtils.dp2px(15);
                }

                // The label is the name up to the first separator, tried in order: ASCII colon,
                // full-width colon, middle dot, hyphen, opening parenthesis; e.g. "Hero: Origins"
                // finds ':' at 4 and shows "Hero".
                String gameName = appJson.getName();
                int nameIndex = gameName.indexOf(":"); // 如果找不到，则返回 -1
                if (nameIndex == -1) {
                    nameIndex = gameName.indexOf("："); //  使用中文冒号分隔
                }

                if (nameIndex == -1) {
                    nameIndex = gameName.indexOf("·"); //  使用中间点分隔
                }

                if (nameIndex == -1) {
                    nameIndex = gameName.indexOf("-"); //  使用 - 号号分隔
                }

                if (nameIndex == -1) {
                    nameIndex = gameName.indexOf("("); //  使用 ( 号分隔
                }

                // No separator found: keep at most the first five characters, e.g. "DragonQuest"
                // (11 chars) becomes "Drago" and "Chess" (5) stays whole.
                if (nameIndex == -1) { // 如果还未找到，则首个最多 5 个字符
                    nameIndex = Math.min(gameName.length(), 5);  // 取最小值
                }

                // A name starting with a separator gives index 0 and so an empty label.
                itemBinding.gameName.setText(gameName.substring(0, nameIndex));
                // Both the card and its icon open the same app detail, debounced against rapid
                // taps.
                ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.rootContainer, itemBinding.gameIcon}, view -> onAppClick(appJson, view));
            }

            public static void onAppClick(AppJson appJson, View view2) {
                // The app is identified by id plus type.
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        };

        binding.appsList.setAdapter(appsAdapter);
    }
}

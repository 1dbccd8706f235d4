/*
 * Binds a two-tab company section: the first two companies become left and right tabs, and a
 * horizontal list below shows the apps of the selected one. The selected tab lives in leftSelected
 * on the item, so it survives rebinding and is restored on each convert. Whenever a tab becomes
 * selected, at bind and on a tab click, the section posts the style and that company's name under
 * the "home_company_more_tag" bus tag. Tab clicks swap the contents of the one observable list the
 * inner adapter was given.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import viewmodel.BaseVM;
import com.mitanor.market.R;
import binding.CommonBindingAdapter;
import com.mitanor.market.databinding.ItemRvHomeCompanyAppBinding;
import com.mitanor.market.databinding.ItemRvHomeCompanyListBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.CompanyInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;

import java.util.List;

public class ItemHomeCompanyStyle extends ItemBase {

    /**
     * Only the entries at index 0 and 1 are used, and further companies are ignored.
     */
    public List<CompanyInfo> companies;
    /**
     * Starts true and is flipped only by tab clicks; a click on the tab that is already selected
     * leaves it unchanged.
     */
    public boolean leftSelected;
    /**
     * Passed unchanged as the first half of every bus message.
     */
    public int style;

    public ItemHomeCompanyStyle(List<CompanyInfo> companyInfoList, int style) {
        this.companies = companyInfoList;
        leftSelected = true;
        this.style = style;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_company_list;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeCompanyListBinding binding = (ItemRvHomeCompanyListBinding) holder.getBinding();

        // With an empty list the method returns without touching any view.
        if (companies.size() > 0) {
            CompanyInfo leftInfo = companies.get(0);
            CompanyInfo rightInfo = null;

            binding.tvCompanyNameLeft.setText(leftInfo.getTitle());
            CommonBindingAdapter.loadRoundedImageDefault(
                    binding.ivCompanyLogoLeft,
                    leftInfo.getLogo(),
                    ContextCompat.getDrawable(binding.ivCompanyLogoLeft.getContext(),
                            R.drawable.icon_default),
                    SizeUtils.dp2px(16f)
            );

            // The right tab is filled only when a second, non-null company exists.
            if (companies.size() > 1) {
                rightInfo = companies.get(1);
                if (rightInfo != null) {
                    binding.tvCompanyNameRight.setText(rightInfo.getTitle());
                    CommonBindingAdapter.loadRoundedImageDefault(
                            binding.ivCompanyLogoRight,
                            rightInfo.getLogo(),
                            ContextCompat.getDrawable(binding.ivCompanyLogoRight.getContext(),
                                    R.drawable.icon_default),
                            SizeUtils.dp2px(16f)
                    );
                }
            }

            // Clears the right name and logo when there is no second company, since a reused
            // holder could still show a previous binding's right tab.
            if (rightInfo == null) {
                binding.tvCompanyNameRight.setText(null);
                binding.ivCompanyLogoRight.setImageDrawable(null);
            }

            // rightInfo is reassigned above and so cannot be captured by a lambda; this
            // effectively final copy is what the else branch and the click handler use.
            CompanyInfo finalRightInfo = rightInfo;
            binding.rvContent.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A fresh list on each bind; the adapter keeps this same instance, and tab clicks
            // clear and refill it in place.
            ObservableList<AppJsonOfficial> infos = new ObservableArrayList<>();

            // Selection is shown by swapping the background image and text colour of both tabs. If
            // leftSelected is false but there is no right company, neither branch below runs, so
            // no tab is highlighted, the list stays empty and nothing is posted.
            int selectedColor = ContextCompat.getColor(binding.clRoot.getContext(), R.color.green_31BC63);
            int unselectColor = ContextCompat.getColor(binding.clRoot.getContext(), R.color.black_3);

            // 默认显示左侧
            if (leftSelected) {
                // Both tabs are restyled, not just the selected one, so a reused holder never
                // keeps two highlighted tabs.
                binding.ivBgLeft.setImageResource(R.mipmap.bg_company_selected_left);
                binding.tvCompanyNameLeft.setTextColor(selectedColor);
                binding.ivBgRight.setImageResource(R.mipmap.ic_arrow_empty);
                binding.tvCompanyNameRight.setTextColor(unselectColor);
                // The label shows getTitle, while the bus message carries getName.
                infos.addAll(leftInfo.getApps());
                // BusUtils.post receives the tag, style and the selected company's name. It runs
                // on every bind as well as on tab clicks.
                BusUtils.post("home_company_more_tag", new Pair<>(style, leftInfo.getName()));
            } else if (finalRightInfo != null) {
                binding.ivBgLeft.setImageResource(R.mipmap.ic_arrow_empty);
                binding.tvCompanyNameLeft.setTextColor(unselectColor);
                binding.ivBgRight.setImageResource(R.mipmap.bg_company_selected_right);
                binding.tvCompanyNameRight.setTextColor(selectedColor);
                infos.addAll(finalRightInfo.getApps());
                BusUtils.post("home_company_more_tag", new Pair<>(style, finalRightInfo.getName()));
            }

            binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeCompanyAppBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_home_company_app, infos, true) {

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvHomeCompanyAppBinding> holder, AppJsonOfficial info, int position) {
                    super.onBindItemView(holder, info, position);
                    // Each inner card opens the detail screen for the app bound to it.
                    ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, view -> {
                        NewAppDetailActivity.launch(info.getId(), info.getType());
                    });
                }
            });

            // 绑定tab点击事件
            ClickUtils.applyGlobalDebouncing(new View[]{binding.ivBgLeft, binding.ivBgRight}, 600L,
                    view -> {
                        // Both tabs share one 600 ms global debounce window. For example, with
                        // left selected, 5 apps on the left and 3 on the right, tapping the right
                        // tab passes the guard, flips leftSelected, restyles both tabs, swaps the
                        // 5 entries for the right company's 3 and posts its name.
                        switch (view.getId()) {
                            case R.id.ivBgLeft:
                                // Tapping the already selected tab returns early. The list is not
                                // cleared and refilled, and BusUtils.post is not called again.
                                if (leftSelected) {
                                    return;
                                }
                                leftSelected = true;
                                binding.ivBgLeft.setImageResource(R.mipmap.bg_company_selected_left);
                                binding.tvCompanyNameLeft.setTextColor(selectedColor);
                                binding.ivBgRight.setImageResource(R.mipmap.ic_arrow_empty);
                                binding.tvCompanyNameRight.setTextColor(unselectColor);
                                // Clearing before addAll keeps the two companies' apps from piling
                                // up in the shared list.
                                if (infos.size() > 0) {
                                    infos.clear();
                                }
                                infos.addAll(leftInfo.getApps());
                                BusUtils.post("home_company_more_tag", new Pair<>(style, leftInfo.getName()));
                                break;
                            case R.id.ivBgRight:
                                // Returns early when the right tab is already selected. With no
                                // right company the tap passes this guard, but the null check
                                // below skips everything, so the left tab stays selected.
                                if (!leftSelected) {
                                    return;
                                }
                                if (finalRightInfo != null) {
                                    leftSelected = false;
                                    binding.ivBgLeft.setImageResource(R.mipmap.ic_arrow_empty);
                                    binding.tvCompanyNameLeft.setTextColor(unselectColor);
                                    binding.ivBgRight.setImageResource(R.mipmap.bg_company_selected_right);
                                    binding.tvCompanyNameRight.setTextColor(selectedColor);
                                    if (infos.size() > 0) {
                                        infos.clear();
                                    }
                                    infos.addAll(finalRightInfo.getApps());
                                    BusUtils.post("home_company_more_tag", new Pair<>(style, finalRightInfo.getName()));
                                }
                                break;
                        }
                    });
        }
    }
}

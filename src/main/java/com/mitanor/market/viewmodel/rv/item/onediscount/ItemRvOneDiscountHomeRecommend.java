/*
 * Shows a nested, non-scrolling vertical list of apps whose items can be inserted or appended
 * after construction. Each row shows name, title and categories in combined views, plus an
 * optional discount icon. A debounced tap on a row opens the app's detail screen. A divider
 * decoration is added to the inner list once.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvOneDiscountHomeRecommendBinding;
import com.mitanor.market.databinding.ItemRvOneDiscountRecommendChildBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import java.util.List;

import viewmodel.BaseVM;
//优惠活动页推荐
public class ItemRvOneDiscountHomeRecommend extends BaseItemMineMultItem {
    /**
     * addAll copies the given elements in, so later changes to the caller's list are not seen.
     */
    public ObservableList<AppJsonOfficial> items = new ObservableArrayList<>();

    public ItemRvOneDiscountHomeRecommend(List<AppJsonOfficial> appJsonList) {
        items.addAll(appJsonList);
    }

    /**
     * i must lie between 0 and the current size, inclusive, or addAll throws
     * IndexOutOfBoundsException. Example: with 3 items, i = 3 appends and i = 4 throws.
     */
    public void insertItems(int i, List<AppJsonOfficial> appJsonList) {
        items.addAll(i, appJsonList);
    }

    public void addItems(List<AppJsonOfficial> appJsonList) {
        items.addAll(appJsonList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_one_discount_home_recommend;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

        ItemRvOneDiscountHomeRecommendBinding templateBinding = (ItemRvOneDiscountHomeRecommendBinding) holder.getBinding();

        // Created only when absent, because a recycled holder keeps its layout manager.
        if (templateBinding.recycler.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            templateBinding.recycler.setLayoutManager(layoutManager);
        }

        // A fresh adapter replaces the old one on each bind, always over the same items list.
        templateBinding.recycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOneDiscountRecommendChildBinding, BaseVM<?>, AppJsonOfficial>(R.layout.item_rv_one_discount_recommend_child, items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOneDiscountRecommendChildBinding> holder, AppJsonOfficial appJson, int position) {
                // The base binding runs before the custom fields are set.
                super.onBindItemView(holder, appJson, position);
                ItemRvOneDiscountRecommendChildBinding homeRecommendChildBinding = holder.getBinding();

                // The name, title and title color go to one view together.
                homeRecommendChildBinding.appNameText.setTextAndTitle(appJson.getName(), appJson.getTitle(), appJson.getTitleColor());
                ViewUtils.setupGameLabelList(appJson.getCategories(), homeRecommendChildBinding.gameLabelBinding, R.layout.item_layout_game_label02);

                // No decode format or cache options are set here, so Glide's defaults apply.
                // Without a URL the image view is cleared.
                if (!TextUtils.isEmpty(appJson.getDiscountIconUrl())) {
                    Glide.with(homeRecommendChildBinding.gameClassifyImage.getContext()).load(appJson.getDiscountIconUrl()).into(homeRecommendChildBinding.gameClassifyImage);
                } else {
                    // Clearing cancels any pending load for the recycled view, so an icon from an
                    // earlier row does not linger.
                    Glide.with(homeRecommendChildBinding.gameClassifyImage.getContext()).clear(homeRecommendChildBinding.gameClassifyImage);
                }

                ClickUtils.applyGlobalDebouncing(homeRecommendChildBinding.rootLayout, v -> openAppDetail(appJson, v));
            }

            private void openAppDetail(AppJsonOfficial appJson, View v) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        });

        // Half a dp converted to pixels; it is passed, with the grey_F5 color, as the decoration's
        // horizontal padding.
        int paddingHorizontal = SizeUtils.dp2px(0.5f);
        int colorId = ContextCompat.getColor(templateBinding.recycler.getContext(), R.color.grey_F5);
        // The decoration object is built on every bind, even when it is not added.
        GameDownloadDecoration decor = new GameDownloadDecoration(null, paddingHorizontal, colorId);

        // Added only when the list has none, so rebinding a recycled holder does not stack
        // dividers.
        if (templateBinding.recycler.getItemDecorationCount() == 0) {
            templateBinding.recycler.addItemDecoration(decor);
        }
    }
}

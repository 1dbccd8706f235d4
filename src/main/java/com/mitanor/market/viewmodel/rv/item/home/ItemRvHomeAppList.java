/*
 * Holds the entries for a horizontally scrolling home row and, for row type 3014, splices a
 * recommended-ad entry into them before display. The constructor copies the entries into an
 * observable list, which the child adapter reads. The ad info kept in a field is read again at
 * click time to decide whether a tapped child is the ad. Binding sets up a horizontal list with
 * vertical scrolling turned off. For type 3014 it attaches an adapter whose clicks either report
 * and open the ad or open the regular app detail page.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemHomeKeyPointProductsRecommendBinding;
import com.mitanor.market.databinding.ItemRvHomeKeyRecommendChildBinding;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.HomeRecommendAdInfo;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import ads.recommend.AdManager;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvHomeAppList<T> extends BaseItemMineMultItem {

    /**
     * 3014 is the only row type this class treats differently, both when building the list and
     * when binding.
     */
    public int type;
    /**
     * Stays null unless the two-argument constructor ran with type 3014 and the ad manager
     * returned an ad.
     */
    public HomeRecommendAdInfo homeRecommendAdInfo;
    public ObservableList<T> items;

    public ItemRvHomeAppList(List<T> dataList) {
        items = new ObservableArrayList<>();
        items.addAll(dataList);
    }

    public ItemRvHomeAppList(List<T> dataList, int type) {
        items = new ObservableArrayList<>();
        // The caller's own list is modified: the ad entry is inserted at the ad's position,
        // shifting later entries right, and then every entry is copied. The ad entry is cast to T,
        // so for this type the list is expected to hold OnlineGameEventInfo entries.
        if (type == 3014) {
            homeRecommendAdInfo = AdManager.getInstance().getHomeRecommendAdInfo();
            if (homeRecommendAdInfo != null) {
                OnlineGameEventInfo o = new OnlineGameEventInfo();
                // Bind type 2 marks this made-up entry as the ad, which the click handler checks.
                o.setBindType(2);

                AppJson appJson = new AppJson();
                appJson.setName(homeRecommendAdInfo.getAdGameInfo().getAppInfo().getName());
                appJson.setLogo(homeRecommendAdInfo.getAdGameInfo().getIcon());
                // Position 0 takes the current time in seconds. Any other position borrows the
                // start time of the entry it will displace: for example, position 2 in [A,B,C]
                // copies C's time and yields [A,B,ad,C]. A nonzero position must be below the list
                // size, or the lookup throws.
                if (homeRecommendAdInfo.getPosition() == 0)
                    o.setStartAt(System.currentTimeMillis() / 1000);
                else
                    o.setStartAt(((OnlineGameEventInfo) dataList.get(homeRecommendAdInfo.getPosition())).getStartAt());
                o.setApp(appJson);
                o.setContent(homeRecommendAdInfo.getTitle());

                dataList.add(homeRecommendAdInfo.getPosition(), (T) o);
            }
            items.addAll(dataList);
        } else {
            items.addAll(dataList);
        }

        this.type = type;
    }

    public ItemRvHomeAppList() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ObservableList<T> getItems() {
        return items;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemHomeKeyPointProductsRecommendBinding binding = (ItemHomeKeyPointProductsRecommendBinding) holder.getBinding();
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                binding.productList.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        ) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch count and view cache are both sized to the full item count, so every child of
        // the row stays built while scrolling back and forth.
        layoutManager.setInitialPrefetchItemCount(items.size());
        binding.productList.setLayoutManager(layoutManager);
        binding.productList.setItemViewCacheSize(items.size());
        binding.productList.setHasFixedSize(true);
        binding.productList.setNestedScrollingEnabled(false);
        // Only type 3014 gets a child adapter in this method; its children are read as
        // OnlineGameEventInfo through a raw cast of the list.
        if (type == 3014) {
            binding.productList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeKeyRecommendChildBinding, BaseVM, OnlineGameEventInfo>(
                    R.layout.item_rv_home_key_recommend_child,
                    (ObservableList) items,
                    true) {

                private void handleClick(OnlineGameEventInfo pointInfo, int position, View v) {
                    // A tap counts as the ad only when the entry's bind type is 2 and its adapter
                    // position equals the stored ad position. In that case a "show" event is
                    // reported with the ad's show URL, id, package and name, and the ad detail
                    // screen opens if the ad converts to an app version.
                    if (pointInfo.getBindType() == 2) {
                        if (adInfoOf(ItemRvHomeAppList.this) != null && adInfoOf(ItemRvHomeAppList.this)
                                .getPosition() == position) {
                            AdGameInfo adGameInfo = adInfoOf(ItemRvHomeAppList.this).getAdGameInfo();
                            AdManager.getInstance().trackAdEvent(
                                    adGameInfo.getShowUrl(),
                                    adGameInfo.getAdId(),
                                    "show",
                                    adGameInfo.getAppInfo().getPackageName(),
                                    adGameInfo.getAppInfo().getName()
                            );

                            AppJsonMultiVer appJsonMultiVer = AdManager.getInstance().convertToAppVersion(adGameInfo);
                            if (appJsonMultiVer != null)
                                AdGameDetailActivity.openAdDetail(appJsonMultiVer);
                        }
                    } else {
                        NewAppDetailActivity.launch(pointInfo.getApp().getId(),
                                pointInfo.getApp().getType());
                    }
                }

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvHomeKeyRecommendChildBinding> holder,
                                           OnlineGameEventInfo pointInfo, int position) {
                    super.onBindItemView(holder, pointInfo, position);
                    ItemRvHomeKeyRecommendChildBinding binding1 = holder.getBinding();

                    // Global debouncing shares one interval across all views that use it, so taps
                    // on the card and its icon close together count once.
                    ClickUtils.applyGlobalDebouncing(
                            new View[]{
                                    binding1.clRoot,
                                    binding1.gameIcon
                            },
                            view -> handleClick(pointInfo, position, view)
                    );
                }
            });
        }
    }

    /**
     * Static accessor that lets the anonymous adapter read the outer row's ad field; it returns
     * null when no ad was injected.
     */
    public static HomeRecommendAdInfo adInfoOf(ItemRvHomeAppList itemRvHomeAppList) {
        return itemRvHomeAppList.homeRecommendAdInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_key_point_products_recommend;
    }
}

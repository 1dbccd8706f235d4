/*
 * Shows a home-screen banner: a cover image above a row of app icons, where one icon is selected
 * at a time. The selected index decides which icon is drawn larger and which app the cover opens.
 * `gifUrl` carries the selected app's image address. Tapping a different icon updates `gifUrl` and
 * the indices, then rebinds only the old and new icon cells. Tapping the cover opens the detail
 * page of the selected app and logs an analytics event.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeDiscountBannerBinding;
import com.mitanor.market.databinding.ItemRvHomeDiscountBannerChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvHomeDiscountBanner extends BaseItemMineMultItem {
    public ObservableList<AppJsonOfficial> items;
    public ObservableField<String> gifUrl;//当前选中的背景地址
    public int selectedIndex;//当前选中的子项索引
    public int previousIndex;//上一个选中的子项索引

    /**
     * The list must be non-empty, because the first element's gif is read immediately. The first
     * icon starts selected.
     */
    public ItemRvHomeDiscountBanner(List<AppJsonOfficial> items) {
        (this.items = new ObservableArrayList<>()).addAll(items);
        selectedIndex = 0;
        previousIndex = 0;
        // Observable, so anything observing it is notified on every `set` in `onChildClick`.
        gifUrl = new ObservableField<>(this.items.get(0).getGif());
    }

    public ObservableField<String> getGifUrl() {
        return gifUrl;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_discount_banner;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeDiscountBannerBinding binding = (ItemRvHomeDiscountBannerBinding) holder.getBinding();
        binding.rv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeDiscountBannerChildBinding, BaseVM<?>, AppJsonOfficial>(R.layout.item_rv_home_discount_banner_child, items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeDiscountBannerChildBinding> holder, AppJsonOfficial appJson, int position) {
                super.onBindItemView(holder, appJson, position);

                ItemRvHomeDiscountBannerChildBinding binding = holder.getBinding();
                //根据当前选中或未选中处理不同的宽高
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.sivAppIcon.getLayoutParams();
                int selectedIconWidth = SizeUtils.dp2px(70f);//选中
                int unSelectedIconWidth = SizeUtils.dp2px(60f);//未选中
                // The width check skips rewriting params that already match. Selected icons become
                // 70 dp squares and all others 60 dp squares.
                if (selectedIndex == position && layoutParams.width != selectedIconWidth) {
                    layoutParams.width = selectedIconWidth;
                    layoutParams.height = selectedIconWidth;
                } else if (selectedIndex != position && layoutParams.width != unSelectedIconWidth) {
                    layoutParams.width = unSelectedIconWidth;
                    layoutParams.height = unSelectedIconWidth;
                }

                //onClickListener
                ClickUtils.applyGlobalDebouncing(binding.clRoot, 200L, (View view) -> onChildClick(position, appJson, view));
            }

            private void onChildClick(int position, AppJsonOfficial data, View v) {
                // Tapping the already-selected icon does nothing, which avoids needless rebinding.
                if (selectedIndex == position) return;
                //当前选中gif处理
                gifUrl.set(data.getGif());

                //当前选中设置
                previousIndex = selectedIndex;
                selectedIndex = position;

                //更新本次选中与上一次选中的位置
                notifyItemChanged(previousIndex);
                notifyItemChanged(selectedIndex);
            }
        });

        // The cover is bound once per `convert`, but it reads `selectedIndex` at click time, so it
        // always follows the latest icon choice.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.ivAppCover}, view -> onBannerClick(view));
    }

    private void onBannerClick(View v) {
        // `AppJsonOfficial` elements are assignable to `AppJson`. A null entry at the selected
        // index ends the click with no event logged.
        AppJson data = items.get(selectedIndex);
        if (data == null) return;
        UmengManager.logEvent("event_home_choiceness_banner");
        NewAppDetailActivity.launch(data.getId(), data.getType());
    }
}

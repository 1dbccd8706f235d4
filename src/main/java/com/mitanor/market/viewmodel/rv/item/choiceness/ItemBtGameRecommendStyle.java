/*
 * Lists official apps vertically inside one row of an outer list and opens an app's detail screen
 * when its row is tapped. The apps live in one observable list filled by the constructor or
 * addApps. Each convert gives the inner RecyclerView a new layout manager and a new adapter over
 * that same list. Each row's click opens the app bound to that row.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvBtGameStyleBinding;
import com.mitanor.market.databinding.ItemRvChoicenessBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;

import viewmodel.BaseVM;
import java.util.List;

public class ItemBtGameRecommendStyle extends ItemBase {

    /**
     * Shared with the adapter created in convert. addApps appends, so earlier entries stay.
     */
    public ObservableList<AppJsonOfficial> appList=new ObservableArrayList<>();

    public ItemBtGameRecommendStyle() {

    }

    public ObservableList<AppJsonOfficial> getAppList() {
        return appList;
    }

    public void addApps(List<AppJsonOfficial> appList) {
        this.appList.addAll(appList);
    }

    public ItemBtGameRecommendStyle(List<AppJsonOfficial> appList) {
        this.appList.addAll(appList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_choiceness;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvChoicenessBinding binding = (ItemRvChoicenessBinding) holder.getBinding();
        // LinearLayoutManager is vertical by default. Blocking vertical scrolling leaves scrolling
        // to the outer list, and the inner list shows its rows in place.
        binding.choicenessList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A fresh adapter is made on each bind, always over the same appList.
        binding.choicenessList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvBtGameStyleBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_bt_game_style,appList,true){
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvBtGameStyleBinding> holder, AppJsonOfficial appInfo, int position) {
                super.onBindItemView(holder, appInfo, position);
                ItemRvBtGameStyleBinding binding = holder.getBinding();
                // The click reads the id and type of the app bound to this row at bind time.
                ClickUtils.applyGlobalDebouncing(binding.gameLayout, view -> NewAppDetailActivity.launch(appInfo.getId(),appInfo.getType()));
            }
        });
    }

}

/*
 * Builds one row of the cloud-game home list as a horizontal nested RecyclerView whose child
 * layout depends on styleType. The constructor copies the games into an observable list and stores
 * the style. On each bind, convert installs a horizontal LinearLayoutManager and then picks one of
 * three adapters by style, all over that same list. Every style opens NewAppDetailActivity with
 * the tapped game's id and type. The styles differ only in the child layout and in which view
 * takes the tap. The style values 1002 to 1005 match constants declared in
 * ItemRvCloudGameHomeTitleDef.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgame;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCloudGameClassifyBinding;
import com.mitanor.market.databinding.ItemRvCloudGameHomeCollectionBinding;
import com.mitanor.market.databinding.ItemRvCloudGameHomeHotChildBinding;
import com.mitanor.market.databinding.ItemRvNewAppListBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvCloudGameHomeHot extends BaseItemMineMultItem {

    /**
     * Filled once in the constructor and shared by whichever adapter convert picks.
     */
    public final ObservableList<AppJson> apps = new ObservableArrayList<>();

    /**
     * Chooses the child layout in convert. A value outside the switch cases leaves the inner list
     * without a new adapter.
     */
    public final int styleType;

    public ItemRvCloudGameHomeHot(List<AppJson> values, int styleType) {
        apps.addAll(values);
        this.styleType = styleType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_list;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppListBinding binding = (ItemRvNewAppListBinding) holder.getBinding();
        // A new horizontal, non-reversed layout manager is set on every bind, before the adapter.
        binding.rvNewGameList.setLayoutManager(new LinearLayoutManager(binding.rvNewGameList.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Case example: styleType 1005 falls through to the 1003 branch, so both show
        // item_rv_cloud_game_classify. 1004 uses the collection layout, 1002 uses the hot child
        // layout, and any other value, such as 1000, sets no adapter.
        switch (styleType) {
            case 1002:
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCloudGameHomeHotChildBinding, BaseVM, AppJson>(R.layout.item_rv_cloud_game_home_hot_child, apps, true) {
                    // Opens the detail page from the game's id and type; the same body appears in
                    // all three adapters.
                    public static void openAppDetail(AppJson info, View v) {
                        NewAppDetailActivity.launch(info.getId(), info.getType());
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCloudGameHomeHotChildBinding> holder, AppJson info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvCloudGameHomeHotChildBinding binding = holder.getBinding();
                        // In this style only the cover image responds to taps, not the whole child
                        // item.
                        ClickUtils.applyGlobalDebouncing(binding.coverImage, view -> openAppDetail(info, view));
                    }
                });
                break;
            case 1003:
            case 1005:
                // Shared by styles 1003 and 1005.
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCloudGameClassifyBinding, BaseVM, AppJson>(R.layout.item_rv_cloud_game_classify, apps, true) {
                    public static void openAppDetail(AppJson info, View v) {
                        NewAppDetailActivity.launch(info.getId(), info.getType());
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCloudGameClassifyBinding> holder, AppJson info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvCloudGameClassifyBinding binding = holder.getBinding();
                        // Here the child's whole root layout takes the tap.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(info, view));
                    }
                });
                break;
            case 1004:
                // Style 1004 shows games with the collection child layout.
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCloudGameHomeCollectionBinding, BaseVM, AppJson>(R.layout.item_rv_cloud_game_home_collection, apps, true) {
                    public static void openAppDetail(AppJson info, View v) {
                        NewAppDetailActivity.launch(info.getId(), info.getType());
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCloudGameHomeCollectionBinding> holder, AppJson info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvCloudGameHomeCollectionBinding binding = holder.getBinding();
                        // The root layout takes the tap, debounced globally like the other styles.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(info, view));
                    }
                });
                break;
        }
    }
}

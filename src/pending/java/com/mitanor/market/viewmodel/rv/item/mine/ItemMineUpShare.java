/*
 * Shows the user's upload-and-share cards. A "more" link opens WebviewActivity on the upload page.
 * On each bind, `convert` sets a CardLayoutManager, builds an adapter over `appJsons` whose detail
 * button opens NewAppDetailActivity, and attaches an ItemTouchHelper that works on that same list
 * and adapter. The helper is stored in the list view's tag so the next bind can detach it.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineUpShareBinding;
import com.mitanor.market.databinding.ItemRvMineUpShareItemBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.recyclerview.CardLayoutManager;
import com.mitanor.market.widget.recyclerview.ItemTouchHelperCallback;

import java.util.List;

import viewmodel.BaseVM;
/**
 * 上传分享
 */
public class ItemMineUpShare extends BaseItemMineMultItem {

    /**
     * Shared by the adapter and the touch callback built in `convert`, so both work on the same
     * entries.
     */
    public ObservableList<AppJson> appJsons = new ObservableArrayList<>();

    /**
     * Static, with no login check; it always opens the same upload page.
     */
    public static void onUpShareClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.portal.example/apps/UpResource?from=android");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    public void addAppJson(AppJson appJson) {
        appJsons.add(appJson);
    }

    public void insertAppJson(int position, AppJson appJson) {
        appJsons.add(position, appJson);
    }

    public void removeAppJson(AppJson appJson) {
        // Removes the first entry equal to the argument, and does nothing if there is none.
        appJsons.remove(appJson);
    }

    public void addAllAppJsons(List<AppJson> appJsons) {
        this.appJsons.addAll(appJsons);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMineUpShareBinding binding = (ItemRvMineUpShareBinding) holder.getBinding();
        binding.rvUpShare.setNestedScrollingEnabled(false);
        binding.rvUpShare.setHasFixedSize(true);
        ClickUtils.applySingleDebouncing(binding.tvUpShareMore,
                view -> onUpShareClick(view));
        // A new layout manager is set on each bind, replacing any earlier one.
        binding.rvUpShare.setLayoutManager(new CardLayoutManager());
        BaseRecylerViewBindingAdapter<ItemRvMineUpShareItemBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvMineUpShareItemBinding, BaseVM, AppJson>
                (R.layout.item_rv_mine_up_share_item, appJsons, false) {
            @Override
            public void onPrepareBinding(ItemRvMineUpShareItemBinding binding, AppJson appJson, int position) {
                super.onPrepareBinding(binding, appJson, position);
                // The lambda captures this card's `appJson`, so each card's detail button opens
                // its own app.
                ClickUtils.applySingleDebouncing(binding.tvDetail,
                        view -> onViewClick(appJson, view));
            }

            public static void onViewClick(AppJson appJson, View view) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        };
        binding.rvUpShare.setAdapter(adapter);
        // The callback is built over the same list and adapter the view uses. The helper is kept
        // on the list view, so the one from an earlier bind is detached before a new one is attached.
        ItemTouchHelper oldHelper = (ItemTouchHelper) binding.rvUpShare.getTag(R.id.idRvUpShare);
        if (oldHelper != null) {
            oldHelper.attachToRecyclerView(null);
        }
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(appJsons, adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.rvUpShare);
        // The helper is stored under a resource-id key, which `setTag(int, Object)` requires. The
        // same key is read back on the next bind to find the helper to detach.
        binding.rvUpShare.setTag(R.id.idRvUpShare, helper);
        binding.rvUpShare.setAdapter(adapter);
    }

    /**
     * Returns the live list itself, so callers that change it also change what the adapter and
     * touch callback work on.
     */
    public ObservableList<AppJson> getAppJsons() {
        return appJsons;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_up_share;
    }
}

/*
 * Binds a followed-game activity card: a title area showing how long ago the entry was created,
 * plus a nested, non-scrolling list of the game's activities. Taps on the game icon or the more
 * button go through openAppDetail to the app detail screen. Taps on an activity row open a web
 * view whose address carries the user's id, taken from the inherited user field. The nested
 * adapter is rebuilt from gameActivityInfo on every convert call.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionGameActivityBinding;
import com.mitanor.market.databinding.ItemRvHomeAttentionGameActivityBinding;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.repository.entry.attention.AttentionGameActivityInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import app.storage2.DateTimeUtils;
import viewmodel.BaseVM;
/**
 * <p>
 * 游戏活动
 */
public class ItemAttentionGameActivity extends BaseItemMineMultItem {
    public AttentionGameActivityInfo gameActivityInfo;

    /**
     * Both registered views lead here. Only the ids include_attemtion_item_title_1 and item_more
     * start the detail screen, passing the app's id and type plus index 2; any other id is
     * ignored.
     */
    private void openAppDetail(View v) {
        int id = v.getId();
        if (id == R.id.include_attemtion_item_title_1 || id == R.id.item_more) {
            Bundle bundle = new Bundle();
            bundle.putInt("appId", gameActivityInfo.getApp().getId());
            bundle.putInt("online_app_type", gameActivityInfo.getApp().getType());
            bundle.putInt("index", 2);
            ActivityNavigator.startActivity(bundle, NewAppDetailActivity.class);
        }
    }

    public AttentionGameActivityInfo getGameActivityInfo() {
        return gameActivityInfo;
    }

    public void setGameActivityInfo(AttentionGameActivityInfo gameActivityInfo) {
        this.gameActivityInfo = gameActivityInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_game_activity;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemAttentionGameActivityBinding binding = (ItemAttentionGameActivityBinding) holder.getBinding();
        ClickUtils.applySingleDebouncing(new View[]{binding.itemTitleBinding.sivGameIcon, binding.itemMore}, ItemAttentionGameActivity.this::openAppDetail);
        // getCreatedAt is in seconds, and multiplying by 1000L keeps the result in long
        // arithmetic. For example, 1,700,000,000 seconds becomes 1,700,000,000,000 ms, far past
        // the int limit. normalizeDate receives that value with the pattern, and formatTimeAgo
        // turns its result into the summary text.
        binding.itemTitleBinding.tvAppSummary.setText(DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(gameActivityInfo.getCreatedAt() * 1000L, "yyyy-MM-dd HH:mm")));
        binding.itemTitleBinding.tvItemType.setText("游戏活动");

        ObservableArrayList<AppActivities> couponsInfos = new ObservableArrayList<>();
        // getList must return a non-null collection, because addAll throws on null.
        couponsInfos.addAll(gameActivityInfo.getList());
        RecyclerView rv = binding.activityRv;
        // Vertical scrolling is turned off, so the nested list never scrolls on its own and moves
        // only with the outer list.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.activityRv.setHasFixedSize(true);
        binding.activityRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeAttentionGameActivityBinding, BaseVM, AppActivities>(R.layout.item_rv_home_attention_game_activity, couponsInfos, true) {
            private void openActivityWebview(AppActivities activities, View v) {
                // The user id falls back to 0 when no user is set. If getUrl().getId() returns
                // "page" and there is no user, the address becomes "page?user_id=0". The title
                // comes from getTitleLite, while the row itself shows getTitle.
                int userId = ItemAttentionGameActivity.this.user != null ? ItemAttentionGameActivity.this.user.getUserId() : 0;
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", activities.getUrl().getId() + "?user_id=" + userId);
                bundle.putString("webViewTitle", activities.getTitleLite());
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAttentionGameActivityBinding> holder, AppActivities info, int pos) {
                super.onBindItemView(holder, info, pos);
                ItemRvHomeAttentionGameActivityBinding binding = holder.getBinding();
                binding.activityTitle.setText(info.getTitle());
                // Global debouncing in ClickUtils shares one time window across all views that use
                // it, so a quick second tap on any such view is dropped.
                ClickUtils.applyGlobalDebouncing(binding.activityLayout, v -> openActivityWebview(info, v));
            }
        });
    }
}

package com.mitanor.market.viewmodel.rv.item.online;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineRankingStyleBinding;
import com.mitanor.market.databinding.ItemRvOnlineRankingBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineRankingInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.onlinegame.OnlineRankingActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;

import viewmodel.BaseVM;

/**
 * Section item with three ranking columns (download, new, speed) that are always set up. A fourth
 * column, reservation, is filled only when it has entries.
 */
public class ItemOnlineRankingStyle extends ItemBase {
    /**
     * convert calls getDownload(), getLatest(), getSpeed() and getReservation() on this object
     * without null checks, so none of them may return null when binding.
     */
    public OnlineRankingInfo rankingInfo = new OnlineRankingInfo();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_ranking_style;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineRankingStyleBinding stylesBinding = (ItemOnlineRankingStyleBinding) holder.getBinding();
        //名字
        stylesBinding.downloadRanking.tvRanking.setText("下载榜>");
        stylesBinding.newRanking.tvRanking.setText("新品榜>");
        stylesBinding.speedRanking.tvRanking.setText("加速榜>");

        stylesBinding.downloadRanking.tvRanking.setCompoundDrawablesWithIntrinsicBounds(null,null,null, ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_ranking_download_title_bg));
        stylesBinding.newRanking.tvRanking.setCompoundDrawablesWithIntrinsicBounds(null,null,null, ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_ranking_new_title_bg));
        stylesBinding.speedRanking.tvRanking.setCompoundDrawablesWithIntrinsicBounds(null,null,null, ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_ranking_speed_title_bg));

        stylesBinding.downloadRanking.tvRankingBg.setBackgroundResource(R.drawable.ic_ranking_download_bg);
        stylesBinding.newRanking.tvRankingBg.setBackgroundResource(R.drawable.ic_ranking_new_bg);
        stylesBinding.speedRanking.tvRankingBg.setBackgroundResource(R.drawable.ic_ranking_speed_bg);

        stylesBinding.downloadRanking.rvRanking.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        stylesBinding.newRanking.rvRanking.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        stylesBinding.speedRanking.rvRanking.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

        ClickUtils.applySingleDebouncing(stylesBinding.newRanking.tvRankingBg, this::onNewClick);
        ClickUtils.applySingleDebouncing(stylesBinding.downloadRanking.tvRankingBg, this::onDownloadClick);
        ClickUtils.applySingleDebouncing(stylesBinding.speedRanking.tvRankingBg, this::onSpeedClick);



        // Each column gets its own list copied from rankingInfo at bind time. Later changes to
        // rankingInfo's lists show only after this item is bound again.
        ObservableArrayList<AppJson> downloadItems = new ObservableArrayList<>();
        downloadItems.addAll(rankingInfo.getDownload());
        // A new adapter replaces the previous one on every bind. All columns share bindAppItem for
        // cell setup, so the cells look the same across columns.
        stylesBinding.downloadRanking.rvRanking.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOnlineRankingBinding, BaseVM, AppJson>(R.layout.item_rv_online_ranking, downloadItems, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineRankingBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvOnlineRankingBinding holderBinding = holder.getBinding();
                bindAppItem(ItemOnlineRankingStyle.this, holderBinding, item);
            }
        });


        ObservableArrayList<AppJson> newItems = new ObservableArrayList<>();
        newItems.addAll(rankingInfo.getLatest());
        stylesBinding.newRanking.rvRanking.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOnlineRankingBinding, BaseVM, AppJson>(R.layout.item_rv_online_ranking, newItems, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineRankingBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvOnlineRankingBinding holderBinding = holder.getBinding();
                bindAppItem(ItemOnlineRankingStyle.this, holderBinding, item);
            }
        });

        ObservableArrayList<AppJson> speedItems = new ObservableArrayList<>();
        speedItems.addAll(rankingInfo.getSpeed());
        stylesBinding.speedRanking.rvRanking.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOnlineRankingBinding, BaseVM, AppJson>(R.layout.item_rv_online_ranking, speedItems, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineRankingBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvOnlineRankingBinding holderBinding = holder.getBinding();
                bindAppItem(ItemOnlineRankingStyle.this, holderBinding, item);
            }
        });

        // When there are no reservations, the appointRanking title, click handler and list are cleared.
        // getReservation() must not be null, or size() throws.
        if (rankingInfo.getReservation().size() > 0) {
            stylesBinding.appointRanking.tvRanking.setText("预约榜>");
            stylesBinding.appointRanking.tvRanking.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_ranking_appoint_title_bg));
            stylesBinding.appointRanking.tvRankingBg.setBackgroundResource(R.drawable.ic_ranking_appoint_bg);
            stylesBinding.appointRanking.rvRanking.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            ClickUtils.applySingleDebouncing(stylesBinding.appointRanking.tvRankingBg, this::onReservationClick);
            ObservableArrayList<AppJson> appointItems = new ObservableArrayList<>();
            appointItems.addAll(rankingInfo.getReservation());
            stylesBinding.appointRanking.rvRanking.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOnlineRankingBinding, BaseVM, AppJson>(R.layout.item_rv_online_ranking, appointItems, true) {
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineRankingBinding> holder, AppJson item, int position) {
                    super.onBindItemView(holder, item, position);
                    ItemRvOnlineRankingBinding holderBinding = holder.getBinding();
                    bindAppItem(ItemOnlineRankingStyle.this, holderBinding, item);
                }
            });
        } else {
            stylesBinding.appointRanking.tvRanking.setText("");
            stylesBinding.appointRanking.tvRankingBg.setOnClickListener(null);
            stylesBinding.appointRanking.rvRanking.setAdapter(null);
        }
    }

    /**
     * Static entry point used by the anonymous adapters. It only forwards to the instance's
     * bindItem.
     */
    public static void bindAppItem(ItemOnlineRankingStyle style, ItemRvOnlineRankingBinding holderBinding, AppJson item){
        style.bindItem(holderBinding, item);
    }

    private void onReservationClick(View view) {
        openRanking(4);
    }

    private void onNewClick(View view) {
        openRanking(2);
    }

    private void onSpeedClick(View view) {
        openRanking(3);
    }

    private void onDownloadClick(View view) {
        openRanking(1);
    }

    /**
     * The handlers pass fixed values: 1 from onDownloadClick, 2 from onNewClick, 3 from
     * onSpeedClick and 4 from onReservationClick. OnlineRankingActivity receives the value under
     * the key "online_app_type".
     */
    public final void openRanking(int index){
        //打开对应的排行榜
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_type", index);
        ActivityNavigator.startActivity(bundle, OnlineRankingActivity.class);
    }

    /**
     * Fills the category labels and the title from the app. The whole gameLayout row then opens
     * the detail page for that app.
     */
    public final void bindItem(ItemRvOnlineRankingBinding holderBinding, AppJson info) {
        ViewUtils.setupGameLabels(info.getCategories(), holderBinding.includeGameLabel);
        // Both size arguments are 11, so the title label uses one fixed size in every ranking
        // column.
        ViewUtils.setLabelWithSizes(holderBinding.gameTitle, info.getTitle(), info.getTitleColor(), 11.0F, 11.0F);
        ClickUtils.applyGlobalDebouncing(holderBinding.gameLayout, view -> {
            openAppDetail(info, view);
        });
    }

    public static void openAppDetail(AppJson item, View view){
        //得到应用ID，应用类型。打开应用详情
        NewAppDetailActivity.launch(item.getId(), item.getType());
    }

    public OnlineRankingInfo getRankingInfo() {
        return rankingInfo;
    }

    /**
     * Setting new info does not refresh any views. The new lists appear only on the next convert.
     */
    public void setRankingInfo(OnlineRankingInfo rankingInfo) {
        this.rankingInfo = rankingInfo;
    }
}

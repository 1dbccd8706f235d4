/*
 * Shows a welfare section of games with coupons as a horizontal list, where each game row holds
 * its own nested list of at most two coupons. setGameCouponsInfo stores the section info and
 * appends its games to the observable games list, which convert gives to a new adapter on every
 * bind. convert also sets the header text, shows the "more" link to a coupon web page, and resets
 * the list's layout manager and spacing. Tapping a game row or one of its coupons logs the same
 * event and opens that game's detail page with the same extras.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import app.push.UmengManager;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvGameCouponsBinding;
import com.mitanor.market.databinding.ItemRvWelfareGameCouponsBinding;
import com.mitanor.market.databinding.ItemWelfareBinding;
import com.mitanor.market.repository.entry.GameCouponsInfo;
import com.mitanor.market.repository.entry.WelfareGameCouponsInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.List;

import viewmodel.BaseVM;

/**
 * <p>
 * 功能描述：游戏红包
 */
public class ItemWelfareGameCoupons extends BaseItemMineMultItem {
    public WelfareGameCouponsInfo gameCouponsInfo;
    /**
     * Shared by every adapter built in convert; setGameCouponsInfo appends to it and nothing here
     * clears it.
     */
    public ObservableList<WelfareGameCouponsInfo.Game> games = new ObservableArrayList<>();

    public WelfareGameCouponsInfo getGameCouponsInfo() {
        return gameCouponsInfo;
    }

    /**
     * Needs an info object with a non-null list, and must run before convert, which reads its
     * title and description.
     */
    public void setGameCouponsInfo(WelfareGameCouponsInfo gameCouponsInfo) {
        this.gameCouponsInfo = gameCouponsInfo;
        addGames(this.gameCouponsInfo.getList());
    }

    public void addGames(List<WelfareGameCouponsInfo.Game> appList) {
        games.addAll(appList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareBinding binding = (ItemWelfareBinding) holder.getBinding();
        binding.titleLayout.titleText.setText(gameCouponsInfo.getTitle());
        binding.titleLayout.summaryText.setText(gameCouponsInfo.getDesc());
        binding.titleLayout.moreText.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(binding.titleLayout.moreText, ItemWelfareGameCoupons::openCouponsPage);
        // A new horizontal layout manager replaces any from an earlier bind of this recycled view.
        LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Removes the decoration added by an earlier bind before adding one, so spacing does not
        // stack up on each bind.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareGameCouponsBinding, BaseVM, WelfareGameCouponsInfo.Game>(R.layout.item_rv_welfare_game_coupons, games, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareGameCouponsBinding> holder, WelfareGameCouponsInfo.Game o, int position) {
                super.onBindItemView(holder, o, position);
                ItemRvWelfareGameCouponsBinding binding = holder.getBinding();
                List<GameCouponsInfo> list = o.getCoupons();
                // subList is a view of the first two coupons: with five coupons, the row shows
                // only the first two.
                if (list.size() > 2) {
                    list = list.subList(0, 2);
                }
                ViewUtils.setLabelWithSizes(binding.gameTitle, o.getTitle(), o.getTitleColor(), 12, 12);
                // Passes the game's id and type, so each coupon tap opens the same detail page as
                // the row.
                ItemWelfareGameCoupons.this.setupCoupons(list, o.getId(), o.getType(), binding.couponsRecycler);
                ClickUtils.applyGlobalDebouncing(binding.couponsContainer, view -> openGameDetail(o, view));
            }

            // The bundle carries the game id, the type and a fixed index of 3; setupCoupons builds
            // the same extras.
            private void openGameDetail(WelfareGameCouponsInfo.Game game, View view) {
                UmengManager.logEvent("event_welfare_game_coupons");
                Bundle bundle = new Bundle();
                bundle.putInt("appId", game.getId());
                bundle.putInt("index", 3);
                bundle.putInt("online_app_type", game.getType());
                ActivityNavigator.startActivity(bundle, NewAppDetailActivity.class);
            }

        });
    }

    public ObservableList<WelfareGameCouponsInfo.Game> getGames() {
        return games;
    }

    /**
     * Opens a fixed coupon page URL in the app's web view activity and uses no item state.
     */
    private static void openCouponsPage(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.appstore.example/apps/welfare/coupon?index=1");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }


    /**
     * An empty list clears the adapter, so the recycled couponsRecycler shows no earlier
     * coupons.
     */
    public final void setupCoupons(List<GameCouponsInfo> couponList, int gameId, int gameType, RecyclerView recyclerView) {
        // Copies the coupons into a fresh observable list, so the adapter gets its own list rather
        // than the caller's sublist.
        if (couponList.size() > 0) {
            ObservableArrayList<GameCouponsInfo> observableArrayList = new ObservableArrayList<>();
            observableArrayList.addAll(couponList);
            recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvGameCouponsBinding, BaseVM, GameCouponsInfo>(R.layout.item_rv_game_coupons, observableArrayList, true) {

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvGameCouponsBinding> holder, GameCouponsInfo gameCouponsInfo, int position) {
                    super.onBindItemView(holder, gameCouponsInfo, position);
                    ItemRvGameCouponsBinding binding = holder.getBinding();
                    String moneyText = gameCouponsInfo.getMoneyText();
                    // moneyText needs at least one character, or substring throws. It is split
                    // into its first character, a space and the rest at 16 sp, so "X25" shows as
                    // "X 25" with "25" at 16 sp.
                    String firstLetter = moneyText.substring(0, 1);
                    SpannableStringBuilder spb = new SpannableStringBuilder(firstLetter);
                    spb.append(" ");
                    SpannableString appendMoneyUnit = new SpannableString(moneyText.substring(1));
                    appendMoneyUnit.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(16)), 0, appendMoneyUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spb.append(appendMoneyUnit);
                    binding.giftMoney.setText(spb);
                    // The click uses the game id and type passed to setupCoupons, not any field of
                    // the coupon.
                    ClickUtils.applyGlobalDebouncing(binding.itemBg, view -> openGameDetail(gameId, gameType, view));
                }

                private void openGameDetail(int gameId, int gameType, View view) {
                    UmengManager.logEvent("event_welfare_game_coupons");
                    Bundle bundle = new Bundle();
                    bundle.putInt("appId", gameId);
                    bundle.putInt("index", 3);
                    bundle.putInt("online_app_type", gameType);
                    ActivityNavigator.startActivity(bundle, NewAppDetailActivity.class);
                }
            });
        } else {
            recyclerView.setAdapter(null);
        }
    }
}

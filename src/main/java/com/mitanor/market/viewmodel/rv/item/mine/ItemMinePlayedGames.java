/*
 * Shows games the user has played, using a nested adapter over `appJsons` that is built on every
 * bind. A debounced click on a game row opens NewAppDetailActivity with that game's id and type,
 * with no login check. The "more" link decides login from the stored `userInfo` string rather than
 * from `user`. With no stored info it opens the login page; otherwise it opens
 * PersonalSpaceActivity for the current user with tab index 4.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import app.account.LoginHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMinePlayedGamesBinding;
import com.mitanor.market.databinding.ItemRvMinePlayedGamesChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.ActivityNavigator;

import app.storage2.SpUtils;

import java.util.List;
import java.util.Objects;

import viewmodel.BaseVM;
/**
 * 我玩过的游戏
 */
public class ItemMinePlayedGames extends BaseItemMineMultItem {
    /**
     * 游玩过的游戏
     */
    public ObservableList<AppJson> appJsons = new ObservableArrayList<>();

    /**
     * This is the only constructor. It copies the given entries, and a null list throws
     * NullPointerException.
     */
    public ItemMinePlayedGames(List<AppJson> appJsons) {
        this.appJsons.addAll(appJsons);
    }

    private void onPersonalSpaceClick(View view) {
        // Login here is judged by whether the `userInfo` preference string is empty, not by the
        // item's `user` field.
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        Bundle bundle = new Bundle();
        // If preferences hold user info but `user` is null, `requireNonNull` throws
        // NullPointerException at this point.
        User user = Objects.requireNonNull(this.user);
        bundle.putInt("personal_space_user", user.getUserId());
        bundle.putInt("personal_tab_index", 4);
        ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMinePlayedGamesBinding binding = (ItemRvMinePlayedGamesBinding) holder.getBinding();
        ClickUtils.applySingleDebouncing(binding.moreText,
                view -> onPersonalSpaceClick(view));
        binding.gameList.setNestedScrollingEnabled(false);
        binding.gameList.setHasFixedSize(true);
        // A new adapter is created on each bind over the live `appJsons` list.
        BaseRecylerViewBindingAdapter<ItemRvMinePlayedGamesChildBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvMinePlayedGamesChildBinding, BaseVM, AppJson>
                (R.layout.item_rv_mine_played_games_child, appJsons, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMinePlayedGamesChildBinding> holder,
                                       AppJson item,
                                       int position) {
                super.onBindItemView(holder, item, position);
                // This local `binding` is the child row's binding and hides the outer row's
                // binding inside this method.
                ItemRvMinePlayedGamesChildBinding binding = holder.getBinding();
                // The lambda captures this row's `item`, so each row opens its own game.
                ClickUtils.applySingleDebouncing(binding.clRoot,
                        view -> onAppClick(item, view));
            }

            // Opens the detail screen from the game's id and type alone; no login check is made.
            public static void onAppClick(AppJson appJson, View view) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        };
        binding.gameList.setAdapter(adapter);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_played_games;
    }
}

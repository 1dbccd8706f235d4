/*
 * Renders a home-page section header with a title, a subtitle and an optional more button. When
 * the button is tapped, it picks a target screen and its Bundle extras from the title's style id
 * and opens it through ActivityNavigator. Each instance registers itself with BusUtils on
 * construction. The handler for home_company_more_tag fills companyNames, a map from style id to
 * company name, which the click handler reads for the company detail screen. The style id and the
 * name map are read only when the button is tapped, so names posted after binding are still picked
 * up.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemTitleStyleBinding;
import com.mitanor.market.repository.entry.TypeJson;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.home.HourGameActivity;
import com.mitanor.market.ui.activity.home.NewAppAppointActivity;
import com.mitanor.market.ui.activity.home.WonderfulCollectionActivity;
import com.mitanor.market.ui.activity.onlinegame.NewOfficialGameActivity;
import com.mitanor.market.ui.activity.onlinegame.OnlineNewGameDynamicActvity;
import com.mitanor.market.ui.activity.onlinegame.OnlineRankingActivity;
import com.mitanor.market.ui.activity.onlinegame.OnlineRecommendAppListActivity;
import com.mitanor.market.ui.activity.onlinegame.OnlineSpeedActivity;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorHomeActivity;
import com.mitanor.market.utils.ActivityNavigator;

public class ItemHomeTitleStyle extends ItemBase {
    public TitleInfo titleInfo;
    /**
     * Keyed by style id. The no-argument constructor leaves it null, so convert guards against
     * null and homeCompanyNameMore creates it on first use.
     */
    public SparseArrayCompat<String> companyNames;//厂商名称
    /**
     * Registers for bus events before any title exists, and starts with an empty TitleInfo so
     * convert has a non-null object to read.
     */
    public ItemHomeTitleStyle() {
        BusUtils.register(this);
        titleInfo = new TitleInfo();
    }

    /**
     * Keeps the given TitleInfo as is; convert dereferences it, so a null argument fails when the
     * row is bound.
     */
    public ItemHomeTitleStyle(TitleInfo titleInfo) {
        BusUtils.register(this);
        this.titleInfo = titleInfo;
        companyNames = new SparseArrayCompat<>();
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_title_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemTitleStyleBinding binding = (ItemTitleStyleBinding) holder.getBinding();
        binding.titleView.setText(titleInfo.getTitle());
        binding.subTitleView.setText(titleInfo.getSubtitle());
        // GONE rather than INVISIBLE, so a hidden button frees its space; the click listener below
        // is attached either way.
        if (titleInfo.isHasMore()) {
            binding.moreView.setVisibility(View.VISIBLE);
        } else {
            binding.moreView.setVisibility(View.GONE);
        }
        // Re-applied on every bind, with debouncing. The lambda reads the titleInfo field when
        // tapped, so a later setTitleInfo changes the destination without a rebind.
        ClickUtils.applyGlobalDebouncing(binding.moreView, owner -> {
            Bundle bundle = new Bundle();
            Class<? extends Activity> activity = null;
            // Every branch, default included, assigns activity, so it is never null when passed to
            // the navigator. For example, style id 1009 puts VIEW_TYPE 6 and its fixed title into
            // the bundle and opens AppListAvticity.
            switch (titleInfo.getStyleId()) {
                case 1006:
                    //热门游戏更新
                    bundle.putInt("VIEW_TYPE", 5);
                    bundle.putString("VIEW_TITLE", "热门游戏更新");
                    activity = AppListAvticity.class;
                    break;
                case 3009:
                    //模拟器专区
                    activity = SimulatorHomeActivity.class;
                    break;
                case 1009:
                    bundle.putInt("VIEW_TYPE", 6);
                    bundle.putString("VIEW_TITLE", "每月好玩游戏");
                    activity = AppListAvticity.class;
                    break;
                case 3002:
                    bundle.putInt("VIEW_TYPE", 10);
                    bundle.putString("VIEW_TITLE", "热门游戏推荐");
                    activity = AppListAvticity.class;
                    break;
                case 1016://新游预约
                    bundle.putInt("home_new_game_child_type",1);
                    activity = NewAppAppointActivity.class;
                    break;
                case 1012:
                    activity = WonderfulCollectionActivity.class;
                    break;
                case 1013://精品游戏汉化推荐
                    bundle.putInt("VIEW_TYPE", 7);
                    bundle.putString("VIEW_TITLE", "精品游戏汉化推荐");
                    activity = AppListAvticity.class;
                    break;
                // Unlike the list cases with fixed titles, this screen receives the header's own
                // title text.
                case 3008:
                    bundle.putString("VIEW_TITLE", titleInfo.getTitle());
                    activity = HourGameActivity.class;
                    break;
                // Both ids share one branch, but the lookup uses the actual id, so each can map to
                // its own company name. A null map or a missing key puts null into the bundle.
                case 3007:
                case 4010:
                    //厂商名称按样式id取得
                    bundle.putString("company_detail_name",companyNames == null ? null : companyNames.get(titleInfo.getStyleId()));
                    activity = CompanyDetailActivity.class;
                    break;
                case 1010:
                    bundle.putInt("type_official_game", 105);
                    bundle.putString("label_title", "好玩不氪金");
                    bundle.putParcelable("official_game_filter", new TypeJson(3, "最新", true));
                    activity = NewOfficialGameActivity.class;
                    break;
                case 3014://新游动态
                    bundle.putInt("VIEW_TYPE", 31);
                    bundle.putInt("online_app_type",0);
                    activity = OnlineNewGameDynamicActvity.class;
                    break;
                case 4002:
                    bundle.putInt("online_app_type",1);
                    activity = OnlineNewGameDynamicActvity.class;
                    break;
                case 4003://网游排行
                    activity = OnlineRankingActivity.class;
                    break;
                case 4004:
                    bundle.putInt("online_app_type",3);
                    activity = OnlineSpeedActivity.class;
                    break;
                case 4005:
                    bundle.putInt("online_app_type",4);
                    activity = OnlineSpeedActivity.class;
                    break;
                // Any style id not listed above falls back to the recommended online list, with
                // the same online_app_type value as 4005.
                default:
                    bundle.putInt("online_app_type",4);
                    activity = OnlineRecommendAppListActivity.class;
                    break;
            }
            ActivityNavigator.startActivity(bundle, activity);
        });
    }

    /**
     * Runs on the main thread, the same thread as the click handler that reads the map. A null
     * pair is ignored, and a repeated key overwrites the earlier name.
     */
    @BusUtils.Bus(tag = "home_company_more_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void homeCompanyNameMore(Pair<Integer, String> pair) {
        if (pair != null) {
            if (companyNames == null) {
                companyNames = new SparseArrayCompat<>();
            }
            companyNames.put(pair.first, pair.second);
        }
    }
}

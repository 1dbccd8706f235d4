/*
 * Shows paged mini-game search results and sends each tap either to ad click reporting or to
 * launching the mini program. The keyword comes from the search_edit_key argument in onCreate2 or
 * from searchByKeyword. Each change shows the loading page before the view model loads. While
 * binding a row whose profit is "CPM", the fragment asks AdManager for that game's info and keeps
 * the first result in searchResults, keyed by app id. A later tap on that row checks this map to
 * choose between reporting a click and opening the game.
 */
package com.mitanor.market.ui.fragment.minigame;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCommunityTopicSearchBinding;
import com.mitanor.market.databinding.ItemRvMiniGameSearchListTagsBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.WxMiniProgramHelper;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameSearchResultVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import ads.recommend.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewmodel.BaseVM;
/**
 * <p>
 * 小游戏搜索结果页
 */
public class MiniGameSearchResultFragment extends BaseDownloadFragment<FragmentCommunityTopicSearchBinding, MiniGameSearchResultVM> {

    /**
     * Filled asynchronously by the CPM lookup in onBindItemView. An app id appears only after a
     * non-empty reply, and a later reply for the same id replaces the earlier entry.
     */
    public HashMap<String, ChoicenessMiniGameInfo> searchResults;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_search;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Sets the keyword before onLazyLoad calls loadData. Without arguments the keyword
            // keeps whatever value the view model already holds.
            viewModel.getKeyword().set(arguments.getString("search_edit_key"));
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadData();
    }

    /**
     * Unlike onLazyLoad, this goes through resetPaging, so results start again from the first page
     * for the new keyword.
     */
    public void searchByKeyword(String keyword) {
        viewModel.getKeyword().set(keyword);
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        // Created here, before the adapter below is set, so CPM lookups always have a map to write
        // into.
        searchResults = new HashMap<>();
        // 20 dp becomes pixels for the current density, for example 60 px at density 3.0, and is
        // applied to the left and right sides only.
        int padding = SizeUtils.dp2px(20.0F);
        binding.rootLayout.setPadding(padding, 0, padding, 0);
        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        SrlCommonPart srlCommonPart = new SrlCommonPart<>(context, activity, (SrlCommonVM) viewModel);
        // Single-type mode: rows are bound by the BaseRecylerViewBindingAdapter set next, not by a
        // multi-item adapter.
        srlCommonPart.setMult(false);
        srlCommonPart.setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameSearchListTagsBinding, BaseVM<?>, MiniGameAppInfo>(R.layout.item_rv_mini_game_search_list_tags, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameSearchListTagsBinding> holder, MiniGameAppInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvMiniGameSearchListTagsBinding searchListTagBinding = holder.getBinding();
                // Each tag string is wrapped in a ClassifyInfo that carries only its name, the
                // form setupGameLabels takes; tags ["a", "b"] become two labels.
                List<ClassifyInfo> labels = new ArrayList<>();
                for (int i = 0; i < item.getTags().size(); i++) {
                    ClassifyInfo gamesBean = new ClassifyInfo();
                    gamesBean.setName(item.getTags().get(i));
                    labels.add(gamesBean);
                }
                ViewUtils.setupGameLabels(labels, searchListTagBinding.gameLabel);
                // Only CPM rows trigger the lookup. It runs on every bind, so a row that is
                // recycled and bound again asks again and refreshes its map entry.
                if (TextUtils.equals(item.getProfit(), "CPM")) {
                    AdManager.getInstance().fetchMiniGameInfo(item.getAppId(), new ResultCallback<List<ChoicenessMiniGameInfo>>() {
                        @Override
                        public void onResult(List<ChoicenessMiniGameInfo> data) {
                            // A null or empty reply stores nothing, so a tap on that row falls
                            // through to launching the mini program.
                            if (data != null && data.size() > 0) {
                                searchResults.put(item.getAppId(), data.get(0));
                                AdManager.getInstance().reportExposure(data);
                            }
                        }
                    });
                }
                // Global debouncing stops rapid taps, even on different rows, from firing several
                // launches or click reports.
                ClickUtils.applyGlobalDebouncing(new View[]{searchListTagBinding.rootLayout}, v -> onItemClick(item, v));
            }

            private void onItemClick(MiniGameAppInfo item, View view) {
                // CPM items with cached info report the click with it instead of launching. All other
                // items open the mini program directly.
                if (TextUtils.equals(item.getProfit(), "CPM") && searchResults.get(item.getAppId()) != null) {
                    AdManager.getInstance().reportClick(searchResults.get(item.getAppId()));
                } else {
                    WxMiniProgramHelper.getInstance().launchMiniProgram(item);
                }
            }
        });
        srlCommonPart.attachBinding(binding.srlCommonBinding);
    }
}

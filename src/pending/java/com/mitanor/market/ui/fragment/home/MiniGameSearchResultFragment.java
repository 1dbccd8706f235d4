/*
 * Shows mini-game search results as a vertical list of rows, each with tag chips and a click that
 * launches the game. The keyword comes from the fragment arguments in onCreate2, and search() can
 * replace it later. initView binds an adapter over viewModel.getItems(), so the rows follow that
 * list as the view model fills it. The first fetch waits for lazyInit; each later search goes
 * through setLoadMoreMode.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCommunityTopicSearchBinding;
import com.mitanor.market.databinding.ItemRvMiniGameSearchListTagsBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameSearchResultVM;

import util.MiniGameLauncher;
import util.TagViewHelper;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class MiniGameSearchResultFragment extends BaseDownloadFragment<FragmentCommunityTopicSearchBinding, MiniGameSearchResultVM> {

    /**
     * Writes the new keyword before changing the load mode, so the view model already holds the
     * term when setLoadMoreMode runs. The loading indicator is shown first so it covers the whole
     * fetch.
     */
    public void search(String search) {
        viewModel.getKeyword().set(search);
        showLoading();
        viewModel.setLoadMoreMode();
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        // Arguments may be absent. In that case the keyword keeps the view model's default until
        // search() is called.
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            viewModel.getKeyword().set(bundle1.getString("search_edit_key"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_search;
    }

    @Override
    public int getTitleId() {
        return 171;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Adds 20dp of horizontal padding and no vertical padding, which insets the list from both
        // screen edges.
        int padding = SizeUtils.dp2px(20f);
        binding.container.setPadding(padding, 0, padding, 0);

        binding.srlCommon.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SrlCommonPart srlCommonPart = new SrlCommonPart(activity, context, viewModel);
        // The empty view is turned off here. The adapter reads viewModel.getItems() directly, so
        // the list itself is not copied.
        srlCommonPart.setEmptyViewEnabled(false)
                .setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameSearchListTagsBinding, BaseVM<?>, MiniGameAppInfo>(R.layout.item_rv_mini_game_search_list_tags, viewModel.getItems(), true) {
                    @Override
                    public void bindItem(BaseBindingViewHolder<ItemRvMiniGameSearchListTagsBinding> holder, MiniGameAppInfo itemData, int position) {
                        super.bindItem(holder, itemData, position);
                        ItemRvMiniGameSearchListTagsBinding itemBinding = holder.getBinding();
                        List<ClassifyInfo> classifyInfos = new ArrayList<>();
                        // Each tag string becomes a ClassifyInfo with only its name set, keeping
                        // the same order. For example, tags ["puzzle", "casual"] produce two
                        // entries in that order for TagViewHelper.
                        for (int i = 0; i < itemData.getTags().size(); i++) {
                            ClassifyInfo classifyInfo = new ClassifyInfo();
                            classifyInfo.setName(itemData.getTags().get(i));
                            classifyInfos.add(classifyInfo);
                        }
                        TagViewHelper.setTags(classifyInfos,itemBinding.tagsLayout);
                        // The click handler is set again on every bind. This means a recycled row
                        // always launches the game it currently shows, and the global debounce
                        // drops rapid repeat taps.
                        ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.itemLayout}, view -> {
                            jumpToDetail(itemData, view);
                        });
                    }
                }).bind(binding.srlCommon);
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // The loading indicator is shown before loadData, so it is visible while the first page is
        // fetched.
        showLoading();
        viewModel.loadData();
    }

    /**
     * Launches through the MiniGameLauncher singleton. Only the game info is passed on; the
     * clicked view is not used.
     */
    private static void jumpToDetail(MiniGameAppInfo miniGameAppInfo, View view) {
        MiniGameLauncher.getInstance()
                .launch(miniGameAppInfo);
    }
}

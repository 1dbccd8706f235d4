/*
 * Shows a list of hot mini games. initView styles the root and creates the refresh part, and
 * onViewReady attaches an adapter over the view model's items and starts loading. Each row gets
 * category and subcategory labels, and a tap reports a click through AdManager.
 */
package com.mitanor.market.ui.fragment.minigame;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvMiniChoicenessGameBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.minigame.MiniChoicenessGameVM;

import ads.recommend.AdManager;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
/**
 * 热门小游戏列表Fragment
 */
public class HotMiniGameListFragment
        extends BaseDownloadFragment<FragmentNewGameGlanceBinding, MiniChoicenessGameVM> {
    /**
     * Assigned in initView and used in onViewReady to attach the adapter.
     */
    public SrlCommonPart srlPart;

    @Override
    public void onRetry() {
        // Returns to the loading page, then has the view model reset paging.
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The view model receives the activity before the adapter is attached and before loadGames
        // runs.
        viewModel.attachActivity(activity);
        // Single-item mode. Unlike the ad list, load more is not switched off here.
        srlPart
                .setMult(false)
                .setRecyclerAdapter(
                        new BaseRecylerViewBindingAdapter<
                                ItemRvMiniChoicenessGameBinding,
                                BaseVM<?>,
                                ChoicenessMiniGameInfo>(R.layout.item_rv_mini_choiceness_game,
                                viewModel.getItems(), true) {
                            @Override
                            public void onBindItemView(
                                    BaseBindingViewHolder<ItemRvMiniChoicenessGameBinding> holder,
                                    ChoicenessMiniGameInfo miniChoicenessGameInfo,
                                    int position) {
                                super.onBindItemView(holder, miniChoicenessGameInfo, position);
                                ItemRvMiniChoicenessGameBinding bind = holder.getBinding();
                                // Two labels are built on each bind, category first and then
                                // subcategory, as ClassifyInfo objects with only a name set.
                                List<ClassifyInfo> categoryList = new ArrayList<>();
                                ClassifyInfo categoryInfo = new ClassifyInfo();
                                categoryInfo.setName(miniChoicenessGameInfo.getCategoryName());
                                ClassifyInfo subcategoryInfo = new ClassifyInfo();
                                subcategoryInfo.setName(miniChoicenessGameInfo.getSubcategoryName());
                                categoryList.add(categoryInfo);
                                categoryList.add(subcategoryInfo);
                                ViewUtils.setupGameLabels(categoryList, bind.gameLabel);

                                // Global debouncing with a 100ms window: after a tap, taps on any
                                // globally debounced view are ignored for 100ms. The tap only
                                // reports the click to AdManager.
                                ClickUtils.applyGlobalDebouncing(
                                        bind.rootLayout,
                                        100L,
                                        view -> AdManager.getInstance().reportClick(miniChoicenessGameInfo));
                            }
                        }).attachBinding(binding.srlCommon);

        showLoadingPage();
        // 首次加载数据
        viewModel.loadGames();
    }

    @Override
    public void initView() {
        super.initView();
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int padding = SizeUtils.dp2px(10.0F);
        // The left side gets 10dp and the right side twice that, so at density 2 that is 20px and
        // 40px.
        binding.rootLayout.setPadding(padding, 0, padding * 2, 0);
        srlPart =
                new SrlCommonPart<>(context, activity, hostFragment, viewModel);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}

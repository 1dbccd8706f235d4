/*
 * Shows the mini games for one category in a 3-column grid driven by SrlCommonPart, with
 * pull-to-refresh turned off. initView creates the part and the grid, and onViewReady binds the
 * item adapter and requests the first page. applyFilter, called by the parent fragment, stores a
 * new category and sort type in the view model and refreshes. onRetry refreshes with the stored
 * values. Tapping an item opens that mini game through MiniGameHelper.
 */
package com.mitanor.market.ui.fragment.minigame;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvMiniGameClassifyDataListChildBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameQQListVM;

import helper.MiniGameHelper;

import viewmodel.BaseVM;
public class MiniGameQQListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, MiniGameQQListVM> {
    public SrlCommonPart srlPart;

    /**
     * 筛选条件
     *
     * @param category 游戏类别
     * @param type     1:新增下载 2:最多下载 0:默认排序
     */
    public void applyFilter(String category, int type) {
        binding.includeSrlCommon.emptyLayout.p();
        // The "全部" category gets no top padding. Every other category gets SizeUtils.dp2px(15.0F).
        binding.rvMain.setPadding(0, TextUtils.equals(category, "全部") ? 0 : SizeUtils.dp2px(15.0F), 0, 0);

        // Category and type are written before onRefresh, so the refresh request uses the new
        // filter.
        showLoading();
        viewModel.getCategory().set(category);
        viewModel.getType().set(type);
        viewModel.onRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        // Turning off clipping lets items draw into the top padding set in applyFilter.
        binding.rvMain.setClipToPadding(false);
        binding.rvMain.setClipChildren(false);

        srlPart = new SrlCommonPart<>(context, activity, fragment, viewModel);
        binding.includeSrlCommon.rvList.setLayoutManager(new GridLayoutManager(activity, 3));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Refresh is disabled, so new data comes from applyFilter, onRetry and the first
        // requestList.
        srlPart.setEnableRefresh(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameClassifyDataListChildBinding, BaseVM, MiniGameAppInfo>(R.layout.item_rv_mini_game_classify_data_list_child,
                        viewModel.getItems(), true) {
                    @Override
                    public void onBindItem(BaseBindingViewHolder<ItemRvMiniGameClassifyDataListChildBinding> holder, MiniGameAppInfo item, int i) {
                        super.onBindItem(holder, item, i);
                        // Global debouncing stops rapid taps on several items from opening more
                        // than one game.
                        ClickUtils.applyGlobalDebouncing(holder.getBinding().layoutItem, v -> openAppDetail(item, v));
                    }
                })
                .bind(binding.includeSrlCommon);
        showLoading();
        // First load, made with whatever category and type the view model holds at this point.
        viewModel.requestList();
    }

    private static void openAppDetail(MiniGameAppInfo item, View v) {
        MiniGameHelper.getInstance().openMiniGame(item);
    }

    @Override
    public void onRetry() {
        // Reloads using the category and type from the last applyFilter call.
        super.onRetry();
        showLoading();
        viewModel.onRefresh();
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 171;
    }
}

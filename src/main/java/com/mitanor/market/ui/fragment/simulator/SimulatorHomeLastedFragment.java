/*
 * Shows a paged list of simulator games from the view model's items, each row with a title,
 * category labels and a download button, where tapping the row opens the game's detail screen.
 * Rows are grouped by group name, and an item decoration draws each group name as a sticky header
 * by reading the label at each adapter position. A scroll listener asks the view model for the
 * next page once the last visible row is within 15 of the end, unless a load is running or the
 * last page is in. initView shows the loading page and starts the first load.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.ui.list.ItemViewProvider;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHomeNewGameBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGroupDownloadBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorLatestGameListVM;
import com.mitanor.market.widget.recyclerview.AppointedStickyDecoration;

import viewmodel.BaseVM;

/**
 * 模拟器首页 - 最新上架
 */
public class SimulatorHomeLastedFragment extends BaseSimulatorDownloadFragment<FragmentHomeNewGameBinding, SimulatorLatestGameListVM> {
    /**
     * Built in initView over viewModel.getItems(); the sticky header provider reads group names
     * back through it by position.
     */
    public BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorGroupDownloadBinding, BaseVM<?>, AppJsonSimulatorWithGroup> adapter;

    /**
     * This runs showLoadingPage before resetting paging, the same order initView uses before its first
     * load.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();

        adapter = new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorGroupDownloadBinding, BaseVM<?>, AppJsonSimulatorWithGroup>(R.layout.item_rv_simulator_group_download, viewModel.getItems(), true) {
            private void openGameDetail(AppJsonSimulator appJsonSimulator, View v) {
                SimulatorGameDetailActivity.start(appJsonSimulator.getId());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGroupDownloadBinding> holder, AppJsonSimulatorWithGroup appJsonSimulatorWithGroup, int position) {
                super.onBindItemView(holder, appJsonSimulatorWithGroup, position);
                ItemRvSimulatorGroupDownloadBinding b = holder.getBinding();
                AppJsonSimulator appJsonSimulator = appJsonSimulatorWithGroup.getAppJsonSimulator();
                ViewUtils.setLabel(b.gameTitle, appJsonSimulator.getTitle(), appJsonSimulator.getTitleColor());
                ViewUtils.setupGameLabels(appJsonSimulator.getCategories(), b.includeGameLabel);
                // Ties the row's progress button to this game's download state through the base
                // fragment's helper, passing its retroViewData.
                bindSimulatorDownloadHelper(retroViewData, holder, b.dpbGame, appJsonSimulator);
                // Debounced so a quick double tap doesn't open the detail screen twice.
                ClickUtils.applyGlobalDebouncing(b.clRoot, v -> openGameDetail(appJsonSimulator, v));
            }
        };
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));

        // 粘性头部
        int grey0Color = ContextCompat.getColor(context, R.color.grey_F8);
        AppointedStickyDecoration stickyDecoration = AppointedStickyDecoration.Builder.create(new ItemViewProvider() {
            @Override
            public String getLabel(int position) {
                // Positions at or past the item count have no group and return null, so the
                // decoration never reads outside the list.
                if (adapter.getItemCount() > position) {
                    return adapter.getItems().get(position).getGroupName();
                }
                return null;
            }

            @Override
            public View getItemView(int pos) {

                View view = null;
                if (adapter.getItemCount() > pos) {
                    // Inflated with a null parent and attachToRoot false, so the header view is
                    // not attached to any layout; past the item count the method returns null.
                    view = getLayoutInflater()
                            .inflate(
                                    R.layout.item_rv_online_dynamic_header,
                                    null,
                                    false
                            );
                }

                return view;
            }

        }).groupHeight(SizeUtils.dp2px(36))//设置头部的高度
                .firstTextColor(ContextCompat.getColor(context, R.color.green_31BC63))//首次文字颜色
                .textColor(ContextCompat.getColor(context, R.color.black_3))//文字颜色
                .textSize(context.getResources().getDimensionPixelSize(R.dimen.text_size_15))//文字大小
                .leftMargin(SizeUtils.dp2px(20))
                .firstBackgroundColor(grey0Color)
                .background(grey0Color)
                .build();
        binding.includeSrlCommon.rvList.addItemDecoration(stickyDecoration);
        binding.includeSrlCommon.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null == layoutManager) return;
                int lastItemPos = layoutManager.getItemCount();
                // Adds 15 rows of lead: with 40 items, a last visible position of 24 gives 39 and
                // the check below returns, while 25 gives 40 and the load goes on.
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition() + 15;
                // Skipped while a load is running, so repeated scroll callbacks don't start
                // overlapping page requests.
                if (viewModel.isLoading()) return;
                if (lastItemPos > lastVisiblePos) return;
                int curIndex = viewModel.getLoadState().get();
                // Scrolling never triggers a load once the last page is in: the load state mod 6
                // is then 4 or 5 (no more data after a refresh or a load-more).
                int curCycle = curIndex % 6;
                if (curCycle == 4 || curCycle == 5) return;
                // Setting the loading flag before switching to load-more mode makes every later
                // scroll callback return at the isLoading check until the flag is cleared.
                viewModel.setLoading(true);
                viewModel.setLoadMoreMode();
            }
        });

        // Single-type mode, using the adapter built above, attached to the shared refresh and list
        // layout.
        new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true)
                .setMult(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.includeSrlCommon);

        // The loading page goes up before the first fetch, so it is showing while loadGames runs.
        showLoadingPage();

        viewModel.loadGames();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new_game;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}

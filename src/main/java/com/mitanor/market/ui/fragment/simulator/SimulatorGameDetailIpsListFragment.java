/*
 * Shows the IPS patch list for one simulator game. onCreate2 reads the game from the fragment
 * arguments and passes its id, base path and ROM name to the view model. initView prepares the
 * list, the refresh footer and the two debounced group tabs. onViewReady builds the adapter,
 * registers onIpsLoaded as the result callback and starts the first load. After that, each tab
 * switch changes the group type and resets paging. Every result then arrives through onIpsLoaded,
 * which either replaces the list or appends to it.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameDetailIpsListBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.adapter.SimulatorIpsAdapter;
import com.mitanor.market.simulator.bean.FooterInfo;
import com.mitanor.market.simulator.vm.GameDetailIpsListVM;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.part.QuickSrlCommonPart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

/**
 * @description: IPS补丁列表
 */
public class SimulatorGameDetailIpsListFragment
        extends BaseFragment<FragmentSimulatorGameDetailIpsListBinding, GameDetailIpsListVM> {

    /**
     * Set only once onViewReady has run with a usable host; stays null if it bailed out.
     */
    public AppJsonSimulator appJson;
    /**
     * Built in onViewReady only after both appJson and the host activity check pass. It holds the
     * patch rows followed by a single footer item.
     */
    public SimulatorIpsAdapter ipsAdapter;
    /**
     * Created in initView, which runs before onViewReady. onViewReady then gives it the adapter
     * and binds it to the included refresh layout.
     */
    public QuickSrlCommonPart quickSrlPart;

    /**
     * Switches between group type 0 (the "all" tab) and 1 (the "mine" tab). Checked states are set
     * by hand so exactly one tab stays checked.
     */
    private void onTabClick(View view) {
        int vid = view.getId();
        if (vid == R.id.idTvAll) {
            // Tapping the tab that is already checked does nothing, so it does not trigger a
            // reload.
            if (binding.tvAll.isChecked()) {
                return;
            }
            viewModel.setGroupType(0);
            binding.tvMine.setChecked(false);
            binding.tvAll.setChecked(true);
            // Any running refresh or load-more animation is closed before paging restarts, so it
            // does not linger over the new group's results.
            binding.includeSrlCommon.srlRefresh.closeHeaderOrFooter();
            viewModel.resetPaging();
        } else if (vid == R.id.idTvMine) {
            if (binding.tvMine.isChecked()) {
                return;
            }
            viewModel.setGroupType(1);
            binding.tvAll.setChecked(false);
            binding.tvMine.setChecked(true);
            binding.includeSrlCommon.srlRefresh.closeHeaderOrFooter();
            viewModel.resetPaging();
        }
    }

    /**
     * The pair's first value says whether this is the first page, and its second value holds the
     * loaded rows. A first page replaces the whole list and ends it with a fixed footer message. A
     * later page is inserted before that footer.
     */
    private void onIpsLoaded(Pair pair) {
        if (pair != null) {
            if ((boolean) pair.getFirst()) {
                // The rows are copied into a new list so the footer can be appended without
                // touching the collection the view model passed in.
                List<Object> list = new ArrayList<>();
                list.addAll((Collection<?>) pair.getSecond());
                list.add(new FooterInfo("暂无其它数据了~", 0, 0.0f));
                ipsAdapter.submitList(list, null);
            } else {
                // The footer is always the last item, so new rows go just before it. For example,
                // 10 rows plus the footer gives a count of 11, and the new rows are inserted at
                // index 10.
                int size = ipsAdapter.getItemCount();
                ipsAdapter.insertAll(size - 1, (Collection) pair.getSecond());
            }
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.clRoot, R.id.idTvSortDesc);

        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.tvNoData.setText("暂无相关IPS数据");
        quickSrlPart = new QuickSrlCommonPart<>(context, activity, viewModel)
                .setBgGreyF8(true);

        // The footer is cast to BfClassicsFooter so its "nothing more" text, title size and colour
        // can be set. If the layout has no footer, this styling is skipped.
        BfClassicsFooter classicsFooter =
                (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (classicsFooter != null) {
            classicsFooter.setTextNothing("暂无更多IPS数据了~");
            classicsFooter.setTextSizeTitle(14f);
            classicsFooter.setAccentColorId(R.color.black_9);
        }

        // Both tabs share one debounced handler, so quick repeated taps are handled only once.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvAll, binding.tvMine},
                this::onTabClick);
    }

    /**
     * Reads the game from "app_detail". With no bundle, no key or a null parcel, appJson stays
     * null and onViewReady only shows loading. The base path falls back to "/system/fbneo" when the
     * game, its core or the core's system dir is missing or empty.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("app_detail")) {
            appJson = bundle.getParcelable("app_detail");
            if (appJson == null) {
                return;
            }
            // The game id is set first. The path and name steps below tolerate a missing game bean
            // or core bean, but the id does not.
            viewModel.setGameId(appJson.getId());
            AppJsonSimulator.SimulatorGameBean gb = appJson.getSimulatorGameBean();
            AppJsonSimulator.SimulatorCoreBean cb = gb == null ? null : gb.getSimulatorCore();
            String path = cb == null ? null : cb.getSystemDir();
            viewModel.setBasePath(TextUtils.isEmpty(path) ? "/system/fbneo" : path);
            // The ROM name is only set when the game bean exists; otherwise the view model keeps
            // whatever it had.
            if (gb != null) viewModel.setRomName(gb.getGameName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onViewReady returned before building the adapter.
        if (ipsAdapter != null) {
            ipsAdapter.release();
        }
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_detail_ips_list;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        // Returns to the full loading page and asks the view model to reset paging, using the
        // group type that is currently selected.
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        if (appJson == null) {
            showLoading();
            return;
        }
        // The adapter needs a SimulatorGameDetailActivity. Under any other host, the fragment just
        // shows loading and builds nothing.
        if (!(activity instanceof SimulatorGameDetailActivity)) {
            showLoading();
            return;
        }
        ipsAdapter = new SimulatorIpsAdapter(appJson, (SimulatorGameDetailActivity) activity);
        // Load-more is switched off here because the list is closed by the footer item that
        // onIpsLoaded adds.
        quickSrlPart.setAdapter(ipsAdapter)
                .setEnableLoadMore(false)
                .attachBinding(binding.includeSrlCommon);
        // The callback is registered before loadIps so the first result has somewhere to go.
        viewModel.setIpsGroups(this::onIpsLoaded);
        showLoadingPage();
        viewModel.loadIps();
    }
}

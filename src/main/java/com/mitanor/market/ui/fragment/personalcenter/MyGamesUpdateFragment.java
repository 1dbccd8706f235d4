/*
 * Lists installed apps that have updates, using MyGamesUpdateVM and a GameUpdatePart with refresh
 * and load more turned off. onLazyLoad attaches the part and calls refreshData. refreshData shows
 * the loading page and checks for updates only when a system preference flag says the local
 * installed app list has been loaded. A bus handler inserts newly reported updates at the top of
 * the list and recomputes the empty and has-data flags.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyGamesUpdateBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.part.GameUpdatePart;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesUpdateVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.prefs.PrefFileNames;

public class MyGamesUpdateFragment extends BaseFragment<FragmentMyGamesUpdateBinding, MyGamesUpdateVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_games_update;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // The layout's srlVM variable is set here through a cast to SrlCommonVM, so binding
        // depends on the base class calling getTitleId.
        binding.setSrlVM((SrlCommonVM) viewModel);
        return 209;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        GameUpdatePart<MyGamesUpdateVM> part = new GameUpdatePart<>(context, activity, hostFragment, viewModel);
        part.setGameType(100)
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .attachBinding(binding.srlBinding);
        refreshData();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appUpdateTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appUpdate(Pair<String, AppJson> updateAppPair) {
        if (updateAppPair != null && updateAppPair.second != null) {
            // The contains check relies on AppJson equality to skip an app that is already listed.
            // A new entry goes to index 0, and the list scrolls to the top so it is in view.
            if (!viewModel.getItems().contains(updateAppPair.second)) {
                viewModel.getItems().add(0, updateAppPair.second);
                binding.srlBinding.rvList.getLayoutManager().scrollToPosition(0);
            }

        }
        // The flags are recomputed even when the pair is null or already present. For example, 0
        // items gives showEmpty true and hasData false.
        int size = viewModel.getItems().size();
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getHasData().set(size > 0);
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.clRoot, R.id.idMtvUpdateDesc);
    }

    public void refreshData() {
        SPUtils spUtils = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        // When the flag is false nothing happens: no loading page and no update check.
        boolean hasLoad = spUtils.getBoolean("local_installed_app_list", false);
        if (hasLoad) {
            showLoadingPage();
            viewModel.checkUpdates();
        }
    }
}

/*
 * Lists the updates the user has chosen to ignore, using the shared game-update list on the
 * refresh layout with type 101 and with automatic refresh and load-more turned off. A loading page
 * is shown until the view model's loadIgnored finishes. A bus event recomputes the empty and
 * has-data flags from the current item count.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppUpdateIgnoredBinding;
import com.mitanor.market.ui.part.GameUpdatePart;
import com.mitanor.market.viewmodel.activity.personalcenter.AppUpdateIgnoredVM;

public class AppUpdateIgnoredActivity extends BaseActivity<ActivityAppUpdateIgnoredBinding, AppUpdateIgnoredVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_update_ignored;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the refresh layout as a side effect of supplying the title id.
        binding.setSrlCommonVM(viewModel);
        return 13;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.appToolbarBinding.toolbar, "已忽略的更新", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // Constrains the bottom of the refresh area to the idVLine view inside the root layout.
        constrainRefreshBottom(binding.rootLayout, R.id.idVLine);
    }

    @Override
    public void initData() {
        super.initData();
        new GameUpdatePart<>(appContext, hostActivity, viewModel)
                .setGameType(101)
                .setAutoRefresh5(false)
                .setEnableLoadMore(false)
                .attachBinding(binding.srlCommonBinding);
        showLoadingPage();
        viewModel.loadIgnored();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appUpdateIgnoredTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appUpdateIgnored() {
        // The two flags always stay opposite: zero items shows the empty state, and any item count
        // sets has-data.
        int appNumber = viewModel.getItems().size();
        viewModel.getShowEmpty().set(appNumber == 0);
        viewModel.getHasData().set(appNumber > 0);
    }
}

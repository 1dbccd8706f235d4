/*
 * Screen that hosts the daily new list. It sets the toolbar title with a back icon, gives the base
 * activity its layout and title id, and once the view is ready places a
 * SimulatorHomeLastedFragment into the content container.
 */
package com.mitanor.market.ui.activity.simulator;

import androidx.lifecycle.Lifecycle;

import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOnlineRecentAppListBinding;
import com.mitanor.market.ui.activity.BaseSimulatorDownloadActivity;
import com.mitanor.market.ui.fragment.simulator.SimulatorHomeLastedFragment;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorLatestGameListVM;

public class SimulatorLatestGameListActivity extends BaseSimulatorDownloadActivity<ActivityOnlineRecentAppListBinding, SimulatorLatestGameListVM> {
    @Override
    public void initImmersionBar() {
        // 设置标题等
        setupToolbarWithTitle(binding.toolbar.toolbar, "每日上新", R.drawable.ic_title_back);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_online_recent_app_list;
    }

    @Override
    public int getTitleId() {
        // The value is handed to the base activity as this screen's title id.
        return 28;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // 放入每日上新列表 fragment
        SimulatorHomeLastedFragment fragment = new SimulatorHomeLastedFragment();
        // replace swaps out any fragment already in idFcvContent, and the four animations cover
        // enter, exit, pop-enter and pop-exit. commitAllowingStateLoss lets the commit run even
        // after the state has been saved, but the transaction is then lost if that state is
        // restored.
        hostActivity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_fragment_slide_right_in,
                        R.anim.anim_fragment_slide_left_out,
                        R.anim.anim_fragment_slide_left_in,
                        R.anim.anim_fragment_slide_right_out)
                .replace(R.id.idFcvContent, fragment)
                .setMaxLifecycle(fragment,Lifecycle.State.RESUMED)
                .commitAllowingStateLoss();
    }
}

/*
 * Binds the simulator home quick-entry row. Three entry views share one debounced click handler,
 * which picks one of three activity screens by the tapped view's id. For the download entry, the
 * current activity is first offered a user-agreement dialog. The analytics event is logged and
 * navigation happens only when that call returns false or no activity is current.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorHomeQuickEntryBinding;
import com.mitanor.market.ui.activity.simulator.MySimulatorGameListActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorDownloadManagementActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorLocalGameListActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.CommonDialogs;

import viewmodel.BaseVM;
public class ItemRvSimulatorHomeQuickEntry extends BaseItemMineMultItem<BaseVM<?>> {

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvSimulatorHomeQuickEntryBinding binding = (ItemRvSimulatorHomeQuickEntryBinding) holder.getBinding();
        // applySingleDebouncing debounces each of the three views on its own, so a fast tap on one
        // entry does not block the others. convert runs on every bind and registers the listener
        // again each time.
        ClickUtils.applySingleDebouncing(new View[]{binding.llMyGame,
                binding.llMyDownload,
                binding.llLocalImport
        }, v -> onEntryClick(v));
    }

    public static void onEntryClick(View v) {
        switch (v.getId()) {
            case R.id.idLlMyGame:
                ActivityNavigator.startActivity(MySimulatorGameListActivity.class);
                break;
            case R.id.idLlMyDownload:
                Activity current = ActivityNavigator.getCurrentActivity();
                // If showUserAgreementIfNeeded returns true, the click ends here with no event
                // logged and no screen opened. When there is no current activity, the check is
                // skipped and navigation goes ahead.
                if (current != null && CommonDialogs.showUserAgreementIfNeeded(current)) {
                    break;
                }
                UmengManager.logEvent("event_home_title_menu_download");
                ActivityNavigator.startActivity(SimulatorDownloadManagementActivity.class);
                break;
            case R.id.idLlLocalImport:
                ActivityNavigator.startActivity(SimulatorLocalGameListActivity.class);
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_simulator_home_quick_entry;
    }
}

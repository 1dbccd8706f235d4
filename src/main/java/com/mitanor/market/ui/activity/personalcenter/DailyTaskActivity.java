/*
 * Shows the daily task screen. It supplies the layout and title id, and then puts the title and
 * back icon on the shared toolbar after the base immersion-bar setup.
 */
package com.mitanor.market.ui.activity.personalcenter;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityDailyTaskBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.DailyTaskVM;

public class DailyTaskActivity extends BaseActivity<ActivityDailyTaskBinding, DailyTaskVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_task;
    }

    @Override
    public int getTitleId() {
        return 52;
    }

    @Override
    public void initImmersionBar() {
        // The base immersion-bar setup runs first, and the titled toolbar is configured after it.
        super.initImmersionBar();

        setupToolbarWithTitle(binding.includeAppToolbarCommon.toolbar, "每日任务", R.drawable.ic_title_back);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }
}

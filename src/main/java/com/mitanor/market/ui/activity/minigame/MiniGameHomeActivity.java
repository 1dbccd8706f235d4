package com.mitanor.market.ui.activity.minigame;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityMiniGameHomeBinding;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameHomeVM;
import com.gyf.immersionbar.ImmersionBar;

public class MiniGameHomeActivity extends BaseActivity<ActivityMiniGameHomeBinding, MiniGameHomeVM> {
    @Override
    public int getTitleId() {
        return 212;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_home;
    }

    /**
     * Handler shared by the views registered in initView. The search text and its surrounding row
     * both open the same search page, and the left menu button closes this screen.
     */
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu_left:
                hostActivity.finish();
                break;
            case R.id.idTvSearch:
            case R.id.idRlSearch:
                ActivityNavigator.startActivity(MiniGameSearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .init();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Only the text is set here; clicks are handled for the three views registered below.
        binding.btnGoSearch.setText("输入关键词搜索");
        //子条目处理
        ClickUtils.applySingleDebouncing(new View[]{binding.btnMenuLeft,
                binding.idRlSearch,
                binding.idTvSearch}, (v) -> {
                    onViewClick(v);
                });

    }
}

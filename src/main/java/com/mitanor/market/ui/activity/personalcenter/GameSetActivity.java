/*
 * Shows the user's game collections in a paged list driven by GameSetVM, with a toolbar menu entry
 * that opens AddGameSetActivity. initData attaches GameSetPart to the refresh binding and then
 * runs the first load. Two events send work back to the view model: a "gameSetDeleteTag" bus event
 * deletes a collection, and a RESULT_OK return from the add screen resets paging.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityGameSetBinding;
import com.mitanor.market.ui.part.GameSetPart;
import com.mitanor.market.viewmodel.activity.personalcenter.GameSetVM;

import unnamed.ClickGuard2;

/**
 * <p>
 * 我的游戏合集
 */
public class GameSetActivity extends BaseActivity<ActivityGameSetBinding, GameSetVM> {
    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model as both the toolbar handler
        // and the common view model, so these bindings are set whenever the base class asks for
        // the title.
        binding.setToolbarHandler(viewModel);
        binding.setCommonViewModel(viewModel);
        return 45;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_set;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbarBinding.toolbar, "我的合集", R.drawable.ic_back_black);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true marks this activity as using the event bus, which the Bus-annotated
        // deleteGameSet below relies on.
        return true;
    }

    public boolean isShowMenu() {
        return true;
    }

    /**
     * Receives events posted with tag "gameSetDeleteTag" on the main thread and passes the
     * collection id straight to the view model.
     */
    @BusUtils.Bus(tag = "gameSetDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void deleteGameSet(int id) {
        viewModel.deleteGameSet(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加合集成功后刷新
        if (requestCode == 1007 && resultCode == RESULT_OK) {
            viewModel.resetPaging();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_game_set, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_game_set) {
            // A tap that ClickGuard2 reports as fast is consumed here, so no second add screen is
            // started.
            if (ClickGuard2.isFastClick()) return true;
            ActivityUtils.startActivityForResult(hostActivity, AddGameSetActivity.class, 1007);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        super.initData();
        new GameSetPart<>(appContext, hostActivity, viewModel).setLayoutMode(100)
                .setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .attachBinding(binding.srlBinding);
        // The loading indicator is shown after GameSetPart is attached to binding.srlBinding and
        // before the first request.
        showLoading();
        viewModel.loadGameSets();
    }

}

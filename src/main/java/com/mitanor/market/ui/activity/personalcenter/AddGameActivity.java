/*
 * Lets the user pick apps for a collection across five tabbed pages and returns the picks to the
 * caller. The collection id and the apps already chosen arrive through the intent; every page
 * receives the id, and only type 100 receives the preselected list. The selection lives in the
 * view model's sparse array, and leaving the screen through back, the toolbar arrow or the "完成"
 * item returns it as the result. Bus events update the count in the menu item, and after about two
 * seconds without a new event the item switches to "完成", which alone completes the screen.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.timing.Throttle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAddGameBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.personalcenter.AddGameFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class AddGameActivity extends BaseActivity<ActivityAddGameBinding, AddGameVM> {

    /**
     * Stays 0 when the intent has no collection_id extra.
     */
    public int collectionId;

    public ArrayList<AppJson> selectedApps;

    public MenuItem completeMenuItem;

    /**
     * Written only by setMenuTitle and read by refreshMenuTitle to decide whether the count has
     * been stable for updateDelay.
     */
    public long lastUpdateTime; // 上次更新菜单标题的时间戳

    public final int updateDelay = 2000; // 更新间隔时间（毫秒）

    /**
     * Shared with refreshMenuTitle, which uses the newest count rather than the size captured when
     * the refresh was scheduled.
     */
    private int lastMenuSize; // 最近一次更新的选中数量

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_game;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect before returning the title id.
        binding.setBaseVM(viewModel);
        return 6;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("collection_id")) {
                collectionId = intent.getIntExtra("collection_id", 0);
            }
            if (intent.hasExtra("collection_selected_apps")) {
                selectedApps = intent.getParcelableArrayListExtra("collection_selected_apps");
            }
        }
        // Replaces a missing or null extra with an empty list, so page 100 always receives a list.
        selectedApps = selectedApps == null ? new ArrayList<>() : selectedApps;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.appToolbar.toolbar, "添加游戏", R.drawable.ic_title_back);
        binding.appToolbar.toolbar.setNavigationOnClickListener(eV -> onNavigationClick(eV));
    }

    private void onNavigationClick(View eV) {
        onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadTitlesFromArray(R.array.str_add_game);
        List<Fragment> fragments = new ArrayList<>();
        // Creates five lazily loaded pages of types 100 to 104; the number and order of pages
        // match the titles loaded from the string array.
        fragments.add(createPageFragment(100));
        fragments.add(createPageFragment(101));
        fragments.add(createPageFragment(102));
        fragments.add(createPageFragment(103));
        fragments.add(createPageFragment(104));
        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setFragments(fragments)
                .createView(binding.contentLayout, true);
    }

    public final ProxyLazyFragment createPageFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("my_game_installed_played_type", type);
        bundle.putInt("collection_id", collectionId);
        if (type == 100) {
            bundle.putParcelableArrayList("collection_selected_apps", selectedApps);
        }
        return ProxyLazyFragment.lazy(AddGameFragment.class, bundle);
    }

    @Override
    public void onBackPressed() {
        SparseArrayCompat<AppJson> appJsonSparseArrayCompat = viewModel.getSelectedApps();
        ArrayList<AppJson> appJsonArr = new ArrayList<>();
        // Walks the sparse array by index through keyAt, so the returned list follows ascending
        // key order.
        for (int j = 0; j < appJsonSparseArrayCompat.size(); j++) {
            appJsonArr.add(appJsonSparseArrayCompat.get(appJsonSparseArrayCompat.keyAt(j)));
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("collection_selected_apps", appJsonArr);

        // Always reports RESULT_OK, so backing out with nothing selected returns an empty list.
        hostActivity.setResult(Activity.RESULT_OK, intent);
        hostActivity.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // Assumes the completion action is the first menu item; it stays hidden until a count
        // above zero arrives.
        completeMenuItem = menu.getItem(0);
        completeMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish_collection) {
            // While the item shows a count such as "(3/30)", taps are consumed without leaving the
            // screen.
            if (!TextUtils.equals("完成", item.getTitle())) {
                return true;
            }
            if (Throttle.isRapidCall()) {
                return true;
            }
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "collectionMenuTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void setMenuTitle(int size) {
        if (completeMenuItem != null) {
            lastUpdateTime = System.currentTimeMillis();
            lastMenuSize = size;
            completeMenuItem.setVisible(size > 0);
            completeMenuItem.setTitle(String.format("(%d/30)", size));
            delayMenuRefresh(size, updateDelay);
        } else {
            // If the menu does not exist yet, the count is retried once after 5 ms. That path
            // never sets lastUpdateTime, so the later check switches to "完成" right away, and if
            // the menu is still missing, the event is dropped.
            new Handler().postDelayed(() -> applyMenuTitle(size), 5);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public final void delayMenuRefresh(int size, long updateDelay) {
        new Handler().postDelayed(() -> {
            refreshMenuTitle(size, updateDelay);
        }, updateDelay);
    }

    private void refreshMenuTitle(int size, long updateDelay) {
        // Shows "完成" only when updateDelay has passed since the latest event; otherwise it
        // schedules another check.
        if (System.currentTimeMillis() - lastUpdateTime >= updateDelay) {
            completeMenuItem.setVisible(lastMenuSize > 0);
            completeMenuItem.setTitle("完成");
        } else {
            delayMenuRefresh(size, updateDelay);
        }
    }

    private void applyMenuTitle(int size) {
        if (completeMenuItem != null) {
            lastMenuSize = size;
            completeMenuItem.setVisible(size > 0);
            completeMenuItem.setTitle(String.format("(%d/30)", size));
            delayMenuRefresh(size, updateDelay);
        }
    }
}

/*
 * Hosts two tabs, an OfficialSetFragment and a WonderfulCollectionFragment told apart by the
 * wonderful_set_type argument 1 and 0. It also adds a toolbar menu item that opens
 * GameSetActivity. initView loads the tab titles into the view model and builds the pager with the
 * fragments in that order. onCreateOptionsMenu inflates the menu and retitles its first item.
 * onOptionsItemSelected drops rapid repeat taps through ClickGuard2 before starting the activity.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;

import com.mitanor.base.activity.BaseActivity;
import unnamed.ClickGuard2;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityWonderfulSetBinding;
import com.mitanor.market.ui.fragment.home.OfficialSetFragment;
import com.mitanor.market.ui.fragment.home.WonderfulCollectionFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.WonderfulSetVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩合集页面
 */
public class WonderfulSetActivity extends BaseActivity<ActivityWonderfulSetBinding, WonderfulSetVM> {

    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wonderful_set;
    }

    // data binding variable id of the view model
    @Override
    public int getTitleId() {
        return 61;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbarBinding.toolbar, "精彩合集", R.mipmap.ic_back);
    }

    @Override
    public void initView() {
        super.initView();
        // The fragments below are added in the order their tabs appear, so this title list has to
        // line up with that order: the official set first, then the collection.
        viewModel.loadTitlesFromArray(2130903108);
        List<Fragment> fl = new ArrayList<>();
        Fragment gameSetFragment = new OfficialSetFragment();
        Bundle bd = new Bundle();
        bd.putInt("wonderful_set_type", 1);
        gameSetFragment.setArguments(bd);
        fl.add(gameSetFragment);

        Fragment wonderfulCollectionFragment = new WonderfulCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wonderful_set_type", 0);
        wonderfulCollectionFragment.setArguments(bundle);
        fl.add(wonderfulCollectionFragment);
        TablayoutViewpagerPart tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel);
        tabPart.setFragments(fl).createView(binding.rootLayout, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wonderful_set, menu);
        // This replaces whatever title the menu resource gives its first item, so the resource
        // must define at least one item.
        menu.getItem(0).setTitle("我的合集");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.wonderful_set) {
            // Returning true consumes the tap, so neither the activity start nor the superclass
            // handling runs for it.
            if (ClickGuard2.isFastClick())
                return true;

            ActivityUtils.startActivity(GameSetActivity.class);
        }
        // Other items, and this item after the activity has started, still reach the superclass
        // handling.
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Hosts one lazily created list fragment whose kind depends on a child type passed in the
 * launching intent. onCreate2 copies the optional "label_title" extra into the view model's title
 * field and stores the "home_new_game_child_type" extra in childType. initView then reads
 * childType to pick the fragment class and passes the same value on to that fragment in a bundle.
 */
package com.mitanor.market.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityHomeNewAppListBinding;
import com.mitanor.market.ui.fragment.home.HomeNewAppListFragment;
import com.mitanor.market.ui.fragment.home.HomeRecentNewsListFragment;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.shizhefei.fragment.ProxyLazyFragment;

public class HomeNewAppListActivity extends BaseActivity<ActivityHomeNewAppListBinding, NewGameScanVM> {

    /**
     * Stays 0 when the intent has no child-type extra.
     */
    public int childType;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("home_new_game_child_type")) {
                // The 1000 fallback applies only when the key is present but does not hold an int;
                // an absent key leaves the field at 0.
                childType = intent.getIntExtra("home_new_game_child_type", 1000);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // The toolbar always gets this fixed text; the label_title extra goes only to the view
        // model's title field.
        setupToolbar(binding.toolbar, binding.tvTitle, "新游测试", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = new Bundle();
        bundle.putInt("home_new_game_child_type", childType);
        ProxyLazyFragment fragment;
        // Every type except 4102, including 0 when no extra was given, gets the new-app list
        // fragment.
        if(childType != 4102) {
            fragment = ProxyLazyFragment.lazy(HomeNewAppListFragment.class, bundle);
        } else {
            fragment = ProxyLazyFragment.lazy(HomeRecentNewsListFragment.class,bundle);
        }
        // replace discards whatever fragment already sits in the container. setMaxLifecycle lets
        // the new fragment reach RESUMED. commitAllowingStateLoss avoids the exception thrown
        // after state is saved, but the change can then be lost on restore.
        hostActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.idFcvContent, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss();
    }

    @Override
    public int getTitleId() {
        return 122;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_new_app_list;
    }


}

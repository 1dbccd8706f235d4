/*
 * Hosts a single OnlineRecentAppListFragment for the online game type given by the launching
 * intent, and copies the intent's title into the view model. onCreate2 stores the type, and
 * onViewReady later puts the fragment into the content container with that type as its argument,
 * so the type must be read first.
 */
package com.mitanor.market.ui.activity.onlinegame;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOnlineRecentAppListBinding;
import com.mitanor.market.ui.fragment.online.OnlineRecentAppListFragment;
import com.mitanor.market.viewmodel.activity.onlinegame.OnlineRecentAppListVM;

public class OnlineRecentAppListActivity extends BaseActivity<ActivityOnlineRecentAppListBinding, OnlineRecentAppListVM> {
    /**
     * Stays 0 when the intent has no type extra.
     */
    public int appType;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("online_app_type")) {
                appType = intent.getIntExtra("online_app_type", 1);
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        Fragment fragment = new OnlineRecentAppListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_type", appType);
        fragment.setArguments(bundle);
        // Replaces whatever is in the container, with slide animations for entering, leaving and
        // back-stack pops. commitAllowingStateLoss does not throw if the activity state was
        // already saved, though the change may then be lost on restore.
        hostActivity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out,
                        R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out)
                .replace(R.id.idFcvContent, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar.toolbar, "", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_recent_app_list;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}

package com.mitanor.market.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityH5GameBinding;
import com.mitanor.market.ui.fragment.H5GameWebviewFragment;
import com.mitanor.market.viewmodel.activity.H5GameVM;

import kotlin.Triple;

/**
 * Full-screen H5 game page: hosts H5GameWebviewFragment, which loads the "webViewLoadUrl" extra.
 */
public class H5GameWebviewActivity extends BaseActivity<ActivityH5GameBinding, H5GameVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_game;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            H5GameWebviewFragment fragment = new H5GameWebviewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.webContainer.getId(), fragment, "h5_game")
                    .commit();
        }
    }

    @BusUtils.Bus(tag = "webAtyBusTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void webAtyBus(Triple<String, String, Object> triple) {
        if (triple == null) return;
        switch (triple.getFirst()) {
            case "setStatusBarDarkFont":
                ImmersionBar.with(this)
                        .statusBarDarkFont((Boolean) triple.getThird(), 0.2f)
                        .init();
                break;
            case "set_web_title":
                viewModel.getTitle().set((String) triple.getThird());
                break;
        }
    }
}

/*
 * Hosts AllClassifyFragment in the idFcvContent container below a toolbar titled "全部分类". The
 * toolbar is set up in onCreate2, and the fragment is added later in onViewReady.
 */
package com.mitanor.market.ui.activity.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityHomeAllClassifyBinding;
import com.mitanor.market.ui.fragment.home.AllClassifyFragment;
import com.mitanor.market.viewmodel.part.BaseTabVM;

/**
 * 全部分类
 */
public class HomeAllClassifyActivity extends BaseActivity<ActivityHomeAllClassifyBinding, BaseTabVM> {
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle, "全部分类",
                R.drawable.ic_title_back);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // commitNowAllowingStateLoss runs the transaction at once and does not throw if the
        // activity state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.idFcvContent, new AllClassifyFragment()).commitNowAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_all_classify;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}

/*
 * Reuses the web view screen for the user level page. It adds a transparent-styled toolbar with
 * white text and back icon, and its back button first steps back through the web history.
 * getLayoutId installs a fresh WebVM and calls its onCreate before returning the parent's layout.
 */
package com.mitanor.market.ui.activity.personalspace;

import android.graphics.Color;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityWebviewBinding;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.viewmodel.activity.personalcenter.WebVM;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

/**
 * 用户等级详情
 * hybrid h5/ native 混合
 */
public class UserLevelActivity extends WebviewActivity {
    /**
     * Goes back within the AgentWeb history when possible. The screen finishes when there is no
     * history left or no AgentWeb instance.
     */
    private void onNavigationClick(View v) {
        AgentWeb agentWeb = webviewFragment.getAgentWeb();
        if (agentWeb != null) {
            if (!agentWeb.back()) {
                hostActivity.finish();
            }
        } else {
            hostActivity.finish();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.includeAppToolbarCommon.toolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        initToolbarImmersive(binding.includeAppToolbarCommon.toolbar
                , R.drawable.shape_bg_user_medal
                , binding.includeAppToolbarCommon.tvTitle
                , ""
                , R.drawable.ic_title_back_white_fixed);
        // Clearing the tint lets the back drawable keep its own white color instead of the
        // toolbar's tint.
        binding.includeAppToolbarCommon.toolbar.getNavigationIcon().setTintList(null);
        binding.includeAppToolbarCommon.toolbar.setNavigationOnClickListener(v -> UserLevelActivity.this.onNavigationClick(v));
    }

    @Override
    public int getLayoutId() {
        // Every call replaces viewModel with a new, already created WebVM.
        viewModel = new WebVM();
        viewModel.onCreate();
        return super.getLayoutId();
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeAppToolbarCommon.tvTitle.setTextColor(Color.WHITE);
        // Hides the divider under the toolbar so the colored header runs straight into the page.
        binding.line.setVisibility(View.GONE);
    }
}

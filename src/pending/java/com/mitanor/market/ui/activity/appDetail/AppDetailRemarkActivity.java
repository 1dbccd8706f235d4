/*
 * Shows the reviews of one app under a collapsing app bar. onCreate2 takes the AppDetailInfo
 * passed as "app_detail", and initData binds a RemarkPart to the list and starts loading. Event
 * handlers add a newly published review at the top, refresh after a login, or reload in a new sort
 * order. The view model serves both as AppDetailRemarkVM and as the SrlCommonVM behind the list.
 * While the activity is resumed, the toolbar label follows the app bar offset.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import c.e.a.a.e_2;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppDetailRemarkBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkSortType;
import com.mitanor.market.ui.part.RemarkPart;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailRemarkVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

public class AppDetailRemarkActivity extends BaseActivity<ActivityAppDetailRemarkBinding, AppDetailRemarkVM> implements AppBarLayout.OnOffsetChangedListener {

    public RemarkPart remarkPart;

    @Override
    public int getTitleId() {
        // Besides returning the title id, this sets both binding variables to the same view model.
        binding.setVm(viewModel);
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail_remark;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isImmersionBar() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        setToolbar(binding.toolbar, "点评详情", 2131623980);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // Without the "app_detail" extra, or with a null value, no app is set, and onOffsetChanged
        // keeps the default title.
        if (intent != null && intent.hasExtra("app_detail")) {
            AppDetailInfo appDetailInfo = intent.getParcelableExtra("app_detail");
            if (appDetailInfo != null) {
                viewModel.getAppDetail().set(appDetailInfo);
                viewModel.initApp(appDetailInfo);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The part shares the view model as its SrlCommonVM, so the loadData call below fills the
        // list this part displays.
        remarkPart = new RemarkPart<>(appContext, hostActivity, (SrlCommonVM) viewModel);
        remarkPart.setPageSize(100);
        remarkPart.setRemarkType(viewModel.getRemarkType());
        remarkPart.bind(binding.partRemark);
        viewModel.loadData();
    }

    @Override
    public void initView() {
        super.initView();
        FrameLayout.LayoutParams rootParams = (CollapsingToolbarLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        // Adds e_2.b() to the root layout's existing top margin instead of replacing it.
        rootParams.topMargin += e_2.b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // remarkPart stays null if initData never ran, so release is called only when it exists.
        if (remarkPart != null) {
            remarkPart.release();
        }
    }

    public void appRemarkPublish(Remark remark) {
        // After the insert the list holds at least one item, so showEmpty becomes false and
        // hasData true, and the list scrolls to the new first item.
        viewModel.getDataList().add(0, remark);
        int size = viewModel.getDataList().size();
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getHasData().set(size > 0);
        binding.partRemark.srlCommon.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * 用户登录状态变化
     *
     * @param user 当前用户
     */
    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Refreshes only for a non-null user with a positive id, and only once the view model
        // exists.
        if (user != null && user.getUserId() > 0 && viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The title switches to the app name once 0.3 × |offset| reaches the bottom of nameText.
        // For example, an offset of -400 gives 120. The default title stays if no app detail was
        // set.
        AppDetailInfo appDetail = viewModel.getAppDetail().get();
        binding.nameLabel.setText(appDetail != null && Math.abs(verticalOffset) * 0.3 >= binding.nameText.getBottom() ? appDetail.getName() : "点评详情");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added here and removed in onPause, so the title tracks the offset only
        // while the activity is in the foreground.
        binding.appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBarLayout.removeOnOffsetChangedListener(this);
    }

    public void remarkSortType(RemarkSortType sortType) {
        // The sort type is set before refresh so that the reload uses the new order.
        viewModel.getSortType().set(sortType);
        viewModel.refresh();
    }
}

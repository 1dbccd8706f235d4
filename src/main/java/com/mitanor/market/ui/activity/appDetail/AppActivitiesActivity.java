/*
 * Shows the activities offered for one app as a list, and a tap on an entry opens it as a web page
 * that carries the signed-in user's id. onCreate2 reads the app id from the intent, and initData
 * hands it to the view model and starts the load behind a loading page. initData configures the
 * SrlCommonPart that initView builds, so initView must run first. The adapter reads
 * viewModel.getItems(), so rows follow whatever the load puts there.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppDetailWefareBinding;
import com.mitanor.market.databinding.ItemRvAppActivitiesBinding;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailWefareVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;
import app.storage2.ToastHelper;

/**
 * @Description: 应用详情之应用活动
 */
public class AppActivitiesActivity extends BaseActivity<ActivityAppDetailWefareBinding, AppDetailWefareVM> {

    /**
     * Stays 0 when the intent has no extras or no appId key, since getInt falls back to 0.
     */
    public int appId;
    /**
     * Null until initView runs.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appId = bundle.getInt("appId");
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.srlBinding.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlBinding.tvNoData.setText("暂无活动信息");
        // This is a single-type list with neither automatic refresh nor automatic load-more. The
        // adapter is bound to viewModel.getItems(), so the view model fills rows by changing that
        // list.
        srlCommonPart.setMult(false)
                .setAutoLoadMore(false)
                .setAutoRefresh(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppActivitiesBinding, BaseVM, AppActivities>(R.layout.item_rv_app_activities, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppActivitiesBinding> holder, AppActivities appActivities, int position) {
                        super.onBindItemView(holder, appActivities, position);
                        // Global debouncing ignores a tap that comes too soon after another
                        // debounced tap, so a quick double tap cannot open the page twice.
                        ClickUtils.applyGlobalDebouncing(holder.getBinding().activitiesLayout, view -> {
                            onActivityClick(appActivities, view);
                        });
                    }

                    private void onActivityClick(AppActivities appActivities, View view) {
                        // Only an entry whose url object exists and has a non-empty id can open;
                        // every other entry shows the toast.
                        if (appActivities.getUrl() != null && !TextUtils.isEmpty(appActivities.getUrl().getId())) {
                            // Signed-out users are sent with user_id 0, so the page always
                            // receives the parameter.
                            int userId = 0;
                            if (AppActivitiesActivity.this.viewModel.getUser() != null && AppActivitiesActivity.this.viewModel.getUser().get() != null) {
                                userId = AppActivitiesActivity.this.viewModel.getUser().get().getUserId();
                            }
                            Intent intent = new Intent(context, WebviewActivity.class);
                            // The id is used as the page address with the user appended as a
                            // query: id "page" and user 305 give "page?user_id=305".
                            intent.putExtra("webViewLoadUrl", appActivities.getUrl().getId() + "?user_id=" + userId);
                            intent.putExtra("webViewTitle", appActivities.getTitleLite());
                            startActivity(intent);
                        } else {
                            ToastHelper.showIfNotEmpty("暂无信息！");
                        }
                    }
                })
                .attachBinding(binding.srlBinding);

        // The loading page is shown before the request so it covers the list until the view
        // model's load answers.
        showLoadingPage();
        viewModel.setAppId(appId);
        viewModel.loadData();
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbarBinding.toolbar, "活动", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idITl);
        srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel) {
            @Override
            public void onRefreshingChanged(boolean refreshing) {
                super.onRefreshingChanged(refreshing);
                if (refreshing) {
                    // Here binding is the part's own list binding, since it exposes rvList
                    // directly. The first decoration is removed before a new one is added, so
                    // repeated refreshes replace the spacer instead of stacking gaps.
                    if (binding.rvList.getItemDecorationCount() > 0) {
                        binding.rvList.removeItemDecorationAt(0);
                    }
                    // The 15 dp gap is converted to pixels for the current screen, for example 30
                    // px at density 2.0.
                    binding.rvList.addItemDecoration(new WonderfulSetDecoration(
                            null,
                            SizeUtils.dp2px(15.0F),
                            ContextCompat.getColor(context, R.color.grey_F8),
                            0));
                }
            }

            @Override
            public void onAllLoaded() {
                super.onAllLoaded();
                // This is the same replace-then-add step as on refresh, run once every page is in.
                if (binding.rvList.getItemDecorationCount() > 0) {
                    binding.rvList.removeItemDecorationAt(0);
                }
                binding.rvList.addItemDecoration(new WonderfulSetDecoration(
                        null,
                        SizeUtils.dp2px(15.0F),
                        ContextCompat.getColor(context, R.color.grey_F8),
                        0));
            }
        };
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to both layout variables.
        binding.setWefareVm(viewModel);
        binding.setSrlVm(viewModel);
        return 77;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail_wefare;
    }
}

/*
 * Shows a vertical list of promotional activity entries and opens the tapped entry's page in
 * WebviewActivity. The page address comes from the entry's url id, with the current user id
 * appended as a user_id query parameter. When an entry has no url, or its id is empty, a toast is
 * shown instead. getTitleId also binds the view model to the layout's SrlCommonVM variable before
 * returning 0.
 */
package com.mitanor.market.ui.activity.welfare;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppActivitiesBinding;
import com.mitanor.market.databinding.ItemRvAppActivitiesBinding;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.viewmodel.activity.welfare.AppActivitiesVM;

import com.blankj.utilcode.util.ClickUtils;
import viewmodel.BaseVM;
import app.storage2.ToastHelper;

public class AppActivitiesActivty extends BaseActivity<ActivityAppActivitiesBinding, AppActivitiesVM> {
    @Override
    public int getTitleId() {
        // Binding the view model here is a side effect of the title lookup; the 0 returned is the
        // title id itself.
        binding.setSrlCommonVM(viewModel);
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_activities;
    }

    @Override
    public void initData() {
        super.initData();
        setupToolbar(binding.includeAppToolbarCommon.toolbar, binding.includeAppToolbarCommon.tvTitle, "活动", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.includeSrlCommon.rvList.setLayoutManager(manager);
        // The adapter gets null for its list argument, so its items are not supplied from this
        // class.
        BaseRecylerViewBindingAdapter<ItemRvAppActivitiesBinding, BaseVM, AppActivities> adapter = new BaseRecylerViewBindingAdapter<ItemRvAppActivitiesBinding, BaseVM, AppActivities>(R.layout.item_rv_app_activities, null, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppActivitiesBinding> holder, AppActivities appActivities, int position) {
                super.onBindItemView(holder, appActivities, position);
                // Debouncing drops rapid repeat taps on the row, so one tap starts only one
                // WebviewActivity.
                ClickUtils.applySingleDebouncing(holder.getBinding().activitiesLayout,v->{
                    openActivityUrl(appActivities,v);
                });
            }

            private void openActivityUrl(AppActivities appActivities,View v) {
                // Both a missing url object and an empty id end in the toast; the id is the page
                // address used below.
                if (appActivities.getUrl() == null || TextUtils.isEmpty(appActivities.getUrl().getId())) {
                    ToastHelper.showIfNotEmpty("暂无信息！");
                } else {
                    // Uses 0 when the view model has no user holder or the holder is empty;
                    // otherwise it takes the stored user's id.
                    int userId = AppActivitiesActivty.this.viewModel.getUser() == null || AppActivitiesActivty.this.viewModel.getUser().get() == null ? 0 : AppActivitiesActivty.this.viewModel.getUser().get().getUserId();
                    // Example: id "page" with user 42 gives "page?user_id=42"; the id is
                    // concatenated as is, with "?" added.
                    String url = appActivities.getUrl().getId()
                            + "?user_id=" + userId;
                    Intent intent = new Intent(context, WebviewActivity.class);
                    // The URL and the entry's short title travel to WebviewActivity under these
                    // two extra keys.
                    intent.putExtra("webViewLoadUrl", url);
                    intent.putExtra("webViewTitle", appActivities.getTitleLite());
                    startActivity(intent);
                }
            }
        };
        binding.includeSrlCommon.rvList.setAdapter(adapter);


    }
}

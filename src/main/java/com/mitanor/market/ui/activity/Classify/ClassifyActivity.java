/*
 * Shows the user's classify list in a vertical list inside the shared pull-to-refresh part, with
 * refresh turned off and load-more on but not automatic. The list is reloaded through the view
 * model's loadMyClassifies in four cases: on the first data setup, on retry, after a login change,
 * and when the "add_attention_classify" bus event arrives. initData uses srlCommonPart, so
 * initParts must already have run from initView.
 */
package com.mitanor.market.ui.activity.Classify;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityClassifyBinding;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.classify.ClassifyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import adapter.item.ItemBase;

public class ClassifyActivity extends BaseActivity<ActivityClassifyBinding, ClassifyVM> {

    /**
     * Created in initParts and null until then.
     */
    private SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    public void initParts() {
        // The view model is cast to SrlCommonVM, so ClassifyVM must be one or this throws
        // ClassCastException.
        srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) viewModel);
    }

    @Override
    public void initView() {
        super.initView();
        initParts();
        ViewDataBinding dataBinding = binding;
        setupToolbar(((ActivityClassifyBinding) dataBinding).appToolbarCommon.toolbar, ((ActivityClassifyBinding) dataBinding).appToolbarCommon.tvTitle, "分类", R.drawable.ic_title_back);
    }

    /**
     * Runs on the main thread whenever the "add_attention_classify" tag is posted, and reloads the
     * list so a newly followed classify shows up.
     */
    @BusUtils.Bus(tag = "add_attention_classify", threadMode = BusUtils.ThreadMode.MAIN)
    public void addAttentionClassify() {
        viewModel.loadMyClassifies();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading state replaces the error view while the retried request runs.
        showLoading();
        viewModel.loadMyClassifies();
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext);
        binding.srlCommon.rvList.setLayoutManager(linearLayoutManager);
        binding.srlCommon.rvList.setBackgroundColor(getResources().getColor(R.color.white));
        // With refresh off and auto load-more off, later pages load only when the user pulls up at
        // the end of the list. The adapter reads viewModel.getItems() directly, so changes to that
        // list are what the rows display.
        srlCommonPart.setEnableLoadMore(true).setEnableRefresh(false).setAutoLoadMore(false).setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void bindItemVariables(BaseBindingViewHolder holder, ItemBase baseMultItem, int position) {
                super.bindItemVariables(holder,baseMultItem,position);
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
            }
        }).attachBinding(binding.srlCommon);
        showLoading();
        viewModel.loadMyClassifies();
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // A negative user id is treated as no logged-in user, so followed classifies are cleared
        // before the reload. Otherwise the list is simply reloaded for the new user.
        if (user.getUserId() < 0) {
            viewModel.clearAttentionClassify();
        }
        viewModel.loadMyClassifies();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public boolean isObserveLogin() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 121;
    }
}

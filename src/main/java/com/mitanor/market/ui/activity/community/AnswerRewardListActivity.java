/*
 * Shows the users who rewarded one question answer. The answer id comes in as an intent extra and
 * is stored in the view model, which then loads the reward list. The list is drawn by an
 * SrlCommonPart whose adapter reads the view model's items. initView must run before onViewReady,
 * because onViewReady uses the srlCommonPart that initView creates.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityAnswerRewardListBinding;
import com.mitanor.market.databinding.ItemRvAnswerRewardUserListBinding;
import com.mitanor.market.repository.entry.AnswerRewardUserInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.community.AnswerRewardListVM;
import com.gyf.immersionbar.ImmersionBar;

import viewmodel.BaseVM;

/**
 * <p>
 * 打赏列表
 */
public class AnswerRewardListActivity extends BaseActivity<ActivityAnswerRewardListBinding, AnswerRewardListVM> {
    public SrlCommonPart srlCommonPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, or no answer-id extra, the method returns before showLoading, so no
        // loading state is shown and no request is made.
        if (intent == null) return;
        if (!intent.hasExtra("app_question_answer_id")) return;
        // The 0L default is never used here, because the extra's presence was checked just above.
        long answerId = intent.getLongExtra("app_question_answer_id", 0L);
        viewModel.getAnswerId().set(answerId);
        showLoading();

        // 请求打赏列表数据
        viewModel.loadRewardList();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();

        // If initView has not run yet, srlCommonPart is still null and this call throws. The
        // adapter is built over the view model's item list.
        srlCommonPart
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAnswerRewardUserListBinding, BaseVM, AnswerRewardUserInfo>(R.layout.item_rv_answer_reward_user_list, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAnswerRewardUserListBinding> holder, AnswerRewardUserInfo item, int position) {
                        super.onBindItemView(holder, item, position);
                    }
                })
                .attachBinding(binding.includeSrlCommon);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "打赏列表", R.drawable.ic_title_back);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(binding.rootLayout, R.id.idTvPraiseSummary);

        srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel)
                .setFooterGrey(true);
        // The cast assumes the refresh layout's footer is a BfClassicsFooter. A missing footer
        // skips the text and color setup.
        BfClassicsFooter footer = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(14f);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout as a side effect, so the binding must already exist
        // when this is called.
        binding.setSrlCommonVM(viewModel);
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_reward_list;
    }
}

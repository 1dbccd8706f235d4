/*
 * Shows the users who praised one answer in a pull-to-refresh list. onCreate2 copies the answer id
 * from the launching intent into the view model and starts the load. initView builds the shared
 * refresh part and styles its footer, and initData gives that part an adapter over the view
 * model's item list. srlCommonPart is created in initView and used in initData, so initData
 * depends on initView having run first.
 */
package com.mitanor.market.ui.activity.question;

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
import com.mitanor.market.databinding.ActivityAnswerPraiseListBinding;
import com.mitanor.market.databinding.ItemRvAnswerPraiseUserListBinding;
import com.mitanor.market.repository.entry.question.AnswerPraiseUserList;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.question.AnswerPraiseListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.gyf.immersionbar.ImmersionBar;

import viewmodel.BaseVM;
public class AnswerPraiseListActivity extends BaseActivity<ActivityAnswerPraiseListBinding, AnswerPraiseListVM> {
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_praise_list;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to the layout's common refresh
        // views. The cast requires AnswerPraiseListVM to be a SrlCommonVM.
        binding.setCommonViewModel((SrlCommonVM) viewModel);
        return 9;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupDarkToolbar(binding.toolbar, "打赏列表", R.drawable.ic_title_back);
    }

    @Override
    public void onCreate2(@Nullable Bundle bundle) {
        super.onCreate2(bundle);
        Intent intent = getIntent();
        // Without this extra, no answer id is set, no loading indicator is shown and nothing is
        // requested, so the list stays empty.
        if (intent != null && intent.hasExtra("app_question_answer_id")) {
            long answerId = intent.getLongExtra("app_question_answer_id", 0L);
            viewModel.getAnswerId().set(answerId);
            showLoading();
            viewModel.loadPraiseUsers();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        adjustSrlCommentTopToBottom(binding.rootLayout, R.id.idTvPraiseSummary);
        // Refresh is enabled here, while load-more is turned off later in initData.
        srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel).setEnableRefresh(true);
        BfClassicsFooter bfFooter = (BfClassicsFooter) binding.srlCommonBinding.srlRefresh.getRefreshFooter();
        // The null check skips the footer text, size and colour when the refresh layout has no
        // footer.
        if (bfFooter != null) {
            bfFooter.setTextNothing("别撩啦，我也是有底线的~");
            bfFooter.setTextSizeTitle(14.0f);
            bfFooter.setAccentColorId(R.color.black_9);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initData() {
        super.initData();
        srlCommonPart.setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAnswerPraiseUserListBinding, BaseVM, AnswerPraiseUserList>(R.layout.item_rv_answer_praise_user_list, viewModel.getItems(), true) {
                    @Override
                    public void onBindItem(BaseBindingViewHolder<ItemRvAnswerPraiseUserListBinding> holder, AnswerPraiseUserList answerPraiseUserList, int position) {
                        super.onBindItem(holder, answerPraiseUserList, position);
                    }
                }).attachBinding(binding.srlCommonBinding);
    }
}

/*
 * Shows a paged list of AnswerPraiseUserList rows for the item whose id arrives as the long
 * "upResId" intent extra. onCreate2 stores that id in the view model and shows the loading page,
 * then starts the first load, but only when the extra is present. initView builds the refresh part
 * and footer, then onViewReady attaches the row adapter.
 */
package com.mitanor.market.ui.activity.upShare;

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
import com.mitanor.market.databinding.ActivityUpResRwardListBinding;
import com.mitanor.market.databinding.ItemRvAnswerPraiseUserListBinding;
import com.mitanor.market.repository.entry.question.AnswerPraiseUserList;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.upShare.UpResRwardListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.gyf.immersionbar.ImmersionBar;

import viewmodel.BaseVM;

public class UpResRwardListActivity extends BaseActivity<ActivityUpResRwardListBinding, UpResRwardListVM> {
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_res_rward_list;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("upResId")) {
            // With the extra present, 0 is returned only when the stored value is not a long.
            // Without the extra, no id is set, no loading page is shown and nothing is loaded.
            long id = intent.getLongExtra("upResId", 0);
            viewModel.getItemId().set(id);
            showLoadingPage();
            viewModel.loadRewards();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Uses the part created in initView. The bind override only calls super, so each row is
        // filled by the base adapter alone.
        srlCommonPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAnswerPraiseUserListBinding, BaseVM, AnswerPraiseUserList>(R.layout.item_rv_answer_praise_user_list, viewModel.getItems(), true) {


                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAnswerPraiseUserListBinding> holder, AnswerPraiseUserList answerPraiseUserList, int position) {
                        super.onBindItemView(holder, answerPraiseUserList, position);
                    }
                }).attachBinding(binding.includeSrlCommon);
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

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idTvPraiseSummary);
        srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel).setFooterGrey(true);
        // The cast requires the footer to be a BfClassicsFooter; the null check only covers there
        // being no footer.
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (bfClassicsFooter != null) {
            bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
            bfClassicsFooter.setTextSizeTitle(14f);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public int getTitleId() {
        // Also binds the view model into the layout's SrlCommonVM variable, which requires
        // UpResRwardListVM to be a SrlCommonVM.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 205;
    }
}

/*
 * Shows the app classification home as one list with refresh and load-more both turned off. Its
 * content is rebuilt by calling showClassifies with an empty list on first lazy load, on retry and
 * on every login change. A login change whose user id is negative clears followed classifies
 * first. The "add_attention_classify" bus event reloads the user's own classifies.
 */
package com.mitanor.market.ui.fragment.home;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHomeClassifyBinding;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.classify.ClassifyVM;

import java.util.ArrayList;

/**
 * 分类主页
 */

public class HomeAllClassifyFragment
        extends BaseDownloadFragment<FragmentHomeClassifyBinding, ClassifyVM> {
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // Retry reruns the same call as the first load, behind the loading page.
        viewModel.showClassifies(new ArrayList<>());
    }

    /**
     * App 分类中添加关注
     */
    @BusUtils.Bus(tag = "add_attention_classify",
                  threadMode = BusUtils.ThreadMode.MAIN)
    public void addAttentionClassify() {
        viewModel.loadMyClassifies();
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Clearing happens before showClassifies, so the reload runs on the cleared state;
        // non-negative ids skip the clear.
        if (user.getUserId() < 0)//退出成功
            viewModel.clearAttentionClassify();
        viewModel.showClassifies(new ArrayList<>());
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setBackground(ContextCompat.getDrawable(context, R.color.grey_F8));
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The part is not stored in a field; with refresh and load-more disabled, the list changes
        // only through the view model calls in this class.
        new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.showClassifies(new ArrayList<>());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_classify;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

}

/*
 * Shows the user's followed classifications in one multi-type list with refresh and load-more
 * turned off. onLazyLoad wires SrlCommonPart to the view model's items and calls loadMyClassifies.
 * The same call runs again when an add_attention_classify bus event arrives and when login state
 * is reported, so the list follows both changes.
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

public class AllClassifyFragment extends BaseDownloadFragment<FragmentHomeClassifyBinding,ClassifyVM> {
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

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setBackground(ContextCompat.getDrawable(context, R.color.grey_F8));
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        new SrlCommonPart(context, activity, viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadMyClassifies();
    }


    /**
     * Runs on the main thread (ThreadMode.MAIN) whenever add_attention_classify is posted, and
     * reloads the followed list.
     */
    @BusUtils.Bus(tag = "add_attention_classify", threadMode = BusUtils.ThreadMode.MAIN)
    public void addAttentionClassify() {
        viewModel.loadMyClassifies();
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // A negative user id, e.g. -1, clears the followed classifications before reloading; an id
        // of 0 or above only reloads.
        if (user.getUserId() < 0) {
            viewModel.clearAttentionClassify();
        }
        viewModel.loadMyClassifies();
    }
}

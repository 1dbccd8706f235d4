/*
 * Topic search list. onCreate2 copies the "Type" and "source_type" arguments into the view model.
 * initView creates the list part. onViewReady attaches a multi-type adapter over
 * viewModel.getItems(), enables load-more only when Type is above 0, shows the loading page and
 * calls loadTopics. A clear is split across two bus tags: the pre tag shows the loading page and
 * the main tag resets paging.
 */
package com.mitanor.market.ui.fragment.community;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentTopicSearchBinding;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.community.TopicSearchHomeVM;

/**
 * @Description: 搜索页 话题
 */
public class TopicSearchHomeFragment extends BaseFragment<FragmentTopicSearchBinding, TopicSearchHomeVM> {
    public SrlCommonPart listPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Both values are read only when "Type" is present; otherwise the view model keeps its
        // defaults, and a missing "source_type" reads as 0.
        if (getArguments() != null && getArguments().containsKey("Type")) {
            Bundle b = getArguments();
            viewModel.getType().set(b.getInt("Type", 0));
            viewModel.getItemMode().set(b.getInt("source_type", 0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_search;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Type is read once here, so with Type 0 load-more stays off even if Type changes later.
        listPart.setMult(true).setEnableLoadMore(viewModel.getType().get() > 0).setMultAdapter(
                new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true)).attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadTopics();
    }

    @BusUtils.Bus(tag = "clearRecentTopicListTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void clearRecentTopicList() {
        // Works with clearRecentTopicListPreTag, which only calls showLoadingPage. This tag resets
        // paging.
        viewModel.resetPaging();
    }

    @BusUtils.Bus(tag = "clearRecentTopicListPreTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void clearRecentTopicListLoading() {
        showLoadingPage();
    }

    @Override
    public void initView() {
        super.initView();
        // onViewReady uses listPart, so it has to be created here before onViewReady runs.
        listPart = new SrlCommonPart(context, activity, hostFragment, viewModel);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}

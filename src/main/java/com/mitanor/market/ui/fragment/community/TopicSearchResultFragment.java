/*
 * Shows topic search results in a pull-to-refresh list driven by TopicSearchResultVM. onCreate2
 * copies the keyword and source type from the arguments into the view model. initView creates the
 * SrlCommonPart, and onViewReady wires that part to a multi-type adapter over viewModel.getItems()
 * and starts the first load. search() later swaps the keyword and restarts paging.
 */
package com.mitanor.market.ui.fragment.community;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentTopicSearchBinding;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.community.TopicSearchResultVM;

public class TopicSearchResultFragment extends BaseFragment<FragmentTopicSearchBinding, TopicSearchResultVM> {
    /**
     * Assigned in initView and dereferenced in onViewReady, so initView has to run before
     * onViewReady.
     */
    public SrlCommonPart commonPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, both the keyword and the item mode keep whatever values the view
            // model already holds.
            viewModel.getKeyword().set(bundle.getString("search_edit_key"));
            viewModel.getItemModeValue().set(bundle.getInt("source_type"));
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.tvNoData.setText("暂无搜索的话题");
        commonPart
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadSearchResults();
    }

    @Override
    public void initView() {
        super.initView();
        commonPart = new SrlCommonPart(context, activity, viewModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_search;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    public void search(String keyword) {
        viewModel.getKeyword().set(keyword);
        showLoadingPage();
        viewModel.resetPaging();
    }
}

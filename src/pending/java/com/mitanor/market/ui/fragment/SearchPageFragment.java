/*
 * Builds a single-list search page whose rows come from the view model as multi-type entities.
 * initView wires the adapter, a thin divider and a refresh layout with both pull-to-refresh and
 * load-more turned off, then asks the view model to load its data. Rows are filled by the adapter
 * from viewModel.getItems().
 */
package com.mitanor.market.ui.fragment;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSearchPageBinding;
import com.mitanor.market.databinding.ItemSearchHistoryBinding;
import com.mitanor.market.viewmodel.fragment.SearchPageVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import multitype.MultItemEntity;

public class SearchPageFragment extends BaseFragment<FragmentSearchPageBinding, SearchPageVM> {
    @Override
    public void initView() {
        super.initView();

        // The adapter takes the view model's item list directly, so data loaded by loadSearchData
        // is shown through this list.
        BaseMultItemRvBindingAdapter<MultItemEntity> searchPageAdapter = new BaseMultItemRvBindingAdapter<MultItemEntity>(viewModel.getItems(),
                true) {
            @Override
            public void onBindItem(BaseBindingViewHolder<ViewDataBinding> holder, MultItemEntity item, int position) {
                super.onBindItem(holder, item, position);
                // Only history rows are handled here. On every bind, their layout's tag is passed
                // to BusUtils.unregister.
                if (holder.getBinding() instanceof ItemSearchHistoryBinding) {
                    BusUtils.unregister(((ItemSearchHistoryBinding) holder.getBinding()).historyLayout.getTag());
                }
            }
        };

        binding.refreshList.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.refreshList.recyclerView.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.white_dd)));
        // Both gestures are disabled, so the list only changes through loadSearchData and the view
        // model, never through a user pull.
        binding.refreshList.refreshLayout.setEnableRefresh(false);
        binding.refreshList.refreshLayout.setEnableLoadMore(false);
        binding.refreshList.recyclerView.setAdapter(searchPageAdapter);


        // Runs after the adapter is attached, so loaded items have a list to appear in.
        viewModel.loadSearchData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_page;
    }

    @Override
    public int getBindingVariableId() {
        return 173;
    }
}
